/*
 * Connects the fluorescent-flicker pad's hue and saturation picker to the shared sub-effect
 * parameters in CLMainManager. A delegate object writes picker changes into effectParam.subParam
 * and asks the view model to save them. It also reads those values back when the picker asks to
 * refresh its colour pick or button titles. Every callback does nothing when subParam is null.
 */
package com.selrovel.fragment.Pad.Effect.Sub.FF

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenViewDelegate

fun CLPadEffectFFFragment.HSIViewConfig() {
    hsiView = view!!.findViewById<CLPadHSIChosenView>(R.id.pad_effect_ff_hsi_view)
    val delegate = object : CLPadHSIChosenViewDelegate {
        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            val param = CLMainManager.effectParam.subParam ?: return
            param.hue = hue
            param.sat = sat
            // Only this combined change forwards shouldUpdateSetup; the single hue and saturation
            // callbacks below always pass false.
            viewModel.saveEffectParam(false, shouldUpdateSetup, EffectType.fluorescentFlicker)
        }

        override fun hueHadChange(hue: Int) {
            val param = CLMainManager.effectParam.subParam ?: return
            param.hue = hue
            viewModel.saveEffectParam(false, false, EffectType.fluorescentFlicker)
        }
        override fun satHadChange(sat: Int) {
            val param = CLMainManager.effectParam.subParam ?: return
            param.sat = sat
            viewModel.saveEffectParam(false, false, EffectType.fluorescentFlicker)
        }

        override fun shouldUpdateColorPick() {
            val param = CLMainManager.effectParam.subParam ?: return
            hsiView.resetColorPick(hue = param.hue, sat = param.sat)
        }

        override fun shouldUpdateButton() {
            val param = CLMainManager.effectParam.subParam ?: return
            hsiView.resetButtonTitle(hue = param.hue, sat = param.sat)
        }
    }
    hsiView.initialize(delegate)
    // The picker is seeded with the stored hue and saturation only when a subParam exists;
    // otherwise update is never called.
    val param = CLMainManager.effectParam.subParam
    if (param != null) {
        hsiView.update(param = param)
    }
}
