/*
 * Connects the explosion screen's HSI picker to CLMainManager.effectParam.subParam and stores the
 * view in the fragment's lateinit hsiView. The delegate writes each hue or saturation change into
 * subParam and saves it with saveLight false. When the picker asks to refresh its color pick or
 * button title, the delegate reads hue and sat back from subParam. If subParam is null, every
 * callback and the initial update do nothing.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Explosion

import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenViewDelegate

import com.selrovel.R
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView

private val android.view.View.explode_hsi_view: CLPhoneHSIChosenView get() = findViewById(R.id.explode_hsi_view)

fun CLEffectExplodeFragment.HSIViewConfig() {
    hsiView = requireView().explode_hsi_view
    hsiView.initialize(object:CLPhoneHSIChosenViewDelegate{
        override fun hueHadChange(hue: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                viewModel.saveEffectParam(saveLight = false, shouldUpdate = false, effectType = EffectType.explosion)
            }
        }

        override fun satHadChange(sat: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.sat = sat
                viewModel.saveEffectParam(saveLight = false, shouldUpdate = false, effectType = EffectType.explosion)
            }
        }

        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                it.sat = sat
                // Single hue or saturation changes save with shouldUpdate false, while this
                // combined change lets the picker choose the flag.
                viewModel.saveEffectParam(saveLight = false, shouldUpdate = shouldUpdateSetup, effectType = EffectType.explosion)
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
