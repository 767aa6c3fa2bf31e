/*
 * Callbacks from effect sub-fragments for UI refresh and arrow buttons.
 */
package com.selrovel.fragment.Pad.Effect.Main

interface CLPadEffectSubFragmentActionDelegate {

    fun effectSelectUpdateUI()

    fun firstArrowBtnClick()

    fun secondArrowBtnClick()

    fun thirdArrowBtnClick()
}
