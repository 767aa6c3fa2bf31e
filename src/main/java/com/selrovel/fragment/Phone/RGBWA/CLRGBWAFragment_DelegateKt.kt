/*
 * Wires the RGBWA screen's controls to the shared parameter object and the view model.
 * sliderViewDelegate attaches one SeekBar listener per channel. inputViewDelegate and
 * dialogClickInput open numeric input dialogs for the light slider and for a given channel slider.
 * In every path, a user-set value is first written into CLMainManager.rgbwaParam or
 * CLViewModel.lightNumber, then the matching title or UI is refreshed, and then the view model is
 * told to save or send. All controls are found through requireView(), so each function needs the
 * fragment view to exist.
 */
package com.selrovel.fragment.Phone.RGBWA

import android.text.InputType
import android.widget.Button
import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLIndividualSelectType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderGetRGBWANum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.Combination.CustomNoTitleSliderButtonView
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Installs listeners on eight sliders: the light slider and the R, G, B, W, A, C and L channel
 * sliders. setOnSeekBarChangeListener keeps a single listener, so calling this again replaces each
 * listener rather than adding a second one.
 */
fun CLRGBWAFragment.sliderViewDelegate(){
    // Every composite view uses the same inner id slider for its SeekBar, so the outer lookup by
    // light_slider is what selects the control.
    requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are handled. Programmatic setProgress calls, such as the one in
                // dialogClickInput, report fromUser false and leave the model untouched here.
                if (fromUser){
                    // Progress is converted through sliderGetLightNum and published through
                    // CLViewModel.lightNumber before the save, title refresh and lightSliderToZero
                    // calls.
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa,true,false)
                    val button = requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
                        .findViewById<Button>(R.id.button)
                    // The button title is built from CLMainManager.rgbwaParam rather than from the
                    // progress value.
                    resetBtnLightTitle(button,CLMainManager.rgbwaParam)
                    viewModel.lightSliderToZero(ColorActivityType.rgbwa)
                }
            }

            // Every slider in this file makes this same call when a drag begins, so starting a
            // drag on any channel has the same effect.
            override fun onStartTrackingTouch(seek: SeekBar) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            // The light slider finishes its drag through bleSliderEndDragAction. The channel
            // sliders finish through saveAndSendCommand(true), or saveParamToLocation for W.
            override fun onStopTrackingTouch(seek: SeekBar) {
                viewModel.bleSliderEndDragAction(ColorActivityType.rgbwa,true)
            }

        })
    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Each channel listener follows the same order: store the converted value in
                    // rgbwaParam, refresh that channel's button title, set currentRGBACLNum and
                    // currentSelectRGBACLType, then call saveAndSendCommand(false). The two view
                    // model fields are assigned before that call on every change.
                    CLMainManager.rgbwaParam.colorRNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnRTitle()
                    viewModel.currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.R
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The final send runs in the view model's scope on the main thread after a 30 ms
                // delay, so it does not depend on the SeekBar still being on screen.
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    // short pause before sending the final value
                    delay(30)
                    // The value is read back from rgbwaParam rather than from the SeekBar, so the
                    // final send carries the last value stored by onProgressChanged. A touch
                    // released without movement resends the value already stored.
                    viewModel.currentRGBACLNum = CLMainManager.rgbwaParam.colorRNumber
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.R
                    // Passes true here, while every in-drag change passes false.
                    viewModel.saveAndSendCommand(true)
                }
            }

        })

    // Same flow as the R slider, writing colorGNumber and selecting CLIndividualSelectType.G.
    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.rgbwaParam.colorGNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnGTitle()
                    viewModel.currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.G
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(30)
                    viewModel.currentRGBACLNum = CLMainManager.rgbwaParam.colorGNumber
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.G
                    viewModel.saveAndSendCommand(true)
                }
            }

        })
    // Same flow as the R slider, writing colorBNumber and selecting CLIndividualSelectType.B.
    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.rgbwaParam.colorBNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnBTitle()
                    viewModel.currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.B
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(30)
                    viewModel.currentRGBACLNum = CLMainManager.rgbwaParam.colorBNumber
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.B
                    viewModel.saveAndSendCommand(true)
                }
            }

        })

    // The W channel never calls saveAndSendCommand and never sets currentRGBACLNum or
    // currentSelectRGBACLType. It only calls saveParamToLocation.
    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    CLMainManager.rgbwaParam.colorWNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnWTitle()
                    // During the drag W uses the three-argument form with false, false, mirroring
                    // the light slider's call but with the first flag false.
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa,false,false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // On release W calls the two-argument saveParamToLocation immediately, without the
                // delayed coroutine the other channels use.
                viewModel.saveParamToLocation(ColorActivityType.rgbwa,false)
            }

        })

    // Same flow as the R slider, writing colorANumber and selecting CLIndividualSelectType.A.
    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.rgbwaParam.colorANumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnATitle()
                    viewModel.currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.A
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(30)
                    viewModel.currentRGBACLNum = CLMainManager.rgbwaParam.colorANumber
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.A
                    viewModel.saveAndSendCommand(true)
                }
            }

        })
    // Same flow as the R slider, writing colorCNumber and selecting CLIndividualSelectType.C.
    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.rgbwaParam.colorCNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnCTitle()
                    viewModel.currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.C
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(30)
                    viewModel.currentRGBACLNum = CLMainManager.rgbwaParam.colorCNumber
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.C
                    viewModel.saveAndSendCommand(true)
                }
            }

        })
    // Same flow as the R slider, writing colorLNumber and selecting CLIndividualSelectType.L.
    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<SeekBar>(R.id.slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.rgbwaParam.colorLNumber = StaticUtils.sliderGetRGBWANum(progress)
                    resetBtnLTitle()
                    viewModel.currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.L
                    viewModel.saveAndSendCommand(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(30)
                    viewModel.currentRGBACLNum = CLMainManager.rgbwaParam.colorLNumber
                    viewModel.currentSelectRGBACLType = CLIndividualSelectType.L
                    viewModel.saveAndSendCommand(true)
                }
            }

        })
}
/**
 * Sets a click listener on the light slider's button that opens a numeric input dialog whose input
 * type comes from sliderLightInputType().
 */
