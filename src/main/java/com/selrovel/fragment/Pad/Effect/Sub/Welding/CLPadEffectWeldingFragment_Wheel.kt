/*
 * Binds the welding effect's hue/saturation picker to the shared effect parameters. It looks up
 * the picker and builds a delegate that writes each change into CLMainManager.effectParam.subParam
 * and saves it through the view model. It then initializes the picker, passing an extra true flag
 * under wifi operation, and finally loads the current values into it. Every callback does nothing
 * when subParam is null. The reset callbacks read hue and sat back from that same shared object,
 * so the picker redraws from the stored values rather than from its own state.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Welding

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenViewDelegate

fun CLPadEffectWeldingFragment.HSIViewConfig() {
    // hsiView must be assigned before the delegate runs, because shouldUpdateColorPick and
    // shouldUpdateButton call methods on it.
    hsiView = requireView().findViewById<CLPadHSIChosenView>(R.id.pad_effect_welding_hsi_view)

    val delegate = object : CLPadHSIChosenViewDelegate {
        override fun hueHadChange(hue: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                viewModel.saveEffectParam(false, false, EffectType.welding)
            }
        }

        override fun satHadChange(sat: Int) {
            CLMainManager.effectParam.subParam?.let {
                it.sat = sat
                viewModel.saveEffectParam(false, false, EffectType.welding)
            }
        }

        override fun valueHadChange(hue: Int, sat: Int, shouldUpdateSetup: Boolean) {
            CLMainManager.effectParam.subParam?.let {
                it.hue = hue
                it.sat = sat
                // Only this combined change forwards shouldUpdateSetup. The single-channel
                // callbacks always pass false there.
                viewModel.saveEffectParam(false, shouldUpdateSetup, EffectType.welding)
            }
        }

        override fun shouldUpdateColorPick() {
            val welding = CLMainManager.effectParam.subParam ?: return
            hsiView.resetColorPick(welding.hue, welding.sat)
        }

        override fun shouldUpdateButton() {
            val welding = CLMainManager.effectParam.subParam ?: return
            hsiView.resetButtonTitle(welding.hue, welding.sat)
        }
    }

    if (CLMainManager.operationType == CLProgramOperationType.wifi) {
        hsiView.initialize(delegate, true)
    } else {
        hsiView.initialize(delegate)
    }

    // When subParam is null, the picker stays initialized but is never filled with values.
    val welding = CLMainManager.effectParam.subParam ?: return
    hsiView.update(welding)
}
