/*
 * Five fan modes are coded 0 to 4, each giving two string ids, title and casterTitle; findByValue
 * maps a code back to an entry and defaults to Auto.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLSettingFanMode(val num: Int) {
    Auto(0) {
        override val title: Int get() = R.string.fan_auto
        // casterTitle differs from title for the first three entries: Auto gives the off string,
        // Off the low string and Low the auto string, while Middle and Full keep their own.
        override val casterTitle: Int get() = R.string.fan_off
    },
    Off(1) {
        override val title: Int get() = R.string.fan_off
        override val casterTitle: Int get() = R.string.fan_low
    },
    Low(2) {
        override val title: Int get() = R.string.fan_low
        override val casterTitle: Int get() = R.string.fan_auto
    },
    Middle(3) {
        override val title: Int get() = R.string.fan_middle
        override val casterTitle: Int get() = R.string.fan_middle
    },
    Full(4){
        override val title: Int get() = R.string.fan_full
        override val casterTitle: Int get() = R.string.fan_full
    };

    abstract val title: Int
    abstract val casterTitle: Int

    companion object {
        private val types = entries.associateBy(CLSettingFanMode::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: Auto //default
    }
}
