/*
 * Holds a callback taking a nullable byte array and doing nothing.
 */
package com.selrovel.artnet.Manager

val CLArtnetManagerSendDataTestResult ={ index : ByteArray? ->
}
