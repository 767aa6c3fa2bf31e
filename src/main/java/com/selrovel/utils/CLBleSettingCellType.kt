/*
 * Lists the BLE settings rows, each with a numeric code from 0x00 to 0x09 and a title resource.
 * Each constant overrides getTitle with its own string resource id. The companion builds a
 * one-time map from code to constant so a stored code can be turned back into a row.
 */
package com.selrovel.utils

import com.selrovel.R

public enum class CLBleSettingCellType private constructor(val num: Int) {

    BleDevice(0x00) {
        override fun getTitle(): Int {
            return R.string.blue_select
        }
    },
    SyncTime(0x01) {
        override fun getTitle(): Int {
            return R.string.time_and_data
        }
    },
    CurveDimming(0x02) {
        override fun getTitle(): Int {
            return R.string.light_select
        }
    },
    Fan(0x03) {
        override fun getTitle(): Int {
            return R.string.fan_mode
        }
    },
    DRVTemperature(0x04) {
        override fun getTitle(): Int {
            return R.string.drv_temperature
        }
    },
    LEDTemperature(0x05) {
        override fun getTitle(): Int {
            return R.string.led_temperature
        }
    },
    Language(0x06) {
        override fun getTitle(): Int {
            return R.string.setting_language
        }
    },
    Info(0x07) {
        override fun getTitle(): Int {
            return R.string.app_info
        }
    },
    Guide(0x08) {
        override fun getTitle(): Int {
            return R.string.show_guide_page
        }
    },
    Feedback(0x09) {
        override fun getTitle(): Int {
            return R.string.send_feedback
        }
    },


    ;

    /**
     * Returns an Android string resource id rather than text, so the caller still has to resolve
     * it against resources.
     */
    abstract fun getTitle(): Int

    companion object {
        /**
         * Keyed by num. All ten codes are distinct, so no entry overwrites another.
         */
        private val types = values().associateBy(CLBleSettingCellType::num)

        /**
         * 根据num找枚举
         * 无法找到则返回BleDevice
         */
        @JvmStatic
        fun findByValue(value: Int): CLBleSettingCellType {
            // For example, 0x03 gives Fan, and 12 falls back to BleDevice, which is the same
            // result as 0x00.
            return types.getOrElse(value) { BleDevice }
        }
    }
}
