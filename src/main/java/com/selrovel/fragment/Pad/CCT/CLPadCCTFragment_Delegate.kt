/*
 * Extension functions on CLPadCCTFragment connect its three vertical sliders (light, CCT, GM) and
 * their numeric-entry buttons to the shared CCT parameters. A slider drag converts progress
 * through StaticUtils into CLMainManager.cctParam, refreshes the matching button title, and asks
 * viewModel to persist the values. Each drag starts with a sendLightAndNotLightCommand call and
 * ends with a bleSliderEndDragAction call. Entry buttons open a CLInputDialog held in the
 * fragment's dialog field; its callback parses, range-checks, writes the same state and dismisses.
 * Both functions dereference view!!, so they must run only once the fragment's view exists.
 */
package com.selrovel.fragment.Pad.CCT

import android.view.View
import android.widget.Button
import android.widget.SeekBar
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

/**
 * Each slider is reached by finding the inner CLVerticalSlider (id vertical_slider) inside its
 * CLVerticalSliderView container. The three listeners differ only in the field they write, the
 * call order and the boolean flags they pass.
 */
fun CLPadCCTFragment.sliderViewDelegate() {
    // light slider
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are handled, so setting progress from code does not save again
                // or clear the extension state.
                if (fromUser) {
                    // clear extension had set state
                    this@sliderViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.cct)

                    // save data
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    // sliderGetLightNum is called twice with the same progress, so the observable
                    // lightNumber and cctParam.light get the same converted value.
                    CLMainManager.cctParam.light = StaticUtils.sliderGetLightNum(progress)
                    // The light slider passes true as the second argument, while the CCT and GM
                    // sliders pass false.
                    this@sliderViewDelegate.viewModel.saveParamToLocation(ColorActivityType.cct, true, false)

                    // update light btn
                    this@sliderViewDelegate.resetLightBtnTitle()

                    // set light slider to zero
                    this@sliderViewDelegate.viewModel.lightSliderToZero(ColorActivityType.cct)
                }
            }

            // Every drag on any of the three sliders begins with this call for the cct type,
            // before any progress change arrives.
            override fun onStartTrackingTouch(seek: SeekBar) {
                this@sliderViewDelegate.viewModel.sendLightAndNotLightCommand(ColorActivityType.cct)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                // Only the light slider passes true here; the CCT and GM sliders pass false.
                this@sliderViewDelegate.viewModel.bleSliderEndDragAction(ColorActivityType.cct, true)
            }
        })

    // cct slider
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The conversion uses CLViewModel.cctMin and cctMax, so the same progress maps to a
            // different CCT value whenever those bounds differ.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // clear extension had set state
                    this@sliderViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.cct)

                    // save data
                    CLMainManager.cctParam.cct =
                        StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)

                    // update cct btn
                    this@sliderViewDelegate.resetCCTBtnTitle()
                    // Unlike the light slider, the button title is refreshed before the save here.
                    this@sliderViewDelegate.viewModel.saveParamToLocation(ColorActivityType.cct, false, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                this@sliderViewDelegate.viewModel.sendLightAndNotLightCommand(ColorActivityType.cct)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                this@sliderViewDelegate.viewModel.bleSliderEndDragAction(ColorActivityType.cct, false)
            }
        })

    // gm slider
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view)
        .findViewById<CLVerticalSlider>(R.id.vertical_slider)
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // clear extension had set state
                    this@sliderViewDelegate.viewModel.resetHadSetExtensionNum(ColorActivityType.cct)

                    // save data
                    CLMainManager.cctParam.gm = StaticUtils.sliderGetGMNum(progress)

                    // update gm btn
                    this@sliderViewDelegate.resetGMBtnTitle()
                    // GM follows the CCT order: write the field, refresh the title, then save with
                    // both flags false.
                    this@sliderViewDelegate.viewModel.saveParamToLocation(ColorActivityType.cct, false, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                this@sliderViewDelegate.viewModel.sendLightAndNotLightCommand(ColorActivityType.cct)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                this@sliderViewDelegate.viewModel.bleSliderEndDragAction(ColorActivityType.cct, false)
            }
        })
}

/**
 * Wires the entry buttons: light has its own listener, while CCT and GM each share one lambda
 * between the slider's button and a separate pad button.
 */
