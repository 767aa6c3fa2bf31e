/*
 * Callbacks for light, CCT and GM bar or input changes, retry, and a Boolean check of a typed CCT
 * value.
 */
package com.selrovel.widget.ColorPick.ColorPickCCTView

interface CLColorPickPhoneCCTChosenViewDelegate {
    fun barChangeLight()
    fun inputLight()
    fun barChangeCCT(update: Boolean = false)
    fun barChangeGM(update: Boolean = false)
    fun inputGM()
    fun retry()
    fun checkInputCCT(value: Int): Boolean
}
