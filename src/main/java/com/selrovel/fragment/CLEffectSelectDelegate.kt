/*
 * Callback contract that tells implementers when an effect is selected or deselected.
 */
package com.selrovel.fragment

interface CLEffectSelectDelegate {
    /**
     * 效果被选中时 代理方法
     */
    fun selected(isClick: Boolean)

    /**
     * The empty default body means implementers only have to override selected.
     */
    fun unSelected(){
        //代理方法
    }
}
