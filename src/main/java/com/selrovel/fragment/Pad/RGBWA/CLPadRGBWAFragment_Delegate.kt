/*
 * Wires the RGBWA pad's eight vertical sliders (light, R, G, B, W, A, C and L) and their value
 * buttons to the shared parameter object CLMainManager.rgbwaParam, the shared
 * CLViewModel.lightNumber and the fragment's view model. A drag follows one path:
 * onStartTrackingTouch sends sendLightAndNotLightCommand. Each user progress change then stores
 * the converted value and refreshes that channel's title, and the drag end sends a final command.
 * The R, G, B, A, C and L channels pass their value and channel through the view-model fields
 * currentRGBACLNum and currentSelectRGBACLType before calling saveAndSendCommand, while the light
 * and W channels go through saveParamToLocation instead. Typed values enter through CLInputDialog,
 * where the text is scaled by ten and checked against 0..1000 before it is stored the same way a
 * drag stores it.
 */
package com.selrovel.fragment.Pad.RGBWA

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
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Must run after the fragment's view exists, because every lookup goes through requireView(). A
 * SeekBar holds one change listener, so calling this again replaces the listeners rather than
 * adding more. Each slider is found in two steps: first the CLVerticalSliderView by its pad id,
 * then its inner CLVerticalSlider by the shared id vertical_slider.
 */
