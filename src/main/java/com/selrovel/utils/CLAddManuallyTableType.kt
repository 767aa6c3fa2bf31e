/*
 * Defines five table rows, Brand through FixtureSettings, each tagged with a fixed numeric code.
 * The companion's lookup works on CLAppSettingCellType codes rather than on this enum's own
 * constants.
 */
package com.selrovel.utils

/**
 * Codes run from 0x00 to 0x04 in declaration order, so num matches each constant's ordinal.
 */
internal enum class CLAddManuallyTableType private constructor(val num: Int) {

    /**
     * Brand
     */
    Brand(0x00),
    /**
     * Model Name
     */
    Model(0x01),
    /**
     * Universe
     */
    Universe(0x02),
    /**
     * DMX Personality
     */
    DMXPersonality(0x03),
    /**
     * Fixture Setting
     */
    FixtureSettings(0x04);



    companion object {
        private val types = CLAppSettingCellType.values().associateBy(CLAppSettingCellType::num)

        /**
         * 根据num找CLAppSettingCellType枚举
         * 无法找到则返回Prefer16Bit
         */
        @JvmStatic
        fun findByValue(value: Int): CLAppSettingCellType {
            return types.getOrElse(value) { CLAppSettingCellType.Prefer16Bit }
        }
    }
}
