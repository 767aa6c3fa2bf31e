/*
 * Fragment for the paparazzi light effect, with three vertical sliders (CCT, G/M, phase) and three
 * arrow-button dialogs (flash type, frequency, pulse count), all editing the shared
 * CLMainManager.effectParam. On setup it gives the sliders default ranges and labels, fills the
 * localized titles, subscribes through differentSubscribe, and then refreshes the arrows when
 * shouldUpdateSubEffectUI reports the paparazzi effect. A dialog choice writes into
 * effectParam.subParam and calls viewModel.saveEffectParam. updateSubEffectUI passes one
 * CLBluetoothParam to a chain of reset and refresh steps, one for each control.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Paparazzi

import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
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
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectPaparazziFragment : CLBaseFragment<CLPadEffectPaparazziViewModel>(), CLPadEffectSubFragmentActionDelegate {

    /**
     * Holds the dialog title lists filled in configureLocalizedString, so those lists are empty
     * until that has run.
     */
    override var viewModel: CLPadEffectPaparazziViewModel = CLPadEffectPaparazziViewModel()

    /**
     * Optional; every use is null-safe, so arrow titles and visibility stay unchanged while it is
     * unset.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    // Slider containers looked up from the fragment's root view on each access
    private val cctSlider: CLVerticalSliderView
        get() = view!!.findViewById(R.id.pad_effect_paparazzi_cct_slider_view)

    /**
     * Like cctSlider, this getter uses view!!, so reading it before the view exists or after it is
     * destroyed throws a NullPointerException.
     */
    private val gmSlider: CLVerticalSliderView
        get() = view!!.findViewById(R.id.pad_effect_paparazzi_gm_slider_view)

    private val phaseSlider: CLVerticalSliderView
        get() = view!!.findViewById(R.id.pad_effect_paparazzi_phase_slider_view)

    override fun layoutId(): Int = R.layout.fragment_pad_effect_paparazzi

    /**
     * UIConfig sets defaults and titles before bindViewModel subscribes, so values that arrive
     * through the subscription replace the defaults rather than being overwritten by them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
        if (shouldUpdateSubEffectUI(EffectType.paparazzi)) {
            effectSelectUpdateUI()
        }
    }

    /**
     * Repeats the effect check on each resume, so the arrows are refreshed when the screen comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.paparazzi)) {
            effectSelectUpdateUI()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * The CCT slider's max is set from cctMin and cctMax before its progress, because a SeekBar
     * clamps progress to its current max and a value above an old, smaller range would be cut off.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        StaticUtils.sliderSetCCTSlderMax(
            cctSlider.findViewById<CLVerticalSlider>(R.id.vertical_slider) as SeekBar,
            CLViewModel.cctMin,
            CLViewModel.cctMax
        )
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.effectParam.cct,
            cctSlider.findViewById<CLVerticalSlider>(R.id.vertical_slider) as SeekBar,
            CLViewModel.cctMin
        )
        shouldUpdateSubEffectUI(EffectType.paparazzi)
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        // Defaults before any parameter arrives: the CCT slider starts at progress 0, labeled as
        // the low end of its range.
        cctSlider.findViewById<Button>(R.id.vertical_btn).text = "2700K"
        cctSlider.findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        cctSlider.switchCCTGradient()

        gmSlider.findViewById<Button>(R.id.vertical_btn).text = "0G/M"
        // The G/M slider runs 0..200 with its progress at the midpoint 100, matching the "0G/M"
        // label; phase runs 0..100 starting at 0, matching "0%".
        gmSlider.findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
        gmSlider.findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
        gmSlider.switchGMGradient()

        phaseSlider.findViewById<Button>(R.id.vertical_btn).text = "0%"
        phaseSlider.findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 100
        phaseSlider.findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
    }

    /**
     * Each reset or refresh step reads its own field from the same param, so one call redraws
     * every slider and every arrow choice.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        resetPhaseUI(param)
        resetFlashType(param)
        refreshImpulseFrequency(param)
        refreshImpluseNum(param)
    }

    override fun configureLocalizedString() {
        viewModel.flashTypeTitleArr = arrayListOf(
            *arrayOf(
                resources.getString(R.string.FlashBulb),
                resources.getString(R.string.ModernFlash)
            )
        )
        viewModel.impulseFrequencyTitleArr = arrayListOf(
            *arrayOf(
                resources.getString(R.string.constant),
                resources.getString(R.string.random)
            )
        )
        // The list order gives indices 0, 1 and 2 for 2, 3 and 4 pulses; thirdArrowBtnClick turns
        // an index back into a count by adding 2.
        viewModel.impulseNumberTitleArr = arrayListOf(
            "2" + resources.getString(R.string.pulse_num),
            "3" + resources.getString(R.string.pulse_num),
            "4" + resources.getString(R.string.pulse_num)
        )
        cctSlider.findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.cct)
        gmSlider.findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.le_gm)
        phaseSlider.findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.phase)
        // The arrow views belong to the delegate; this sets only their titles.
        effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.FlashType))
        effectMainDelegate?.resetSecondArrowTitle(resources.getString(R.string.freq))
        effectMainDelegate?.resetThirdArrowTitle(resources.getString(R.string.pulses))
    }

    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(
            object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    // If subParam is null, the choice is dropped and nothing is saved.
                    CLMainManager.effectParam.subParam?.let {
                        it.flashTypeNumber = index
                        viewModel.saveEffectParam(false, true, EffectType.paparazzi)
                    }
                }
            },
            viewModel.flashTypeTitleArr,
            resources.getString(R.string.FlashType)
        )
    }

    override fun secondArrowBtnClick() {
        showSelectEffectParamDialog(
            object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLMainManager.effectParam.subParam?.let {
                        // The stored index follows the order of impulseFrequencyTitleArr: 0 for
                        // constant, 1 for random.
                        it.frequencyNumber = index
                        viewModel.saveEffectParam(false, true, EffectType.paparazzi)
                    }
                }
            },
            viewModel.impulseFrequencyTitleArr,
            resources.getString(R.string.freq)
        )
    }

    override fun thirdArrowBtnClick() {
        showSelectEffectParamDialog(
            object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    // Example: picking the third entry (index 2, labeled "4") stores pulsesNumber
                    // = 4.
                    CLMainManager.effectParam.subParam?.let {
                        // Pulse options start at 2 pulses
                        it.pulsesNumber = index + 2
                        viewModel.saveEffectParam(false, true, EffectType.paparazzi)
                    }
                }
            },
            viewModel.impulseNumberTitleArr,
            resources.getString(R.string.pulses)
        )
    }

    /**
     * Only the first and second arrows are made visible here; the third arrow's visibility is left
     * as it is.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(true)
        shouldUpdateSubEffectUI(EffectType.paparazzi)
    }

    /**
     * Runs the base selection handling first, then refreshes arrow visibility for this effect.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }

}