fun CLPadRGBWAFragment.sliderViewDelegate(){

    // 调光
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
        SeekBar.OnSeekBarChangeListener {
        // The light channel converts progress with sliderGetLightNum into the shared lightNumber,
        // not into a field of rgbwaParam, and then rebuilds its title from rgbwaParam.
        override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {

            // A progress change that reports fromUser as false returns here, so only touch changes
            // store values and send commands. Every listener below opens with the same guard.
            if (!fromUser) return
            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)

            // 地址状态更改
            viewModel.saveParamToLocation(ColorActivityType.rgbwa,true, false)

            // 调光标题
            val btn = requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view).findViewById<Button>(R.id.vertical_btn)
            // Unlike the other channels' reset helpers, this title helper is handed both the
            // button and rgbwaParam, so the button is looked up again on each change.
            resetBtnLightTitle(btn, CLMainManager.rgbwaParam)

            // 调光为0时发送调光命令和关灯指令
            viewModel.lightSliderToZero(ColorActivityType.rgbwa)
        }

        // All eight sliders send this same rgbwa request when a drag starts, whatever their
        // channel.
        override fun onStartTrackingTouch(seek: SeekBar) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        // Light drags end with bleSliderEndDragAction, with no delay, instead of the delayed
        // saveAndSendCommand(true) used by the colour channels.
        override fun onStopTrackingTouch(seek: SeekBar) {
            // 地址状态更改
            viewModel.bleSliderEndDragAction(ColorActivityType.rgbwa,true)
        }
    })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
        // For the colour channels, both the stored value and the value handed to the view model
        // are sliderGetRGBWANum(progress), computed twice from the same progress.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            if (!fromUser)return
            // rgbwaParam is shared state held in CLMainManager. The stop handler below reads this
            // field back after its delay instead of reading the slider.
            CLMainManager.rgbwaParam.colorRNumber = StaticUtils.sliderGetRGBWANum(progress)

            // 标题
            resetBtnRTitle()

            // 发送调光拖动指令
            viewModel.apply {
                // saveAndSendCommand takes only a flag, so the value and the channel travel
                // through these two view-model fields and must be set before the call. false is
                // passed on each in-drag change; true is passed on release and for typed input.
                currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                currentSelectRGBACLType = CLIndividualSelectType.R
                saveAndSendCommand(false)
            }
        }

        // Same start-of-drag request as the light slider. The colour channel is not named here;
        // only ColorActivityType.rgbwa is passed.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        // The coroutine runs in viewModelScope on the main dispatcher. It is tied to the view
        // model's lifetime rather than the fragment view's, so the final command still goes out if
        // the view is torn down within the delay.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 发送拖动完毕命令、地址状态更改
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // The final saveAndSendCommand(true) runs on the main thread at least 30 ms after
                // the drag ends. It sets currentRGBACLNum from this channel's stored value.
                delay(30)
                viewModel.apply {
                    // If the user made no change during the drag, this resends the value already
                    // stored in colorRNumber.
                    currentRGBACLNum = CLMainManager.rgbwaParam.colorRNumber
                    currentSelectRGBACLType = CLIndividualSelectType.R
                    saveAndSendCommand(true)
                }
            }
        }
    })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
        // G repeats the R pattern: it stores colorGNumber, refreshes the G title and sends with
        // CLIndividualSelectType.G.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser)return
            CLMainManager.rgbwaParam.colorGNumber = StaticUtils.sliderGetRGBWANum(progress)

            // 标题
            resetBtnGTitle()

            // 发送调光拖动指令
            viewModel.apply {
                currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                currentSelectRGBACLType = CLIndividualSelectType.G
                saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 发送拖动完毕命令、地址状态更改
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Same 30 ms wait as R before the final G command. It reads colorGNumber, so the
                // last in-drag value is the one sent.
                delay(30)
                viewModel.apply {
                    currentRGBACLNum = CLMainManager.rgbwaParam.colorGNumber
                    currentSelectRGBACLType = CLIndividualSelectType.G
                    saveAndSendCommand(true)
                }
            }
        }
    })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
        // B repeats the R pattern, using colorBNumber and CLIndividualSelectType.B.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser)return
            CLMainManager.rgbwaParam.colorBNumber = StaticUtils.sliderGetRGBWANum(progress)

            // 标题
            resetBtnBTitle()

            // 发送调光拖动指令
            viewModel.apply {
                currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                currentSelectRGBACLType = CLIndividualSelectType.B
                saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 发送拖动完毕命令、地址状态更改
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Final B command after the same delay, built from the stored colorBNumber.
                delay(30)
                viewModel.apply {
                    currentRGBACLNum = CLMainManager.rgbwaParam.colorBNumber
                    currentSelectRGBACLType = CLIndividualSelectType.B
                    saveAndSendCommand(true)
                }
            }
        }
    })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
        // W stores colorWNumber and calls saveParamToLocation(rgbwa, false, false) on each change,
        // never saveAndSendCommand, so no currentRGBACLNum or channel type is set for W. Its first
        // flag is false, where the light slider passes true.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser)return
            CLMainManager.rgbwaParam.colorWNumber = StaticUtils.sliderGetRGBWANum(progress)

            // 标题
            resetBtnWTitle()

            // 地址状态更改
            viewModel.saveParamToLocation(ColorActivityType.rgbwa,false, false)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        // W's drag end uses the two-argument saveParamToLocation with no delay, the same call the
        // W branch of dialogClickInput makes.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 地址状态更改
            viewModel.saveParamToLocation(ColorActivityType.rgbwa,false)
        }
    })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
        // A repeats the R pattern, using colorANumber and CLIndividualSelectType.A.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser)return
            CLMainManager.rgbwaParam.colorANumber = StaticUtils.sliderGetRGBWANum(progress)

            // 标题
            resetBtnATitle()

            // 发送调光拖动指令
            viewModel.apply {
                currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                currentSelectRGBACLType = CLIndividualSelectType.A
                saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 发送拖动完毕命令、地址状态更改
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Final A command after the shared 30 ms wait, built from the stored colorANumber.
                delay(30)
                viewModel.apply {
                    currentRGBACLNum = CLMainManager.rgbwaParam.colorANumber
                    currentSelectRGBACLType = CLIndividualSelectType.A
                    saveAndSendCommand(true)
                }
            }
        }
    })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
        // C repeats the R pattern, using colorCNumber and CLIndividualSelectType.C.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser)return
            CLMainManager.rgbwaParam.colorCNumber = StaticUtils.sliderGetRGBWANum(progress)

            // 标题
            resetBtnCTitle()

            // 发送调光拖动指令
            viewModel.apply {
                currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                currentSelectRGBACLType = CLIndividualSelectType.C
                saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 发送拖动完毕命令、地址状态更改
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Final C command after the shared 30 ms wait, built from the stored colorCNumber.
                delay(30)
                viewModel.apply {
                    currentRGBACLNum = CLMainManager.rgbwaParam.colorCNumber
                    currentSelectRGBACLType = CLIndividualSelectType.C
                    saveAndSendCommand(true)
                }
            }
        }
    })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
        // L repeats the R pattern, using colorLNumber and CLIndividualSelectType.L.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser)return
            CLMainManager.rgbwaParam.colorLNumber = StaticUtils.sliderGetRGBWANum(progress)

            // 标题
            resetBtnLTitle()

            // 发送调光拖动指令
            viewModel.apply {
                currentRGBACLNum = StaticUtils.sliderGetRGBWANum(progress)
                currentSelectRGBACLType = CLIndividualSelectType.L
                saveAndSendCommand(false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // 发指令请求
            viewModel.sendLightAndNotLightCommand(ColorActivityType.rgbwa)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // 发送拖动完毕命令、地址状态更改
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Final L command after the shared 30 ms wait, built from the stored colorLNumber.
                delay(30)
                viewModel.apply {
                    currentRGBACLNum = CLMainManager.rgbwaParam.colorLNumber
                    currentSelectRGBACLType = CLIndividualSelectType.L
                    saveAndSendCommand(true)
                }
            }
        }
    })

}

