/*
 * Connects the breathing effect's sub controls to the shared effect state in CLMainManager.
 * shouldInitGelView prepares the gel view from the current subParam. valueTitleAction installs
 * listeners on the CCT and GM sliders, their title buttons and the GM zero button, and hands user
 * input to shared helpers keyed by EffectType.breathing. resetCCTUI and resetGMUI go the other
 * way, writing a parameter's values back onto the sliders and title buttons.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Breath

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

/**
 * Does nothing unless a subParam exists and breathing is the selected effect. An empty totalList
 * is taken to mean the gel view is not set up yet, so the first call runs initialize and later
 * calls only reset its values from subParam.
 */
fun CLPadEffectBreathFragment.shouldInitGelView() {
    if (CLMainManager.effectParam.subParam != null && CLMainManager.effectSelectType === EffectType.breathing) {
        if (gelView.totalList.isEmpty()) {
            gelView.initialize(
                viewLifecycleOwner,
                EffectType.breathing,
                CLMainManager.effectParam.subParam!!,
                object : EffectSubGelInterface {
                    override fun paramChange() {
                        // Gel changes save with the second flag true, while the wheel's hue and
                        // saturation callbacks pass false.
                        viewModel.saveEffectParam(false, true, EffectType.breathing)
                    }
                })
        } else {
            gelView.resetParam(CLMainManager.effectParam.subParam!!)
        }
    }
}

/**
 * Every lookup goes through requireView, so this must run after the fragment's view exists. The !!
 * calls throw if a slider view lacks its vertical_btn or vertical_slider child.
 */
fun CLPadEffectBreathFragment.valueTitleAction() {
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)!!.findViewById<Button?>(
        R.id.vertical_btn
    )!!.setOnClickListener {
        showEffectCCTDialog(
            EffectType.breathing
        )
    }
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)!!
        .findViewById<CLVerticalSlider>(R.id.vertical_slider)!!
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Changes with fromUser false skip the helper, so moving the slider from code does
                // not feed back through this path.
                if (fromUser) {
                    // The qualified this targets the fragment receiver rather than the anonymous
                    // listener.
                    this@valueTitleAction.effectCCTOnSeekBarChange(
                        EffectType.breathing,
                        progress,
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)!!
                            .findViewById<Button>(R.id.vertical_btn)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)!!.findViewById<Button?>(
        R.id.vertical_btn
    )!!.setOnClickListener {
        showEffectGMDialog(
            EffectType.breathing
        )
    }
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)!!
        .findViewById<CLVerticalSlider>(R.id.vertical_slider)!!
        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    this@valueTitleAction.effectGMOnSeekBarChange(
                        EffectType.breathing,
                        progress,
                        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)!!
                            .findViewById<Button>(R.id.vertical_btn)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    // This button passes only the GM title button to its helper and does not touch the GM slider
    // here.
    requireView().findViewById<Button>(R.id.pad_effect_breath_gm_0_button)!!
        .setOnClickListener {
            effectGMMidBtnOnClick(
                EffectType.breathing,
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)!!
                    .findViewById<Button>(R.id.vertical_btn)
            )
        }
}

/**
 * Passes CLViewModel.cctMin to the progress helper, then shows the raw value with a K suffix, e.g.
 * cct 5600 shows "5600K".
 */
fun CLPadEffectBreathFragment.resetCCTUI(param: CLBluetoothParam) {
    StaticUtils.sliderSetCCTProgress(
        param.cct,
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)!!
            .findViewById<CLVerticalSlider>(R.id.vertical_slider),
        CLViewModel.cctMin
    )
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)!!.findViewById<Button?>(
        R.id.vertical_btn
    )!!.text = "${param.cct}K"
}

/**
 * Unlike the CCT version, no minimum is passed, and the title text comes from sliderGetGMString.
 */
fun CLPadEffectBreathFragment.resetGMUI(param: CLBluetoothParam) {
    StaticUtils.sliderSetGMProgress(
        param.gm,
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)!!
            .findViewById<CLVerticalSlider>(R.id.vertical_slider)
    )
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)!!.findViewById<Button?>(
        R.id.vertical_btn
    )!!.text = StaticUtils.sliderGetGMString(param.gm)
}
