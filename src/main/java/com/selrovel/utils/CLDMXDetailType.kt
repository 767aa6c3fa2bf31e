/*
 * Maps DMX detail codes 0 to 5 to enum entries, and findByValue returns normal for any code
 * outside that range.
 */
package com.selrovel.utils

enum class CLDMXDetailType(var num: Int) {
    normal(0),
    preset(1),
    effect(2),
    category(3),
    source(4),
    ultimate(5);

    companion object {
        private val types = CLDMXDetailType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: normal
    }
}
