/*
 * Edits the lower and upper colour temperature bounds of a sweep effect using two vertical
 * sliders. The values are stored in CLMainManager.effectParam.subParam. initView sets fixed slider
 * defaults, wires the button and slider listeners, subscribes through differentSubscribe, and
 * refreshes only when shouldUpdateSubEffectUI allows it for EffectType.sweep. dealwithDiffient
 * replaces the view model's ranges, clamps the shared param into them and rescales both sliders.
 * Drags and dialog edits write straight into the shared param. updateSubEffectUI maps the stored
 * kelvin values back to slider progress and button labels.
 */
package com.selrovel.fragment.Pad.Effect.Sub.CCTSweep

import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectArrowViewActionDelegate
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectSubFragmentActionDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.getDifferentCCTMin
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.static_utils.sliderGetCCTSweepMaxNum
import com.selrovel.utils.static_utils.sliderGetCCTSweepMinNum
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectCCTSweepFragment: CLBaseFragment<CLPadEffectCCTSweepViewModel>(), CLPadEffectSubFragmentActionDelegate {

    /**
     * Holds the four slider bounds that every conversion, clamp and dialog below reads;
     * dealwithDiffient overwrites its defaults.
     */
    override var viewModel: CLPadEffectCCTSweepViewModel = CLPadEffectCCTSweepViewModel()
    /**
     * Every step looks up views through requireView(), so these calls depend on the fragment view
     * already existing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
        if (shouldUpdateSubEffectUI(EffectType.sweep)) {
            effectSelectUpdateUI()
        }
    }

    /**
     * Repeats initView's refresh check on each resume, behind the same EffectType.sweep gate.
     */
    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.sweep)) {
            effectSelectUpdateUI()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_cctsweep
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * Here both ranges meet at 6500. A stored maxNumber of 12000 is lowered to 10000, and a
     * minNumber of 7000 is lowered to 6500.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.minSliderMinValue = CLMainManager.getDifferentCCTMin()
        viewModel.minSliderMaxValue = 6500
        viewModel.maxSliderMinValue = 6500
        viewModel.maxSliderMaxValue = 10000
        // If subParam is null, clamping is skipped, but the sliders are still rescaled and
        // saveEffectParam still runs.
        val effectPar = CLMainManager.effectParam.subParam
        effectPar?.run {
            if (maxNumber < viewModel.maxSliderMinValue) {
                maxNumber = viewModel.maxSliderMinValue
            }
            if (maxNumber > viewModel.maxSliderMaxValue) {
                maxNumber = viewModel.maxSliderMaxValue
            }
            if (minNumber < viewModel.minSliderMinValue) {
                minNumber = viewModel.minSliderMinValue
            }
            if (minNumber > viewModel.minSliderMaxValue) {
                minNumber = viewModel.minSliderMaxValue
            }
        }
        // Passes each slider its own lower and upper bound, so later progress-to-kelvin
        // conversions use the new ranges.
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById(R.id.vertical_slider),viewModel.minSliderMinValue,viewModel.minSliderMaxValue)
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById(R.id.vertical_slider),viewModel.maxSliderMinValue,viewModel.maxSliderMaxValue)
        // Saves the clamped values, with flags (false, true) that differ from the (false, false)
        // that slider drags pass.
        viewModel.saveEffectParam(false,true,EffectType.sweep)
    }
    /**
     * These placeholders match the view model defaults. 3800 is 6500 minus 2700, and 3450 is 10000
     * minus 6550, so progress 0 shows the lower bound named on each button.
     */
    override fun UIConfig() {
        super.UIConfig()
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<Button>(R.id.vertical_btn).setText("2700K")
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 3800
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<Button>(R.id.vertical_btn).setText("6550K")
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 3450
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        configureLocalizedString()
    }

    override fun configureLocalizedString() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<TextView>(R.id.vertical_title_txt).setText(resources.getString(R.string.CCT_Sweep_Min))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<TextView>(R.id.vertical_title_txt).setText(resources.getString(R.string.CCT_Sweep_Max))
        // The Boolean result is ignored; the call is made only for what it does.
        shouldUpdateSubEffectUI(EffectType.sweep)
    }

    /**
     * Each slider's lower bound is passed as the offset for the kelvin-to-progress mapping, while
     * the buttons show the raw kelvin value.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        StaticUtils.sliderSetCCTProgress(param.minNumber,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById(R.id.vertical_slider),viewModel.minSliderMinValue)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<Button>(R.id.vertical_btn).setText("${param.minNumber}K")
        StaticUtils.sliderSetCCTProgress(param.maxNumber,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById(R.id.vertical_slider),viewModel.maxSliderMinValue)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<Button>(R.id.vertical_btn).setText("${param.maxNumber}K")
    }

    /**
     * Used only by effectSelectUpdateUI; while it is null, the safe calls there do nothing.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    fun valueTitleAction() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            // The dialog is limited to the min slider's range; the callback gets the param to
            // change and the raw chosen value.
            showEffectNormalPropertyDialog(viewModel.minSliderMinValue, viewModel.minSliderMaxValue, EffectType.sweep, R.string.cct) { p, progress ->
                // round down to a multiple of 50K, then clamp to the slider range
                val p_t = progress/50
                // For example, 3275 gives 65, then 3250, which lies inside 2700..6500 and is kept.
                // 2690 gives 2650, which is raised to 2700.
                val spred_p = p_t * 50
                if (spred_p < viewModel.minSliderMinValue) {
                    p.minNumber = viewModel.minSliderMinValue
                } else if (spred_p > viewModel.minSliderMaxValue) {
                    p.minNumber = viewModel.minSliderMaxValue
                } else {
                    p.minNumber = spred_p
                }
            }
        }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic changes, such as UIConfig setting progress to 0, are ignored, so
                // only user drags write the param.
                if (!fromUser) return
                CLMainManager.effectParam.subParam?.let {
                    // Converts progress to kelvin using the min slider's lower bound, relabels the
                    // button and saves on every change rather than when tracking stops.
                    it.minNumber = StaticUtils.sliderGetCCTSweepMinNum(progress,viewModel.minSliderMinValue)
                    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_min_slider_view).findViewById<Button>(R.id.vertical_btn).setText("${it.minNumber}K")
                    viewModel.saveEffectParam(false,false,EffectType.sweep)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            // Same flow as the min button, but bounded by the max slider's range and writing
            // maxNumber.
            showEffectNormalPropertyDialog(viewModel.maxSliderMinValue, viewModel.maxSliderMaxValue, EffectType.sweep, R.string.cct) { p, progress ->
                // round down to a multiple of 50K, then clamp to the slider range
                val p_t = progress/50
                // For example, with the 6500..10000 range from dealwithDiffient, 9999 gives 199,
                // then 9950, which is kept. 6499 gives 6450 and is raised to 6500.
                val spred_p = p_t * 50
                if (spred_p < viewModel.maxSliderMinValue) {
                    p.maxNumber = viewModel.maxSliderMinValue
                } else if (spred_p > viewModel.maxSliderMaxValue) {
                    p.maxNumber = viewModel.maxSliderMaxValue
                } else {
                    p.maxNumber = spred_p
                }
            }
        }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                CLMainManager.effectParam.subParam?.let {
                    // Uses the max slider's lower bound as the offset; a drag on this slider never
                    // touches minNumber.
                    it.maxNumber = StaticUtils.sliderGetCCTSweepMaxNum(progress,viewModel.maxSliderMinValue)
                    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_cctsweep_max_slider_view).findViewById<Button>(R.id.vertical_btn).setText("${it.maxNumber}K")
                    viewModel.saveEffectParam(false,false,EffectType.sweep)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * All three arrow handlers are empty, which matches effectSelectUpdateUI hiding every arrow.
     */
    override fun firstArrowBtnClick() {
    }

    override fun secondArrowBtnClick() {
    }

    override fun thirdArrowBtnClick() {
    }

    /**
     * Hides all three arrows on the parent view, then asks for a UI refresh for the sweep effect.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(false)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        shouldUpdateSubEffectUI(EffectType.sweep)
    }

    /**
     * Selecting this sub-effect, whether by click or not, always runs the same arrow reset and
     * refresh.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }
}
