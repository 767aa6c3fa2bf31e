/*
 * Runs the fireworks effect panel on the pad screen. It has three vertical sliders for colour
 * temperature, G/M and saturation, plus a mode picker reached through the first arrow of the main
 * effect view. Slider drags write into CLMainManager.effectParam.subParam and are saved through
 * the view model, either by the shared effect helpers or directly. updateSubEffectUI does the
 * reverse: it pushes a CLBluetoothParam back into the sliders, button labels and mode title, and
 * shows either the CCT/G/M controls or the saturation control depending on modeNumber.
 * typeTitleArr is filled in configureLocalizedString and read by both the mode dialog and the
 * title update, and UIConfig calls configureLocalizedString first so the list exists before either
 * needs it.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Fireworks

import android.os.Bundle
import android.util.Log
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
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGet_0_to_100
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

/**
 * Acts as a sub-fragment of the main effect view. The main view calls the arrow-button and
 * selection callbacks, and this fragment calls back through effectMainDelegate.
 */
class CLPadEffectFireworksFragment : CLBaseFragment<CLPadEffectFireworksViewModel>(), CLPadEffectSubFragmentActionDelegate {

    /**
     * Every use goes through a safe call. If the delegate is not set before the view is created,
     * arrow titles and visibility are simply never updated.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_fireworks
    }

    /**
     * Sets slider defaults and labels, then attaches listeners, then subscribes to the view model.
     * Arrow visibility is reset only when shouldUpdateSubEffectUI reports true for fireworks.
     */
    override fun initView(savedInstanceState: Bundle?) {
        this.UIConfig()
        this.valueTitleAction()
        this.bindViewModel()

        if(shouldUpdateSubEffectUI(EffectType.fireworks)){
            this.effectSelectUpdateUI()
        }
    }

