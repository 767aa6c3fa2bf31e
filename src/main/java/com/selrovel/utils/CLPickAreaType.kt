/*
 * Four area sizes are keyed by num 0 to 3, and findByValue returns min for any other code, such as
 * 4.
 */
package com.selrovel.utils

enum class CLPickAreaType(val num: Int) {
    min(0),
    middle(1),
    big(2),
    superBig(3);

    companion object {
        private val types = entries.associateBy(CLPickAreaType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: min //default
    }
}
