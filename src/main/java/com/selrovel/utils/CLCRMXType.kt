/*
 * Maps integer codes to CRMX variants through a lookup built once from num.
 */
package com.selrovel.utils

enum class CLCRMXType(var num: Int) {
    CRMXClassic(0),
    CRMX2(1);

    companion object {
        private val types = CLCRMXType.values().associateBy(CLCRMXType:: num)
        @JvmStatic
        fun findByValue(value:Int): CLCRMXType {
            // Codes other than 0 and 1 give CRMXClassic.
            return types[value] ?: CRMXClassic
        }
    }
}
