/*
 * Wires the pulse effect's CCT and GM sliders and buttons to shared effect handlers, and refreshes
 * them from a parameter object. valueTitleAction installs the listeners. resetCCTUI and resetGMUI
 * push a CLBluetoothParam back into the same two slider views. Those writes are programmatic, so
 * the listeners' fromUser guard ignores them. Each control is looked up by id inside its
 * CLVerticalSliderView on every call.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Pulse

import android.widget.Button
import android.widget.SeekBar
import com.selrovel.R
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
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

/**
 * Every lookup uses view!!, so this must run after the fragment's view is created, or it throws.
 * Both slider views contain a vertical_btn and a vertical_slider, so each lookup goes through the
 * matching slider view first.
 */
fun CLPadEffectPulseFragment.valueTitleAction() {
    //CCT - btn
    view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view)
            .findViewById<Button>(R.id.vertical_btn).setOnClickListener { showEffectCCTDialog(EffectType.pulsing) }
    //CCT - slider
    view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags get past this check. setProgress from resetCCTUI also fires this
            // callback with fromUser false, and skipping it keeps a UI refresh from being handled
            // as a new CCT choice.
            if (fromUser) {
                effectCCTOnSeekBarChange(EffectType.pulsing, progress, view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view).findViewById<Button>(R.id.vertical_btn))
            }
        }

        // Touch start and end need no handling; only progress changes are acted on.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
    //GM - btn
    view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view)
            .findViewById<Button>(R.id.vertical_btn).setOnClickListener { showEffectGMDialog(EffectType.pulsing) }
    //GM - slider
    view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // This is the same guard as on the CCT slider: progress set by resetGMUI is not
            // handled as a user change.
            if (fromUser) {
                effectGMOnSeekBarChange(EffectType.pulsing, progress, view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
    //GM - reset
    view!!.findViewById<Button>(R.id.pad_effect_pulse_gm_0_button).setOnClickListener { effectGMMidBtnOnClick(EffectType.pulsing, view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).findViewById<Button>(R.id.vertical_btn)) }
}

/**
 * Mirrors param.cct onto the CCT slider, passing CLViewModel.cctMin along with the value. The
 * button label is the number with K appended, so a cct of 5600 shows 5600K.
 */
fun CLPadEffectPulseFragment.resetCCTUI(param: CLBluetoothParam) {
    //SeekBar
    StaticUtils.sliderSetCCTProgress(param.cct, view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)
    //Button
    view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.cct}K"
}

/**
 * Mirrors param.gm onto the GM slider. Unlike the CCT label, the button text is not built here but
 * comes from sliderGetGMString.
 */
fun CLPadEffectPulseFragment.resetGMUI(param: CLBluetoothParam) {
    //SeekBar
    StaticUtils.sliderSetGMProgress(param.gm, view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
    //Button
    view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_pulse_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(param.gm)
}
