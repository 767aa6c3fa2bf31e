/*
 * Six calibration channels are coded 0 to 5 in declaration order, and findByValue returns R for
 * any code outside that range.
 */
package com.selrovel.utils

enum class CLRGBWACalibrationType(val num: Int) {
    R(0),
    G(1),
    B(2),
    W(3),
    CCT(4),
    GM(5);

    companion object {
        private val types = entries.associateBy(CLRGBWACalibrationType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: R //default
    }
}
