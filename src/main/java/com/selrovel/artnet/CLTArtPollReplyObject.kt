/*
 * Holds two version bytes and a 26-byte filler buffer, all zeroed at construction.
 */
package com.selrovel.artnet

class CLTArtPollReplyObject {
    var VersInfoH: Byte = 0
    var VersInfoL: Byte = 0
    var Filler = ByteArray(26)

}
