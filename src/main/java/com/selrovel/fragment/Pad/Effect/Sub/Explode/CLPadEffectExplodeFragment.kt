/*
 * Drives the explosion effect's settings panel: a CCT slider, a G/M slider with a zero button, and
 * an HSI color picker. initView sets up the controls, installs the listeners and subscriptions,
 * and then refreshes the panel. User input goes through shared helpers tagged
 * EffectType.explosion, while updateSubEffectUI pushes a CLBluetoothParam back into the controls.
 * Mode 0 shows the CCT and G/M controls and hides the HSI view, and any other mode does the
 * reverse.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Explode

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
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.effectCCTOnSeekBarChange
import com.selrovel.utils.mvvmBase.effectGMMidBtnOnClick
import com.selrovel.utils.mvvmBase.effectGMOnSeekBarChange
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showEffectCCTDialog
import com.selrovel.utils.mvvmBase.showEffectGMDialog
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

// Child views inside a vertical slider view
private val CLVerticalSliderView.vertical_slider: CLVerticalSlider
    get() = findViewById(R.id.vertical_slider)

private val CLVerticalSliderView.vertical_btn: Button
    get() = findViewById(R.id.vertical_btn)

private val CLVerticalSliderView.vertical_title_txt: TextView
    get() = findViewById(R.id.vertical_title_txt)

class CLPadEffectExplodeFragment : CLBaseFragment<CLPadEffectExplodeViewModel>(), CLPadEffectSubFragmentActionDelegate {
    // These getters call requireView().findViewById on every access, so they throw
    // IllegalStateException if used while the fragment has no view.
    private val pad_effect_explode_cct_slider_view: CLVerticalSliderView get() = requireView().findViewById(R.id.pad_effect_explode_cct_slider_view)
    private val pad_effect_explode_gm_0_button: Button get() = requireView().findViewById(R.id.pad_effect_explode_gm_0_button)
    private val pad_effect_explode_gm_slider_view: CLVerticalSliderView get() = requireView().findViewById(R.id.pad_effect_explode_gm_slider_view)
    override var viewModel: CLPadEffectExplodeViewModel = CLPadEffectExplodeViewModel()
    // Every call through this uses ?., so if no delegate is set, the arrow titles and visibility
    // are simply not updated.
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    // HSIViewConfig assigns this during UIConfig. Reading it earlier throws
    // UninitializedPropertyAccessException, so UIConfig must run before updateSubEffectUI or
    // configureLocalizedString.
    lateinit var hsiView: CLPadHSIChosenView

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_explode
    }

    // UIConfig runs first because it sets hsiView and the mode titles, which updateSubEffectUI
    // reads.
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
        if (shouldUpdateSubEffectUI(EffectType.explosion)){
            effectSelectUpdateUI()
        }
    }

    // Repeats the conditional refresh on each resume so the controls are re-synced from the
    // current state.
    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.explosion)){
            effectSelectUpdateUI()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    // The CCT slider's range is set to cctMin..cctMax before its progress is placed, and the
    // progress call is also given cctMin. The Boolean that shouldUpdateSubEffectUI returns at the
    // end is discarded here.
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        StaticUtils.sliderSetCCTSlderMax(pad_effect_explode_cct_slider_view.vertical_slider, CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.effectParam.cct, pad_effect_explode_cct_slider_view.vertical_slider, CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    override fun UIConfig() {
        super.UIConfig()
        // Sets starting positions before any parameter arrives: CCT progress 0, and G/M at 100 on
        // a 0..200 scale, which is the midpoint and is labelled "0G/M".
        pad_effect_explode_cct_slider_view.vertical_slider.progress = 0
        pad_effect_explode_cct_slider_view.switchCCTGradient()
        pad_effect_explode_gm_slider_view.vertical_btn.text = 0.toString() + "G/M"
        pad_effect_explode_gm_slider_view.vertical_slider.max = 200
        pad_effect_explode_gm_slider_view.vertical_slider.progress = 100
        pad_effect_explode_gm_slider_view.switchGMGradient()
        // HSIViewConfig assigns hsiView, so it must stay before configureLocalizedString, which
        // calls hsiView.configureLocalizedString.
        HSIViewConfig()
        configureLocalizedString()
    }

    fun valueTitleAction() {
        pad_effect_explode_cct_slider_view.vertical_btn.setOnClickListener {
            showEffectCCTDialog(EffectType.explosion)
        }

        pad_effect_explode_cct_slider_view.vertical_slider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded. Setting progress from code, as resetCCTUI does,
                // also fires this callback with fromUser false, so this check keeps incoming
                // values from being sent back as edits.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.explosion, progress, pad_effect_explode_cct_slider_view.vertical_btn)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        pad_effect_explode_gm_slider_view.vertical_btn.setOnClickListener {
            showEffectGMDialog(EffectType.explosion)
        }

        pad_effect_explode_gm_slider_view.vertical_slider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectGMOnSeekBarChange(EffectType.explosion, progress, pad_effect_explode_gm_slider_view.vertical_btn)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        pad_effect_explode_gm_0_button.setOnClickListener {
            effectGMMidBtnOnClick(EffectType.explosion, pad_effect_explode_gm_slider_view.vertical_btn)
        }
    }

    // The label shows the raw cct with a K suffix, so a cct of 5600 gives "5600K".
    fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(
            param.cct, pad_effect_explode_cct_slider_view.vertical_slider, CLViewModel.cctMin)
        pad_effect_explode_cct_slider_view.vertical_btn.text = param.cct.toString() + "K"
    }

    // Unlike the CCT label, this text comes from sliderGetGMString rather than a fixed suffix.
    fun resetGMUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(
            param.gm, pad_effect_explode_gm_slider_view.vertical_slider)
        pad_effect_explode_gm_slider_view.vertical_btn.text =
            StaticUtils.sliderGetGMString(param.gm)
    }

    // Every control gets the parameter whatever the mode, and only visibility is switched
    // afterwards, so hidden controls still hold current values.
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)
        // With two titles, a modeNumber of 2 skips the title update instead of throwing
        // IndexOutOfBoundsException.
        if (viewModel.typeTitleArr.size > param.modeNumber){
            effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.typeTitleArr[param.modeNumber])
        }
        // INVISIBLE rather than GONE keeps the hidden controls' space in the layout.
        if (param.modeNumber == 0){
            pad_effect_explode_cct_slider_view.visibility = View.VISIBLE
            pad_effect_explode_gm_slider_view.visibility = View.VISIBLE
            pad_effect_explode_gm_0_button.visibility = View.VISIBLE
            hsiView.visibility = View.INVISIBLE
        }else{
            pad_effect_explode_cct_slider_view.visibility = View.INVISIBLE
            pad_effect_explode_gm_slider_view.visibility = View.INVISIBLE
            pad_effect_explode_gm_0_button.visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        // Entry order matches modeNumber: index 0 is R.string.le_color_white, the title for mode
        // 0, and index 1 is R.string.le_color.
        viewModel.typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white),
            resources.getString(R.string.le_color)
        )
        pad_effect_explode_cct_slider_view.vertical_title_txt.text = resources.getString(R.string.cct)
        pad_effect_explode_gm_slider_view.vertical_title_txt.text = resources.getString(R.string.le_gm)
        hsiView.configureLocalizedString()
        effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.le_mode))
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    // The chosen index is stored as modeNumber on subParam and saved with the second flag true. If
    // subParam is null, the choice is dropped without saving.
    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(object : SelectEffectInterface {
            override fun selectIndex(index: Int) {
                CLMainManager.effectParam.subParam?.apply {
                    this.modeNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.explosion)
                }
            }
        }, viewModel.typeTitleArr, resources.getString(R.string.le_mode))
    }

    // This effect uses only the first arrow, and effectSelectUpdateUI hides the second and third,
    // so these handlers do nothing.
    override fun secondArrowBtnClick() {

    }

    override fun thirdArrowBtnClick() {

    }

    override fun effectSelectUpdateUI(){
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }
}
