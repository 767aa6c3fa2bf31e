/*
 * Drives a single saturation control for the party effect: a vertical slider whose button shows
 * the percentage and opens a numeric entry dialog. initView sets fixed defaults, attaches the
 * button and slider listeners, then binds the view model. Both initView and onResume refresh from
 * stored state when shouldUpdateSubEffectUI reports true. User edits are written into
 * CLMainManager.effectParam.subParam and saved through the view model, while updateSubEffectUI
 * pushes stored values back onto the slider. This effect uses none of the three arrow buttons, so
 * the arrow callbacks are empty and every selection hides all arrows.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Party

import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectArrowViewActionDelegate
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectSubFragmentActionDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.static_utils.sliderGet_0_to_100
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

/**
 * Implements the sub-fragment delegate so the parent effect screen can forward arrow clicks and
 * selection changes here.
 */
class CLPadEffectPartyFragment : CLBaseFragment<CLPadEffectPartyViewModel>(), CLPadEffectSubFragmentActionDelegate {

    override var viewModel: CLPadEffectPartyViewModel = CLPadEffectPartyViewModel()
    /**
     * Assigned by the owning screen; the null-safe calls below skip the arrow resets if it was
     * never set.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_party
    }

    /**
     * Order matters: UIConfig writes the defaults before valueTitleAction attaches the slider
     * listener, so those programmatic changes never reach it; every step uses requireView, which
     * throws if the fragment has no view yet.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()

        if (shouldUpdateSubEffectUI(EffectType.party)) {
            effectSelectUpdateUI()
        }
    }

    override fun onResume() {
        super.onResume()

        if (shouldUpdateSubEffectUI(EffectType.party)) {
            effectSelectUpdateUI()
        }
    }

    override fun UIConfig() {
        super.UIConfig()

        configureLocalizedString()

        // Defaults describe full saturation: a range of 0..100 with the thumb at 100 and the label
        // reading 100%.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<Button>(R.id.vertical_btn).text = "100%"
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 100
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
    }

    /**
     * Progress is set programmatically here, so onProgressChanged receives fromUser false and does
     * not save again; for example, sat 40 shows "40%" with the thumb at 40.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<Button>(R.id.vertical_btn).text = "${param.sat}%"
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = param.sat
    }

    fun valueTitleAction() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<Button>(R.id.vertical_btn).setOnClickListener {
                // The dialog is limited to 0..100, and its callback only assigns the chosen value
                // to sat on the parameter it is given.
                showEffectNormalPropertyDialog(0, 100, EffectType.party, R.string.Saturation) { param, progress ->
                    param.sat = progress
                }
            }

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Ignores non-user changes such as the one from updateSubEffectUI, which would
                    // otherwise re-save the value being loaded.
                    if (fromUser) {
                        val effectParam = CLMainManager.effectParam
                        // If no sub-parameter exists, the drag moves the thumb but nothing is
                        // stored, labelled or saved.
                        effectParam.subParam?.let {
                            // sat is derived through sliderGet_0_to_100 rather than copied from
                            // progress, and the label then shows the stored value.
                            it.sat = StaticUtils.sliderGet_0_to_100(progress)
                            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
                                .findViewById<Button>(R.id.vertical_btn).text = "${it.sat}%"

                            // Saves on every drag step, not only on release; the empty tracking
                            // callbacks below add nothing.
                            viewModel.saveEffectParam(false, false, EffectType.party)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
    }

    /**
     * Runs from UIConfig, so the title follows the current resources; the Boolean returned by
     * shouldUpdateSubEffectUI is discarded here.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_party_sat_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.Saturation)

        shouldUpdateSubEffectUI(EffectType.party)
    }

    override fun firstArrowBtnClick() {
    }

    override fun secondArrowBtnClick() {
    }

    override fun thirdArrowBtnClick() {
    }

    /**
     * Party has no sub-options, so all three arrows are hidden before the refresh.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(false)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)

        shouldUpdateSubEffectUI(EffectType.party)
    }

    /**
     * Any selection, whether by click or not, re-runs the arrow reset and refresh.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)

        effectSelectUpdateUI()
    }
}
