/*
 * Holds a sub start code and a message length, both defaulting to zero.
 */
package com.selrovel.artnet

class CLRDM_NO_START_CODE_PACKET {
    var subStartCode: Byte = 0
    var messageLength: Byte = 0
}
