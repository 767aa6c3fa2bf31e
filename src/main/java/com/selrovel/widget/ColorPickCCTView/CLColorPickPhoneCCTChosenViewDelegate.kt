/*
 * Callbacks for CCT, GM and light bar changes and inputs, a retry, and checking an entered CCT
 * value.
 */
package com.selrovel.widget.ColorPickCCTView

interface CLColorPickPhoneCCTChosenViewDelegate {

    fun barChangeCCT(update: Boolean = false)

    fun barChangeGM(update: Boolean = false)

    fun inputGM()

    fun barChangeLight()

    fun inputLight()

    fun retry()

    fun checkInputCCT(value: Int): Boolean
}
