/*
 * Connects the source pad's manual-press view to the shared CLMainManager.sourceParam and the view
 * model's save call. Toggling the switch sets manual mode and saves once. Pressing or releasing
 * the image saves twice, 30 ms apart. The extension button opens a dialog through
 * extensionBtnTapSubscribe, and closing it refreshes the button's title.
 */
package com.selrovel.fragment.Pad.Source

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

fun CLPadSourceFragment.pressActionConfig() {

    // The non-null assertion on view means this must run while the fragment's view exists, or it
    // throws.
    view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_source_press_view)
        .delegate = object : CLCustomManuallyPressAnimationViewDelegate {

        override fun hadCheckSwi(isCheck: Boolean) {
            CLMainManager.sourceParam.isManuallyOn = isCheck

            // The save flag is the inverse of the switch: turning manual mode on passes false, and
            // turning it off passes true.
            viewModel.saveParamToLocation(ColorActivityType.source, !isCheck)
        }

        override fun hadPressImg(isPress: Boolean) {
            CLMainManager.sourceParam.isManuallyPress = isPress

            if (isPress) {
                viewModel.saveParamToLocation(ColorActivityType.source, false)

                // On press, it saves at once with false, then saves again with true 30 ms later on
                // the main thread.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)

                    viewModel.saveParamToLocation(ColorActivityType.source, true)
                }
            } else {
                viewModel.saveParamToLocation(ColorActivityType.source, false)

                // On release, it saves twice with the same 30 ms gap, but passes false both times.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)

                    viewModel.saveParamToLocation(ColorActivityType.source, false)
                }
            }
        }

        override fun extensionClickAction() = extensionBtnTapSubscribe(CLMainManager.sourceParam, ColorActivityType.source, object : CLColorExtensionDialogDelegate {
            override fun close() {
                // The button is looked up again on close, so its title shows sourceParam as it
                // stands when the dialog closes.
                val button = this@pressActionConfig.view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_source_press_view).findViewById<Button>(R.id.manually_press_extension_btn)

                reloadExtensionBtnTitle(button, CLMainManager.sourceParam)
            }
        })
    }
}
