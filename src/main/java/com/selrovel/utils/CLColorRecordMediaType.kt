package com.selrovel.utils

import com.selrovel.R

enum class CLColorRecordMediaType(val num: Int, val title: Int) {
    Photo(0, R.string.photo),
    Video(1, R.string.video);

    companion object {
        private val types = entries.associateBy(CLColorRecordMediaType::num)
        /**
         * The segment index of the record screen: 0 photo, 1 video; any other value yields Photo.
         */
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: Photo //default
    }
}
