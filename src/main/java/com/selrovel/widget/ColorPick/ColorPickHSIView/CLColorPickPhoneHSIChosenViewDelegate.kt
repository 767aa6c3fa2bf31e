/*
 * Callbacks for light bar and input, preset save and read, save, and retry.
 */
package com.selrovel.widget.ColorPick.ColorPickHSIView

interface CLColorPickPhoneHSIChosenViewDelegate {
    fun barChangeLight()
    fun inputLight()
    fun saveToPreset()
    fun readFromPreset()
    fun save(update: Boolean = false)
    fun retry()
}
