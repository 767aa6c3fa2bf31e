/*
 * Extension functions on the strobe pad fragment that connect its gel list, CCT slider and GM
 * slider to the shared CLMainManager.effectParam.subParam. valueTitleAction installs the
 * listeners. shouldInitGelView, resetCCTUI and resetGMUI write the current parameter values back
 * into the widgets. Each function looks views up through requireView(), so the fragment's view
 * must already exist when it runs.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Strobe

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
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.EffectSubGelInterface
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

fun CLPadEffectStrobeFragment.shouldInitGelView() {
    val subParam = CLMainManager.effectParam.subParam
    // Returns early unless the shared sub-parameter exists and is a strobe effect, so another
    // effect's values are never loaded here.
    if (subParam == null || subParam.effectType != EffectType.strobe) {
        return
    }
    // An empty totalList means the gel view has not been set up yet. The first call initializes it
    // with a change listener, and later calls only reload subParam into it.
    if (gelView.totalList.isEmpty()) {
        gelView.initialize(viewLifecycleOwner, EffectType.strobe,
            subParam, object : EffectSubGelInterface {
                // Gel changes save the strobe parameters with the second flag set to true. Hue and
                // saturation changes from the wheel pass false instead.
                override fun paramChange() {
                    viewModel.saveEffectParam(false,
                        true,
                        EffectType.strobe)
                }
            })
    } else {
        gelView.resetParam(subParam)
    }
}
/**
 * Both slider containers use the same child ids, vertical_btn and vertical_slider, so each child
 * is looked up inside its own container. Tapping a slider's button opens the matching value
 * dialog.
 */
fun CLPadEffectStrobeFragment.valueTitleAction() {
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
        showEffectCCTDialog(EffectType.strobe)
    }
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags are forwarded. Progress set from code arrives with fromUser false
            // and is not passed on.
            if (fromUser) {
                effectCCTOnSeekBarChange(EffectType.strobe,progress,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<Button>(R.id.vertical_btn))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }
    })
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
        showEffectGMDialog(EffectType.strobe)
    }
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The GM slider follows the same rule: only changes the user makes are forwarded.
            if (fromUser) {
                effectGMOnSeekBarChange(EffectType.strobe,progress,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }
    })
    // The separate zero button sets GM through effectGMMidBtnOnClick, which also receives the GM
    // label button.
    requireView().findViewById<Button>(R.id.pad_effect_strobe_gm_0_button).setOnClickListener {
        effectGMMidBtnOnClick(EffectType.strobe,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
    }
}

/**
 * The slider position is derived from param.cct together with CLViewModel.cctMin. The label shows
 * the raw kelvin value, so a cct of 5600 reads 5600K.
 */
fun CLPadEffectStrobeFragment.resetCCTUI(param:CLBluetoothParam) {
    StaticUtils.sliderSetCCTProgress(param.cct,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider),
        CLViewModel.cctMin
    )
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.cct}K"
}
/**
 * GM counterpart of resetCCTUI: the slider position and the label text both come from param.gm
 * through the StaticUtils slider helpers.
 */
fun CLPadEffectStrobeFragment.resetGMUI(param: CLBluetoothParam) {
    StaticUtils.sliderSetGMProgress(param.gm,requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(param.gm)
}
