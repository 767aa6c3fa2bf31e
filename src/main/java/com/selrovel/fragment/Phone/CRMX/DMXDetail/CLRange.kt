/*
 * Pairs two integer bounds; being a data class gives value equality and copy.
 */
package com.selrovel.fragment.Phone.CRMX.DMXDetail

data class CLRange(
    val start: Int,
    val end  : Int
)
