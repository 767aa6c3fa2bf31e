/*
 * Callbacks through which the pad HSI chooser reports hue and saturation edits to its owner.
 */
package com.selrovel.widget.HSIChosenView.PadHSIChosenView

interface CLPadHSIChosenViewDelegate {
    fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean)

    fun hueHadChange(hue: Int)

    fun satHadChange(sat: Int)

    fun shouldUpdateButton()

    fun shouldUpdateColorPick()
}
