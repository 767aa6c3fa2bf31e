/*
 * Drives the lightning effect panel, which has three vertical sliders titled CCT, G/M and sync,
 * and three arrow buttons that open pick lists for long pulse count, short pulse mode and short
 * pulse count. On creation, UIConfig sets the slider defaults and, through
 * configureLocalizedString, builds the title lists in the view model that the arrow dialogs read
 * later. That setup therefore has to run before any arrow is clicked. Each pick writes into
 * CLMainManager.effectParam.subParam and then asks the view model to save for
 * EffectType.lightning. dealwithDiffient and updateSubEffectUI read that shared parameter object
 * back into the controls.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Lightning

import android.os.Bundle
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
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

import java.util.ArrayList

class CLPadEffectLightningFragment : CLBaseFragment<CLPadEffectLightningViewModel>(),
    CLPadEffectSubFragmentActionDelegate {
    
    override var viewModel: CLPadEffectLightningViewModel = CLPadEffectLightningViewModel()
    
    /**
     * Receives arrow title and visibility updates; while it is null, every safe call on it is
     * skipped.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    
    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_lightning
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // UIConfig runs first because it fills the title lists and slider defaults that the later
        // steps and the arrow dialogs depend on.
        UIConfig()
        
        valueTitleAction()
        
        bindViewModel()
        
        // Refreshes from the shared effect parameters only when the lightning check passes.
        if (shouldUpdateSubEffectUI(EffectType.lightning)) {
            effectSelectUpdateUI()
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Repeats the check on every resume, so the panel is refreshed each time it returns and
        // not only when it is created.
        if (shouldUpdateSubEffectUI(EffectType.lightning)) {
            effectSelectUpdateUI()
        }
    }
    
    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
        
    }
    
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        // Lets the view model compare against the shared effect parameters, then resyncs the CCT
        // slider from them.
        viewModel.diffient(CLMainManager.effectParam)
        // The slider range comes from the shared cctMin and cctMax and is set before the progress,
        // so effectParam.cct is placed against the current bounds.
        StaticUtils.sliderSetCCTSlderMax(view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view)
                .findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view)
                        .findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.lightning)
    }
    
    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        
        // The CCT slider starts at progress 0 with a 2700K label until real parameters are
        // applied.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view)
                .findViewById<Button>(R.id.vertical_btn).setText("2700K")
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view)
                .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view).switchCCTGradient()
        
        
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view)
                .findViewById<Button>(R.id.vertical_btn).setText("0G/M")
        // G/M runs from 0 to 200 and starts at 100, the midpoint, labelled 0G/M.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view)
                .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view)
                .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view).switchGMGradient()
        
        
        
        // Sync spans 0 to 100, starts at 0 and is labelled 0%.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view)
                .findViewById<Button>(R.id.vertical_btn).setText("0%")
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view)
                .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 100
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view)
                .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        
        
    }
    
    /**
     * Pushes each field of param to its own control in a fixed sequence, after the base class
     * update has run.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        resetSyncUI(param)
        resetLongImpulseUI(param)
        resetShortImpulseUI(param)
    }
    
    override fun configureLocalizedString() {
        // Holds three labels, for 1 to 3 pulses; firstArrowBtnClick maps dialog index i to a count
        // of i+1.
        viewModel.longImpulesTitleArr = ArrayList<String>(3)
        for (i in 1..3) {
            viewModel.longImpulesTitleArr.add(i.toString() + this.resources.getString(R.string.pulse_num))
        }
        viewModel.shortImpulseTypeTitleArr = ArrayList<String>(2)
        // Index 0 is constant and index 1 is random; secondArrowBtnClick stores the chosen index
        // unchanged.
        viewModel.shortImpulseTypeTitleArr = arrayListOf(
                this.resources.getString(R.string.constant),
                this.resources.getString(R.string.random)
        )
        // Holds thirteen labels for counts 2 to 14, so in thirdArrowBtnClick a dialog index of 0
        // means 2 and an index of 12 means 14.
        viewModel.shortImpulseNumberTitleArr = ArrayList<String>(13)
        for (i in 2..14) {
            viewModel.shortImpulseNumberTitleArr.add(i.toString() + this.resources.getString(R.string.short_pulse_num))
        }
        
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view)
                .findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.cct)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view)
                .findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.le_gm)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view)
                .findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.sync)
        
        // Sets the arrow titles from the localized strings each time configuration runs, so they
        // match the lists built above.
        effectMainDelegate?.resetFirstArrowTitle(this.resources.getString(R.string.long_pulse))
        effectMainDelegate?.resetSecondArrowTitle(this.resources.getString(R.string.short_pulse_mode))
        effectMainDelegate?.resetThirdArrowTitle(this.resources.getString(R.string.short_pulse))
        
    }
    
    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(
                object : SelectEffectInterface {
                    override fun selectIndex(index: Int) {
                        // If subParam is null, the pick is dropped and nothing is saved.
                        CLMainManager.effectParam.subParam?.let {
                            // Converts the zero-based dialog index to a one-based count; for
                            // example, index 2 gives 3 long pulses.
                            it.longPulsesNumber = index + 1
                            viewModel.saveEffectParam(false,true, EffectType.lightning)
                        }
                    }
                },
                viewModel.longImpulesTitleArr,
                this.resources.getString(R.string.long_pulse)
        )
    }
    
    override fun secondArrowBtnClick() {
        showSelectEffectParamDialog(
                object : SelectEffectInterface {
                    override fun selectIndex(index: Int) {
                        CLMainManager.effectParam.subParam?.let {
                            // Stores the mode as the raw index: 0 for constant, 1 for random.
                            it.shortPulseModeNumber = index
                            viewModel.saveEffectParam(false,true, EffectType.lightning)
                        }
                    }
                },
                viewModel.shortImpulseTypeTitleArr,
                this.resources.getString(R.string.short_pulse_mode)
        )
    }
    
    override fun thirdArrowBtnClick() {
        showSelectEffectParamDialog(
                object : SelectEffectInterface {
                    override fun selectIndex(index: Int) {
                        CLMainManager.effectParam.subParam?.let {
                            // Offsets the index by two because the list starts at 2; for example,
                            // index 5 becomes 7 short pulses.
                            it.shortPulsesNumber = index + 2
                            viewModel.saveEffectParam(false,true, EffectType.lightning)
                        }
                        
                    }
                },
                viewModel.shortImpulseNumberTitleArr,
                this.resources.getString(R.string.short_pulse)
        )
    }
    
    override fun effectSelectUpdateUI() {
        // Makes only the first and second arrows visible; the third arrow's visibility is left as
        // it is.
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(true)
        shouldUpdateSubEffectUI(EffectType.lightning)
    }
    
    override fun selected(isClick: Boolean) {
        // After the base handling, selecting the panel re-applies the arrow visibility and the
        // conditional lightning refresh.
        super.selected(isClick)
        effectSelectUpdateUI()
    }
    
    
}
