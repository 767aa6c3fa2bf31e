/*
 * Three picker sizes, each giving a string title id and a size that depends on whether
 * StaticUtils.isPad() reports a pad; findByValue maps a stored code to an entry.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLRealTimePickerSizeType(val num: Int) {
    Small(0) {
        // StaticUtils.isPad() is consulted on every call, so Small gives 40 on a pad and 32
        // otherwise.
        override fun size(): Float  = when(StaticUtils.isPad()){
            true -> 40.0f
            false -> 32f
        }

        override fun title(): Int = R.string.color_pick_area_small
    },
    Medium(1) {
        override fun size(): Float = when(StaticUtils.isPad()){
            true -> 68.0f
            false -> 48f
        }

        override fun title(): Int = R.string.color_pick_area_medium
    },
    Large(2) {
        override fun size(): Float = when(StaticUtils.isPad()){
            true -> 90.0f
            false -> 80f
        }

        override fun title(): Int = R.string.color_pick_area_large
    },
    ;

    abstract fun title(): Int
    abstract fun size(): Float

    companion object {
        private val types = entries.associateBy(CLRealTimePickerSizeType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: Small
    }
}
