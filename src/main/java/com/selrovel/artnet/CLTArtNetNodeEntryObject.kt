/*
 * Describes a network node through an integer IP address, fixed-size MAC and name buffers, and its
 * universes with a separate count.
 */
package com.selrovel.artnet

class CLTArtNetNodeEntryObject {
    var IPAddress: Int = 0
    var Mac = ByteArray(6)
    var ShortName = ByteArray(18)
    var LongName = ByteArray(64)
    var Universe: Array<CLTArtNetNodeEntryUniverse> = arrayOf()
    /**
     * Nothing here keeps this equal to Universe.size, so whoever fills the object must keep them
     * consistent.
     */
    var nUniversesCount: Int = 0
}