fun CLRGBWAFragment.inputViewDelegate(){
    requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
        .findViewById<Button>(R.id.button).setOnClickListener {
            // The dialog is stored in the fragment's dialog field before show(), and the confirm
            // callback reads the typed text back through that field.
            dialog = CLInputDialog(
                requireContext(),
                R.style.loading_dialog,
                requireContext().getString(R.string.name_light),
                requireContext().getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(),

                ) {
                // Empty input does nothing: no error is shown and the dialog stays open.
                if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                    // unparsable input falls through to the error branch
                    val value = dialog.editTxt.text.toString().trim().toFloatOrNull()
                        ?.let { number -> (number * 10).toInt() } ?: -1
                    // Input is multiplied by ten and truncated, so the range 0..1000 accepts typed
                    // values from 0 to 100. For example, 12.34 becomes 123 and is accepted, while
                    // 100.1 becomes 1001 and is rejected. Non-numeric text maps to -1 and is
                    // rejected as well.
                    if (value in 0..1000) {
                        // Unlike the drag path, this only sets lightNumber and saves with a single
                        // flag. It neither moves the light SeekBar nor calls lightSliderToZero.
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(value)
                        viewModel.saveParamToLocation(ColorActivityType.rgbwa, true)
                        // The keyboard is closed through the callback's argument before the dialog
                        // is dismissed. On the error branch the dialog stays open so the value can
                        // be corrected.
                        it.CloseKeyboard()
                        dialog.dismiss()
                    } else {
                        StaticUtils.progressHUD_showError(
                            requireContext().getString(R.string.input_error_tips)
                        )
                    }
                }

            }
            dialog.show()

        }

}
/**
 * Opens an input dialog for one channel slider, with title as the string resource used for its
 * heading. The slider should be one of this fragment's seven channel views; any other view only
 * has its SeekBar moved.
 */
