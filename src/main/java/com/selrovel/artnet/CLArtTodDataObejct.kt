/*
 * Carries a count, net, address and an array of byte arrays. The data class equals compares that
 * array by reference, not by content.
 */
package com.selrovel.artnet

data class CLArtTodDataObejct(val count:Int,val net:Int,val address:Int,val data:Array<ByteArray>)
