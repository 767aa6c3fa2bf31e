package com.selrovel.utils

enum class CLColorRecordMediaType(val num: Int) {
    Photo(0),
    Video(1);

    companion object {
        private val types = entries.associateBy(CLColorRecordMediaType::num)
        /**
         * The segment index of the record screen: 0 photo, 1 video; any other value yields Photo.
         */
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: Photo //default
    }
}
