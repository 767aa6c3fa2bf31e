/*
 * Drives a pad-layout HSI light screen: a light-level slider, a CCT slider with its value button,
 * hue and saturation buttons, a color picker and a rounded current-color swatch. Every value shown
 * is read from the shared CLMainManager.hsiParam, so refreshes repaint from that state and never
 * from the widgets themselves. initView sets up the fixed widget setup first, then the input
 * delegates, then repaints through updateUI, and only then subscribes to the guide-step streams.
 * dealwithDiffient lets the view model reconcile hsiParam before slider bounds and the repaint are
 * applied. UIConfig must run before any repaint, because resetColorPick casts the swatch
 * background to the GradientDrawable installed there.
 */
package com.selrovel.fragment.Pad.HSI

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.app.hubert.guide.core.Controller
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.shouldShowExtensionBtn
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

import top.defaults.colorpicker.ColorPickerView

class CLPadHSIFragment : CLBaseFragment<CLPadHSIViewModel>(), CLEffectSelectDelegate {
    lateinit var dialog: CLInputDialog
    override var viewModel: CLPadHSIViewModel = CLPadHSIViewModel()
    override fun layoutId(): Int {
        return R.layout.fragment_pad_cl_hsi
    }
    /**
     * Held as a Long because the literal is larger than Int.MAX_VALUE; toInt keeps the low 32
     * bits, giving an ARGB int whose alpha byte is 0xff.
     */
    val INITIAL_COLOR: Long = 0xffff8000

    var currentController: Controller? = null
    /**
     * The order matters: UIConfig installs the swatch drawable and slider maxima that updateUI
     * depends on, and bindViewModel comes last so guide steps never fire against half-configured
     * widgets.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        this.sliderViewDelegate()
        this.inputViewDelegate()
        this.pressActionConfig()
        updateUI()
        bindViewModel()

    }

    override fun bindViewModel() {
        super.bindViewModel()
        this.differentSubscribe()
        // BLE guide steps: scroll and wheel use the pad guides only on a pad, and scroll does
        // nothing elsewhere. Input2 always takes the phone-style guideInput2, even on a pad.
        CLMainManager.guideBleStepData.observe(viewLifecycleOwner) {
            when (it) {
                CLWifiGuideStep.HSI_scroll -> {
                    if (StaticUtils.isPad()) {
                        this.WifiGuideSlider()
                    }
                }

                CLWifiGuideStep.HSI_input1 -> {
                    if (StaticUtils.isPad()) {
                        this.WifiGuideInput1()
                    } else {
                        this.guideInput1()
                    }
                }

                CLWifiGuideStep.HSI_input2 -> {
                    this.guideInput2()
                }

                CLWifiGuideStep.HSI_wheel -> {
                    if (StaticUtils.isPad()) {
                        this.WifiGuideWheel()
                    } else {
                        this.guideWheel()
                    }
                }

                else -> {}
            }

        }

        // Wi-Fi guide steps add a second condition: the pad variants run only when operationType
        // is wifi. Otherwise the phone-style guides run, except scroll, which then does nothing.
        CLMainManager.guideWifiStepData.observe(viewLifecycleOwner) {
            when (it) {
                CLWifiGuideStep.HSI_scroll -> {
                    if (StaticUtils.isPad() &&
                        CLMainManager.operationType == CLProgramOperationType.wifi
                    ) {
                        this.WifiGuideSlider()
                    }
                }

                CLWifiGuideStep.HSI_input1 -> {
                    if (StaticUtils.isPad() &&
                        CLMainManager.operationType == CLProgramOperationType.wifi
                    ) {
                        this.WifiGuideInput1()
                    } else {
                        this.guideInput1()
                    }
                }

                CLWifiGuideStep.HSI_input2 -> {
                    if (StaticUtils.isPad() &&
                        CLMainManager.operationType == CLProgramOperationType.wifi
                    ) {
                        this.WifiGuideInput2()
                    } else {
                        this.guideInput2()
                    }
                }

                CLWifiGuideStep.HSI_wheel -> {
                    if (StaticUtils.isPad() &&
                        CLMainManager.operationType == CLProgramOperationType.wifi
                    ) {
                        this.WifiGuideWheel()
                    } else {
                        this.guideWheel()
                    }
                }

                else -> {}
            }

        }

    }

    /**
     * viewModel.diffient runs first so hsiParam is reconciled before anything reads it. The CCT
     * maximum is applied before the progress so the progress is set against the new range.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.hsiParam)

        this.shouldShowExtensionBtn(requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_hsi_press_view).findViewById(R.id.manually_press_extension_btn))

        StaticUtils.sliderSetCCTSlderMax(
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view)
                .findViewById(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax
        )

        StaticUtils.sliderSetCCTProgress(
            CLMainManager.hsiParam.cct,
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view)
                .findViewById(R.id.vertical_slider),
            CLViewModel.cctMin
        )
        // updateUI also calls resetCCTUI, so the CCT progress is applied a second time, along with
        // the button titles.
        updateUI()
    }


    /**
     * Pushes the shared light number into the light slider, then refreshes the slider's button
     * title from hsiParam so both stay in step.
     */
    fun resetLightUI() {
        StaticUtils.sliderSetLightNum(
            CLViewModel.lightNumberValue,
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
                .findViewById(R.id.vertical_slider)
        )
        resetLightBtnTitle()
    }

