/*
 * Attaches a delegate to the calibrated RGBW press view, so that pressing and the on/off switch
 * update the shared calibratedRGBWParam in CLMainManager and then save it through the view model.
 * Each handler sets its flag before saving, so every save sees the new state. A press makes two
 * saves 30 ms apart, first with false and then with true, while a release makes both with false.
 */
package com.selrovel.fragment.Phone.CallbratedRGBW

import androidx.lifecycle.viewModelScope
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationViewDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CLCalibratedRGBWFragment.pressActionConfig() {
    // view!! throws if the fragment has no view yet, so call this only after the layout is
    // created.
    this.view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.calibrated_rgbw_press_view)
        .delegate = object : CLCustomManuallyPressAnimationViewDelegate {
            override fun hadPressImg(isPress: Boolean) {
                CLMainManager.calibratedRGBWParam.isManuallyPress = isPress
                if (isPress) {
                    viewModel.saveParamToLocation(
                        ColorActivityType.callbrated_rgbw, false
                    )
                    // Runs on the main dispatcher after a 30 ms delay, so the second save always
                    // follows the immediate first one.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(30)
                        viewModel.saveParamToLocation(
                            ColorActivityType.callbrated_rgbw, true
                        )
                    }
                }else {
                    viewModel.saveParamToLocation(
                        ColorActivityType.callbrated_rgbw, false
                    )
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(30)
                        viewModel.saveParamToLocation(
                                ColorActivityType.callbrated_rgbw, false
                            )
                    }
                }
            }

            override fun hadCheckSwi(isCheck: Boolean) {
                CLMainManager.calibratedRGBWParam.isManuallyOn = isCheck

                // The second argument is the inverse of the switch: turning it on passes false,
                // and turning it off passes true.
                viewModel.saveParamToLocation(
                    ColorActivityType.callbrated_rgbw, !isCheck
                )
            }

            override fun extensionClickAction() {
            }
        }
}
