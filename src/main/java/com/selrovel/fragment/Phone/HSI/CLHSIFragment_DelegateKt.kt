/*
 * Connects the HSI screen's controls to shared lighting state through two extension functions on
 * CLHSIFragment: one wires the brightness and CCT sliders and the color picker, the other wires
 * the buttons that open numeric input dialogs. Each handler writes its value into
 * CLMainManager.hsiParam or CLViewModel.lightNumber, refreshes the matching label, calls
 * viewModel.saveParamToLocation with ColorActivityType.hsi, and calls
 * viewModel.resetHadSetExtensionNum. Both functions call requireView(), so they can run only once
 * the fragment's view exists. On both sliders, onStartTrackingTouch calls
 * sendLightAndNotLightCommand and onStopTrackingTouch calls bleSliderEndDragAction, with the
 * per-change updates in between.
 */
package com.selrovel.fragment.Phone.HSI

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import top.defaults.colorpicker.ColorPickerView

/**
 * Every state change here sits behind a fromUser check, so a programmatic setProgress or picker
 * update does not save again or rewrite the labels.
 */
fun CLHSIFragment.sliderViewDelegate(): Unit {
    // 亮度滑条layout的布局
    val sliderLayout: CustomSliderButtonView = requireView().findViewById(R.id.light_slider)

    val lightSlider: SeekBar = sliderLayout.findViewById(R.id.slider)
    lightSlider.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                // The raw SeekBar progress is mapped by sliderGetLightNum and stored in the shared
                // CLViewModel.lightNumber, not directly in hsiParam.
                var realValue = StaticUtils.sliderGetLightNum(progress)
                CLViewModel.lightNumber.value = realValue

                // The light paths here and in the dialog pass true as the second argument, while
                // the CCT, hue and saturation paths pass false.
                viewModel.saveParamToLocation(ColorActivityType.hsi, true, false)

                // The button is found again from the root view by the same R.id.light_slider id,
                // so it is the same layout as sliderLayout above.
                val button = requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).
                findViewById<Button>(R.id.button)
                resetBtnLightTitle(button, CLMainManager.hsiParam)
                // This runs after every user change, once the value has been saved and the title
                // refreshed.
                viewModel.lightSliderToZero(ColorActivityType.hsi)
            }
        }

        // 开始拖动
        override fun onStartTrackingTouch(seek: SeekBar) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.hsi)
        }

        // 结束拖动
        override fun onStopTrackingTouch(seek: SeekBar) {
            // The second argument matches the one passed to saveParamToLocation during the drag:
            // true for brightness and false for CCT.
            viewModel.bleSliderEndDragAction(ColorActivityType.hsi, true)
        }
    })

    // cct slider
    val cctSlider: SeekBar = requireView().findViewById(R.id.hsi_cct_slider)
    cctSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // 手动触发
            if (fromUser) {
                viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                // cctMin and cctMax are read again on each change, so new bounds apply to the next
                // drag without re-registering the listener.
                val realValue = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
                CLMainManager.hsiParam.cct = realValue

                // 更新UI
                val cctBtn: CustomDoubleTitleButtonView = requireView().findViewById(R.id.cct_button)
                val cctTitle:TextView = cctBtn.findViewById(R.id.deputytitle_txt)
                // The label shows the stored Kelvin value followed by K, for example 5600 becomes
                // "5600K".
                cctTitle.text = CLMainManager.hsiParam.cct.toString() + "K"

                viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            viewModel.sendLightAndNotLightCommand(ColorActivityType.hsi)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            viewModel.bleSliderEndDragAction(ColorActivityType.hsi, false)
        }
    })

    // 色盘
    val colorPick: ColorPickerView = requireView().findViewById(R.id.color_picker)
    colorPick.subscribe() { color, fromUser, fromColorPicker ->
        if (fromUser) {
            val currentColor: View = requireView().findViewById(R.id.current_color_view)
            (currentColor.background as GradientDrawable).setColor(color)

            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val hsv = FloatArray(3)
            // Rebuilding the color from red, green and blue drops its alpha before conversion.
            // colorToHSV fills hue in degrees and saturation in 0..1, and the value component is
            // discarded because brightness comes only from the light slider.
            Color.colorToHSV(Color.rgb(red, green, blue), hsv)
            // Both values are truncated by toInt. Example: orange (255,128,0) gives hue about
            // 30.1, stored as 30, and saturation 1.0, stored as 100.
            CLMainManager.hsiParam.hue = hsv[0].toInt()
            CLMainManager.hsiParam.sat = (hsv[1] * 100).toInt()

            val hueBtn: CustomDoubleTitleButtonView = requireView().findViewById(R.id.hue_button)
            val hueTitle: TextView = hueBtn.findViewById(R.id.deputytitle_txt)
            hueTitle.text = CLMainManager.hsiParam.hue.toString() + "°"

            val satBtn: CustomDoubleTitleButtonView = requireView().findViewById(R.id.sat_button)
            val satTitle: TextView = satBtn.findViewById(R.id.deputytitle_txt)
            satTitle.text = CLMainManager.hsiParam.sat.toString() + "%"

            viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
            // A change that comes from the picker itself uses the two-argument overload of
            // saveParamToLocation, while other user changes pass false explicitly as the third
            // argument.
            if (fromColorPicker) {
                viewModel.saveParamToLocation(ColorActivityType.hsi, false)
            }else {
                viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)
            }
        }
    }
}

