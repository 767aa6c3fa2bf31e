/*
 * Wires the HSI pad screen's controls to the shared HSI state: a light slider, a CCT slider, a
 * colour picker for hue and saturation, and typed-input dialogs for each of these values. Both
 * functions are extensions on CLPadHSIFragment and reach every widget through requireView(), so
 * they must run only once the fragment's view exists. Changes write either CLViewModel.lightNumber
 * or a field of CLMainManager.hsiParam, save through viewModel.saveParamToLocation with
 * ColorActivityType.hsi, and refresh the matching labels. Slider drags are bracketed by
 * sendLightAndNotLightCommand when a touch starts and bleSliderEndDragAction when it ends.
 */
package com.selrovel.fragment.Pad.HSI

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.OnClickListener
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
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog
import top.defaults.colorpicker.ColorPickerView

/**
 * Attaches listeners to the slider inside each CLVerticalSliderView and subscribes to the colour
 * picker; all three react only to user-driven changes.
 */
internal fun CLPadHSIFragment.sliderViewDelegate() {
    //Light
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates fail this check, so refreshing the slider from
                // saved state does not save again or reset anything.
                if (fromUser) {
                    this@sliderViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                    // The raw progress is not stored; it is converted by sliderGetLightNum first,
                    // and the result goes into the shared LiveData value.
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    // The light slider saves with saveLight = true on every step, while CCT and colour
                    // changes save with saveLight = false.
                    this@sliderViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = true, shouldUpdate = false)
                    // The button title is refreshed after the save so it shows the value just
                    // stored; lightSliderToZero then runs with the new value.
                    this@sliderViewDelegate.resetLightBtnTitle()
                    this@sliderViewDelegate.viewModel.lightSliderToZero(ColorActivityType.hsi)
                }
            }

            // Each drag on either slider starts with this command, before any onProgressChanged
            // step.
            override fun onStartTrackingTouch(seek: SeekBar) {
                this@sliderViewDelegate.viewModel.sendLightAndNotLightCommand(ColorActivityType.hsi)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                // saveLight = true at release matches the per-step saves of this slider, whereas
                // the CCT slider ends with saveLight = false.
                this@sliderViewDelegate.viewModel.bleSliderEndDragAction(ColorActivityType.hsi, saveLight = true)
            }
        })
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The progress is mapped into the range between CLViewModel.cctMin and
                    // CLViewModel.cctMax, so the stored cct follows those limits.
                    CLMainManager.hsiParam.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
                    this@sliderViewDelegate.resetCCTBtnTitle()
                    this@sliderViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = false, shouldUpdate = false)
                }
            }


            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                this@sliderViewDelegate.viewModel.sendLightAndNotLightCommand(ColorActivityType.hsi)
            }


                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Unlike the light slider, this slider resets the extension number once at
                // release, not on every progress step.
                this@sliderViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                this@sliderViewDelegate.viewModel.bleSliderEndDragAction(ColorActivityType.hsi, saveLight = false)
            }
        })
    // fromUser filters out programmatic colour updates; fromTouch separates dragging on the picker
    // from other user-driven changes.
    this.requireView().findViewById<ColorPickerView>(R.id.pad_hsi_color_picker).subscribe { color, fromUser, fromTouch ->
        if (fromUser) {
            // The swatch's background must be a GradientDrawable, or this cast throws.
            val colorView = this@sliderViewDelegate.requireView().findViewById<View>(R.id.pad_hsi_current_color_view).background as GradientDrawable
            colorView.setColor(color)
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            val hsv = floatArrayOf(0f, 0f, 0f)
            // Only hue and saturation are read out of the HSV result; hsv[2], the brightness, is
            // dropped because light has its own slider. Pure red gives hsv = (0, 1, 1), so hue
            // becomes 0 and sat 100.
            Color.colorToHSV(Color.rgb(r, g, b), hsv)
            CLMainManager.hsiParam.hue = hsv[0].toInt()
            // Saturation is scaled from 0..1 to a percentage and truncated, so 0.456 is stored as
            // 45.
            CLMainManager.hsiParam.sat = (hsv[1]*100).toInt()
            this@sliderViewDelegate.requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_hue_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "${CLMainManager.hsiParam.hue}°"
            this@sliderViewDelegate.requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_sat_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "${CLMainManager.hsiParam.sat}%"
            this@sliderViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
            // Touch changes call saveParamToLocation without shouldUpdate and so get its default;
            // other user changes pass shouldUpdate = false explicitly.
            if (fromTouch) {
                this@sliderViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = false)
            } else {
                this@sliderViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = false, shouldUpdate = false)
            }
        }
    }
}
/**
 * Builds a CLInputDialog for each value. Each click assigns a new dialog to the fragment's dialog
 * property before showing it, and the confirm callbacks read editTxt through that property.
 */
