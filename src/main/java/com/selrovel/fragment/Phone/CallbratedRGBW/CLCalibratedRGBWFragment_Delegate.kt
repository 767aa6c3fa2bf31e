/*
 * Connects the calibrated RGBW screen's sliders and value buttons to shared light state and the
 * view model. Dragging a slider converts its progress and writes it into
 * CLMainManager.calibratedRGBWParam, or into CLViewModel.lightNumber for brightness. It then
 * refreshes the button label, records the channel type and value on the view model, and calls
 * saveAndSendCommand(false) while moving and saveAndSendCommand(true) after release. Tapping a
 * value button opens a CLInputDialog whose entry is validated, scaled to slider units and sent
 * through the same steps. Every view lookup goes through requireView(), so both functions must run
 * only while the fragment's view exists.
 */
package com.selrovel.fragment.Phone.CallbratedRGBW

import android.text.InputType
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
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderGetRGBWANum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers listeners on seven sliders: light, CCT, GM, red, green, blue and white. Each one sends
 * sendLightAndNotLightCommand for callbrated_rgbw when a touch starts.
 */
fun CLCalibratedRGBWFragment.sliderViewDelegate() {
    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_light_slider)
        .findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser guard keeps programmatic progress changes from saving and sending
                // again. An example is dialogClickInput setting the progress after a typed entry.
                if (fromUser) {
                    // Brightness goes into the shared CLViewModel.lightNumber, not into
                    // calibratedRGBWParam, and is then persisted with saveParamToLocation.
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, true, false)
                    // The label is rebuilt from calibratedRGBWParam only after saveParamToLocation
                    // has run, so this order should be kept.
                    resetBtnLightTitle(requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_light_slider)
                        .findViewById<Button>(R.id.button), CLMainManager.calibratedRGBWParam)
                    // Called on every user move of the brightness slider, after the save and label
                    // update.
                    viewModel.lightSliderToZero(ColorActivityType.callbrated_rgbw)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            // Brightness release uses bleSliderEndDragAction with true, unlike the other six
            // sliders, which finish with a delayed saveAndSendCommand(true).
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.bleSliderEndDragAction(ColorActivityType.callbrated_rgbw,true)
            }
        })

    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_cct_slider)
        .findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The progress is mapped into the range given by CLViewModel.cctMin and
                    // cctMax, and the result is stored as the shared CCT.
                    CLMainManager.calibratedRGBWParam.cct =
                        StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
                    // The button shows the stored CCT with a K suffix, so a cct of 5600 reads
                    // "5600K".
                    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_cct_slider)
                        .findViewById<Button>(R.id.button).text =
                        "${CLMainManager.calibratedRGBWParam.cct}K"
                    // The value and the channel type are both set before saveAndSendCommand, the
                    // same order used for every channel in this file.
                    viewModel.currentRGBWACalibrationNum = CLMainManager.calibratedRGBWParam.cct.toFloat()
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.CCT
                    // Passes false for the in-drag sends; the release handler and the dialogs pass
                    // true.
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Runs on the main thread after a 30 ms wait. Only the type is set again here, so
                // the value sent is whatever currentRGBWACalibrationNum holds at that moment,
                // normally the last one set during the drag.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.CCT
                    viewModel.saveAndSendCommand(true)
                }
            }
        })

    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_gm_slider)
        .findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // GM is stored as returned by sliderGetGMNum, and the label text is built from
                    // the stored value.
                    CLMainManager.calibratedRGBWParam.gm = StaticUtils.sliderGetGMNum(progress)
                    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_gm_slider)
                        .findViewById<Button>(R.id.button).text =
                        StaticUtils.sliderGetGMString(CLMainManager.calibratedRGBWParam.gm)
                    // gm was assigned just above, so the non-null assertion depends on
                    // sliderGetGMNum returning a non-null value.
                    viewModel.currentRGBWACalibrationNum = CLMainManager.calibratedRGBWParam.gm!!.toFloat()
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.GM
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.GM
                    viewModel.saveAndSendCommand(true)
                }
            }
        })

    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_red_slider)
        .findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The red, green, blue and white sliders share one conversion:
                    // sliderGetRGBWANum(progress) is stored in the channel field and also used as
                    // the view model's current value.
                    CLMainManager.calibratedRGBWParam.colorRNumber = StaticUtils.sliderGetRGBWANum(progress)
                    // Runs after the store, before the send.
                    resetBtnRTitle()
                        viewModel.currentRGBWACalibrationNum = StaticUtils.sliderGetRGBWANum(progress)
                        viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.R
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.R
                    viewModel.saveAndSendCommand(true)
                }
            }
        })

    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_green_slider)
        .findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.calibratedRGBWParam.colorGNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnGTitle()
                    viewModel.currentRGBWACalibrationNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.G
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.G
                    viewModel.saveAndSendCommand(true)
                }
            }
        })

    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_blue_slider)
        .findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.calibratedRGBWParam.colorBNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnBTitle()
                    viewModel.currentRGBWACalibrationNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.B
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.B
                    viewModel.saveAndSendCommand(true)
                }
            }
        })

    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_white_slider)
        .findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.calibratedRGBWParam.colorWNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnWTitle()
                    viewModel.currentRGBWACalibrationNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.W
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.callbrated_rgbw)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(30)
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.W
                    viewModel.saveAndSendCommand(true)
                }
            }
        })
}