    fun resetLightBtnTitle() {
        val btn =
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
                .findViewById<Button>(R.id.vertical_btn)
        resetBtnLightTitle(btn, CLMainManager.hsiParam)
    }

    fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.hsiParam.cct,
            requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view)
                .findViewById(R.id.vertical_slider),
            CLViewModel.cctMin
        )
        resetCCTBtnTitle()
    }
    /**
     * Writes the same CCT text to two places, the slider's own button and the CCT double-title
     * button; for example, a cct of 5600 shows "5600K" on both.
     */
    fun resetCCTBtnTitle() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view)
            .findViewById<Button>(R.id.vertical_btn).text = CLMainManager.hsiParam.cct.toString() + "K"

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_cct_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.hsiParam.cct.toString() + "K"

    }
    fun resetColorPick() {
        // Saturation is stored as a percentage, so it is divided by 100 for HSV. Value is fixed at
        // 1.0, so the swatch always shows full brightness. For example, hue 120 and sat 100 give
        // pure green, 0xff00ff00.
        val colorInt: Int = Color.HSVToColor(floatArrayOf(CLMainManager.hsiParam.hue.toFloat(), CLMainManager.hsiParam.sat / 100.0F, 1.0F))
        // Kotlin infix calls are left-associative, so this masks the red byte first and then
        // shifts it down, giving 0..255.
        val red: Int = colorInt and 0x00ff0000 shr 16
        val green: Int = colorInt and 0x0000ff00 shr 8
        val blue: Int = colorInt and 0x000000ff


        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_hue_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt).text =
            CLMainManager.hsiParam.hue.toString() + "°"

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_sat_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt).text =
            CLMainManager.hsiParam.sat.toString() + "%"


        // Color.rgb rebuilds the color with alpha forced to 0xff, so the picker and the swatch get
        // an opaque color.
        requireView().findViewById<ColorPickerView>(R.id.pad_hsi_color_picker)
            .setInitialColor(Color.rgb(red,green,blue))

        // The cast only holds because UIConfig replaced this view's background with a
        // GradientDrawable; any other background would throw ClassCastException here.
        var gradientDrawable: GradientDrawable = requireView().findViewById<View>(R.id.pad_hsi_current_color_view).background as GradientDrawable
        gradientDrawable.setColor(Color.rgb(red,green,blue))

    }

    /**
     * Repaints everything from hsiParam: the light slider and title, the CCT slider and titles,
     * then the hue, saturation, picker and swatch, and finally the extension button title.
     */
    override fun updateUI() {
        super.updateUI()
        resetLightUI()
        resetCCTUI()
        resetColorPick()


        this.reloadExtensionBtnTitle(
            requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_hsi_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.hsiParam
        )
    }

    /**
     * Runs once per view creation and sets up only fixed layout state; no hsiParam values are
     * applied here.
     */
    override fun UIConfig() {
        super.UIConfig()
        // The swatch gets a fresh GradientDrawable with 4dp corners; resetColorPick later recolors
        // this same instance.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = StaticUtils.dp2px(4).toFloat()
        requireView().findViewById<View>(R.id.pad_hsi_current_color_view).background = gradientDrawable



        requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)


        var slider = requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider)
        // The light slider starts at its top value of 1000; the maximum is assigned before the
        // progress.
        slider.max = 1000
        slider.progress = 1000



        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_hue_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.Hue)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_sat_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.Saturation)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_cct_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.title_cct)


        // Caps the CCT slider at 7300, after which the CCT gradient is switched on for that slider
        // view.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 7300

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view).switchCCTGradient()



        // Seeds the picker before hsiParam is applied; updateUI, which runs right after in
        // initView, then overwrites it with the stored hue and saturation.
        requireView().findViewById<ColorPickerView>(R.id.pad_hsi_color_picker)
            .setInitialColor(INITIAL_COLOR.toInt())
    }

    /**
     * Re-applies every translatable title after a language change. It also sets the CCT slider
     * title, which UIConfig leaves alone, then relocalizes the press view and its extension button
     * title.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_hue_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.Hue)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_sat_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.Saturation)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_hsi_cct_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.title_cct)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_hsi_cct_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.title_cct)




        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_hsi_press_view).configureLocalizedString()
        this.reloadExtensionBtnTitle(
            requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_hsi_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn), CLMainManager.hsiParam
        )
    }

    /**
     * The isAdded guard stops updateUI, which calls requireView throughout, from running when the
     * fragment is not attached; isClick is ignored.
     */
    override fun selected(isClick: Boolean) {
        if (isAdded) {
            updateUI()
        }
    }

    override fun unSelected() {
        super.unSelected()
    }

    /**
     * Clears the stored extension count for the HSI type before saving the parameters, so the
     * saved state does not carry the old count.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.resetHadSetExtensionNum(ColorActivityType.hsi)
        viewModel.saveParamToLocation(ColorActivityType.hsi, false)
    }
}
