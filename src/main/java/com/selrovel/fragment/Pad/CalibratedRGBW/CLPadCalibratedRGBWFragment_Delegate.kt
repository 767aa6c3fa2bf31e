/*
 * Connects the calibrated RGBW pad screen's sliders and value buttons to the shared view model.
 * Slider drags and number dialogs write into the global CLMainManager.calibratedRGBWParam or
 * CLViewModel.lightNumber, set viewModel.currentSelectRGBWACalibrationType to the changed channel,
 * then call saveAndSendCommand. That call gets false while a drag is still moving and true for a
 * final value. Each drag begins with sendLightAndNotLightCommand and ends, after a 30 ms delay,
 * with a final send. Every function dereferences view with !!, so it must run while the fragment's
 * view exists, and all dialogs share the fragment's dialog property.
 */
package com.selrovel.fragment.Pad.CalibratedRGBW

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLRGBWACalibrationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderGetRGBWANum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/// 滑动事件处理
internal fun CLPadCalibratedRGBWFragment.sliderViewDelegate() {
    /// 光强滑动事件处理
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags act here, so progress changes made in code pass through without
            // saving or sending.
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    // Saved on every move with the last flag false; the light input dialog uses
                    // the two-argument form instead.
                    viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, true, false)
                    resetLightBtnTitle()
                    // Called after the new lightNumber is stored and the title refreshed, so it
                    // works from the current value.
                    viewModel.lightSliderToZero(ColorActivityType.callbrated_rgbw)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
                // SeekBar calls this once when a touch begins, before any onProgressChanged for
                // that drag.
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                // The light slider ends its drag through bleSliderEndDragAction, not through the
                // delayed saveAndSendCommand the other sliders use.
                viewModel.bleSliderEndDragAction(ColorActivityType.callbrated_rgbw, true)
            }
        })

    /// 色温滑动事件处理
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // The conversion is given cctMin and cctMax, so the stored CCT depends on those
                // bounds as well as on progress.
                CLMainManager.calibratedRGBWParam.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
                resetCCTBtnTitle()
                // Read back from the shared param so the view model gets exactly the stored value,
                // as a Float.
                viewModel.setCurrentRGBWACalibrationNum(CLMainManager.calibratedRGBWParam.cct.toFloat())
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.CCT
                // Non-final send, repeated for every user move during the drag.
                viewModel.saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Runs on the main thread in the view model's scope, so it is cancelled with that
            // scope; the final true send comes 30 ms after release, after this drag's non-final
            // sends.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                /// 短暂延时后再发送最终指令
                delay(30)
                // Set again after the delay because the field is shared, and another handler may
                // have changed it in the meantime.
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.CCT
                viewModel.saveAndSendCommand(true)
            }
        }
    })

    /// GM滑动事件处理
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Unlike CCT, the GM conversion takes only the progress value.
                CLMainManager.calibratedRGBWParam.gm = StaticUtils.sliderGetGMNum(progress)
                resetGMBtnTitle()
                viewModel.setCurrentRGBWACalibrationNum(CLMainManager.calibratedRGBWParam.gm.toFloat())
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.GM
                // Same non-final send as CCT, now tagged GM.
                viewModel.saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                /// 短暂延时后再发送最终指令
                delay(30)
                // Re-tagged as GM after the delay for the same reason as the CCT slider.
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.GM
                viewModel.saveAndSendCommand(true)
            }
        }
    })

    /// R滑动事件处理
    this@sliderViewDelegate.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        // dialogClickInput sets this slider's progress from code, which arrives with fromUser
        // false and skips this block, so the dialog's own save is not repeated here.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                CLMainManager.calibratedRGBWParam.colorRNumber = StaticUtils.sliderGetRGBWANum(progress)
                resetBtnRTitle()
                // Converts the same progress again, so the view model receives the same number
                // just stored in colorRNumber.
                viewModel.setCurrentRGBWACalibrationNum(StaticUtils.sliderGetRGBWANum(progress))
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.R
                viewModel.saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                /// 短暂延时后再发送最终指令
                delay(30)
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.R
                viewModel.saveAndSendCommand(true)
            }
        }
    })

    /// G滑动事件处理
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Same flow as R, but it writes colorGNumber and tags the change as G.
                CLMainManager.calibratedRGBWParam.colorGNumber = StaticUtils.sliderGetRGBWANum(progress)
                resetBtnGTitle()
                viewModel.setCurrentRGBWACalibrationNum(StaticUtils.sliderGetRGBWANum(progress))
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.G
                viewModel.saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                /// 短暂延时后再发送最终指令
                delay(30)
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.G
                viewModel.saveAndSendCommand(true)
            }
        }
    })

    /// B滑动事件处理
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Same flow as R, but it writes colorBNumber and tags the change as B.
                CLMainManager.calibratedRGBWParam.colorBNumber = StaticUtils.sliderGetRGBWANum(progress)
                resetBtnBTitle()
                viewModel.setCurrentRGBWACalibrationNum(StaticUtils.sliderGetRGBWANum(progress))
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.B
                viewModel.saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                /// 短暂延时后再发送最终指令
                delay(30)
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.B
                viewModel.saveAndSendCommand(true)
            }
        }
    })

    /// W滑动事件处理
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Same flow as R, but it writes colorWNumber and tags the change as W.
                CLMainManager.calibratedRGBWParam.colorWNumber = StaticUtils.sliderGetRGBWANum(progress)
                resetBtnWTitle()
                viewModel.setCurrentRGBWACalibrationNum(StaticUtils.sliderGetRGBWANum(progress))
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.W
                viewModel.saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                /// 短暂延时后再发送最终指令
                delay(30)
                viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.W
                viewModel.saveAndSendCommand(true)
            }
        }
    })
}

