/*
 * Connects the strobe fragment's HSI chooser to the shared sub-effect parameters. Each hue,
 * saturation or combined change is written into CLMainManager.effectParam.subParam, and then the
 * view model's saveEffectParam is called with EffectType.strobe. The view also calls back to have
 * its color pick and button title reset from the stored hue and sat. After the delegate is
 * installed, the view is filled once from subParam. When subParam is null, every callback does
 * nothing and the view is never filled.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Strobe

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenViewDelegate

// MARK: - Wheel

fun CLEffectStrobeFragment.HSIViewConfig() {

    // HSI
    this.hsiView = requireView().findViewById(R.id.strobe_hsi_view)
    this.hsiView.initialize(object : CLPhoneHSIChosenViewDelegate{
        override fun hueHadChange(hue: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                this@HSIViewConfig.viewModel.saveEffectParam(false, false, EffectType.strobe)
            }
        }

        override fun satHadChange(sat: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.sat = sat
                this@HSIViewConfig.viewModel.saveEffectParam(false, false, EffectType.strobe)
            }
        }

        // Only this combined callback forwards its shouldUpdateSetup flag; the hue-only and
        // sat-only callbacks always pass false.
        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                it.sat = sat
                this@HSIViewConfig.viewModel.saveEffectParam(false, shouldUpdateSetup, EffectType.strobe)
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
    CLMainManager.effectParam.subParam?.let { hsiView.update(it) }
}
