/*
 * Wires the XY screen's manual-press control to shared state. A delegate set on the press
 * animation view writes the switch and press flags into CLMainManager.xyParam and saves them
 * through the fragment's view model. It also reloads the extension button title when the extension
 * dialog closes. It reads vc.view with !!, so it must run after the fragment's view exists.
 */
package com.selrovel.fragment.Phone.XY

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

fun CLXYFragment.pressActionConfig() {
    val vc = this
    //MARK: 手動壓測
    vc.view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.xy_press_view).delegate = object : CLCustomManuallyPressAnimationViewDelegate {
        // Stores the switch state, then saves with the inverse of that state as the second
        // argument.
        override fun hadCheckSwi(isCheck: Boolean) {
            CLMainManager.xyParam.isManuallyOn = isCheck
            vc.viewModel.saveParamToLocation(ColorActivityType.xy,!isCheck)
        }

        // Both branches save false at once and again after 30 ms on the main thread. Only a press
        // makes the delayed save true, so a press gives false then true, while a release gives
        // false twice.
        override fun hadPressImg(isPress: Boolean) {
            CLMainManager.xyParam.isManuallyPress = isPress
            if (isPress) {
                vc.viewModel.saveParamToLocation(ColorActivityType.xy,false)
                vc.viewModel.viewModelScope.launch (Dispatchers.Main){
                    delay(30)
                    vc.viewModel.saveParamToLocation(ColorActivityType.xy,true)
                }
            } else {
                vc.viewModel.saveParamToLocation(ColorActivityType.xy,false)
                vc.viewModel.viewModelScope.launch (Dispatchers.Main){
                    delay(30)
                    vc.viewModel.saveParamToLocation(ColorActivityType.xy,false)
                }
            }
        }

        override fun extensionClickAction() {
            vc.extensionBtnTapSubscribe(CLMainManager.xyParam, ColorActivityType.xy,object : CLColorExtensionDialogDelegate {
                override fun close() {
                    // The button is looked up inside the press view on each close, and its title
                    // is reloaded from xyParam as it stands at that moment.
                    val press = vc.view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.xy_press_view).findViewById<Button>(R.id.manually_press_extension_btn)
                    vc.reloadExtensionBtnTitle(press,CLMainManager.xyParam)
                }
            })
        }

    }
}
