/*
 * Wires the pulse effect's hue and saturation picker to the shared effect parameters. Picker
 * callbacks write hue and sat into CLMainManager.effectParam.subParam and ask the view model to
 * save. The reset callbacks read those values back into the picker. When subParam is null, nothing
 * is written, saved or reset.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Pulsing

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenViewDelegate

/**
 * Must run after the fragment's view exists, because requireView throws otherwise; hsiView is
 * assigned here, before the delegate or any later line uses it.
 */
fun CLEffectPulseFragment.HSIViewConfig() {
    hsiView = this.requireView().findViewById(R.id.pulse_hsi_view)

    val hueSatDelegate = object: CLPhoneHSIChosenViewDelegate {
        override fun hueHadChange(hue: Int) {
            val subParam = CLMainManager.effectParam.subParam
            if (subParam != null) {
                subParam.hue = hue
                viewModel.saveEffectParam(false, false, EffectType.pulsing)
            }
        }

        override fun satHadChange(sat: Int) {
            val subParam = CLMainManager.effectParam.subParam
            if (subParam != null) {
                subParam.sat = sat
                viewModel.saveEffectParam(false, false, EffectType.pulsing)
            }
        }

        // Sets both values at once and passes the picker's shouldUpdateSetup flag as the second
        // save argument, while the single-value callbacks always pass false there.
        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            val subParam = CLMainManager.effectParam.subParam
            if (subParam != null) {
                subParam.hue = hue
                subParam.sat = sat
                viewModel.saveEffectParam(false, shouldUpdateSetup, EffectType.pulsing)
            }
        }

        // Works in the reverse direction, pushing the stored hue and sat back into the picker
        // instead of reading from it.
        override fun shouldUpdateColorPick() {
            CLMainManager.effectParam.subParam?.let { subParam ->
                hsiView.resetColorPick(subParam.hue, subParam.sat)
            }
        }

        override fun shouldUpdateButton() {
            CLMainManager.effectParam.subParam?.let { subParam ->
                hsiView.resetButtonTitle(subParam.hue, subParam.sat)
            }
        }

    }
    hsiView.initialize(hueSatDelegate)


    // Initial sync after initialize so the picker starts from the stored values.
    CLMainManager.effectParam.subParam?.let { subParam ->
        hsiView.update(subParam)
    }



}
