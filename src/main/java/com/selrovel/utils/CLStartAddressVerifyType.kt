/*
 * Six verification results are coded 0 to 5; findByValue maps a code back to its entry and returns
 * valid for any unmatched code.
 */
package com.selrovel.utils

enum class CLStartAddressVerifyType(val num: Int) {
    valid(0),
    invalid(1),
    overstep(2),
    overlapping(3),
    theSame(4),
    withoutNext(5);

    companion object {
        private val types = entries.associateBy(CLStartAddressVerifyType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: valid //default
    }
}
