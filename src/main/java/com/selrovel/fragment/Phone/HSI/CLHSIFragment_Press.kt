/*
 * Connects the HSI press view's delegate to the shared CLMainManager.hsiParam. The switch, press
 * image and extension button each update that parameter, and the first two then persist it through
 * viewModel.saveParamToLocation. The extension dialog's close callback refreshes the extension
 * button's title.
 */
package com.selrovel.fragment.Phone.HSI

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

fun CLHSIFragment.pressActionConfig() {
    requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.hsi_press_view).delegate = object : CLCustomManuallyPressAnimationViewDelegate {
        override fun hadCheckSwi(isCheck: Boolean) {
            // The second save argument is the inverse of the switch, so checking it stores
            // isManuallyOn = true and passes false.
            CLMainManager.hsiParam.isManuallyOn = isCheck
            viewModel.saveParamToLocation(ColorActivityType.hsi, !isCheck)
        }
        override fun hadPressImg(isPress: Boolean) {
            CLMainManager.hsiParam.isManuallyPress = isPress
            // A press saves with false, then saves again with true 30 ms later. A release saves
            // with false both times. Both delayed saves run on the main dispatcher in
            // viewModelScope, which ends them when the view model is cleared.
            if (isPress) {
                viewModel.saveParamToLocation(ColorActivityType.hsi, false)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.hsi, true)
                }
            }else {
                viewModel.saveParamToLocation(ColorActivityType.hsi, false)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.hsi, false)
                }
            }
        }
        override fun extensionClickAction() {
            extensionBtnTapSubscribe(CLMainManager.hsiParam, ColorActivityType.hsi, object : CLColorExtensionDialogDelegate {
                override fun close() {
                    // Looks up the button again when the dialog closes and recomputes its title
                    // from hsiParam.
                    val button = requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.hsi_press_view).findViewById<Button>(R.id.manually_press_extension_btn)
                    reloadExtensionBtnTitle(button, CLMainManager.hsiParam)
                } })
        }
    }
}
