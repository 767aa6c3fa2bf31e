/*
 * Connects the fluorescent-flicker sub-effect's HSI picker to the shared effect parameters. The
 * delegate writes hue and saturation changes into CLMainManager.effectParam.subParam and asks the
 * fragment's view model to save them. The two refresh callbacks read the stored values back into
 * the picker. initialize must run before update, and each callback does nothing when subParam is
 * null.
 */
package com.selrovel.fragment.Phone.Effect.Sub.FF

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenViewDelegate

fun CLEffectFFFragment.HSIViewConfig() {
    // hsiView is assigned here, so this must run after the fragment's view exists, since
    // requireView throws otherwise, and before anything else reads hsiView.
    this.hsiView = this.requireView().findViewById<CLPhoneHSIChosenView>(R.id.ff_hsi_view)
    this.hsiView.run {
        initialize(object : CLPhoneHSIChosenViewDelegate {
            override fun hueHadChange(hue: Int) {
                CLMainManager.effectParam.subParam?.let {
                    it.hue = hue
                    // Single-channel edits pass false for both flags; only valueHadChange forwards
                    // its caller's shouldUpdateSetup.
                    this@HSIViewConfig.viewModel.saveEffectParam(false, false, effectType = EffectType.fluorescentFlicker)
                }
            }

            override fun satHadChange(sat: Int) {
                CLMainManager.effectParam.subParam?.let {
                    it.sat = sat
                    this@HSIViewConfig.viewModel.saveEffectParam(false, false, effectType = EffectType.fluorescentFlicker)
                }
            }

            override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
                CLMainManager.effectParam.subParam?.let {
                    it.hue = hue
                    it.sat = sat
                    this@HSIViewConfig.viewModel.saveEffectParam(false, shouldUpdateSetup, effectType = EffectType.fluorescentFlicker)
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

        // Seeds the picker from the stored sub-parameters once the delegate is attached; with no
        // subParam the picker keeps its own initial state.
        CLMainManager.effectParam.subParam?.let {
            update(it)
        }
    }
}
