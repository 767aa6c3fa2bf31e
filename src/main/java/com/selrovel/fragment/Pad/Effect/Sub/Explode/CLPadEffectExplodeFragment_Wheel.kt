/*
 * Binds the HSI picker for the explosion effect. Each hue or saturation change is written into
 * CLMainManager.effectParam.subParam and saved, and the picker's redraw requests read the stored
 * values back.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Explode

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenViewDelegate

fun CLPadEffectExplodeFragment.HSIViewConfig(){
    hsiView = requireView().findViewById<CLPadHSIChosenView>(R.id.pad_effect_explode_hsi_view)
    hsiView.initialize(object : CLPadHSIChosenViewDelegate{
        override fun hueHadChange(hue: Int) {
            CLMainManager.effectParam.subParam?.apply {
                this.hue = hue
                viewModel.saveEffectParam(false,false, EffectType.explosion )
            }
        }

        override fun satHadChange(sat: Int) {
            CLMainManager.effectParam.subParam?.apply {
                this.sat = sat
                viewModel.saveEffectParam(false,false, EffectType.explosion )
            }
        }

        // Only this callback lets the picker choose the second save flag; the single-value
        // callbacks above always pass false.
        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {

            CLMainManager.effectParam.subParam?.apply {
                this.hue = hue
                this.sat = sat
                viewModel.saveEffectParam(false,shouldUpdateSetup, EffectType.explosion )
            }

        }

        override fun shouldUpdateColorPick() {
            CLMainManager.effectParam.subParam?.apply {
                hsiView.resetColorPick(this.hue,this.sat)
            }
        }

        override fun shouldUpdateButton() {
            CLMainManager.effectParam.subParam?.apply {
                hsiView.resetButtonTitle(this.hue, this.sat)
            }
        }

    })

    // Initial sync of the picker. When subParam is null, this step and every callback above do
    // nothing.
    CLMainManager.effectParam.subParam?.apply {
        hsiView.update(this)
    }
}
