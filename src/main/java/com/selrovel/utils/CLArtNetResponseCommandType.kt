/*
 * Numbers the command kinds an Art-Net response can carry, from 0x00 to 0x09. The companion turns
 * a raw command number back into its constant and falls back to TodControl for numbers it does not
 * know.
 */
package com.selrovel.utils

enum class CLArtNetResponseCommandType private constructor(val num: Int) {

    CLArtNetResponseCommandTodControl(0x00),
    CLArtNetResponseCommandAutoLayout(0x01),
    CLArtNetResponseCommandGetDeviceInfo(0x02),
    CLArtNetResponseCommandPersonality(0x03),
    CLArtNetResponseCommandTemperture(0x04),
    CLArtNetResponseCommandSyncTime(0x05),
    CLArtNetResponseCommandGetSetting(0x06),
    CLArtNetResponseCommandSetSetting(0x07),
    CLArtNetResponseCommandPollReplay(0x08),
    CLArtNetResponseCommandFirmware(0x09),

    ;

    companion object {
        /**
         * Built once when the companion is first used. The ten codes are distinct, so each key
         * maps to exactly one constant.
         */
        private val types = values().associateBy(CLArtNetResponseCommandType::num)

        /**
         * 根据num找枚举
         * 无法找到则返回CLArtNetResponseCommandTodControl
         */
        @JvmStatic
        fun findByValue(value: Int): CLArtNetResponseCommandType {
            // For example, 0x05 yields CLArtNetResponseCommandSyncTime, while 10 or -1 yields
            // TodControl, the same result as a real 0x00.
            return types.getOrElse(value) { CLArtNetResponseCommandTodControl }
        }
    }
}
