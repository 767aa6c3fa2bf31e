/*
 * Callbacks the hue/saturation chooser uses to report typed or picked values and request
 * refreshes.
 */
package com.selrovel.widget.HSIChosenView.PhoneHSIChosenView

interface CLPhoneHSIChosenViewDelegate {
    fun hueHadChange(hue: Int)
    fun satHadChange(sat: Int)

    fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean)

    fun shouldUpdateButton()
    fun shouldUpdateColorPick()
}
