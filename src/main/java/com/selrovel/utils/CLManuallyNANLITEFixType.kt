/*
 * Maps an integer code to one of two entries, each supplying a mipmap image id and a string title
 * id; findByValue turns a stored code back into its entry.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLManuallyNANLITEFixType(val num: Int) {
    Forza300(0) {
        override val img: Int
            get() = R.mipmap.fixture_nanlite_forza_300
        override val title: Int
            get() = R.string.forza_300
    },
    Forza500(1) {
        override val img: Int
            get() = R.mipmap.fixture_nanlite_forza_500
        override val title: Int
            get() = R.string.forza_500
    };

    abstract val title: Int
    abstract val img: Int



    companion object {
        private val types = entries.associateBy(CLManuallyNANLITEFixType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: Forza300 //default
    }
}
