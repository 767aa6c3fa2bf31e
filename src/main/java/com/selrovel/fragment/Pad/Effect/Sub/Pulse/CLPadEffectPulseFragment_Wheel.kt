/*
 * Binds the pulse hue/saturation picker to CLMainManager.effectParam.subParam. Picker changes are
 * written into that object and saved as a pulsing effect. The view's refresh requests are answered
 * from the same object.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Pulse

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenViewDelegate

fun CLPadEffectPulseFragment.HSIViewConfig() {
    hsiView = view!!.findViewById(R.id.pad_effect_pulse_hsi_view)
    hsiView.initialize(object : CLPadHSIChosenViewDelegate{
        override fun hueHadChange(hue: Int) {
            // If subParam is null, every callback here does nothing, so the change is not stored
            // or saved.
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                viewModel.saveEffectParam(false, false, EffectType.pulsing)
            }
        }

        override fun satHadChange(sat: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.sat = sat
                viewModel.saveEffectParam(false, false, EffectType.pulsing)
            }
        }

        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                it.sat = sat
                // Only this callback forwards shouldUpdateSetup; single hue or sat changes always
                // pass false.
                viewModel.saveEffectParam(false, shouldUpdateSetup, EffectType.pulsing)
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
    // Runs after initialize, so the delegate is already in place; with no subParam the function
    // returns without loading values.
    hsiView.update(CLMainManager.effectParam.subParam ?: return)
}
