/*
 * Mutable holder for the fields of an RDM-over-Art-Net message. Every scalar starts at zero, ID
 * starts empty, and RdmPacket is preallocated at 255 bytes.
 */
package com.selrovel.artnet

class CLArtRdm {
    var Address: Byte = 0
    var Command: Byte = 0
    var Filler2: Byte = 0
    var Net: Byte = 0
    var ID = ByteArray(0)
    var ProtVerHi: Byte = 0
    var ProtVerLo: Byte = 0
    var RdmVer: Byte = 0
    var RdmPacket = ByteArray(255)
    var Spare1: Byte = 0
    var Spare2: Byte = 0
    var Spare3: Byte = 0
    var Spare4: Byte = 0
    var Spare5: Byte = 0
    var Spare6: Byte = 0
    var Spare7: Byte = 0
    var opCode: Short = 0
}
