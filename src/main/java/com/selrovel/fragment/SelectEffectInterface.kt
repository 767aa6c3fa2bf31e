/*
 * Callback contract for reporting an effect selection by index.
 */
package com.selrovel.fragment

public  interface SelectEffectInterface {
    fun selectIndex(index: Int)
}