/// 输入事件处理
internal fun CLPadCalibratedRGBWFragment.inputViewDelegate() {
    /// 光强输入事件处理
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
        // Each tap builds a new dialog and stores it in the fragment's dialog property. The OK
        // listener reads dialog.editTxt through that property when pressed. An empty field does
        // nothing and leaves the dialog open.
        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(R.string.name_light),
            requireContext().getString(R.string.enter_value),
            StaticUtils.sliderLightInputType(),
            View.OnClickListener { view ->
                if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                    // Scaled by 10 and truncated: 45.5 gives 455, 100 gives 1000, and 100.5 gives
                    // 1005, which is rejected. Unparseable text falls back to -1f, giving -10,
                    // which also fails the range check.
                    val inputNum = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                    if (inputNum in 0..1000) {
                        // Goes through sliderGetLightNum, the same conversion the light slider
                        // applies to its progress.
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(inputNum)
                        viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, true)
                        // The keyboard is closed through the tapped view before the dialog is
                        // dismissed; on a bad value both stay open.
                        view.CloseKeyboard()
                        dialog.dismiss()
                    } else {
                        // Any out-of-range or unparseable light value shows the error tip instead.
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    }
                }
            }
        )
        dialog.show()
    }

    /// cct输入事件处理
    val cctClickListener: (View) -> Unit = {
        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(R.string.cct),
            requireContext().getString(R.string.enter_value),
            clickListener = {
                if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                    // The text is read as a whole integer. checkCCTInput, given the shared param,
                    // decides whether it is accepted.
                    val inputNum = dialog.editTxt.text.toString().trim().toInt()
                    if (viewModel.checkCCTInput(inputNum, CLMainManager.calibratedRGBWParam)) {
                        // cct is read from the shared param after the check, so the value sent is
                        // whatever that check left there. When the check returns false, nothing is
                        // sent and the dialog stays open.
                        viewModel.setCurrentRGBWACalibrationNum(CLMainManager.calibratedRGBWParam.cct.toFloat())
                        viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.CCT
                        viewModel.saveAndSendCommand(true)
                        // The CCT views are refreshed only after the final send.
                        resetCCTUI()

                        it.CloseKeyboard()
                        dialog.dismiss()
                    }
                } else {
                    // In this listener the error tip is shown for an empty field, while a rejected
                    // number shows nothing.
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                }
            }
        )
        dialog.show()
    }
    // One listener serves both the slider's value button and the separate CCT button, so both open
    // the same dialog.
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener(cctClickListener)
    this.view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_cct_button).setOnClickListener(cctClickListener)

    /// GM输入事件处理
    val gmClickListener: (View) -> Unit = {
        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(R.string.le_gm),
            requireContext().getString(R.string.enter_value),
            StaticUtils.sliderGMInputType(),
            clickListener = {
                if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                    // A signed amount is scaled by 100 and shifted by 100, so -1.00 through 1.00
                    // maps to 0 through 200: 0.5 gives 150 and -1 gives 0. Unparseable text falls
                    // back to -2f, giving -100, which is rejected.
                    val tempG = (dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -2f) * 100
                    val inputNum = (tempG + 100).toInt()
                    if (inputNum in 0..200) {
                        // The 0..200 value goes through sliderGetGMNum, the same conversion the GM
                        // slider applies to its progress.
                        CLMainManager.calibratedRGBWParam.gm = StaticUtils.sliderGetGMNum(inputNum)
                        viewModel.setCurrentRGBWACalibrationNum(CLMainManager.calibratedRGBWParam.gm.toFloat())
                        viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.GM
                        viewModel.saveAndSendCommand(true)
                        // GM views are refreshed after the final send, then the keyboard and
                        // dialog close.
                        resetGMUI()

                        it.CloseKeyboard()
                        dialog.dismiss()
                    } else {
                        // Out-of-range or unparseable GM input keeps the dialog open and shows the
                        // error tip.
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    }
                }
            }
        )
        dialog.show()
    }
    // The GM slider's value button and the GM double-title button share one listener.
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener(gmClickListener)
    this.view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_gm_button).setOnClickListener(gmClickListener)
}

