/*
 * Connects the calibrated RGBW press-animation widget's delegate to
 * CLMainManager.calibratedRGBWParam in the same way as the CCT pad. A switch change stores
 * isManuallyOn and saves with the inverted flag. A press or release stores isManuallyPress and
 * saves the callbrated_rgbw parameters twice, 30 ms apart.
 */
package com.selrovel.fragment.Pad.CalibratedRGBW

import androidx.lifecycle.viewModelScope
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationViewDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CLPadCalibratedRGBWFragment.pressActionConfig() {
    // view!! throws when the fragment has no view, so call this only after the view is created.
    view!!.apply {
        val view = findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_calibrated_rgbw_press_view)

        view.delegate = (object : CLCustomManuallyPressAnimationViewDelegate {
            override fun hadCheckSwi(isCheck: Boolean) {
                CLMainManager.calibratedRGBWParam.isManuallyOn = isCheck
                viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, !isCheck)
            }

            override fun hadPressImg(isPress: Boolean) {
                CLMainManager.calibratedRGBWParam.isManuallyPress = isPress
                if (isPress) {
                    viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, false)
                    // A press saves false now and true about 30 ms later on the main thread. If
                    // the release comes within those 30 ms, this delayed true save lands after the
                    // release's immediate false.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(30)
                        viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, true)
                    }
                } else {
                    viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, false)
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(30)
                        viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, false)
                    }
                }
            }

            override fun extensionClickAction() {

            }
        })
    }
}
