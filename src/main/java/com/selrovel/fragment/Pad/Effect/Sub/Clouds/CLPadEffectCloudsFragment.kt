/*
 * Drives the clouds-passing effect panel, whose single vertical slider edits a sync value from 0
 * to 100. Dragging the slider converts the progress and writes it into the shared
 * CLMainManager.effectParam.subParam.syncNumber. The drag also updates the percent label and
 * saves. Tapping the label opens a numeric dialog instead. updateSubEffectUI pushes a stored
 * parameter back into the slider and label. All three arrows are hidden. Views are looked up
 * through view!! on every use, so these methods only work while the fragment's view exists.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Clouds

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
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.static_utils.sliderGet_0_to_100
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectCloudsFragment : CLBaseFragment<CLPadEffectCloudsViewModel>(),
    CLPadEffectSubFragmentActionDelegate  {
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    override var viewModel: CLPadEffectCloudsViewModel = CLPadEffectCloudsViewModel()
    override fun layoutId(): Int = R.layout.fragment_pad_effect_clouds

    /**
     * Order matters: UIConfig sets defaults and the title, valueTitleAction attaches listeners,
     * and the closing refresh can then overwrite the defaults with stored values.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
        if (shouldUpdateSubEffectUI(
                EffectType.cloudsPassing
            )
        ) {
            effectSelectUpdateUI()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(
                EffectType.cloudsPassing
            )
        ) {
            effectSelectUpdateUI()
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        (view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
            .findViewById<Button>(
                R.id.vertical_btn
            )).apply {
            // Placeholder label shown until a stored parameter is applied.
            text = "0%"
        }
        (view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
            .findViewById<CLVerticalSlider>(
                R.id.vertical_slider
            )).apply {
            // The slider range is fixed at 0–100, matching the dialog's bounds.
            max = 100
            progress = 0
        }
    }

    /**
     * Wires both ways of editing sync: the label button opens a dialog, and the slider edits the
     * value live.
     */
    fun valueTitleAction() {
        (view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
            .findViewById<Button>(
                R.id.vertical_btn
            )).setOnClickListener {
            // Dialog bounded to 0–100 for the cloudsPassing effect. Its callback stores the
            // entered value as the given param's syncNumber.
            showEffectNormalPropertyDialog(
                0,
                100,
                EffectType.cloudsPassing,
                R.string.sync
            ) { param, value ->
                param.syncNumber = value
            }
        }

        (view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider)).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are handled; progress set in code (as in updateSubEffectUI)
                // arrives with fromUser false, so it is not saved back.
                if (fromUser) {
                      CLMainManager.effectParam.subParam?.let { subParam ->
                        subParam.apply {
                            // Raw progress goes through sliderGet_0_to_100 before storing, and the
                            // label below shows the stored value, not the raw progress.
                            syncNumber = StaticUtils.sliderGet_0_to_100(progress = progress)
                        }
                        view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
                            .findViewById<Button>(
                            R.id.vertical_btn
                        ).text = "${subParam.syncNumber}%"
                        // Runs on every progress step while dragging, so the parameter is saved
                        // repeatedly during one drag.
                        viewModel.saveEffectParam(false, false, EffectType.cloudsPassing)
                    }
                }
            }

            // Touch start and stop need no handling, since saving already happens per progress
            // change.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Applies a stored parameter. syncNumber is written directly as slider progress, without the
     * conversion used on drag, and the label is set to the same number with a percent sign.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        (view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
            .findViewById<CLVerticalSlider>(
                R.id.vertical_slider
            )).progress = param.syncNumber
        (view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
            .findViewById<Button>(
                R.id.vertical_btn
            )).apply {
            text = "${param.syncNumber}%"
        }
    }

    /**
     * Called from UIConfig, so the slider title is set on first layout and again on each language
     * refresh.
     */
    override fun configureLocalizedString() {
        (view!!.findViewById<CLVerticalSliderView>(R.id.pad_effect_clouds_sync_slider_view)
            .findViewById<TextView>(
                R.id.vertical_title_txt
            )).apply {
            text = resources.getString(R.string.sync)
        }
    }

    /**
     * The arrows are hidden for this effect, so their click handlers do nothing.
     */
    override fun firstArrowBtnClick() {

    }

    override fun secondArrowBtnClick() {

    }

    override fun thirdArrowBtnClick() {

    }

    /**
     * Clouds passing has no arrow settings; all three arrows are hidden before the refresh check.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(false)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)

        shouldUpdateSubEffectUI(
            EffectType.cloudsPassing
        )
    }

    /**
     * Re-selecting the effect hides the arrows again and re-checks the panel.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }
}