    /**
     * Repeats the initView check so the arrow setup is restored each time the fragment comes back
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if(shouldUpdateSubEffectUI(EffectType.fireworks)){
            this.effectSelectUpdateUI()
        }
    }

    override var viewModel: CLPadEffectFireworksViewModel = CLPadEffectFireworksViewModel()

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * Hands the shared effect parameters to the view model, then places the CCT slider from
     * effectParam.cct. The range is set from cctMin/cctMax before the position, so the position is
     * laid out against the current range.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        this.viewModel.diffient(CLMainManager.effectParam)

        StaticUtils.sliderSetCCTSlderMax(this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById(R.id.vertical_slider), CLViewModel.cctMin)

        shouldUpdateSubEffectUI(EffectType.fireworks)
    }

    /**
     * Sets neutral starting values until real parameters arrive: CCT at the bottom of its range,
     * G/M at the centre and saturation at full.
     */
    override fun UIConfig() {
        super.UIConfig()
        this.configureLocalizedString()
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).switchCCTGradient()

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = "0G/M"
        // A range of 0 to 200 with progress 100 puts the thumb exactly in the middle, which
        // matches the "0G/M" label set just above.
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).switchGMGradient()

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<Button>(R.id.vertical_btn).text = "100%"
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 100
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100

    }

    fun valueTitleAction() {
        // Tapping the value label opens a dialog for typing an exact colour temperature instead of
        // dragging.
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            showEffectCCTDialog(EffectType.fireworks)
        }

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                p0: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The fromUser guard matters because programmatic progress changes from resetCCTUI
                // and dealwithDiffient also fire this callback. Without it, restoring the UI would
                // write the value back and save it again.
                if(fromUser){
                   effectCCTOnSeekBarChange(EffectType.fireworks, progress, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById<Button>(R.id.vertical_btn))
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            showEffectGMDialog(EffectType.fireworks)
        }

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                p0: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Same guard as the CCT slider: only drags by the user reach the shared G/M
                // handler, which is given the label button so it can update the text.
                if(fromUser){
                    effectGMOnSeekBarChange(EffectType.fireworks, progress, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
                }

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        // Passes the G/M label button so the shared handler can refresh its text after resetting
        // G/M to the middle.
        this.requireView().findViewById<Button>(R.id.pad_effect_fireworks_gm_0_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.fireworks, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<Button>(R.id.vertical_btn))
        }

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            // The dialog is bounded to 0 to 100. The lambda decides which field of the parameter
            // the entered value is stored in.
            showEffectNormalPropertyDialog(0, 100, EffectType.fireworks, R.string.Saturation) { param, value ->
                param.sat = value
            }
        }

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                p0: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if(fromUser){
                    // With no sub-parameter object the drag is dropped. The label is not updated
                    // and nothing is saved.
                    val subParam = CLMainManager.effectParam.subParam ?: return
                    // The stored value comes from sliderGet_0_to_100 rather than the raw progress,
                    // and the label shows that converted value.
                    subParam.sat = StaticUtils.sliderGet_0_to_100(progress)
                    this@CLPadEffectFireworksFragment.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${subParam.sat}%"
                    // Saves with false for both flags. Compare the mode change in
                    // firstArrowBtnClick, which passes true as the second flag.
                    this@CLPadEffectFireworksFragment.viewModel.saveEffectParam(false, false, EffectType.fireworks)
                }

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }

    /**
     * Sets only the thumb position and the label, not the slider range, so it relies on the range
     * from dealwithDiffient. For example, cct 5600 shows as "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam) : Unit {
        StaticUtils.sliderSetCCTProgress(param.cct, this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById(R.id.vertical_slider), CLViewModel.cctMin)
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.cct}K"
    }

    fun resetGMUI(param: CLBluetoothParam): Unit {
        // The position is computed by sliderSetGMProgress, and the label comes from
        // sliderGetGMString for the same gm value.
        StaticUtils.sliderSetGMProgress(param.gm, this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById(R.id.vertical_slider))
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    fun resetSatUI(param: CLBluetoothParam): Unit {
        // sat is written straight into the 0 to 100 slider. For example, sat 40 gives progress 40
        // and the label "40%".
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = param.sat
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<Button>(R.id.vertical_btn).text = "${param.sat}%"
    }

    /**
     * Refreshes all three controls from param whether or not they are visible. This way, switching
     * mode later shows values that are already current.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        Log.d("Effect", "firework的颜色模式是${param.modeNumber}")

        this.resetCCTUI(param)
        this.resetGMUI(param)
        this.resetSatUI(param)

        // typeTitleArr holds two entries, so modeNumber 0 or 1 updates the arrow title, and 2 or
        // above leaves the previous title in place.
        if(this.viewModel.typeTitleArr.count() > param.modeNumber) {
            this.effectMainDelegate?.resetFirstArrowSelectTitle(this.viewModel.typeTitleArr[param.modeNumber])
        }

        // Mode 0 (white) shows CCT and G/M controls, the colour mode shows saturation
        if(param.modeNumber == 0){
            this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).visibility = View.VISIBLE
            this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).visibility = View.VISIBLE
            this.requireView().findViewById<Button>(R.id.pad_effect_fireworks_gm_0_button).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps each hidden slider's space in the layout, so the
            // visible controls do not move when the mode changes.
            this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).visibility = View.INVISIBLE
        } else {
            this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).visibility = View.INVISIBLE
            this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).visibility = View.INVISIBLE
            this.requireView().findViewById<Button>(R.id.pad_effect_fireworks_gm_0_button).visibility = View.INVISIBLE
            this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        // The order of this list defines the mode numbers: index 0 is white and index 1 is colour.
        // firstArrowBtnClick stores the picked index as modeNumber, and updateSubEffectUI reads it
        // back as an index into this list.
        this.viewModel.typeTitleArr = arrayListOf(this.resources.getString(R.string.le_color_white), this.resources.getString(R.string.le_color))

        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_cct_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.cct)
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_gm_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.le_gm)
        this.requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_fireworks_sat_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.Saturation)

        // Sets the label of the first arrow, while updateSubEffectUI sets the value it shows.
        // Without a delegate this label is skipped.
        this.effectMainDelegate?.resetFirstArrowTitle(this.resources.getString(R.string.le_mode))

        shouldUpdateSubEffectUI(EffectType.fireworks)
    }

    override fun firstArrowBtnClick() {
        // Lists typeTitleArr and writes the picked index into modeNumber before saving. Nothing
        // changes on screen here directly, and if there is no sub-parameter object the selection
        // is ignored.
        showSelectEffectParamDialog(object : SelectEffectInterface{
            override fun selectIndex(index: Int) {
                val subParam = CLMainManager.effectParam.subParam ?: return
                subParam.modeNumber = index
                this@CLPadEffectFireworksFragment.viewModel.saveEffectParam(false, true, EffectType.fireworks)
            }

        }, this.viewModel.typeTitleArr, this.resources.getString(R.string.le_mode))
    }

    /**
     * Left empty because effectSelectUpdateUI hides the second and third arrows for this effect.
     */
    override fun secondArrowBtnClick() {

    }

    override fun thirdArrowBtnClick() {

    }

    /**
     * Fireworks uses only the mode arrow, so the first arrow is shown and the other two are
     * hidden.
     */
    override fun effectSelectUpdateUI() {
        this.effectMainDelegate?.resetFirstArrowVisibility(true)
        this.effectMainDelegate?.resetSecondArrowVisibility(false)
        this.effectMainDelegate?.resetThirdArrowVisibility(false)

        shouldUpdateSubEffectUI(EffectType.fireworks)
    }

    /**
     * Calls the base handling first, then refreshes the arrows, so selecting this effect always
     * leaves only the mode arrow visible.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        this.effectSelectUpdateUI()
    }
}
