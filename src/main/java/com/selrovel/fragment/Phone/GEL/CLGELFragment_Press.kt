/*
 * Wires the GEL manual press control to CLMainManager.gelParam. The switch and the press image
 * each set a flag on gelParam and then save through viewModel.saveParamToLocation with
 * ColorActivityType.gel. Every press or release sends two saves, the second 30 ms later on the
 * main thread. The extension button opens the shared extension dialog for gelParam, and closing it
 * refreshes that button's title.
 */
package com.selrovel.fragment.Phone.GEL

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

fun CLGELFragment.pressActionConfig() {

    val pressView = view!!.findViewById<CLCustomManuallyPressAnimationView>(
        R.id.gel_press_view
    )

    pressView.delegate = object : CLCustomManuallyPressAnimationViewDelegate {

        override fun hadCheckSwi(isCheck: Boolean) {

            CLMainManager.gelParam.isManuallyOn = isCheck

            // The flag sent is the inverse of the switch: turning manual on saves with false, and
            // turning it off saves with true.
            viewModel.saveParamToLocation(ColorActivityType.gel,
                !isCheck
            )
        }

        override fun hadPressImg(isPress: Boolean) {

            CLMainManager.gelParam.isManuallyPress = isPress

            if (isPress) {

                viewModel.saveParamToLocation(ColorActivityType.gel,
                    false
                )

                // A press saves false now and true 30 ms later, while a release saves false both
                // times. The delayed save runs in viewModelScope, so it is dropped if the view
                // model is cleared first.
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(30)

                    viewModel.saveParamToLocation(ColorActivityType.gel,
                        true
                    )
                }

            } else {

                viewModel.saveParamToLocation(ColorActivityType.gel,
                    false
                )

                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(30)

                    viewModel.saveParamToLocation(ColorActivityType.gel,
                        false
                    )
                }
            }
        }

        override fun extensionClickAction() {

            this@pressActionConfig.extensionBtnTapSubscribe(CLMainManager.gelParam, ColorActivityType.gel,
                object : CLColorExtensionDialogDelegate {

                    override fun close() {

                        // The button is looked up again through the fragment's view when the
                        // dialog closes; view!! throws if the view is gone by then.
                        val btn =  this@pressActionConfig
                            .view!!
                            .findViewById<CLCustomManuallyPressAnimationView>(
                            R.id.gel_press_view
                        ).findViewById<Button>(
                            R.id.manually_press_extension_btn
                        )

                        this@pressActionConfig.reloadExtensionBtnTitle(btn, CLMainManager.gelParam)
                    }
                }
            )
        }
    }
}
