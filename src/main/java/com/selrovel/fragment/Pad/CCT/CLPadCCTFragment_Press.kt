/*
 * Connects the CCT press-animation widget's delegate to shared state. Switch and press events
 * write flags into CLMainManager.cctParam and ask the view model to save the CCT parameters, and a
 * press or release saves twice, 30 ms apart. The extension button opens a dialog whose close
 * callback refreshes the button title.
 */
package com.selrovel.fragment.Pad.CCT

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

fun CLPadCCTFragment.pressActionConfig() {
    // view!! throws when the fragment has no view, so call this only after the view is created and
    // before it is destroyed.
    view!!.apply {
        // This local view shadows the fragment's view, so the button lookup in close() searches
        // inside the press widget.
        val view = findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_cct_press_view)

        view.delegate = (object : CLCustomManuallyPressAnimationViewDelegate {
            override fun hadCheckSwi(isCheck: Boolean) {
                CLMainManager.cctParam.isManuallyOn = isCheck
                // The flag passed is the inverse of the switch: turning it on saves with false,
                // and turning it off saves with true.
                viewModel.saveParamToLocation(ColorActivityType.cct, !isCheck)
            }

            override fun hadPressImg(isPress: Boolean) {
                CLMainManager.cctParam.isManuallyPress = isPress
                if (isPress) {
                    viewModel.saveParamToLocation(ColorActivityType.cct, false)
                    // For example, a press saves false now and true about 30 ms later, while a
                    // release saves false both times. The delayed save runs in viewModelScope, so
                    // clearing the view model cancels it.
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
                extensionBtnTapSubscribe(CLMainManager.cctParam,ColorActivityType.cct,object : CLColorExtensionDialogDelegate{
                    override fun close() {
                        val btn = view.findViewById<Button>(R.id.manually_press_extension_btn)
                        reloadExtensionBtnTitle(btn, CLMainManager.cctParam)
                    }
                })
            }
        })
    }
}
