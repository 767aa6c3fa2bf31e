/*
 * Connects the Paparazzi effect pad's CCT, GM and phase slider views to their handlers, and copies
 * a CLBluetoothParam back into those widgets and into the delegate's arrow titles. Each slider
 * view holds a value button and a slider. valueTitleAction sends button taps to dialogs and user
 * drags to the shared helpers, while the reset and refresh functions go the other way, from
 * parameter to UI. Every function looks up views through requireView, so it must run only while
 * the fragment's view exists.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Paparazzi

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
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGet_0_to_100
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

/**
 * Calling this again replaces the earlier listeners, because setOnClickListener and
 * setOnSeekBarChangeListener each keep only one listener.
 */
fun CLPadEffectPaparazziFragment.valueTitleAction() {
	val fragment = this@valueTitleAction

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_cct_slider_view)
		.findViewById<Button>(R.id.vertical_btn)
		.setOnClickListener {
			fragment.showEffectCCTDialog(EffectType.paparazzi)
		}

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_cct_slider_view)
		.findViewById<CLVerticalSlider>(R.id.vertical_slider)
		.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				// Calls to setProgress, such as the one inside resetCCTUI, arrive with fromUser
				// false. This check keeps those programmatic resets from feeding back into
				// effectCCTOnSeekBarChange.
				if (fromUser) {
					fragment.effectCCTOnSeekBarChange(
						EffectType.paparazzi,
						progress,
						requireView()
							.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_cct_slider_view)
							.findViewById<Button>(R.id.vertical_btn)
					)
				}
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
			}
		})


	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_gm_slider_view)
		.findViewById<Button>(R.id.vertical_btn)
		.setOnClickListener {
			fragment.showEffectGMDialog(EffectType.paparazzi)
		}

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_gm_slider_view)
		.findViewById<CLVerticalSlider>(R.id.vertical_slider)
		.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (fromUser) {
					fragment.effectGMOnSeekBarChange(
						EffectType.paparazzi,
						progress,
						requireView()
							.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_gm_slider_view)
							.findViewById<Button>(R.id.vertical_btn)
					)
				}
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
			}
		})
	requireView()
		.findViewById<Button>(R.id.pad_effect_paparazzi_gm_0_button)
		.setOnClickListener {
			fragment.effectGMMidBtnOnClick(
				EffectType.paparazzi,
				requireView().findViewById<Button>(R.id.pad_effect_paparazzi_gm_0_button)
			)
		}

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_phase_slider_view)
		.findViewById<Button>(R.id.vertical_btn)
		.setOnClickListener {

			// The dialog opens with the range 0 to 100 and the phase title. The lambda is the only
			// path by which the chosen value reaches the parameter, by writing it into
			// phaseNumber.
			fragment.showEffectNormalPropertyDialog(
				0,
				100,
				EffectType.paparazzi,
				R.string.phase
			) { param, value ->
				param.phaseNumber = value
			}

		}

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_phase_slider_view)
		.findViewById<CLVerticalSlider>(R.id.vertical_slider)
		.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (fromUser) {
					// Phase is handled here directly instead of through a shared helper. If
					// subParam is null, a drag changes neither the label nor any stored value.
					val param = CLMainManager.effectParam.subParam
					if (param != null) {

						// The raw progress is converted before it is stored, and the label then
						// reads the stored field, so the two always match.
						param.phaseNumber = StaticUtils.sliderGet_0_to_100(progress)

						requireView()
							.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_phase_slider_view)
							.findViewById<Button>(R.id.vertical_btn)
							.text = "${param.phaseNumber}%"

						// The value is saved on every progress step of a drag, not once at the
						// end; onStopTrackingTouch stays empty.
						fragment.viewModel.saveEffectParam(
							false,
							false,
							EffectType.paparazzi
						)
					}
				}
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
			}
		})

}

/**
 * Passes CLViewModel.cctMin to the slider helper, then labels the button with the kelvin value;
 * for example, a cct of 5600 shows "5600K".
 */
fun CLPadEffectPaparazziFragment.resetCCTUI(param: CLBluetoothParam) {
	StaticUtils.sliderSetCCTProgress(
		param.cct,
		requireView()
			.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_cct_slider_view)
			.findViewById<CLVerticalSlider>(R.id.vertical_slider),
		CLViewModel.cctMin
	)

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_cct_slider_view)
		.findViewById<Button>(R.id.vertical_btn)
		.text = "${param.cct}K"
}

fun CLPadEffectPaparazziFragment.resetGMUI(param: CLBluetoothParam) {
	StaticUtils.sliderSetGMProgress(
		param.gm,
		requireView()
			.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_gm_slider_view)
			.findViewById<CLVerticalSlider>(R.id.vertical_slider)
	)

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_gm_slider_view)
		.findViewById<Button>(R.id.vertical_btn)
		.text = StaticUtils.sliderGetGMString(param.gm)
}

/**
 * Unlike CCT and GM, phaseNumber becomes the slider progress with no conversion; for example, 40
 * gives progress 40 and the label "40%".
 */
fun CLPadEffectPaparazziFragment.resetPhaseUI(param: CLBluetoothParam) {
	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_phase_slider_view)
		.findViewById<CLVerticalSlider>(R.id.vertical_slider)
		.setProgress(param.phaseNumber)

	requireView()
		.findViewById<CLVerticalSliderView>(R.id.pad_effect_paparazzi_phase_slider_view)
		.findViewById<Button>(R.id.vertical_btn)
		.text = "${param.phaseNumber}%"
}

/**
 * The title changes only when flashTypeNumber is below the list size. With three titles, an index
 * of 3 leaves it unchanged. A null delegate makes the call do nothing.
 */
fun CLPadEffectPaparazziFragment.resetFlashType(param: CLBluetoothParam) {
	if (viewModel.flashTypeTitleArr.size > param.flashTypeNumber) {
		effectMainDelegate?.resetFirstArrowSelectTitle(
			viewModel.flashTypeTitleArr[param.flashTypeNumber]
		)
	}
}

/**
 * Follows the same bounds rule as resetFlashType, using frequencyNumber and the second arrow.
 */
fun CLPadEffectPaparazziFragment.refreshImpulseFrequency(param: CLBluetoothParam) {
	if (viewModel.impulseFrequencyTitleArr.size > param.frequencyNumber) {
		effectMainDelegate?.resetSecondArrowSelectTitle(
			viewModel.impulseFrequencyTitleArr[param.frequencyNumber]
		)
	}
}

/**
 * The title is the pulse count followed by the pulse_num string. The third arrow is shown only
 * when frequencyNumber is 0.
 */
fun CLPadEffectPaparazziFragment.refreshImpluseNum(param: CLBluetoothParam) {
	effectMainDelegate?.resetThirdArrowSelectTitle("${param.pulsesNumber}" + resources.getString(R.string.pulse_num))

	if (param.frequencyNumber == 0) {
		effectMainDelegate?.resetThirdArrowVisibility(true)
	} else {
		effectMainDelegate?.resetThirdArrowVisibility(false)
	}
}
