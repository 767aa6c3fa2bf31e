/*
 * Drives the HSI screen: a brightness slider, hue, saturation and CCT title buttons, a CCT slider
 * and a color picker, all filled from the shared CLMainManager.hsiParam and
 * CLViewModel.lightNumberValue. onActivityCreated first sets up fixed slider ranges and titles in
 * UIConfig, then fills values through updateUI, and only then calls bindViewModel to start
 * observing. Two guide-step LiveData sources, one for BLE and one for Wi-Fi, map the same HSI
 * steps onto the same guide methods. dealwithDiffient and selected both end in updateUI, so each
 * path that changes shared state redraws every control from hsiParam.
 */
package com.selrovel.fragment.Phone.HSI

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.core.Controller
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.utils.mvvmBase.shouldShowExtensionBtn
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.defaults.colorpicker.ColorPickerView

class CLHSIFragment() : CLBaseFragment<CLHSIViewModel>(), CLEffectSelectDelegate {
    val INITIAL_COLOR: Long = 0xFFFF8000
    lateinit var dialog: CLInputDialog

    override var viewModel: CLHSIViewModel = CLHSIViewModel();
    var currentController: Controller? = null;

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * The order matters: UIConfig sets slider maxima before updateUI sets progress, because
     * SeekBar clamps progress to its current max. bindViewModel runs last, so a guide step that is
     * already set is not handled before the views are configured.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        UIConfig()
        valueTitleAction()
        sliderViewDelegate()
        inputViewDelegate()
        pressActionConfig()
        updateUI()

        bindViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_hsi
    }

    override fun bindViewModel() {
        super.bindViewModel()

        differentSubscribe()

        // Each HSI guide step starts its matching guide. Steps for other screens fall through to
        // the empty else branch and are ignored.
        CLMainManager.guideBleStepData.observe(
            viewLifecycleOwner,
            {
                when (it) {
                    CLWifiGuideStep.HSI_scroll -> {
                        var sliderview: View =
                            this.requireView().findViewById<View>(R.id.light_slider)

                        var slider: SeekBar = sliderview.findViewById<SeekBar>(R.id.slider)

                        // wait until the slider is laid out before showing the guide
                        slider.post {
                            // Runs on the fragment's lifecycleScope, so the delayed guide is
                            // cancelled if the fragment is destroyed within the 100 ms wait.
                            this.lifecycleScope.launch(Dispatchers.Main) {
                                delay(100)
                                this@CLHSIFragment.guideSlider()
                            }
                        }

                    }
                    CLWifiGuideStep.HSI_input1 -> guideInput1()
                    CLWifiGuideStep.HSI_input2 -> guideInput2()
                    CLWifiGuideStep.HSI_wheel -> guideWheel()
                    else -> {}
                }
            }

        )

        // Handles the Wi-Fi guide source with the same step-to-guide mapping as the BLE observer
        // above. Keep both branches in step when adding a step.
        CLMainManager.guideWifiStepData.observe(
            viewLifecycleOwner,
            {
                when(it){
                    CLWifiGuideStep.HSI_scroll -> {
                        var sliderview: View =
                            this.requireView().findViewById<View>(R.id.light_slider)

                        var slider: SeekBar = sliderview.findViewById<SeekBar>(R.id.slider)

                        slider.post {
                            this.lifecycleScope.launch(Dispatchers.Main) {
                                delay(100)
                                this@CLHSIFragment.guideSlider()
                            }
                        }

                    }
                    CLWifiGuideStep.HSI_input1 ->{
                        guideInput1()
                    }
                    CLWifiGuideStep.HSI_input2 ->{
                        guideInput2()
                    }
                    CLWifiGuideStep.HSI_wheel ->{
                        guideWheel()
                    }
                    else -> {}
                }
            })
    }

    /**
     * Passes hsiParam to the view model, then rebuilds the CCT slider. The range is set before the
     * progress, so the new CCT value is not clamped to the old max.
     */
    override fun dealwithDiffient(){
        super.dealwithDiffient()
        this.viewModel.diffient(CLMainManager.hsiParam)

        shouldShowExtensionBtn(
            this.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.hsi_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn)
        )


        StaticUtils.sliderSetCCTSlderMax(
            this.requireView().findViewById<SeekBar>(R.id.hsi_cct_slider),
            CLViewModel.cctMin,
            CLViewModel.cctMax
        )

        StaticUtils.sliderSetCCTProgress(
            CLMainManager.hsiParam.cct,
            this.requireView().findViewById<SeekBar>(R.id.hsi_cct_slider),
            CLViewModel.cctMin
        )

        this.updateUI()
    }

    /**
     * isClick plays no part. The isAdded check skips the redraw while the fragment is detached,
     * because updateUI's requireView calls would throw without a view.
     */
    override fun selected(isClick: Boolean) {

        if (isAdded) {
            this.updateUI()
        }
    }

    /**
     * After the base preset load, resets the HSI extension count and then stores the HSI
     * parameters through the view model, passing false.
     */
    override fun readPreset(){
        super.readPreset()
        viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
        viewModel.saveParamToLocation(ColorActivityType.hsi, false)
    }

    /**
     * Redraws every control from shared state: brightness, CCT, hue and saturation with the
     * picker, and the extension button title.
     */
    override fun updateUI() {
        super.updateUI()
        resetLightUI()

        resetCCTUI()

        resetColorPick()

        reloadExtensionBtnTitle(
            this.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.hsi_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn),
            CLMainManager.hsiParam
        )
    }

    /**
     * Builds an HSV triple from hsiParam: hue in degrees, saturation turned from percent into
     * 0..1, and value fixed at 1, so the picker always shows full brightness.
     */
    fun resetColorPick(){
        var parms = floatArrayOf(
            CLMainManager.hsiParam.hue.toFloat(),
            CLMainManager.hsiParam.sat.toFloat() / 100f,
            1f
        )

        var translatedColor = Color.HSVToColor(parms)
        // The masks drop the alpha byte before Color.rgb rebuilds an opaque color. For example,
        // 0xFF80FF80 gives red 0x80, green 0xFF and blue 0x80.
        var red = (translatedColor and 0xff0000) shr 16
        var green = (translatedColor and 0x00ff00) shr 8
        var blue = (translatedColor and 0x0000ff)

        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button)
            .findViewById<TextView>(R.id.deputytitle_txt).setText("${CLMainManager.hsiParam.hue}°")
        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button)
            .findViewById<TextView>(R.id.deputytitle_txt).setText("${CLMainManager.hsiParam.sat}%")
        this.requireView().findViewById<ColorPickerView>(R.id.color_picker).setInitialColor(Color.rgb(red, green, blue))
    }

    /**
     * Sets the CCT slider from hsiParam.cct, offset by cctMin, and sets the button subtitle. For
     * example, a cct of 5600 is shown as "5600K".
     */
    fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.hsiParam.cct,
            this.requireView().findViewById<SeekBar>(R.id.hsi_cct_slider),
            CLViewModel.cctMin
        )

        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button)
            .findViewById<TextView>(R.id.deputytitle_txt).setText("${CLMainManager.hsiParam.cct}K")

    }

    /**
     * Brightness progress comes from the shared CLViewModel.lightNumberValue, not from hsiParam.
     * The button title, however, is built from hsiParam.
     */
    fun resetLightUI() {
        StaticUtils.sliderSetLightNum(
            CLViewModel.lightNumberValue,
            this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
                .findViewById<SeekBar>(R.id.slider)
        )

        resetBtnLightTitle(this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<Button>(R.id.button), CLMainManager.hsiParam)

    }

    fun valueTitleAction() {
    }

    /**
     * Writes the same titles that UIConfig sets, so a language change updates the text without
     * rebuilding the view. It also refreshes the press view's strings and the extension button
     * title.
     */
    override fun configureLocalizedString(){

        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).setText("${resources.getString(R.string.name_light)}")

        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button)
            .findViewById<TextView>(R.id.maintitle_txt).setText("${resources.getString(R.string.Hue)}")
        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button)
            .findViewById<TextView>(R.id.maintitle_txt).setText("${resources.getString(R.string.Saturation)}")
        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button)
            .findViewById<TextView>(R.id.maintitle_txt).setText("${resources.getString(R.string.title_cct)}")

        this.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.hsi_press_view)
            .configureLocalizedString()

        reloadExtensionBtnTitle(
            this.requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.hsi_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn),
            CLMainManager.hsiParam
        )

    }

    /**
     * Runs once before updateUI. The brightness slider gets a 0..1000 range that starts full, but
     * resetLightUI then replaces that progress with the shared value.
     */
    override fun UIConfig(){
        super.UIConfig()

        // Gives the current-color swatch a 4 dp rounded background.
        this.requireView().findViewById<View>(R.id.current_color_view).background = GradientDrawable().also { shape ->
            shape.cornerRadius = StaticUtils.dp2px(4).toFloat()
        }

        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).setText("${resources.getString(R.string.name_light)}")
        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).progress = 1000

        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.hue_button)
            .findViewById<TextView>(R.id.maintitle_txt).setText("${resources.getString(R.string.Hue)}")
        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.sat_button)
            .findViewById<TextView>(R.id.maintitle_txt).setText("${resources.getString(R.string.Saturation)}")
        this.requireView().findViewById<CustomDoubleTitleButtonView>(R.id.cct_button)
            .findViewById<TextView>(R.id.maintitle_txt).setText("${resources.getString(R.string.title_cct)}")

        // Sets only the max here. dealwithDiffient later sets it again from CLViewModel.cctMin and
        // cctMax.
        this.requireView().findViewById<SeekBar>(R.id.hsi_cct_slider).max = 7300

        StaticUtils.switchCCTGradient(this.requireView().findViewById<SeekBar>(R.id.hsi_cct_slider))

        // This color is only the picker's starting color. resetColorPick replaces it with
        // hsiParam's hue and saturation during updateUI.
        this.requireView().findViewById<ColorPickerView>(R.id.color_picker).setInitialColor(INITIAL_COLOR.toInt());

    }

    override fun unSelected() {
    }
}
