/*
 * Wires the CCT screen's manual-press widget to the shared CCT parameters. Each widget callback
 * writes a flag into CLMainManager.cctParam and then asks the view model to save the CCT
 * parameters. The extension button opens a dialog whose close handler refreshes that button's
 * title. This must run after the fragment's view exists, since it calls requireView().
 */
package com.selrovel.fragment.Phone.CCT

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

fun CLCCTFragment.pressActionConfig(){
    requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.cct_press_view).apply {
        delegate =
            object : CLCustomManuallyPressAnimationViewDelegate{
                override fun hadCheckSwi(isCheck: Boolean) {
                    CLMainManager.cctParam.isManuallyOn = isCheck
                    // The save flag is the inverse of the switch state, so turning manual mode on
                    // saves with false and turning it off saves with true.
                    viewModel.saveParamToLocation(ColorActivityType.cct, !isCheck)
                }

                override fun hadPressImg(isPress: Boolean) {
                    CLMainManager.cctParam.isManuallyPress = isPress
                    // Both branches save twice: once right away with false, then again 30 ms later
                    // on the main thread. Only the delayed save differs, passing true for a press
                    // and false for a release.
                    if (isPress) {
                        viewModel.saveParamToLocation(ColorActivityType.cct, false)
                        // The delayed save runs in viewModelScope, so it is dropped if the view
                        // model is cleared within the 30 ms.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            delay(30)
                            viewModel.saveParamToLocation(ColorActivityType.cct, true)
                        }
                    } else {
                        viewModel.saveParamToLocation(ColorActivityType.cct, false)
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            delay(30)
                            viewModel.saveParamToLocation(ColorActivityType.cct, false)
                        }
                    }
                }

                override fun extensionClickAction() {
                    this@pressActionConfig.extensionBtnTapSubscribe(
                        CLMainManager.cctParam,
                        ColorActivityType.cct,
                        object : CLColorExtensionDialogDelegate {
                            override fun close() {
                                // The button is looked up inside the press view again when the
                                // dialog closes, rather than being captured earlier, and its title
                                // is then reloaded from the current cctParam.
                                val button = this@pressActionConfig.requireView()
                                    .findViewById<CLCustomManuallyPressAnimationView>(R.id.cct_press_view)
                                    .findViewById<Button>(R.id.manually_press_extension_btn)
                                this@pressActionConfig.reloadExtensionBtnTitle(
                                    button,
                                    CLMainManager.cctParam
                                )
                            }
                        }
                    )
                }
            }
    }
}