/**
 * Shared input-dialog handler for a slider button, with title as the string resource for the
 * dialog heading. It finds the channel by comparing slider against the red, green, blue and white
 * slider views. For any other slider, an accepted entry only moves the progress and closes the
 * dialog.
 */
fun CLCalibratedRGBWFragment.dialogClickInput(
    slider: CustomSliderButtonView,
    title: Int
) {
    dialog = CLInputDialog(
        requireContext(),
        R.style.loading_dialog,
        requireContext().getString(title),
        requireContext().getString(R.string.enter_value),
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        { v ->
            if (dialog.editTxt.text == null || dialog.editTxt.text.isEmpty()) {
                // Empty text returns without an error message, and the dialog stays open.
                return@CLInputDialog
            }
            // The typed number is scaled by 10 and truncated into slider units: "12.5" gives 125
            // and "100" gives 1000. Unparseable text becomes -1, which gives -10 and is rejected.
            val enterValue =
                ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
            // Entries from 0 to 100 are accepted; "100.1" gives 1001 and shows the error.
            if (enterValue in 0..1000) {
                val rgbwaNum = StaticUtils.sliderGetRGBWANum(enterValue)
                // Setting progress here has fromUser false, so the slider listener does not send
                // again; the branch below does the single send with true.
                slider.findViewById<SeekBar>(R.id.slider).progress = enterValue
                // View comparison is by identity, so the passed slider must be the same instance
                // as the one in the fragment's layout.
                if (slider == requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_red_slider)) {
                    CLMainManager.calibratedRGBWParam.colorRNumber = rgbwaNum
                    viewModel.currentRGBWACalibrationNum = rgbwaNum
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.R
                    viewModel.saveAndSendCommand(true)
                    resetRUI()
                } else if (slider == requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_green_slider)) {
                    CLMainManager.calibratedRGBWParam.colorGNumber = rgbwaNum
                    viewModel.currentRGBWACalibrationNum = rgbwaNum
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.G
                    viewModel.saveAndSendCommand(true)
                    resetGUI()
                } else if (slider == requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_blue_slider)) {
                    CLMainManager.calibratedRGBWParam.colorBNumber = rgbwaNum
                    viewModel.currentRGBWACalibrationNum = rgbwaNum
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.B
                    viewModel.saveAndSendCommand(true)
                    resetBUI()
                }else if (slider == requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_white_slider)) {
                    CLMainManager.calibratedRGBWParam.colorWNumber = rgbwaNum
                    viewModel.currentRGBWACalibrationNum = rgbwaNum
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.W
                    viewModel.saveAndSendCommand(true)
                    // White refreshes only its button title here, while red, green and blue call
                    // their reset*UI helpers.
                    resetBtnWTitle()
                }
                // The keyboard is closed and the dialog dismissed only for accepted input;
                // out-of-range input keeps the dialog open for another try.
                v.CloseKeyboard()
                dialog.dismiss()
            } else {
                StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
            }
        })
    dialog.show()
}