/// 点击输入事件处理
/// @param slider 输入哪个滑条
/// @param title 弹窗标题
internal fun CLPadCalibratedRGBWFragment.dialogClickInput(slider: CLVerticalSliderView, title: Int) {
    // Shared by the R, G, B and W value buttons. The caller passes the slider view to edit and a
    // string resource id for the title, and the field accepts decimal numbers.
    dialog = CLInputDialog(
        requireContext(),
        R.style.loading_dialog,
        requireContext().getString(title),
        requireContext().getString(R.string.enter_value),
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        View.OnClickListener { view ->
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                // Same tenth-step scaling and -1f fallback as the light dialog, so 0.0 through
                // 100.0 are accepted and 12.5 becomes 125.
                val inputNum = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                if (inputNum in 0..1000) {
                    // Progress is set to the scaled input before the channel is matched. Because
                    // this change is not from the user, the slider listener skips it, and the
                    // branch below does the save.
                    slider.findViewById<CLVerticalSlider>(R.id.vertical_slider).setProgress(inputNum)
                    val num = StaticUtils.sliderGetRGBWANum(inputNum)
                    // Each branch compares slider with a freshly looked-up slider view. If none
                    // matches, only the progress moves, and the dialog still closes without a
                    // send.
                    when (slider) {
                        this@dialogClickInput.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view) -> {
                            CLMainManager.calibratedRGBWParam.colorRNumber = num
                            viewModel.setCurrentRGBWACalibrationNum(num)
                            viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.R
                            // A dialog value is final, so it is sent with true at once, with no
                            // drag and no delay.
                            viewModel.saveAndSendCommand(true)
                            resetBtnRTitle()
                        }
                        this@dialogClickInput.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view) -> {
                            CLMainManager.calibratedRGBWParam.colorGNumber = num
                            viewModel.setCurrentRGBWACalibrationNum(num)
                            viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.G
                            viewModel.saveAndSendCommand(true)
                            resetBtnGTitle()
                        }
                        this@dialogClickInput.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view) -> {
                            CLMainManager.calibratedRGBWParam.colorBNumber = num
                            viewModel.setCurrentRGBWACalibrationNum(num)
                            viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.B
                            viewModel.saveAndSendCommand(true)
                            resetBtnBTitle()
                        }
                        this@dialogClickInput.view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view) -> {
                            CLMainManager.calibratedRGBWParam.colorWNumber = num
                            viewModel.setCurrentRGBWACalibrationNum(num)
                            viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.W
                            viewModel.saveAndSendCommand(true)
                            resetBtnWTitle()
                        }
                    }
                    // Reached for any accepted value, whether or not a branch matched.
                    view.CloseKeyboard()
                    dialog.dismiss()
                } else {
                    // Values outside 0..1000 after scaling keep the dialog open with the error
                    // tip.
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                }
            }
        }
    )
    // The dialog is shown right after it is built; the listener above runs later, when its button
    // is pressed.
    dialog.show()
}
