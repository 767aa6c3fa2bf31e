/*
 * Shows the color chase pad effect's settings as two vertical sliders, one for saturation and one
 * for sync, each with a value button above it. When the user drags a slider, the value goes into
 * the shared CLMainManager.effectParam.subParam and is saved through the view model. Tapping a
 * value button opens a dialog limited to 0 to 100 instead. updateSubEffectUI goes the other way,
 * copying a CLBluetoothParam back into slider positions and labels. The fragment also acts as the
 * arrow delegate target: selecting it hides all three arrows, and the arrow clicks do nothing.
 */
package com.selrovel.fragment.Pad.Effect.Sub.ColorChase

import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectArrowViewActionDelegate
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectSubFragmentActionDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.static_utils.sliderGet_0_to_100
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectColorChaseFragment :
    CLBaseFragment<CLPadEffectColorChaseViewModel>() ,CLPadEffectSubFragmentActionDelegate{
    /**
     * Created when the fragment is constructed, so the slider listeners can call saveEffectParam
     * as soon as they are attached.
     */
    override var viewModel: CLPadEffectColorChaseViewModel = CLPadEffectColorChaseViewModel()
    /**
     * Set from outside. While it is null, effectSelectUpdateUI skips the arrow visibility changes
     * without failing.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_color_chase
    }

    /**
     * Defaults are set first and listeners are wired next. The conditional refresh comes last, so
     * stored values overwrite the 100% and 0% defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()

        bindViewModel()

        if (shouldUpdateSubEffectUI(EffectType.colorChase)) {
            effectSelectUpdateUI()
        }
    }

    /**
     * Repeats the check from initView, so coming back to this fragment brings the sliders in line
     * with any changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.colorChase)) {
            effectSelectUpdateUI()
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()

        // Saturation starts at full: the label reads 100%, and the slider range 0..100 matches the
        // dialog's bounds.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<Button>(R.id.vertical_btn).text = "100%"
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 100
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100

        // Sync starts at the bottom of the same 0..100 range.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<Button>(R.id.vertical_btn).text = "0%"
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 100
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
    }

    override
    fun configureLocalizedString() {
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text=resources.getString(R.string.Saturation)
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text=resources.getString(R.string.sync)
    }

    fun valueTitleAction() {

        // The dialog gets the bounds 0 and 100 and this effect type. Its callback stores the
        // entered number in sat after converting it with toInt.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            showEffectNormalPropertyDialog(0, 100, EffectType.colorChase, R.string.Saturation) { subParam, num ->
                subParam.sat = num.toInt()
            }
        }

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Setting progress in code, as resetSat does, reports fromUser as false. That way
                // a UI refresh does not write back into subParam or trigger a save.
                if (fromUser) {
                    val subParam = CLMainManager.effectParam.subParam
                    // With no subParam, a drag only moves the slider: the label stays as it was
                    // and nothing is saved.
                    if (subParam != null) {
                        subParam.sat = StaticUtils.sliderGet_0_to_100(progress)
                        // The label shows the converted value stored in sat, not the raw progress.
                        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${subParam.sat}%"

                        viewModel.saveEffectParam(false, false, EffectType.colorChase)
                    }
                }
            }
        })

        // Same dialog flow as saturation, but the result goes into syncNumber.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            showEffectNormalPropertyDialog(0, 100, EffectType.colorChase, R.string.sync) { subParam, num ->
                subParam.syncNumber = num.toInt()
            }
        }

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val subParam = CLMainManager.effectParam.subParam
                    if (subParam != null) {
                        // The sync value is stored as syncNumber, and the label shows it as a
                        // percentage like saturation.
                        subParam.syncNumber = StaticUtils.sliderGet_0_to_100(progress)
                        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${subParam.syncNumber}%"

                        viewModel.saveEffectParam(false, false, EffectType.colorChase)
                    }
                }
            }
        })
    }

    fun resetSat(param: CLBluetoothParam) {
        // The value is used directly as progress, with no conversion back through
        // sliderGet_0_to_100.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = param.sat
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sat_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.sat}%"
    }

    fun resetSync(param: CLBluetoothParam) {
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = param.syncNumber
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_color_chase_sync_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.syncNumber}%"
    }

    /**
     * The base class update runs first, then both sliders are refreshed from the same param.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetSat(param)
        resetSync(param)
    }

    override fun effectSelectUpdateUI() {
        // This works the same as a safe call: when there is no delegate, this step is skipped.
        effectMainDelegate.let {
            if (it != null) {
                // Color chase has no arrow-driven settings, so all three arrows are hidden.
                it.resetFirstArrowVisibility(false)
                it.resetSecondArrowVisibility(false)
                it.resetThirdArrowVisibility(false)
            }
        }

        shouldUpdateSubEffectUI(EffectType.colorChase)
    }

    /**
     * Every selection hides the arrows again after the base class handling, whether it came from a
     * click or not.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }
    /**
     * The arrows are always hidden for this effect, so these handlers have nothing to do.
     */
    override fun firstArrowBtnClick() {
    }
    override fun secondArrowBtnClick() {
    }
    override fun thirdArrowBtnClick() {
    }

}
