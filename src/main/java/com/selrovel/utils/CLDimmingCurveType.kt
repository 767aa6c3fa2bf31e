/*
 * Maps dimming curve codes 0 to 3 to enum entries, each with a string resource for its label, and
 * unknown codes resolve to inc.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLDimmingCurveType(val num: Int) {
    inc(0) {
        override val title: Int
            get() = R.string.light_select_inc

    },
    flu(1) {
        override val title: Int
            get() = R.string.light_select_flu

    },
    dis(2) {
        override val title: Int
            get() = R.string.light_select_dis

    },
    oth(3) {
        override val title: Int
            get() = R.string.light_select_oth

    };

    /**
     * This holds an Android string resource id rather than text, so callers must resolve it
     * through a Context before showing it.
     */
    abstract val title: Int

    companion object {
        private val types = CLDimmingCurveType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: inc
    }
}