// MARK: - 输入框
fun CLPadRGBWAFragment.inputViewDelegate(){
    //调光
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view)
        .findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            // The dialog is kept in the fragment property dialog because the confirm lambda reads
            // dialog.editTxt from it. Each click builds a new dialog and overwrites that
            // reference.
            dialog = CLInputDialog(
                requireContext(),
                R.style.loading_dialog,
                requireContext().getString(R.string.name_light),
                requireContext().getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(),
                {
                    // Empty text does nothing, so the dialog stays open with no message; only
                    // non-empty text is parsed.
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()){
                        // 无法解析的输入按超出范围处理
                        val value = dialog.editTxt.text.toString().trim().toFloatOrNull()
                        // Text is read as tenths of a unit. "45.5" gives 455 and "100" gives 1000.
                        // "100.05" gives 1000 because toInt truncates 1000.5, and "-0.05" gives 0
                        // because -0.5 truncates toward zero. "abc" gives -1.
                        val num = if (value != null) (value * 10).toInt() else -1
                        // Only values in 0..1000 are accepted. This light dialog stores the value
                        // but never moves the slider, unlike dialogClickInput.
                        if (num in 0..1000){
                            // Uses the same conversion a drag to progress num would use, so typed
                            // and dragged values land on the same scale.
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num)

                            // 地址状态更改
                            viewModel.saveParamToLocation(ColorActivityType.rgbwa,true)

                            // it is the view handed to the confirm callback. The keyboard is
                            // closed before the dialog is dismissed.
                            it.CloseKeyboard()
                            dialog.dismiss()
                        }else{
                            // Out-of-range or unparseable input shows the error HUD and leaves the
                            // dialog open, so the user can correct the text.
                            StaticUtils.progressHUD_showError(requireContext().getString(
                                R.string.input_error_tips,
                            ))
                        }
                    }
                }
            )
            dialog.show()
        }
}

/**
 * Handles typed input for the colour channels. slider selects the channel by being matched against
 * the seven colour slider views below, and title is the string resource id used as the dialog
 * heading.
 */