fun CLPadCCTFragment.inputViewDelegate() {
    // light input btn
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_light_slider_view)
        .findViewById<Button>(R.id.vertical_btn)
        .setOnClickListener {
            // show input dialog
            this.dialog = CLInputDialog(
                this.requireContext(),
                R.style.loading_dialog,
                this.requireContext().getString(R.string.name_light),
                this.requireContext().getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(),
                {
                    // Null or empty text returns silently and leaves the dialog open with no error
                    // shown, unlike the CCT dialog.
                    if (this.dialog.editTxt.text != null) {
                        if (this.dialog.editTxt.text.length == 0) {
                            return@CLInputDialog
                        }
                    } else {
                        return@CLInputDialog
                    }

                    // Typed text is scaled by 10 into slider steps and truncated: "55.5" becomes
                    // 555 and "55.55" also becomes 555. Unparsable text falls back to -1f, giving
                    // -10, which fails the range check below.
                    val num = ((this.dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                    // 0..1000 steps corresponds to typed values 0.0 through 100.0. Small negatives
                    // such as "-0.05" truncate to 0 and pass.
                    if (num in 0..1000) {
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num)
                        CLMainManager.cctParam.light = StaticUtils.sliderGetLightNum(num)
                        // The two-argument save is used here, whereas the slider path passes a
                        // third argument of false.
                        this.viewModel.saveParamToLocation(ColorActivityType.cct, true)
                        // The keyboard is closed on the callback's argument before the dialog is
                        // dismissed.
                        it.CloseKeyboard()
                        this.dialog.dismiss()

                        // clear extension had set state
                        this.viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
                    } else {
                        // Out-of-range or unparsable input shows an error and keeps the dialog
                        // open, so the user can correct it.
                        StaticUtils.progressHUD_showError(
                            this.requireContext().getString(R.string.input_error_tips)
                        )
                    }
                }
            )
            // The new dialog replaces the fragment's dialog field before it is shown, because the
            // callback reads editTxt through that field.
            this.dialog.show()
        }

    // cct input btn click lambda
    val cctInputBtnActionBlock: (View) -> Unit = { view ->
        // show input dialog
        this.dialog = CLInputDialog(
            this.requireContext(),
            R.style.loading_dialog,
            this.requireContext().getString(R.string.cct),
            this.requireContext().getString(R.string.enter_value)
        ) {
            // The CCT dialog reports empty or null text with an error toast, while the light and
            // GM dialogs return silently.
            if (this.dialog.editTxt.text != null) {
                if (this.dialog.editTxt.text.length == 0) {
                    StaticUtils.progressHUD_showError(
                        this.requireContext().getString(R.string.input_error_tips)
                    )
                    return@CLInputDialog
                }
            } else {
                StaticUtils.progressHUD_showError(
                    this.requireContext().getString(R.string.input_error_tips)
                )
                return@CLInputDialog
            }

            // Only whole numbers parse, so text such as "5600.5" is rejected with the error toast.
            val num = this.dialog.editTxt.text.toString().trim().toIntOrNull() ?: run {
                StaticUtils.progressHUD_showError(
                    this.requireContext().getString(R.string.input_error_tips)
                )
                return@CLInputDialog
            }
            // For numeric text, checkCCTInput alone decides acceptance; when it returns false nothing is saved and
            // the dialog stays open.
            if (this.viewModel.checkCCTInput(num, CLMainManager.cctParam)) {
                // This branch assigns nothing to cctParam itself before saving; cctParam is only
                // passed to checkCCTInput.
                this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
                it.CloseKeyboard()
                this.dialog.dismiss()

                // clear extension had set state
                this.viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            }
        }
        this.dialog.show()
    }

    // cct input btn
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view)
        .findViewById<Button>(R.id.vertical_btn)
        .setOnClickListener(cctInputBtnActionBlock)
    // The pad button shares the same lambda as the slider's button, so both open an identical CCT
    // dialog.
    this.view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_cct_button)
        .setOnClickListener(cctInputBtnActionBlock)

    // gm input btn click lambda
    val gmInputBtnActionBlock: (View) -> Unit = { view ->
        // show input dialog
        this.dialog = CLInputDialog(
            this.requireContext(),
            R.style.loading_dialog,
            this.requireContext().getString(R.string.le_gm),
            this.requireContext().getString(R.string.enter_value),
            StaticUtils.sliderGMInputType(),
            {
                if (this.dialog.editTxt.text != null) {
                    if (this.dialog.editTxt.text.length == 0) {
                        return@CLInputDialog
                    }
                } else {
                    return@CLInputDialog
                }

                // Typed GM is mapped to slider steps as value × 100 + 100 and truncated, so "-1"
                // gives 0, "0.25" gives 125 and "1" gives 200. Unparsable text falls back to -2f,
                // giving -100, which is rejected.
                val num = (((this.dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -2f) * 100) + 100).toInt()
                // 0..200 steps corresponds to typed values -1.00 through 1.00.
                if (num in 0..200) {
                    // The step goes back through sliderGetGMNum, the same conversion the GM slider
                    // uses, so typed and dragged values are stored alike.
                    CLMainManager.cctParam.gm = StaticUtils.sliderGetGMNum(num)
                    this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
                    it.CloseKeyboard()
                    this.dialog.dismiss()

                    // clear extension had set state
                    this.viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
                } else {
                    StaticUtils.progressHUD_showError(
                        this.requireContext().getString(R.string.input_error_tips)
                    )
                }
            }
        )
        this.dialog.show()
    }

    // gm input btn
    this.view!!.findViewById<CLVerticalSliderView>(R.id.pad_gm_slider_view)
        .findViewById<Button>(R.id.vertical_btn)
        .setOnClickListener(gmInputBtnActionBlock)
    // Like the CCT pad button, this reuses the GM lambda, so it behaves exactly like the GM
    // slider's button.
    this.view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_gm_button)
        .setOnClickListener(gmInputBtnActionBlock)
}