/**
 * Each button opens a CLInputDialog that is stored in the fragment's dialog property, and the
 * callback reads dialog.editTxt. Valid input is saved, the UI refreshed, the keyboard closed and
 * the dialog dismissed; rejected input shows an error and leaves the dialog open.
 */
fun CLHSIFragment.inputViewDelegate(): Unit {
    // 亮度滑条layout的布局
    val sliderLayout: CustomSliderButtonView = requireView().findViewById(R.id.light_slider)

    // 亮度数字
    val lightDeputytitle_txt: Button = sliderLayout.findViewById(R.id.button)
    lightDeputytitle_txt.setOnClickListener() {
        dialog = CLInputDialog(requireContext(), R.style.loading_dialog,
            requireContext().getString(R.string.name_light),
            requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType()) {
            // With empty text the callback does nothing, so the dialog stays open.
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {

                val inputNumber = dialog.editTxt.text.toString().trim()
                // The brightness entry accepts one decimal place. Example: "12.5" becomes 125.
                // Extra digits are truncated, so "12.57" becomes 125. Text that is not a number
                // becomes -1 × 10 = -10, which the range check rejects.
                val valueNum = ((inputNumber.toFloatOrNull() ?: -1f) * 10).toInt()
                // The range 0..1000 is the slider-progress scale, which corresponds to typed
                // values from 0.0 to 100.0.
                if (valueNum in 0..1000) {
                    // 这里是设置value、然后更新UI
                    var realValue = StaticUtils.sliderGetLightNum(valueNum)
                    CLViewModel.lightNumber.value = realValue

                    viewModel.saveParamToLocation(ColorActivityType.hsi, true, false)
                    // 还有其它UI需要修改
                    resetLightUI()
                    it.CloseKeyboard()
                    dialog.dismiss()
                    // In the dialog paths this reset runs after the save and the UI refresh, while
                    // the slider paths call it first.
                    viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                }else {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                }
            }
        }.apply {
            show()
        }
    }

    // cct色温数字
    val cctButton: CustomDoubleTitleButtonView = requireView().findViewById(R.id.cct_button)
    cctButton.setOnClickListener() {
        // 点击的时候，弹框，去输入CCT值
        dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.cct),
            requireContext().getString(R.string.enter_value)){
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                val inputNumber = dialog.editTxt.text.toString().trim()
                // toIntOrNull rejects decimals such as "5600.5" and maps them to -1. This handler
                // writes nothing to hsiParam itself; it passes hsiParam to checkCCTInput before
                // saving.
                val valueNum = inputNumber.toIntOrNull() ?: -1
                if (viewModel.checkCCTInput(valueNum, CLMainManager.hsiParam)) {
                    viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)

                    // 还有其它UI需要修改
                    resetCCTUI()
                    it.CloseKeyboard()
                    dialog.dismiss()

                    viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                }
            }else {
                StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
            }
        }.apply {
            show()
        }
    }

    // 饱和度
    val satBtn: CustomDoubleTitleButtonView = requireView().findViewById(R.id.sat_button)
    satBtn.setOnClickListener() {
        dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.Saturation),
            requireContext().getString(R.string.enter_value)){
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                val inputNumber = dialog.editTxt.text.toString().trim()
                val valueNum = inputNumber.toIntOrNull() ?: -1
                // The range 0..100 matches the scale the picker stores, which is HSV saturation
                // multiplied by 100.
                if (valueNum in 0..100) {
                    CLMainManager.hsiParam.sat = valueNum
                    viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)

                    // 还有其它UI需要修改
                    resetColorPick()
                    it.CloseKeyboard()
                    dialog.dismiss()

                    viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                }else {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                }
            }
        }.apply {
            show()
        }
    }

    // 色相
    val hueBtn: CustomDoubleTitleButtonView = requireView().findViewById(R.id.hue_button)
    hueBtn.setOnClickListener() {
        // 点击的时候，弹框，去输入hue值
        dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.Hue),
            requireContext().getString(R.string.enter_value)){
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                val inputNumber = dialog.editTxt.text.toString().trim()
                val valueNum = inputNumber.toIntOrNull() ?: -1
                // Both ends are inclusive, so 360 is accepted as well as 0. Whole numbers only,
                // because toIntOrNull turns "12.5" into -1.
                if (valueNum in 0..360) {
                    CLMainManager.hsiParam.hue = valueNum
                    viewModel.saveParamToLocation(ColorActivityType.hsi, false, false)

                    // 还有其它UI需要修改
                    resetColorPick()
                    it.CloseKeyboard()
                    dialog.dismiss()

                    viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                }else {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                }
            }
        }.apply {
            show()
        }
    }
}
