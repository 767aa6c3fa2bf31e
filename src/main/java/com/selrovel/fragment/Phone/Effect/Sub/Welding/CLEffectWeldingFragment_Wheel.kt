/*
 * Connects the welding screen's HSI colour view to the shared effect parameters. Each hue or
 * saturation change from the view is written into CLMainManager.effectParam.subParam and then
 * saved through the view model with EffectType.welding. The refresh callbacks read that same
 * subParam back to redraw the colour pick and the button title. After registration, the view is
 * filled from the current subParam, and every callback does nothing while subParam is null.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Welding

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.EffectType
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenViewDelegate

//MARK: - HSI 注册
fun CLEffectWeldingFragment.HSIViewConfig() {

    // view!! throws if this runs before the fragment's view exists, so it has to be called after
    // the view is created.
    hsiView = view!!.findViewById<CLPhoneHSIChosenView>(R.id.welding_hsi_view)

    hsiView.initialize(object : CLPhoneHSIChosenViewDelegate {

        override fun hueHadChange(hue: Int) {

            val subParam = CLMainManager.effectParam.subParam ?: return

            subParam.hue = hue

            viewModel.saveEffectParam(false,
                false,
                EffectType.welding
            )
        }

        override fun satHadChange(sat: Int) {

            val subParam = CLMainManager.effectParam.subParam ?: return

            subParam.sat = sat

            viewModel.saveEffectParam(false,
                false,
                EffectType.welding
            )
        }

        override fun valueHadChange(hue: Int,sat: Int,shouldUpdateSetup: Boolean) {
            val subParam = CLMainManager.effectParam.subParam ?: return

            subParam.hue = hue
            subParam.sat = sat

            // Only this combined callback passes shouldUpdateSetup through; the single hue and
            // saturation callbacks always send false in that position.
            viewModel.saveEffectParam(false,
                shouldUpdateSetup,
                EffectType.welding
            )
        }

        override fun shouldUpdateColorPick() {
            val subParam = CLMainManager.effectParam.subParam ?: return

            hsiView.resetColorPick(subParam.hue,subParam.sat)
        }

        override fun shouldUpdateButton() {
            val subParam = CLMainManager.effectParam.subParam ?: return

            hsiView.resetButtonTitle(subParam.hue,subParam.sat)
        }
    })

    CLMainManager.effectParam.subParam?.let {

        hsiView.update(it)
    }
}
