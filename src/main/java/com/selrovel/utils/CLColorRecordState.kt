/*
 * Maps recording state codes 0 to 3 to enum entries, and findByValue turns any unknown code, such
 * as 9, into prepare.
 */
package com.selrovel.utils

/**
 *  0: prepare；
 *  1: recording；
 *  2: pause；
 *  3: finish；
 */
enum class CLColorRecordState(val num: Int) {
    prepare(0),
    recording(1),
    pause(2),
    finish(3);
    companion object {
        private val types = CLColorRecordState.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: prepare
    }
}
