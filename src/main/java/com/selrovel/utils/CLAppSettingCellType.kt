/*
 * Lists the app setting rows. Each constant supplies a string resource id for its title, and the
 * companion turns a stored numeric code back into a constant.
 */
package com.selrovel.utils

import com.selrovel.R

internal enum class CLAppSettingCellType private constructor(val num: Int) {

    Prefer16Bit(0x00) {
        override fun getTitle(): Int {
            return R.string.prefer_16_bit_mode
        }
    };


    /**
     * Each constant overrides this with a resource id from R.string, so an added constant must
     * supply its own title.
     */
    abstract fun getTitle(): Int

    companion object {
        private val types = values().associateBy(CLAppSettingCellType::num)

        /**
         * 根据num找枚举
         * 无法找到则返回Prefer16Bit
         */
        @JvmStatic
        fun findByValue(value: Int): CLAppSettingCellType {
            // Prefer16Bit is the only constant, so every input returns it, whether it matches or
            // not.
            return types.getOrElse(value) { Prefer16Bit }
        }
    }
}
