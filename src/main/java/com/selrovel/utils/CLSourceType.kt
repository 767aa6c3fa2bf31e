/*
 * Four source kinds are coded 0 to 3; findByValue maps a code to its entry and returns incande for
 * any other code.
 */
package com.selrovel.utils

enum class CLSourceType(val num: Int) {
    incande(0),
    fluore(1),
    discharge(2),
    other(3);

    companion object {
        private val types = entries.associateBy(CLSourceType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: incande //default
    }
}
