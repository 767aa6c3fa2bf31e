/*
 * Five curve choices are coded 0 to 4, each with a string id for its label; findByValue turns a
 * stored code back into an entry and falls back to Linear.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLSelectCurveType(val num: Int) {
    Linear(0) {
        override val title: Int get() = R.string.light_select_inc
    },
    Exponent(1) {
        override val title: Int get() = R.string.light_select_flu
    },
    Logarithm(2) {
        override val title: Int get() = R.string.light_select_dis
    },
    S(3) {
        override val title: Int get() = R.string.light_select_oth
    },
    Gamma(4) {
        override val title: Int get() = R.string.light_select_gamma
    };

    abstract val title: Int

    companion object {
        private val types = entries.associateBy(CLSelectCurveType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: Linear //default
    }
}
