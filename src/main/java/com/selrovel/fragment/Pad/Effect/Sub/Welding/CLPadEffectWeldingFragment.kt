/*
 * Drives the pad screen for the welding light effect, made of three vertical sliders (minimum
 * intensity, CCT, G/M), an HSI chooser and a mode picker reached through the parent's first arrow
 * button. initView sets up widget defaults and localized titles, attaches listeners and then
 * subscribes to the view model. Values flow from a CLBluetoothParam into the widgets through
 * updateSubEffectUI, and user edits flow back by writing into CLMainManager.effectParam.subParam
 * and calling saveEffectParam. Mode 0 shows the CCT and G/M controls and hides the HSI view, and
 * any other mode does the reverse. Every control is found by looking up a slider container and
 * then its inner vertical_slider or vertical_btn, so each container in the layout must keep those
 * child ids.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Welding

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
import com.selrovel.utils.mvvmBase.showEffectCCTDialog
import com.selrovel.utils.mvvmBase.showEffectGMDialog
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectWeldingFragment: CLBaseFragment<CLPadEffectWeldingViewModel>(), CLPadEffectSubFragmentActionDelegate {
    override var viewModel: CLPadEffectWeldingViewModel = CLPadEffectWeldingViewModel()
    /**
     * Every call through this delegate uses a safe call, so when it is unset the arrow titles and
     * visibility are simply left unchanged.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    /**
     * Must be assigned before configureLocalizedString or updateSubEffectUI touch it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var hsiView: CLPadHSIChosenView

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_welding
    }

    /**
     * Order matters: UIConfig fills typeTitleArr and widget defaults before listeners exist, and
     * the arrow refresh runs only when shouldUpdateSubEffectUI returns true for welding.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
        if (shouldUpdateSubEffectUI(EffectType.welding)) {
            effectSelectUpdateUI()
        }
    }

    /**
     * Repeats the conditional refresh, so returning to this fragment reapplies arrow visibility
     * and the mode title.
     */
    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.welding)) {
            effectSelectUpdateUI()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * Hands the shared effectParam to the view model, then sets the CCT slider range from cctMin
     * and cctMax before its progress, so the position is placed within the current bounds.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        this.viewModel.diffient(CLMainManager.effectParam)
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.welding)
    }

    override fun UIConfig() {
        super.UIConfig()
        // The minimum-intensity slider starts at 0% with a maximum of 75, the same bounds the
        // entry dialog and the drag clamp use.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<Button>(R.id.vertical_btn).text ="0%"
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider
        ).max = 75
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider
        ).progress = 0
        // CCT starts at progress 0 until dealwithDiffient or resetCCTUI places it from real
        // parameter data.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider
        ).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).switchCCTGradient()
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text ="0G/M"
        // With max 200 and progress 100 the G/M thumb sits at the centre, which is why the label
        // starts as "0G/M".
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider
        ).max = 200
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<CLVerticalSlider>(
            R.id.vertical_slider
        ).progress = 100
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).switchGMGradient()

        // HSIViewConfig runs before configureLocalizedString, because the latter calls
        // hsiView.configureLocalizedString.
        HSIViewConfig()
        configureLocalizedString()
    }

    /**
     * Each slider's label button opens a value-entry dialog, and each seek bar forwards only
     * user-driven changes, so progress set in code by the reset methods is not written back or
     * saved again.
     */
    fun valueTitleAction() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
                showEffectCCTDialog(EffectType.welding)
        }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Without this fromUser check, resetCCTUI moving the thumb in code would be
                // handled as a user edit.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.welding, progress, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<Button>(R.id.vertical_btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }


        })
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
                showEffectGMDialog(EffectType.welding)
        }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectGMOnSeekBarChange(EffectType.welding, progress, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // Sends the G/M label button to the helper so the centre reset can update the shown text
        // too.
        requireView().findViewById<Button>(R.id.pad_effect_welding_gm_0_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.welding, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
        }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            // The dialog is bounded to 0..75 and stores the entered number through the lambda into
            // minIntensity.
            showEffectNormalPropertyDialog(0, 75, EffectType.welding, R.string.Min_Intensity) { param, int ->
                param.minIntensity = int
            }
        }
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                // When subParam is null a drag changes nothing: no value is stored, the label
                // stays and nothing is saved.
                CLMainManager.effectParam.subParam?.let {
                    // Clamp to the slider's 0..75 range
                    if (progress < 0) {
                        it.minIntensity = 0
                    } else if (progress > 75) {
                        it.minIntensity = 75
                    } else {
                        it.minIntensity = progress
                    }
                    // The label shows the stored, clamped value; for example progress 80 would be
                    // stored and shown as "75%".
                    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${it.minIntensity}%"
                    // Slider edits pass false for both flags, unlike the mode change, which passes
                    // true as the second flag.
                    viewModel.saveEffectParam(false, false, EffectType.welding)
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
     * The label shows the raw Kelvin value, for example cct 5600 gives "5600K", while the helper
     * positions the thumb relative to cctMin.
     */
    fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.cct}K"
    }

    /**
     * The thumb position and the label text both come from the StaticUtils helpers, keyed on
     * param.gm.
     */
    fun resetGMUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    /**
     * Progress is set without clamping, so the thumb stops at the seek bar maximum of 75 while the
     * label still shows the raw minIntensity.
     */
    private fun resetMinUI(param: CLBluetoothParam) {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = param.minIntensity
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.minIntensity}%"
    }

    /**
     * Pushes one parameter set into every control, then updates the mode title and picks which
     * controls are visible.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)
        resetMinUI(param)
        // After configureLocalizedString the array holds two titles, so modeNumber 0 or 1 gets a
        // title, and a larger value leaves the arrow title as it was.
        if (viewModel.typeTitleArr.size > param.modeNumber) {
            effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.typeTitleArr[param.modeNumber])
        }
        // Mode 0 is the white mode. INVISIBLE rather than GONE keeps the hidden controls' space,
        // so the layout does not shift when the mode changes.
        if (param.modeNumber == 0) {
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).visibility = View.VISIBLE
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.pad_effect_welding_gm_0_button).visibility = View.VISIBLE
            hsiView.visibility = View.INVISIBLE
        } else {
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).visibility = View.INVISIBLE
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.pad_effect_welding_gm_0_button).visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        // Index order must match modeNumber: 0 is white, which the updateSubEffectUI branch treats
        // as CCT/G/M, and 1 is color, which shows the HSI view.
        this.viewModel.typeTitleArr = arrayListOf<String>(getString(R.string.le_color_white), getString(R.string.le_color))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_min_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = getString(R.string.Min_Intensity)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_cct_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = getString(R.string.cct)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_welding_gm_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = getString(R.string.le_gm)
        this.hsiView.configureLocalizedString()
        // Relabels the parent's first arrow, then refreshes so the selected mode title also
        // appears in the current language.
        this.effectMainDelegate?.resetFirstArrowTitle(getString(R.string.le_mode))
        shouldUpdateSubEffectUI(EffectType.welding)
    }

    /**
     * The index picked in the dialog becomes modeNumber directly, so it relies on the same order
     * as typeTitleArr. If subParam is null the choice is dropped.
     */
    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(object: SelectEffectInterface {
            override fun selectIndex(index: Int) {
                CLMainManager.effectParam.subParam?.let {
                    it.modeNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.welding)
                }
            }

        }, viewModel.typeTitleArr, getString(R.string.le_mode))
    }

    /**
     * Welding uses only the first arrow, and effectSelectUpdateUI hides the second and third, so
     * these handlers do nothing.
     */
    override fun secondArrowBtnClick() {
    }

    override fun thirdArrowBtnClick() {
    }

    /**
     * Shows only the mode arrow, then runs the conditional refresh so the arrow title matches the
     * current parameter.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        shouldUpdateSubEffectUI(EffectType.welding)
    }

    /**
     * Selecting this tab reapplies the arrow layout after the base class handling, whether or not
     * it came from a click.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }

}
