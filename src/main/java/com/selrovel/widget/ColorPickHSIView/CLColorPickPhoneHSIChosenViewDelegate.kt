/*
 * Callbacks the HSI color picker view sends when light, color or retry change.
 */
package com.selrovel.widget.ColorPickHSIView

interface CLColorPickPhoneHSIChosenViewDelegate {
    fun inputLight()
    fun barChangeLight()
    fun save(update: Boolean = false)
    fun retry()
}
