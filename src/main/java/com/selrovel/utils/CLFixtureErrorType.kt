/*
 * Maps fixture error codes 0 and 1 to enum entries, and findByValue treats any unrecognized code,
 * such as 2, as CLFixtureErrorTypeNormal.
 */
package com.selrovel.utils

// error code: 0: normal; 1: overflow
enum class CLFixtureErrorType(val num: Int) {
    CLFixtureErrorTypeNormal(0),
    CLFixtureErrorTypeOverflow(1);

    companion object {
        private val types = CLFixtureErrorType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: CLFixtureErrorTypeNormal
    }
}
