/*
 * Connects the fragment's manual-press view to the source parameters in CLMainManager. Switch and
 * press callbacks store their state in sourceParam and save it through saveParamToLocation. The
 * extension button opens a dialog through extensionBtnTapSubscribe and, when the dialog closes,
 * reloads the button title.
 */
package com.selrovel.fragment.Phone.Source

import android.widget.Button

import com.selrovel.R
import com.selrovel.fragment.Phone.ColorExtension.CLColorExtensionDialogDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.extensionBtnTapSubscribe
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationViewDelegate

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uses view!!, so it must run only after the fragment's view has been created.
 */
fun CLSourceFragment.pressActionConfig() {
    val pressAnimationView = this@pressActionConfig.view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.source_press_view)
    pressAnimationView.delegate = object : CLCustomManuallyPressAnimationViewDelegate {
        override fun hadCheckSwi(isCheck: Boolean) {
            CLMainManager.sourceParam.isManuallyOn = isCheck
            // Passes the inverse of the switch state as the second argument.
            viewModel.saveParamToLocation(ColorActivityType.source, !isCheck)
        }

        override fun hadPressImg(isPress: Boolean) {
            CLMainManager.sourceParam.isManuallyPress = isPress

            if (isPress) {
                // Saves with false first. A coroutine on the main thread then saves again after 30
                // ms.
                viewModel.saveParamToLocation(ColorActivityType.source, false)

                // The delayed save runs in viewModelScope, so it is cancelled if the view model is
                // cleared before 30 ms pass.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.source, true)
                }

            } else {
                // On release, both the immediate save and the delayed save pass false.
                viewModel.saveParamToLocation(ColorActivityType.source, false)

                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.source, false)
                }
            }
        }

        override fun extensionClickAction() {
            this@pressActionConfig.extensionBtnTapSubscribe(CLMainManager.sourceParam, ColorActivityType.source, object :
                CLColorExtensionDialogDelegate {
                override fun close() {
                    // Finds the button again when the dialog closes, rather than holding a
                    // reference to it. This also depends on the fragment view still existing.
                    val btn = this@pressActionConfig.view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.source_press_view).findViewById<Button>(R.id.manually_press_extension_btn)
                    this@pressActionConfig.reloadExtensionBtnTitle(btn, CLMainManager.sourceParam)
                }
            })
        }
    }
}
