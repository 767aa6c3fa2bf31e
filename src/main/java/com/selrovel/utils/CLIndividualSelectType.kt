/*
 * Maps codes 0 to 5 onto six one-letter constants, and findByValue returns R for any other code,
 * so it never yields null.
 */
package com.selrovel.utils

enum class CLIndividualSelectType(
    val num: Int,
) {
    R(0),
    G(1),
    B(2),
    A(3),
    C(4),
    L(5);

    companion object {
        private val typeNoList: Map<Int, CLIndividualSelectType> = values().associateBy(CLIndividualSelectType::num)
        @JvmStatic
        fun findByValue(value: Int): CLIndividualSelectType = typeNoList[value] ?: R
    }
}
