/*
 * Sets up the breathing effect's hue and saturation picker and keeps it in step with
 * CLMainManager.effectParam.subParam. The picker is stored in hsiView before its delegate is
 * installed, so callbacks that reach back into hsiView find it set. Value callbacks write into
 * subParam and save through the view model, and every callback does nothing while subParam is
 * null. After setup, the picker is loaded once from the current subParam.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Breath

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenViewDelegate

fun CLPadEffectBreathFragment.HSIViewConfig() {
    requireView().findViewById<CLPadHSIChosenView>(R.id.pad_effect_breath_hsi_view)!!.also { hsiView = it }
        .initialize(object : CLPadHSIChosenViewDelegate {

            override fun hueHadChange(hue: Int) {
                CLMainManager.effectParam.subParam?.let {
                    it.hue = hue
                    viewModel.saveEffectParam(false, false, EffectType.breathing)
                }
            }

            override fun satHadChange(sat: Int) {
                CLMainManager.effectParam.subParam?.let {
                    it.sat = sat
                    viewModel.saveEffectParam(false, false, EffectType.breathing)
                }
            }

            // Unlike the single-value callbacks, this one lets the picker choose the save's second
            // flag.
            override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
                CLMainManager.effectParam.subParam?.let {
                    it.hue = hue
                    it.sat = sat
                    viewModel.saveEffectParam(false, shouldUpdateSetup, EffectType.breathing)
                }
            }

            override fun shouldUpdateColorPick() {
                CLMainManager.effectParam.subParam?.let {
                    hsiView.resetColorPick(it.hue, it.sat)
                }
            }

            override fun shouldUpdateButton() {
                CLMainManager.effectParam.subParam?.let {
                    hsiView.resetButtonTitle(it.hue, it.sat)
                }
            }

        })

    CLMainManager.effectParam.subParam?.let {
        hsiView.update(it)
    }
}
