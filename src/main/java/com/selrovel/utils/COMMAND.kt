/*
 * Lists command identifiers paired with integer codes in two groups, 0x01–0x07 and 0x20–0x28;
 * unlike the other enums here, it has no lookup from a code back to its entry.
 */
package com.selrovel.utils

enum class COMMAND(var code: Int) {
    CMD_UNKNOWN(0),
    CMD_CCT(0x01),
    CMD_HSI(0x02),
    CMD_SKIN_TONE(0x03),
    CMD_GEL(0x04),
    CMD_SOURCE(0x05),
    CMD_EFFECT(0x06),
    CMD_RGBWA(0x07)
    ,
    CMD_SET_FAN(0x20),
    CMD_GET_FAN(0x21),
    CMD_TEMPARATURE(0x22),
    CMD_GET_POWER_INFO(0x23),
    CMD_SET_DIMMING_SURVE(0x24),
    CMD_GET_DEVICE_TIME(0x25),
    CMD_SYNC_DEVICE_TIME(0x26),
    CMD_SYS_ERR_INFO(0x27),
    CMD_DISCONNECT_CONFIRM(0x28)
}
