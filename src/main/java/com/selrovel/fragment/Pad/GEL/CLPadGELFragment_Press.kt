/*
 * Connects the GEL screen's manual press control to the shared gel parameters. The switch callback
 * stores isManuallyOn and saves once. The press callback stores isManuallyPress, saves immediately
 * with false, then saves again 30 ms later on the main thread: with true after a press and false
 * after a release. The extension button opens the extension dialog for the gel parameters. When
 * that dialog closes, the button's title is reloaded from those same parameters.
 */
package com.selrovel.fragment.Pad.GEL

import android.widget.Button

import androidx.lifecycle.viewModelScope

import com.selrovel.R
import com.selrovel.fragment.Phone.ColorExtension.CLColorExtensionDialogDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.extensionBtnTapSubscribe
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationViewDelegate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CLPadGELFragment.pressActionConfig() {
    requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_gel_press_view).delegate = (object : CLCustomManuallyPressAnimationViewDelegate {
        override fun hadCheckSwi(isCheck: Boolean) {
            CLMainManager.gelParam.isManuallyOn = isCheck
            // The second argument is the negation of the switch state, so turning the switch on
            // saves with false.
            viewModel.saveParamToLocation(ColorActivityType.gel, !isCheck)
        }

        override fun hadPressImg(isPress: Boolean) {
            CLMainManager.gelParam.isManuallyPress = isPress
            if (isPress) {
                viewModel.saveParamToLocation(ColorActivityType.gel, false)
                // Because this runs in viewModelScope, the delayed second save is cancelled if the
                // view model is cleared within those 30 ms.
                viewModel.viewModelScope.launch (Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.gel, true)
                }
            } else {
                viewModel.saveParamToLocation(ColorActivityType.gel, false)
                viewModel.viewModelScope.launch (Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.gel, false)
                }
            }
        }

        override fun extensionClickAction() {
            extensionBtnTapSubscribe(CLMainManager.gelParam, ColorActivityType.gel, object : CLColorExtensionDialogDelegate {
                override fun close() {
                    // The button is looked up again inside the press view each time the dialog
                    // closes, so it needs the fragment's view to still exist at that moment.
                    val extensionBtn = requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_gel_press_view)
                        .findViewById<Button>(R.id.manually_press_extension_btn)
                    reloadExtensionBtnTitle(extensionBtn, CLMainManager.gelParam)
                }
            })
        }
    })
}
