/*
 * Maps firmware language codes 0 and 1 to enum entries, and any other code resolves to
 * CLFirmwareLanguageTypeEN.
 */
package com.selrovel.utils

enum class CLFirmwareLanguageType(val num: Int)  {
    CLFirmwareLanguageTypeEN(0),
    CLFirmwareLanguageTypeCN(1);

    companion object {
        private val types = CLFirmwareLanguageType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: CLFirmwareLanguageTypeEN
    }
}