fun CLPadRGBWAFragment.dialogClickInput(slider: CLVerticalSliderView, title: Int){
    // The input type is fixed here to decimal numbers, whereas the light dialog takes its input
    // type from sliderLightInputType.
    dialog = CLInputDialog(
        requireContext(),
        R.style.loading_dialog,
        requireContext().getString(title),
        requireContext().getString(R.string.enter_value),
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        {
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()){
                // 无法解析的输入按超出范围处理
                val value = dialog.editTxt.text.toString().trim().toFloatOrNull()
                // Same tenth-based parsing as the light dialog: "12.3" gives 123, and unparseable
                // text gives -1, which the range check rejects.
                val num = if (value != null) (value * 10).toInt() else -1
                if (num in 0..1000){
                    // The slider is moved before anything is stored. On a standard SeekBar a
                    // change set from code reports fromUser as false, so the listener returns
                    // early and the steps below store and send instead.
                    slider.findViewById<CLVerticalSlider>(R.id.vertical_slider).setProgress(num)
                    // total is computed once and used for both the rgbwaParam field and
                    // currentRGBACLNum.
                    val total = StaticUtils.sliderGetRGBWANum(num)
                    // The branches compare slider against freshly looked-up views using View
                    // equality, which is identity. A slider that matches none of them still has
                    // its progress moved and the dialog still closes, but nothing is stored or
                    // sent.
                    when(slider){
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view) -> {
                            CLMainManager.rgbwaParam.colorRNumber = total

                            viewModel.apply {
                                currentRGBACLNum = total
                                currentSelectRGBACLType = CLIndividualSelectType.R
                                // Typed values are sent as final (true) at once, with no in-drag
                                // false update and no 30 ms delay.
                                saveAndSendCommand(true)
                            }
                            // Each channel's UI is refreshed only after its value is stored and
                            // sent. The W branch refreshes only its title.
                            resetRUI()
                        }
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view) -> {
                            CLMainManager.rgbwaParam.colorGNumber = total

                            viewModel.apply {
                                currentRGBACLNum = total
                                currentSelectRGBACLType = CLIndividualSelectType.G
                                saveAndSendCommand(true)
                            }
                            resetGUI()
                        }
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view) -> {
                            CLMainManager.rgbwaParam.colorBNumber = total

                            viewModel.apply {
                                currentRGBACLNum = total
                                currentSelectRGBACLType = CLIndividualSelectType.B
                                saveAndSendCommand(true)
                            }
                            resetBUI()
                        }
                        // W again skips saveAndSendCommand and refreshes only its title, matching
                        // what the W slider does at drag end.
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view) -> {
                            CLMainManager.rgbwaParam.colorWNumber = total

                            // 标题
                            resetBtnWTitle()

                            // 地址状态更改
                            viewModel.saveParamToLocation(ColorActivityType.rgbwa,false)
                        }
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view) -> {
                            CLMainManager.rgbwaParam.colorANumber = total

                            viewModel.apply {
                                currentRGBACLNum = total
                                currentSelectRGBACLType = CLIndividualSelectType.A
                                saveAndSendCommand(true)
                            }
                            resetAUI()
                        }
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view) -> {
                            CLMainManager.rgbwaParam.colorCNumber = total

                            viewModel.apply {
                                currentRGBACLNum = total
                                currentSelectRGBACLType = CLIndividualSelectType.C
                                saveAndSendCommand(true)
                            }
                            resetCUI()


                        }
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view) -> {
                            CLMainManager.rgbwaParam.colorLNumber = total

                            viewModel.apply {
                                currentRGBACLNum = total
                                currentSelectRGBACLType = CLIndividualSelectType.L
                                saveAndSendCommand(true)
                            }
                            resetLUI()
                        }
                    }
                    // Runs after whichever branch matched, so the keyboard and dialog close only
                    // for accepted input.
                    it.CloseKeyboard()
                    dialog.dismiss()
                }else{
                    // Rejected input leaves the slider where it was, because setProgress runs only
                    // inside the accepted branch.
                    StaticUtils.progressHUD_showError(requireContext().getString(
                        R.string.input_error_tips,
                    ))
                }
            }
        }
    )
    // The dialog is shown from the stored property, the same reference the confirm lambda reads.
    dialog.show()
}
