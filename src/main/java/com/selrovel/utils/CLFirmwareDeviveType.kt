/*
 * Maps firmware device numbers 0 to 6 to named device types, with 0 as Unknown.
 */
package com.selrovel.utils

/// 固件的设备类型
enum class CLFirmwareDeviveType(val num: Int) {

    CLFirmwareDeviveTypeUnknown(0),
    CLFirmwareDeviveTypeThunderOne(1),
    CLFirmwareDeviveTypeThunderLite(2),
    CLFirmwareDeviveTypeThunderOnePro(3),
    CLFirmwareDeviveTypeOrion300(4),
    CLFirmwareDeviveTypeOrion600(5),
    CLFirmwareDeviveTypeOrion300FS(6);

    companion object {
        /**
         * Built once from all constants keyed by num, so findByValue returns Unknown for any
         * unmapped number, for example 7 or -1.
         */
        private val types = CLFirmwareDeviveType.values().associateBy {it.num}
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: CLFirmwareDeviveTypeUnknown
    }
}
