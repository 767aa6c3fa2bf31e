/*
 * Holds the kelvin bounds for the sweep screen's two sliders; dealwithDiffient overwrites these
 * defaults.
 */
package com.selrovel.fragment.Pad.Effect.Sub.CCTSweep

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectCCTSweepViewModel: CLViewModel() {

    var minSliderMinValue = 2700
    var minSliderMaxValue = 6500

    var maxSliderMinValue = 6550
    var maxSliderMaxValue = 10000

}
