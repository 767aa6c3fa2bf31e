/*
 * Connects the lightning effect pad's three vertical sliders (CCT, GM, sync) and their value
 * buttons to dialogs and to the shared effect parameters. It also refreshes those controls and the
 * pulse selector titles from a CLBluetoothParam. User drags push changes outward, while the reset
 * functions set slider progress in code, which reports fromUser as false and so skips the save
 * path. Every lookup goes through requireView, so these functions may only run while the
 * fragment's view exists.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Lightning

import android.widget.Button
import android.widget.SeekBar
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.effectCCTOnSeekBarChange
import com.selrovel.utils.mvvmBase.effectGMMidBtnOnClick
import com.selrovel.utils.mvvmBase.effectGMOnSeekBarChange
import com.selrovel.utils.mvvmBase.showEffectCCTDialog
import com.selrovel.utils.mvvmBase.showEffectGMDialog
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.static_utils.sliderGet_0_to_100
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

/**
 * Each view holds one click or seek listener, so calling this again replaces the earlier listeners
 * rather than adding more. Buttons open value-entry dialogs. CCT and GM drags go to shared
 * helpers, which also receive the slider's button so its label can follow the value.
 */
fun CLPadEffectLightningFragment.valueTitleAction(){
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
        showEffectCCTDialog(EffectType.lightning)
    }
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(p0: SeekBar?) {}
        override fun onStopTrackingTouch(p0: SeekBar?) {}
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set by resetCCTUI also fires this callback, but with fromUser false, so
            // only real drags reach effectCCTOnSeekBarChange.
            if(fromUser){
                this@valueTitleAction.effectCCTOnSeekBarChange(EffectType.lightning,progress,this@valueTitleAction.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view).findViewById(R.id.vertical_btn))
            }
        }
    })
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
        showEffectGMDialog(EffectType.lightning)
    }
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(p0: SeekBar?) {}
        override fun onStopTrackingTouch(p0: SeekBar?) {}
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The same filter as the CCT slider applies here, so resetGMUI never triggers
            // effectGMOnSeekBarChange.
            if(fromUser){
                this@valueTitleAction.effectGMOnSeekBarChange(EffectType.lightning,progress,this@valueTitleAction.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view).findViewById(R.id.vertical_btn))
            }
        }
    })
    this.requireView().findViewById<Button>(R.id.pad_effect_lightning_gm_0_button).setOnClickListener {
        effectGMMidBtnOnClick(EffectType.lightning,this@valueTitleAction.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view).findViewById(R.id.vertical_btn))
    }
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
        // The dialog is bounded to 0..100, and its lambda stores the chosen value into syncNumber
        // of the param the dialog passes in.
        showEffectNormalPropertyDialog(0, 100, EffectType.lightning, R.string.sync) { param, i -> param.syncNumber = i }
    }
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(p0: SeekBar?) {

        }

        override fun onStopTrackingTouch(p0: SeekBar?) {

        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if(fromUser){
                // When subParam is null, a drag changes only the slider: nothing is stored,
                // relabeled or saved. Unlike CCT and GM, sync is handled inline. The progress is
                // converted by sliderGet_0_to_100, shown as a percent, and then saved for
                // lightning with both flags false.
                CLMainManager.effectParam.subParam?.let { effectParam ->
                    effectParam.syncNumber = StaticUtils.sliderGet_0_to_100(progress)
                    this@valueTitleAction.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${effectParam.syncNumber}%"
                    this@valueTitleAction.viewModel.saveEffectParam(false,false, EffectType.lightning)
                }
            }
        }
    })
}
/**
 * Positions the CCT slider from param.cct relative to CLViewModel.cctMin, then labels the button
 * in kelvin, for example 5600 shows "5600K".
 */
fun CLPadEffectLightningFragment.resetCCTUI(param:CLBluetoothParam){
    StaticUtils.sliderSetCCTProgress(param.cct,(this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider) as SeekBar), CLViewModel.cctMin)
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.cct}K"
}
fun CLPadEffectLightningFragment.resetGMUI(param:CLBluetoothParam){
    // The GM slider position and its label text both come from StaticUtils helpers given the same
    // param.gm.
    StaticUtils.sliderSetGMProgress(param.gm,(this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider) as SeekBar))
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString( param.gm)
}
fun CLPadEffectLightningFragment.resetSyncUI(param:CLBluetoothParam){
    // Sync writes syncNumber straight to progress with no conversion, while the drag path converts
    // progress through sliderGet_0_to_100.
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = param.syncNumber
    this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_lightning_sync_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.syncNumber}%"
}
fun CLPadEffectLightningFragment.resetLongImpulseUI(param:CLBluetoothParam){
    // The first arrow title is the long pulse count followed by the pulse_num string. Nothing
    // happens if effectMainDelegate is null.
    this.effectMainDelegate?.resetFirstArrowSelectTitle("${param.longPulsesNumber}${this.resources.getString(R.string.pulse_num)}")
}
fun CLPadEffectLightningFragment.resetShortImpulseUI(param:CLBluetoothParam){
    // Only indexes the title list when the mode number is below its size, so an out-of-range mode
    // leaves the second title unchanged.
    if(this.viewModel.shortImpulseTypeTitleArr.size > param.shortPulseModeNumber){
        this.effectMainDelegate?.resetSecondArrowSelectTitle(this.viewModel.shortImpulseTypeTitleArr[param.shortPulseModeNumber])
    }
    this.effectMainDelegate?.resetThirdArrowSelectTitle("${param.shortPulsesNumber}${this.resources.getString(R.string.short_pulse_num)}")
    // The third arrow, the short pulse count, is visible only in mode 0. Any other mode hides it,
    // although its title was still updated above.
    if(param.shortPulseModeNumber == 0){
        this.effectMainDelegate?.resetThirdArrowVisibility(true)
    }
    else{
        this.effectMainDelegate?.resetThirdArrowVisibility(false)
    }
}
