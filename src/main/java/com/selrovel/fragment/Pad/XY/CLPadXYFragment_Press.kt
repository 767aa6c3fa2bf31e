/*
 * Wires the XY manual-press widget's callbacks to the shared XY parameters in CLMainManager and to
 * saving through the view model. The switch and the press image each update one flag and then
 * save. The extension button opens the extension flow and refreshes the button title when the
 * dialog closes.
 */
package com.selrovel.fragment.Pad.XY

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

/** 手动配置 */
fun CLPadXYFragment.pressActionConfig() {
    requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_xy_press_view)
        .delegate = (object :CLCustomManuallyPressAnimationViewDelegate {
            // The switch state goes into isManuallyOn, and the save call gets the inverse of that
            // state as its second argument.
            override fun hadCheckSwi(isCheck: Boolean) {
                CLMainManager.xyParam.isManuallyOn = isCheck
                viewModel.saveParamToLocation(ColorActivityType.xy, !isCheck)
            }

            // A press or release first saves with false. It then saves again 30 ms later on the
            // main thread, with true after a press and false after a release. The delayed save
            // runs in viewModelScope, so it is dropped if that scope is cancelled first.
            override fun hadPressImg(isPress: Boolean) {
                CLMainManager.xyParam.isManuallyPress = isPress
                if (isPress) {
                    viewModel.saveParamToLocation(ColorActivityType.xy, false)
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(30)
                        viewModel.saveParamToLocation(ColorActivityType.xy, true)
                    }
                } else {
                    viewModel.saveParamToLocation(ColorActivityType.xy, false)
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(30)
                        viewModel.saveParamToLocation(ColorActivityType.xy, false)
                    }
                }
            }

            override fun extensionClickAction() {
                extensionBtnTapSubscribe(
                    CLMainManager.xyParam,
                    ColorActivityType.xy,
                    object :CLColorExtensionDialogDelegate {
                        // On close, the button title is rebuilt from the current xyParam, so it
                        // reflects whatever the dialog changed. The button is found again inside
                        // the press view at that moment.
                        override fun close() {
                            this@pressActionConfig.reloadExtensionBtnTitle(
                                requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_xy_press_view)
                                    .findViewById<Button>(R.id.manually_press_extension_btn),
                                CLMainManager.xyParam
                            )
                        }

                    }
                )
            }

        })


}
