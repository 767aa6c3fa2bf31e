/*
 * Pairs a 16-bit manufacturer ID with a 32-bit device ID, both starting at zero.
 */
package com.selrovel.artnet

class CLRDM_UID {
    var manufacturerID: Short = 0
    var deviceID: Int = 0
}
