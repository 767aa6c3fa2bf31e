/*
 * Connects the HSI pad's manual press view to the shared HSI parameters. Toggling the switch or
 * pressing the image writes isManuallyOn or isManuallyPress into CLMainManager.hsiParam and saves
 * it through the view model. The extension button opens a dialog, and the dialog's close callback
 * refreshes that button's title.
 */
package com.selrovel.fragment.Pad.HSI

import android.widget.Button
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorExtension.CLColorExtensionDialogDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.extensionBtnTapSubscribe
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationViewDelegate

fun CLPadHSIFragment.pressActionConfig() {

    view!!.let { rootView ->
        rootView.findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_hsi_press_view).delegate = object :
            CLCustomManuallyPressAnimationViewDelegate {
            // Each change is saved immediately with the hsi type, so the stored parameters follow
            // every toggle and every press.
            override fun hadCheckSwi(isCheck: Boolean) {
                CLMainManager.hsiParam.isManuallyOn = isCheck
                viewModel.saveParamToLocation(ColorActivityType.hsi, false)
            }

            override fun hadPressImg(isPress: Boolean) {
                CLMainManager.hsiParam.isManuallyPress = isPress
                viewModel.saveParamToLocation(ColorActivityType.hsi, false)
            }

            override fun extensionClickAction() {
                extensionBtnTapSubscribe(CLMainManager.hsiParam, ColorActivityType.hsi,
                    object : CLColorExtensionDialogDelegate {
                        // The press view and its button are looked up again from the fragment's
                        // view at close time instead of reusing rootView. The title is rebuilt
                        // from hsiParam as it stands when the dialog closes.
                        override fun close() {
                            //刷新title
                            reloadExtensionBtnTitle(
                                this@pressActionConfig.view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_hsi_press_view).findViewById<Button>(R.id.manually_press_extension_btn),
                                CLMainManager.hsiParam
                            )
                        }
                    })

            }


        }
    }
}
