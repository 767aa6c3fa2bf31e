/*
 * Mutable holder for a command class, a parameter ID, a declared parameter length and a
 * preallocated 256-byte data buffer.
 */
package com.selrovel.artnet

class CLRDM_MDB {
    var commandClass: Byte = 0
    var data = ByteArray(256)
    var parameterID: Short = 0
    var parameterLength: Byte = 0
}
