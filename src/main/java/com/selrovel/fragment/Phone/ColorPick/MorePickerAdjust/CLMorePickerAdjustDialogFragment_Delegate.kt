/*
 * Connects the light and colour-temperature slider rows of CLMorePickerAdjustDialogFragment to the
 * fragment's lightAdjust and selectCCT fields, from both dragging and typed input. Every accepted
 * change first updates one of those fields, refreshes that row's UI, and then reports both current
 * values together through delegate?.paramChange. The colour-temperature slider is offset by
 * adjustCCTMin, so resetCCTRange must set the SeekBar max from adjustCCTMin and adjustCCTMax
 * before its progress means anything. All functions dereference view!!, so they can only run once
 * the fragment's view exists.
 */
package com.selrovel.fragment.Phone.ColorPick.MorePickerAdjust

import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

//
//  CLMorePickerAdjustDialogFragment的代理封装
//


fun CLMorePickerAdjustDialogFragment.sliderViewDelegate() {
    //灯光slider的回调（ParamChange）
    this.view!!.findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Only user drags are handled, so progress set from code does not send a callback;
                // the raw progress goes through sliderGetLightNum to get the stored light value.
                lightAdjust = StaticUtils.sliderGetLightNum(progress)
                // 重新设置Light灯光UI
                resetLightBtnText()
                // Light调光回调
                delegate?.paramChange(lightAdjust, selectCCT)
            }
        }
        // When the drag ends, the last stored values are sent once more, even if no change came in
        // during the drag.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 灯光调节回调
            delegate?.paramChange(lightAdjust, selectCCT)
        }
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    })

    //色温slider的回调（ParamChange）
    this.view!!.findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Progress counts up from adjustCCTMin and is rounded down to a multiple of 50,
                // e.g. min 2700 and progress 137 give 2837, which becomes 2800.
                var cct = ((progress + adjustCCTMin) / 50) * 50
                // Rounding down can drop below the minimum when it is not a multiple of 50, e.g.
                // min 2725 at progress 0 gives 2700, so it is raised back to 2725.
                if (cct < adjustCCTMin) {
                    cct = adjustCCTMin
                }
                if (cct > adjustCCTMax) {
                    cct = adjustCCTMax
                }
                selectCCT = cct
                // 重新设置Cct灯光UI
                resetCCTBtnText()
                // CCT调光回调
                delegate?.paramChange(lightAdjust, selectCCT)
            }
        }
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // CCT调光回调
            delegate?.paramChange(lightAdjust, selectCCT)
        }
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    })
}

// 输入事件回调
fun CLMorePickerAdjustDialogFragment.inputViewDelegate(){
    //light icon的回调
    this.view!!.findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<Button>(R.id.button).setOnClickListener() {
        // 1 设置inputDialog
        inputDialog = CLInputDialog(this.requireContext(), R.style.loading_dialog, this.requireContext().getString(R.string.name_light), this.requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType(), View.OnClickListener {
            // 2 设置确定时的事件
            if (inputDialog.editTxt.text != null && inputDialog.editTxt.text.length != 0) {
                // The typed value is scaled to tenths and truncated, e.g. "45.67" becomes 456, so
                // entries from 0 to just under 100.1 pass the 0..1000 check.
                val lightNume = (inputDialog.editTxt.text.toString().trim().toFloat() * 10).toInt()
                // An out-of-range entry shows an error and leaves the dialog open for another try.
                // Empty text does nothing at all, with no error.
                if (lightNume !in 0..1000) {
                    StaticUtils.progressHUD_showError(this.requireContext().getString(R.string.input_error_tips))
                } else {
                    // The tenths value goes through the same sliderGetLightNum conversion as a
                    // slider progress value.
                    lightAdjust = StaticUtils.sliderGetLightNum(lightNume)
                    resetLightUI()
                    delegate?.paramChange(lightAdjust, selectCCT)
                    // The keyboard is closed from the clicked view before the dialog is dismissed.
                    it.CloseKeyboard()
                    inputDialog.dismiss()
                }
            }

        })
        inputDialog.show()
    }

    //cct icon的回调
    this.view!!.findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<Button>(R.id.button).setOnClickListener() {
        // 1 设置inputDialog
        inputDialog = CLInputDialog(this.requireContext(), R.style.loading_dialog, this.requireContext().getString(R.string.cct), this.requireContext().getString(R.string.enter_value), clickListener = View.OnClickListener {
            // 2 设置确定时的事件
            if (inputDialog.editTxt.text != null && inputDialog.editTxt.text.length != 0) {
                // toIntOrNull gives null for text such as "3200.5", so decimals and other
                // non-integers are rejected by the check below.
                val selectCct = inputDialog.editTxt.text.toString().trim().toIntOrNull()
                if (selectCct == null || selectCct < adjustCCTMin || selectCct > adjustCCTMax) {
                    // This message comes from StaticUtils.currentActivity, so no error is shown
                    // when that is null.
                    StaticUtils.currentActivity?.getString(R.string.input_error_tips)?.let { it1 ->
                        StaticUtils.progressHUD_showError(
                            it1
                        )
                    }
                    return@OnClickListener
                }
                // An accepted value is rounded down to a multiple of 50, e.g. 3249 becomes 3200.
                selectCCT = (selectCct / 50) * 50
                resetCCTUI()
                delegate?.paramChange(lightAdjust, selectCCT)
                it.CloseKeyboard()
                inputDialog.dismiss()
            } else {
                StaticUtils.progressHUD_showError(this.requireContext().getString(R.string.input_error_tips))
            }
        })
        inputDialog.show()
    }
}

fun CLMorePickerAdjustDialogFragment.resetCCTRange(){
    // The max is the width of the range, so progress 0 stands for adjustCCTMin and the highest
    // progress stands for adjustCCTMax.
    this.view!!.findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<SeekBar>(R.id.slider).max = adjustCCTMax - adjustCCTMin
    this.view!!.findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<TextView>(R.id.left_title_txt).setText("${adjustCCTMin}K")
    this.view!!.findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<TextView>(R.id.right_title_txt).setText("${adjustCCTMax}K")
    // The CCT UI is refreshed only after the new max and labels are set.
    resetCCTUI()
}