internal fun CLPadHSIFragment.inputViewDelegate() {
    //Light
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view).findViewById<Button>(R.id.vertical_btn).apply {
        setOnClickListener {
            // This is the only dialog here that passes sliderLightInputType as its input type.
            this@inputViewDelegate.dialog = CLInputDialog(this@inputViewDelegate.requireContext(),R.style.loading_dialog, this@inputViewDelegate.requireContext().getString(R.string.name_light), this@inputViewDelegate.requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType(),OnClickListener{
                this@inputViewDelegate.dialog.editTxt.text?.let { ed ->
                    if (ed.isNotEmpty()) {
                        // The text is read as a float and scaled by ten: "12.5" becomes 125 and
                        // "100" becomes 1000. Unparseable text falls back to -1f, which becomes
                        // -10 and fails the range check below.
                        val lightInput = ((this@inputViewDelegate.dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f)*10).toInt()
                        // The accepted range matches what sliderGetLightNum receives from the
                        // slider path; on success the dialog closes, and otherwise it stays open
                        // with an error shown.
                        if (lightInput in 0..1000) {
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(lightInput)
                            this@inputViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = true, shouldUpdate = false)
                            this@inputViewDelegate.resetLightUI()
                            // The keyboard is closed through the clicked view before the dialog is
                            // dismissed.
                            it.CloseKeyboard()
                            this@inputViewDelegate.dialog.dismiss()
                            this@inputViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                        } else {
                            StaticUtils.progressHUD_showError(this@inputViewDelegate.requireContext().getString(R.string.input_error_tips))
                        }
                    }
                }
            })
            this@inputViewDelegate.dialog.show()
        }
    }
    //CCT
    val cctOCL = OnClickListener {
        this@inputViewDelegate.dialog = CLInputDialog(this@inputViewDelegate.requireContext(),R.style.loading_dialog, this@inputViewDelegate.requireContext().getString(R.string.cct), this@inputViewDelegate.requireContext().getString(R.string.enter_value)) {
            val ed = this@inputViewDelegate.dialog.editTxt.text
            if (ed != null && ed.isNotEmpty()) {
                // toIntOrNull rejects decimal input such as "5600.5", which takes the null branch
                // and shows the input error.
                val cctInput = this@inputViewDelegate.dialog.editTxt.text.toString().trim().toIntOrNull()
                // The range check and any range error for CCT are left to checkCCTInput. cct is not
                // assigned here, and hsiParam is passed in before the save.
                if (cctInput == null) {
                    StaticUtils.progressHUD_showError(this@inputViewDelegate.requireContext().getString(R.string.input_error_tips))
                } else if (this@inputViewDelegate.viewModel.checkCCTInput(cctInput,CLMainManager.hsiParam)) {
                    this@inputViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = false, shouldUpdate = false)
                    this@inputViewDelegate.resetCCTUI()
                    it.CloseKeyboard()
                    this@inputViewDelegate.dialog.dismiss()
                    this@inputViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                }
            } else {
                StaticUtils.progressHUD_showError(this@inputViewDelegate.requireContext().getString(R.string.input_error_tips))
            }
        }
        this@inputViewDelegate.dialog.show()
    }
    // The same cctOCL instance is set on both views below.
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener(cctOCL)
    this.requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_cct_button).setOnClickListener(cctOCL)
    //Hue
    this.requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_hue_button).apply {
        setOnClickListener {
            // Like the other dialogs, the confirm callback keeps the dialog open and shows an
            // error when the value is outside its range.
            this@inputViewDelegate.dialog = CLInputDialog(this@inputViewDelegate.requireContext(),R.style.loading_dialog, this@inputViewDelegate.requireContext().getString(R.string.Hue), this@inputViewDelegate.requireContext().getString(R.string.enter_value)) {
                this@inputViewDelegate.dialog.editTxt.text?.let { ed ->
                    if (ed.isNotEmpty()) {
                        val hueInput = this@inputViewDelegate.dialog.editTxt.text.toString().trim().toInt()
                        // Hue is accepted in 0..360 inclusive, so both 0 and 360 are stored.
                        if (hueInput in 0..360) {
                            CLMainManager.hsiParam.hue = hueInput
                            this@inputViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = false, shouldUpdate = false)
                            // The picker is refreshed through resetColorPick rather than set
                            // directly, and it then shows the new hue.
                            this@inputViewDelegate.resetColorPick()
                            it.CloseKeyboard()
                            this@inputViewDelegate.dialog.dismiss()
                            this@inputViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                        }  else {
                            StaticUtils.progressHUD_showError(this@inputViewDelegate.requireContext().getString(R.string.input_error_tips))
                        }
                    }
                }
            }
            this@inputViewDelegate.dialog.show()
        }
    }
    //Sat
    this.requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_sat_button).apply {
        setOnClickListener {
            this@inputViewDelegate.dialog = CLInputDialog(this@inputViewDelegate.requireContext(),R.style.loading_dialog, this@inputViewDelegate.requireContext().getString(R.string.Saturation), this@inputViewDelegate.requireContext().getString(R.string.enter_value)) {
                this@inputViewDelegate.dialog.editTxt.text?.let { ed ->
                    if (ed.isNotEmpty()) {
                        val satInput = this@inputViewDelegate.dialog.editTxt.text.toString().trim().toInt()
                        // Saturation is a whole percentage in 0..100, matching the scale the
                        // colour picker writes.
                        if (satInput in 0..100) {
                            CLMainManager.hsiParam.sat = satInput
                            this@inputViewDelegate.viewModel.saveParamToLocation(ColorActivityType.hsi, saveLight = false, shouldUpdate = false)
                            // As with hue, the picker and its labels are updated through
                            // resetColorPick after the save.
                            this@inputViewDelegate.resetColorPick()
                            it.CloseKeyboard()
                            this@inputViewDelegate.dialog.dismiss()
                            this@inputViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
                        }  else {
                            StaticUtils.progressHUD_showError(this@inputViewDelegate.requireContext().getString(R.string.input_error_tips))
                        }
                    }
                }
            }
            this@inputViewDelegate.dialog.show()
        }
    }
}
