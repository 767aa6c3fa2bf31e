/*
 * Connects the strobe fragment's HSI color view to the shared effect sub-parameters. Hue and
 * saturation edits are written into CLMainManager.effectParam.subParam and saved as a strobe
 * effect. When the view asks for a refresh, it reads those same values back.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Strobe

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenViewDelegate

fun CLPadEffectStrobeFragment.HSIViewConfig() {

    // hsiView is assigned before initialize because the delegate's refresh callbacks call back
    // into hsiView.
    hsiView = requireView().findViewById<CLPadHSIChosenView>(R.id.pad_effect_strobe_hsi_view)
    hsiView.initialize(object : CLPadHSIChosenViewDelegate {
        override fun hueHadChange(hue: Int) {
            // When there is no sub-parameter, the change is dropped and nothing is saved.
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                viewModel.saveEffectParam(false,false,EffectType.strobe)
            }
        }

        override fun satHadChange(sat: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.sat = sat
                viewModel.saveEffectParam(false,false,EffectType.strobe)
            }
        }

        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                it.sat = sat
                // Here the caller supplies the second save flag, whereas single hue or sat changes
                // always pass false.
                viewModel.saveEffectParam(false,shouldUpdateSetup,EffectType.strobe)
            }
        }

        override fun shouldUpdateColorPick() {
            CLMainManager.effectParam.subParam?.let {
                hsiView.resetColorPick(it.hue,it.sat)
            }
        }

        override fun shouldUpdateButton() {
            CLMainManager.effectParam.subParam?.let {
                hsiView.resetButtonTitle(it.hue,it.sat)
            }
        }

    })
    // Loads the current values into the view once the delegate is set; this step is skipped when
    // subParam is null.
    CLMainManager.effectParam.subParam?.let {
        hsiView.update(it)
    }

}
