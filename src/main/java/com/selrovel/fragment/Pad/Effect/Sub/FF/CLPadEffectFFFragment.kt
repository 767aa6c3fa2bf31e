/*
 * Runs the fluorescent-flicker effect panel on the pad layout. The panel has CCT and G/M vertical
 * sliders, a G/M reset button, an HSI chooser, and two arrow selectors (mode and frequency) that
 * live in the parent and are reached through effectMainDelegate. User input goes to shared helpers
 * keyed by EffectType.fluorescentFlicker, and updateSubEffectUI pushes a CLBluetoothParam back
 * into every view. initView sets up the views before it attaches listeners and subscribes. The
 * mode index decides which controls show: mode 0 shows the CCT/G/M sliders, and any other mode
 * shows the HSI chooser.
 */
package com.selrovel.fragment.Pad.Effect.Sub.FF

import android.os.Bundle
import android.view.View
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
import com.selrovel.utils.mvvmBase.effectCCTOnSeekBarChange
import com.selrovel.utils.mvvmBase.effectGMMidBtnOnClick
import com.selrovel.utils.mvvmBase.effectGMOnSeekBarChange
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showEffectCCTDialog
import com.selrovel.utils.mvvmBase.showEffectGMDialog
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectFFFragment : CLBaseFragment<CLPadEffectFFViewModel>(),CLPadEffectSubFragmentActionDelegate {
    /**
     * The fragment builds its own view model instance; the base class uses it through this
     * override.
     */
    override var viewModel = CLPadEffectFFViewModel()
    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_ff
    }

    /**
     * Set by the parent screen. Every call goes through ?., so while it is null the arrow titles
     * and visibility are simply not touched.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
        // The Boolean result is ignored here, unlike in onResume, where it decides whether the
        // arrow controls are refreshed.
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    override fun onResume() {
        super.onResume()
        // effectSelectUpdateUI runs only when the helper returns true, so resuming does not always
        // reset the parent's arrow visibility.
        if (shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)) {
            effectSelectUpdateUI()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        // The CCT maximum is set before the progress, so the position from effectParam.cct is
        // placed within the current cctMin..cctMax range and not an earlier one.
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    override fun UIConfig() {
        super.UIConfig()
        // The CCT thumb starts at 0 until dealwithDiffient or updateSubEffectUI places it from
        // real parameters.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).switchCCTGradient()
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = "0G/M"
        // G/M gets 200 steps with the thumb at 100, the midpoint, matching the neutral "0G/M"
        // label set just above.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).switchGMGradient()
        // HSIViewConfig comes before configureLocalizedString because that method reads the
        // lateinit hsiView, which throws if it has not been assigned yet.
        HSIViewConfig()
        configureLocalizedString()
    }

    fun valueTitleAction() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener { showEffectCCTDialog(EffectType.fluorescentFlicker) }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
                // The fromUser check means progress set in code, as by resetCCTUI or
                // dealwithDiffient, is not sent back through the change helper. Only a drag by the
                // user produces a new value.
                if (fromUser) {
                effectCCTOnSeekBarChange(EffectType.fluorescentFlicker, i, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<Button>(R.id.vertical_btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener { showEffectGMDialog(EffectType.fluorescentFlicker) }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
                if (fromUser) {
                effectGMOnSeekBarChange(EffectType.fluorescentFlicker, i, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // The separate zero button passes the G/M slider's label button, so the helper can update
        // the label along with the value.
        requireView().findViewById<Button>(R.id.pad_effect_ff_gm_0_button).setOnClickListener { effectGMMidBtnOnClick(EffectType.fluorescentFlicker,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<Button>(R.id.vertical_btn) ) }
    }

    /**
     * Moves the CCT thumb and rewrites its label from param.cct. For example, a cct of 5600 shows
     * "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.cct}K"
    }

    /**
     * The label text comes from sliderGetGMString and not from a plain number, unlike the CCT
     * label.
     */
    fun resetGMUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)
        // The size checks skip the title update when an index is too large. For example,
        // modeNumber 2 against the two-entry typeTitleArr leaves the first arrow's title as it
        // was.
        if (this@CLPadEffectFFFragment.viewModel.typeTitleArr.size > param.modeNumber) {
            effectMainDelegate?.resetFirstArrowSelectTitle(this@CLPadEffectFFFragment.viewModel.typeTitleArr.get(param.modeNumber))
        }
        if (this@CLPadEffectFFFragment.viewModel.frequencyTitleArr.size > param.frequencyNumber) {
            effectMainDelegate?.resetSecondArrowSelectTitle(this@CLPadEffectFFFragment.viewModel.frequencyTitleArr.get(param.frequencyNumber))
        }
        // Index 0 is the white entry of typeTitleArr, so white mode uses CCT and G/M while the
        // color mode swaps in the HSI chooser. INVISIBLE keeps the hidden controls' space in the
        // layout.
        if (param.modeNumber == 0) {
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).visibility = View.VISIBLE
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.pad_effect_ff_gm_0_button).visibility = View.VISIBLE
            hsiView.visibility = View.INVISIBLE
        }else {
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).visibility = View.INVISIBLE
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.pad_effect_ff_gm_0_button).visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        // The order of these lists is meaningful: modeNumber and frequencyNumber index into them,
        // and the dialogs report positions in them. Rebuilding them here keeps the titles in the
        // current language.
        viewModel.typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white),resources.getString(R.string.le_color))
        viewModel.frequencyTitleArr = arrayListOf(resources.getString(R.string.constant),resources.getString(R.string.random))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_cct_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.cct)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_ff_gm_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.le_gm)
        hsiView.configureLocalizedString()
        // The parent arrows get fixed captions (mode, frequency); the selected value shown under
        // each is set separately in updateSubEffectUI.
        if (effectMainDelegate != null) {
            this.effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.le_mode))
        }
        if (effectMainDelegate != null) {
            this.effectMainDelegate?.resetSecondArrowTitle(resources.getString(R.string.freq))
        }
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    /**
     * Shows a picker over typeTitleArr. The chosen index is written into
     * CLMainManager.effectParam.subParam as modeNumber and saved. If subParam is null, the choice
     * is dropped and nothing is saved.
     */
    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(
                object : SelectEffectInterface {
                    override fun selectIndex(index: Int) {
                        CLMainManager.effectParam.subParam?.let {
                            it.modeNumber = index
                            viewModel.saveEffectParam(false, true, EffectType.fluorescentFlicker)
                        }
                    }
                },
                viewModel.typeTitleArr, resources.getString(R.string.le_mode)
        )
    }

    /**
     * Works like the first arrow, but over frequencyTitleArr, and it stores the index as
     * frequencyNumber.
     */
    override fun secondArrowBtnClick() {
        showSelectEffectParamDialog(
                object : SelectEffectInterface {
                    override fun selectIndex(index: Int) {
                        CLMainManager.effectParam.subParam?.let {
                            it.frequencyNumber = index
                            viewModel.saveEffectParam(false, true, EffectType.fluorescentFlicker)
                        }
                    }
                },
                viewModel.frequencyTitleArr, resources.getString(R.string.freq)
        )
    }

    override fun thirdArrowBtnClick() {

    }

    /**
     * This effect uses only the mode and frequency selectors, so the third arrow is hidden and its
     * click handler has nothing to do.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(true)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    /**
     * After the base selection handling, selecting this effect always reconfigures the parent
     * arrows for it.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }
    /**
     * Read by updateSubEffectUI and configureLocalizedString. It must be assigned before either
     * runs, or the lateinit access throws.
     */
    lateinit var hsiView: CLPadHSIChosenView
}
