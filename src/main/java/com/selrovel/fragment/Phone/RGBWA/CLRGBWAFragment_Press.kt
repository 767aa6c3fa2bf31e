/*
 * Wires the RGBWA press view's delegate so its callbacks update the shared
 * CLMainManager.rgbwaParam and save it through the view model. A switch change saves once; each
 * press or release saves twice, once immediately and once 30 ms later.
 */
package com.selrovel.fragment.Phone.RGBWA

import androidx.lifecycle.viewModelScope
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationViewDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Press
 */
fun CLRGBWAFragment.pressActionConfig() {
    // Must run while the fragment's view exists, because view!! throws when it is null.
    view!!.findViewById<CLCustomManuallyPressAnimationView>(R.id.rgbwa_press_view).delegate = object :
        CLCustomManuallyPressAnimationViewDelegate {
        override fun hadCheckSwi(isCheck: Boolean) {
            CLMainManager.rgbwaParam.isManuallyOn = isCheck
            // The save flag is the negation of the switch, so turning it on passes false.
            viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheck.not())
        }

        override fun hadPressImg(isPress: Boolean) {
            CLMainManager.rgbwaParam.isManuallyPress = isPress
            if (isPress) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
                // Runs on Main in viewModelScope, so clearing the view model cancels the delayed
                // save; a press ends with a true save, a release with two false saves.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, true)
                }
            }
            else {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
                }
            }
        }

        override fun extensionClickAction() {
        }
    }
}
