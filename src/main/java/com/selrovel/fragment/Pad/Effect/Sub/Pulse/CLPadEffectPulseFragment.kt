/*
 * Controls the pulsing effect, which has two modes chosen through the first arrow: mode 0 edits
 * colour temperature and green/magenta with vertical sliders, and any other mode uses an HSI
 * chooser. UIConfig sets slider defaults, gradients, the HSI view and localized titles, and
 * bindViewModel adds differentSubscribe. dealwithDiffient sizes the CCT slider to the view model's
 * cctMin..cctMax range and places it from CLMainManager.effectParam. updateSubEffectUI is where a
 * stored parameter is copied onto the CCT, GM and HSI controls, the mode title and control
 * visibility. Mode changes write modeNumber into the shared sub-parameter and save through the
 * view model.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Pulse

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectArrowViewActionDelegate
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectSubFragmentActionDelegate
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectPulseFragment : CLBaseFragment<CLPadEffectPulseViewModel>(), CLPadEffectSubFragmentActionDelegate {

    /**
     * lateinit: configureLocalizedString and updateSubEffectUI read it and throw
     * UninitializedPropertyAccessException if it is still unassigned; UIConfig calls HSIViewConfig
     * before configureLocalizedString.
     */
    lateinit var hsiView : CLPadHSIChosenView
    override var viewModel: CLPadEffectPulseViewModel = CLPadEffectPulseViewModel()
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_pulse
    }

    /**
     * Same order as the other sub-effects: defaults, then listeners, then view-model binding, then
     * a refresh when shouldUpdateSubEffectUI returns true.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()

        valueTitleAction()

        bindViewModel()

        if (shouldUpdateSubEffectUI(EffectType.pulsing)) {
            effectSelectUpdateUI()
        }
    }

    override fun onResume() {
        super.onResume()

        if (shouldUpdateSubEffectUI(EffectType.pulsing)) {
            effectSelectUpdateUI()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        differentSubscribe()
    }

    /**
     * Hands the current effect parameters to the view model's diffient before the CCT slider is
     * resized and repositioned; the final shouldUpdateSubEffectUI result is discarded.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()

        viewModel.diffient(CLMainManager.effectParam)

        // The maximum must be set before the progress: the slider is a SeekBar, which clamps
        // progress to its current max, so reversing the order could pin a stored cct to a stale
        // limit.
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)

        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)

        shouldUpdateSubEffectUI(EffectType.pulsing)
    }

    override fun UIConfig() {
        super.UIConfig()

        // CCT starts at 0 only until dealwithDiffient applies the real range and value.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view).switchCCTGradient()

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view)
            .findViewById<Button>(R.id.vertical_btn).text = "0G/M"

        // The GM range is 0..200 with the thumb at 100, the midpoint, which the default label
        // shows as "0G/M".
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).switchGMGradient()

        HSIViewConfig()

        configureLocalizedString()
    }

    /**
     * Slider values and the HSI view are updated first, then the mode title, then visibility, so
     * hidden controls still hold the current values.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)

        // Guards the lookup: typeTitleArr holds two titles, so modeNumber 0 or 1 sets the arrow
        // title, and 2 or more leaves it unchanged.
        if (viewModel.typeTitleArr.size > param.modeNumber) {
            effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.typeTitleArr[param.modeNumber])
        }

        // Mode 0 (white) shows the CCT/GM sliders, any other mode shows the HSI wheel
        if (param.modeNumber == 0) {
            // INVISIBLE keeps the views' space in the layout, so switching modes does not reflow
            // the screen.
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view).visibility =
                View.VISIBLE
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.pad_effect_pulse_gm_0_button).visibility = View.VISIBLE
            hsiView.visibility = View.INVISIBLE
        } else {
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view).visibility =
                View.INVISIBLE
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).visibility =
                View.INVISIBLE
            requireView().findViewById<Button>(R.id.pad_effect_pulse_gm_0_button).visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        // Rebuilt from resources on each call, so titles follow the current locale; the list index
        // equals modeNumber, e.g. index 1 is the colour mode.
        viewModel.typeTitleArr = arrayListOf(
            resources.getString(R.string.le_color_white),
            resources.getString(R.string.le_color)
        )

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.cct)

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.le_gm)

        hsiView.configureLocalizedString()

        // Labels the first arrow, the only one this effect shows.
        effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.le_mode))

        shouldUpdateSubEffectUI(EffectType.pulsing)
    }

    /**
     * The dialog lists typeTitleArr, so the chosen index is stored directly as modeNumber.
     */
    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(object : SelectEffectInterface {
            override fun selectIndex(index: Int) {
                (CLMainManager.effectParam.subParam)?.let {
                    it.modeNumber = index

                    // The second flag is true here, unlike the party fragment's slider save, which
                    // passes false.
                    viewModel.saveEffectParam(false, true, EffectType.pulsing)
                }
            }
        }, viewModel.typeTitleArr, resources.getString(R.string.le_mode))
    }

    override fun secondArrowBtnClick() {
    }

    override fun thirdArrowBtnClick() {
    }

    /**
     * Only the first arrow (mode) is shown; the second and third stay hidden and their callbacks
     * do nothing.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)

        shouldUpdateSubEffectUI(EffectType.pulsing)
    }
}
