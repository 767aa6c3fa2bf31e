/*
 * Connects the breathing effect's hue/saturation picker to the shared sub-effect parameter. Each
 * picker callback writes hue and/or saturation into CLMainManager.effectParam.subParam and asks
 * the view model to save with EffectType.breathing. The reset callbacks push the stored values
 * back into the picker. Every callback does nothing while subParam is null.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Breath

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenViewDelegate

fun CLEffectBreathFragment.HSIViewConfig() {
    // The `!!` throws if the fragment has no view yet, so this must run after the view is created.
    hsiView = this.view?.findViewById<CLPhoneHSIChosenView>(R.id.breath_hsi_view)!!
    hsiView.initialize(object : CLPhoneHSIChosenViewDelegate {
        override fun hueHadChange(hue: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                this@HSIViewConfig.viewModel.saveEffectParam(false, false, EffectType.breathing)
            }
        }

        override fun satHadChange(sat: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.sat = sat
                this@HSIViewConfig.viewModel.saveEffectParam(false, false, EffectType.breathing)
            }
        }

        // Only this callback forwards shouldUpdateSetup; the single-channel callbacks always pass
        // false.
        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                it.sat = sat

                this@HSIViewConfig.viewModel.saveEffectParam(false, shouldUpdateSetup, EffectType.breathing)
            }
        }

        override fun shouldUpdateColorPick() {
            CLMainManager.effectParam.subParam?.let {
                this@HSIViewConfig.hsiView.resetColorPick(it.hue, it.sat)
            }
        }

        override fun shouldUpdateButton() {
            CLMainManager.effectParam.subParam?.let {
                this@HSIViewConfig.hsiView.resetButtonTitle(it.hue, it.sat)
            }
        }
    })

    // Runs after the delegate is installed, so the picker starts from the stored values.
    CLMainManager.effectParam.subParam?.let {
        hsiView.update(it)
    }
}
