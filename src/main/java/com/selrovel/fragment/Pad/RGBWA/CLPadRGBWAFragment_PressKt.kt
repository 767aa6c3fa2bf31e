/*
 * Wires the RGBWA pad's manual press control and repositions it. pressActionConfig routes the
 * control's switch and press callbacks into CLMainManager.rgbwaParam and
 * viewModel.saveParamToLocation, while updatePressViewConstraint pins the control under whichever
 * button is currently bottommost, animating the move.
 */
package com.selrovel.fragment.Pad.RGBWA

import android.transition.TransitionManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationViewDelegate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CLPadRGBWAFragment.pressActionConfig() {

    requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_rgbwa_press_view).delegate = (object: CLCustomManuallyPressAnimationViewDelegate {
        override fun hadCheckSwi(isCheck: Boolean) {

            // The switch state is written to the shared param before saving, and the save receives
            // its inverse: turning the switch on passes false.
            CLMainManager.rgbwaParam.isManuallyOn = isCheck
            viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheck.not())
        }

        override fun hadPressImg(isPress: Boolean) {

            CLMainManager.rgbwaParam.isManuallyPress = isPress
            // Both branches save twice, once now and once 30 ms later on the main thread; a press
            // sends false then true, a release sends false both times.
            when (isPress) {
                true -> {

                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
                    viewModel.viewModelScope.launch(Dispatchers.Main) {

                        delay(30)
                        viewModel.saveParamToLocation(ColorActivityType.rgbwa, true)
                    }
                }
                false -> {

                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
                    viewModel.viewModelScope.launch(Dispatchers.Main) {

                        delay(30)
                        viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
                    }
                }
            }
        }

        override fun extensionClickAction() { }
    })
}

fun CLPadRGBWAFragment.updatePressViewConstraint() {

    // 1. 获取最底部的按钮
    bottommostButton?.let { bottomButton ->
        val constraintSet = ConstraintSet()
        // Cloning copies every current constraint of the container, so only the press view's top
        // link changes when applied.
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.pad_rgbwa_scroll_container))

        // 2. 清除现有top约束
        constraintSet.clear(com.pww.R.id.pad_rgbwa_press_view, ConstraintSet.TOP)
        // The new top sits 24 dp, converted to pixels, below the bottom edge of the bottommost
        // button.
        constraintSet.connect(com.pww.R.id.pad_rgbwa_press_view, ConstraintSet.TOP, bottomButton, ConstraintSet.BOTTOM, StaticUtils.dp2px(24))

        // 4. 应用动画
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.pad_rgbwa_scroll_container))
        // Applying after beginDelayedTransition lets the move animate instead of jumping.
        constraintSet.applyTo(requireView().findViewById(R.id.pad_rgbwa_scroll_container))
    }
}