/**
 * Attaches input dialogs to the value buttons of three sliders: light, CCT and GM.
 */
fun CLCalibratedRGBWFragment.inputViewDelegate() {
    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_light_slider).findViewById<Button>(R.id.button)
        .setOnClickListener {
            dialog = CLInputDialog(
                requireContext(),
                R.style.loading_dialog,
                requireContext().getString(R.string.name_light),
                requireContext().getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(),
                { v ->
                    if (dialog.editTxt.text == null || dialog.editTxt.text.isEmpty()) {
                        return@CLInputDialog
                    }
                    val enterValue =
                        ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                    // Uses the same times-ten scaling and 0..1000 range as dialogClickInput. For
                    // example, "50" gives 500.
                    if (enterValue in 0..1000) {
                        // Unlike the brightness drag path, this does not call lightSliderToZero or
                        // refresh the button label here. It passes only the type and true to
                        // saveParamToLocation.
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(enterValue)
                        viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, true)
                        v.CloseKeyboard()
                        dialog.dismiss()
                    } else {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    }
                })
            dialog.show()
        }


    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_cct_slider).findViewById<Button>(R.id.button)
        .setOnClickListener {
            // This dialog is built without an input-type argument, unlike the light and GM
            // dialogs.
            dialog = CLInputDialog(
                requireContext(),
                R.style.loading_dialog,
                requireContext().getString(R.string.cct),
                requireContext().getString(R.string.enter_value)
            ) { v ->
                if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                    // The CCT entry is read as a whole number and is not scaled.
                    val enterValue = dialog.editTxt.text.toString().trim().toInt()
                    // If checkCCTInput returns false, the handler returns with the dialog still
                    // open. calibratedRGBWParam is passed in with the entry, and the value sent
                    // below is read back from calibratedRGBWParam.cct; enterValue is not stored on
                    // any line of this function.
                    if (!viewModel.checkCCTInput(enterValue,CLMainManager.calibratedRGBWParam)) {
                        return@CLInputDialog
                    }
                    viewModel.currentRGBWACalibrationNum = CLMainManager.calibratedRGBWParam.cct.toFloat()
                    viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.CCT
                    viewModel.saveAndSendCommand(true)
                    resetCCTUI()
                    v.CloseKeyboard()
                    dialog.dismiss()
                    return@CLInputDialog
                }
                // Empty text reaches this error message, whereas the light and GM dialogs return
                // silently on empty input.
                StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
            }
            dialog.show()
        }

    requireView().findViewById<CustomSliderButtonView>(R.id.calibrated_rgbw_gm_slider).findViewById<Button>(R.id.button)
        .setOnClickListener {
            dialog = CLInputDialog(
                requireContext(),
                R.style.loading_dialog,
                requireContext().getString(R.string.le_gm),
                requireContext().getString(R.string.enter_value),
                StaticUtils.sliderGMInputType(),
                { v ->
                    if (dialog.editTxt.text == null || dialog.editTxt.text.isEmpty()) {
                        return@CLInputDialog
                    }
                    // GM input of -1..1 maps to slider progress 0..200, rounded to the nearest step
                    val enterValue =
                        Math.round((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -2f) * 100 + 100)
                    // Worked values: "0.25" gives 125, "-1" gives 0 and "1" gives 200. "1.5" gives
                    // 250 and unparseable text gives -100, and both show the error.
                    if (enterValue in 0..200) {
                        CLMainManager.calibratedRGBWParam.gm = StaticUtils.sliderGetGMNum(enterValue)
                        // Same reliance as the GM slider: gm has just been set from
                        // sliderGetGMNum, so the non-null assertion holds only if that returned a
                        // value.
                        viewModel.currentRGBWACalibrationNum = CLMainManager.calibratedRGBWParam.gm!!.toFloat()
                        viewModel.currentSelectRGBWACalibrationType = CLRGBWACalibrationType.GM
                        // Typed GM is sent once with true straight away, with no delay as on
                        // slider release.
                        viewModel.saveAndSendCommand(true)
                        resetGMUI()
                        v.CloseKeyboard()
                        dialog.dismiss()
                    } else {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    }
                })
            dialog.show()
        }

}