fun CLRGBWAFragment.dialogClickInput(slider:CustomNoTitleSliderButtonView,title:Int){
    // Accepts decimals through TYPE_CLASS_NUMBER with the decimal flag, unlike the light dialog,
    // which takes its input type from sliderLightInputType().
    dialog = CLInputDialog(
        requireContext(),
        R.style.loading_dialog,
        requireContext().getString(title),
        requireContext().getString(R.string.enter_value),
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    ) {
        // Parsing matches the light dialog: empty input is ignored, and other text is scaled by
        // ten and truncated, so 55.5 becomes 555.
        if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
            // unparsable input falls through to the error branch
            val value = dialog.editTxt.text.toString().trim().toFloatOrNull()
                ?.let { number -> (number * 10).toInt() } ?: -1
            if (value in 0..1000){
                // Moving the thumb here reports fromUser false to the slider listener, so the
                // channel update is performed explicitly in the branches below.
                slider.findViewById<SeekBar>(R.id.slider).setProgress(value)
                // The SeekBar position and the stored channel value both derive from the same
                // scaled input, so they stay consistent.
                val num = StaticUtils.sliderGetRGBWANum(value)
                // Matches the passed view against each channel view looked up by id. There is no
                // else branch, so an unmatched slider changes no parameter, yet the keyboard still
                // closes and the dialog is dismissed.
                when(slider){
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider) ->{
                        CLMainManager.rgbwaParam.colorRNumber = num
                        viewModel.currentRGBACLNum = num
                        viewModel.currentSelectRGBACLType = CLIndividualSelectType.R
                        // A typed value only gets the false call, never the delayed
                        // saveAndSendCommand(true) that follows a released drag.
                        viewModel.saveAndSendCommand(false)
                        // Refreshes the channel through resetRUI rather than the resetBtnRTitle
                        // used during drags.
                        resetRUI()
                    }
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider) ->{
                        CLMainManager.rgbwaParam.colorGNumber = num
                        viewModel.currentRGBACLNum = num
                        viewModel.currentSelectRGBACLType = CLIndividualSelectType.G
                        viewModel.saveAndSendCommand(false)
                        resetGUI()
                    }
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider) ->{
                        CLMainManager.rgbwaParam.colorBNumber = num
                        viewModel.currentRGBACLNum = num
                        viewModel.currentSelectRGBACLType = CLIndividualSelectType.B
                        viewModel.saveAndSendCommand(false)
                        resetBUI()
                    }
                    // As in the drag path, W skips the selected-channel fields and only calls the
                    // two-argument saveParamToLocation.
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider) ->{
                        CLMainManager.rgbwaParam.colorWNumber = num
                        viewModel.saveParamToLocation(ColorActivityType.rgbwa,false)
                        resetWUI()
                    }
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider) ->{
                        CLMainManager.rgbwaParam.colorANumber = num
                        viewModel.currentRGBACLNum = num
                        viewModel.currentSelectRGBACLType = CLIndividualSelectType.A
                        viewModel.saveAndSendCommand(false)
                        resetAUI()
                    }
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider) ->{
                        CLMainManager.rgbwaParam.colorCNumber = num
                        viewModel.currentRGBACLNum = num
                        viewModel.currentSelectRGBACLType = CLIndividualSelectType.C
                        viewModel.saveAndSendCommand(false)
                        resetCUI()
                    }
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider) ->{
                        CLMainManager.rgbwaParam.colorLNumber = num
                        viewModel.currentRGBACLNum = num
                        viewModel.currentSelectRGBACLType = CLIndividualSelectType.L
                        viewModel.saveAndSendCommand(false)
                        resetLUI()
                    }
                }
                it.CloseKeyboard()
                dialog.dismiss()
            }else{
                // Out-of-range or unparsable values show the input error and leave the dialog open
                // with its text.
                StaticUtils.progressHUD_showError(
                    requireContext().getString(R.string.input_error_tips)
                )
            }
    }

    }
        // show() follows the assignment, so the callback's reads of dialog.editTxt refer to this
        // dialog instance.
        dialog.show()
}
