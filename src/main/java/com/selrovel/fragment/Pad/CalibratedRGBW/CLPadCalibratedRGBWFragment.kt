/*
 * Shows and edits a calibrated RGBW light setting: one intensity slider, CCT and G/M sliders, and
 * four channel sliders, each channel paired with a double-title button. Every displayed value is
 * read from the shared CLMainManager.calibratedRGBWParam and never kept locally. initView first
 * writes fixed placeholder ranges and texts, then wires clicks, and then calls updateUI, which
 * replaces the placeholders with the shared values. When the shared param changes,
 * dealwithDiffient passes it to the view model, resets the CCT range and refreshes every control.
 * Each method reaches its widgets through view!!, so it may run only while the fragment's view
 * exists.
 */
package com.selrovel.fragment.Pad.CalibratedRGBW

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGetRGBWAString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.utils.static_utils.sliderSetRGBWANum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

/**
 * Fragment bound to CLPadCalibratedRGBWViewModel that also acts as a CLEffectSelectDelegate;
 * selected() is the hook through which it is told to redraw.
 */
class CLPadCalibratedRGBWFragment : CLBaseFragment<CLPadCalibratedRGBWViewModel>(), CLEffectSelectDelegate {

    /**
     * Input dialog held by the fragment; since it is lateinit, reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: CLInputDialog

    /**
     * The view model is created when the fragment is constructed, so it is ready before initView
     * runs.
     */
    override var viewModel: CLPadCalibratedRGBWViewModel = CLPadCalibratedRGBWViewModel()

    /**
     * Layout inflated by the base fragment; all the slider and button ids used below must exist in
     * it.
     */
    override fun layoutId(): Int =
        R.layout.fragment_pad_cl_calibrated_rgbw

    /**
     * The order matters: the placeholders from UIConfig must be in place before updateUI
     * overwrites them, and the listeners exist before bindViewModel can trigger any refresh.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Sets slider maxima, gradients, colours and the default texts shown until real values
        // arrive.
        UIConfig()
        valueTitleAction()
        sliderViewDelegate()
        inputViewDelegate()
        pressActionConfig()
        // Overwrites the placeholder progress and texts with the current values in
        // CLMainManager.calibratedRGBWParam.
        updateUI()
        // Subscribing last means the change callback can only reach a fully configured view.
        bindViewModel()
    }

    /**
     * After the base binding, subscribes to parameter changes so that dealwithDiffient runs when
     * the shared param differs.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * Runs on a parameter change. It passes the shared param to the view model, resets the CCT
     * slider's range, sets its progress and then redraws everything.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.calibratedRGBWParam)
        // The range is set before the progress, and the same CLViewModel.cctMin is passed to both
        // calls, so the progress is placed within the bounds that now apply.
        StaticUtils.sliderSetCCTSlderMax(
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view).findViewById(R.id.vertical_slider),
            CLViewModel.cctMin,
            CLViewModel.cctMax
        )

        // updateUI below sets this CCT progress again through resetCCTUI, so the value ends up the
        // same either way.
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.calibratedRGBWParam.cct,
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view).findViewById(R.id.vertical_slider),
            CLViewModel.cctMin
        )
        // Refreshes the intensity, G/M and RGBW sliders and all value texts from the same shared
        // param.
        updateUI()
    }

    /**
     * Uses CLViewModel.lightNumberValue for the intensity slider position, not a field of
     * calibratedRGBWParam, and then updates the matching button title.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(
            CLViewModel.lightNumberValue,
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view).findViewById(R.id.vertical_slider),
        )
        resetLightBtnTitle()
    }

    /**
     * Hands the light slider's button and the shared param to resetBtnLightTitle, which builds the
     * intensity label.
     */
    fun resetLightBtnTitle() {
        this.resetBtnLightTitle(view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view)
            .findViewById(R.id.vertical_btn), CLMainManager.calibratedRGBWParam)
    }

    /**
     * Moves the CCT slider to the shared cct value, measured from CLViewModel.cctMin, and then
     * rewrites both CCT labels.
     */
    fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.calibratedRGBWParam.cct,
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view).findViewById(R.id.vertical_slider),
            CLViewModel.cctMin
        )
        resetCCTBtnTitle()
    }

    /**
     * Both the slider's button and the double-title button show the raw value with a K suffix, for
     * example cct 5600 gives "5600K".
     */
    fun resetCCTBtnTitle() {
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "${CLMainManager.calibratedRGBWParam.cct}K"
        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_cct_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "${CLMainManager.calibratedRGBWParam.cct}K"
    }

    /**
     * Sets the G/M slider from the shared gm value and then rewrites both G/M labels.
     */
    fun resetGMUI() {
        StaticUtils.sliderSetGMProgress(
            CLMainManager.calibratedRGBWParam.gm, view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
                .findViewById(R.id.vertical_slider)
        )
        resetGMBtnTitle()
    }

    /**
     * The label comes from sliderGetGMString, so the format is the same as in the slider widgets;
     * the slider button and the double-title button always show the same string.
     */
    fun resetGMBtnTitle() {
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = StaticUtils.sliderGetGMString(CLMainManager.calibratedRGBWParam.gm)
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_gm_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = StaticUtils.sliderGetGMString(CLMainManager.calibratedRGBWParam.gm)
    }

    /**
     * Each channel has two labels, on the slider button and on the double-title button, and both
     * are set from one sliderGetRGBWAString result so they cannot drift apart. The G, B and W
     * methods below follow the same pattern.
     */
    fun resetBtnRTitle() {
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorRNumber)}"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_r_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorRNumber)}"

    }

    fun resetBtnGTitle() {
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorGNumber)}"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_g_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorGNumber)}"
    }

    fun resetBtnBTitle() {
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorBNumber)}"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_b_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorBNumber)}"
    }

    fun resetBtnWTitle() {
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorWNumber)}"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_w_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "${StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorWNumber)}"

    }

    /**
     * Redraws the whole screen from CLMainManager.calibratedRGBWParam. Each step looks its view up
     * again, so it is safe to call repeatedly, but it throws if the view has been destroyed.
     */
    override fun updateUI() {
        super.updateUI()
        // The label resets run before the RGBW slider positions are set below, so labels and
        // slider positions are updated separately and must both be refreshed.
        resetLightUI()
        resetCCTUI()
        resetGMUI()
        resetBtnRTitle()
        resetBtnGTitle()
        resetBtnBTitle()
        resetBtnWTitle()
        // Channel positions go through sliderSetRGBWANum, the counterpart of sliderGetRGBWAString
        // used for the labels above.
        StaticUtils.sliderSetRGBWANum(
            CLMainManager.calibratedRGBWParam.colorRNumber,
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
                .findViewById(R.id.vertical_slider)
        )
        StaticUtils.sliderSetRGBWANum(
            CLMainManager.calibratedRGBWParam.colorGNumber,
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
                .findViewById(R.id.vertical_slider)
        )
        StaticUtils.sliderSetRGBWANum(
            CLMainManager.calibratedRGBWParam.colorBNumber,
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
                .findViewById(R.id.vertical_slider)
        )
        StaticUtils.sliderSetRGBWANum(
            CLMainManager.calibratedRGBWParam.colorWNumber,
            view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
                .findViewById(R.id.vertical_slider)
        )
    }

    /**
     * Sets the fixed look of every control once per view: titles, slider maxima, starting
     * progress, gradients, track colours and placeholder labels. updateUI replaces the progress
     * and labels with real values afterwards.
     */
    override fun UIConfig() {
        super.UIConfig()

        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_cct_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = resources.getString(R.string.cct)

        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_gm_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = resources.getString(R.string.le_gm)

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = resources.getString(R.string.name_light)
        // The intensity slider has 1000 steps and starts fully up until resetLightUI sets its real
        // position.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = resources.getString(R.string.cct)
        // Placeholder CCT text only; resetCCTBtnTitle replaces it with the shared cct value during
        // updateUI.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "2700K"
        // Gives the CCT slider its colour-temperature gradient instead of a single-colour track.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view)
            .switchCCTGradient()

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = resources.getString(R.string.le_gm)
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "0G/M"
        // The G/M slider has 200 steps and starts at 100, the midpoint, which is why the
        // placeholder label reads "0G/M".
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
            .switchGMGradient()


        // Each colour channel slider also has 1000 steps; the placeholders pair progress 1000 with
        // "100.0%" and progress 0 with "0.0%".
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000
        // Color.parseColor throws IllegalArgumentException for a malformed string, so these
        // literals must keep the #RRGGBB form.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
            .switchSliderColor(Color.parseColor("#FF1E32"))
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "100.0%"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_r_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "100.0%"


        // Only the R channel starts full; G, B and W start at 0 with "0.0%" until updateUI loads
        // the stored values.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
            .switchSliderColor(Color.parseColor("#25E29F"))
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "0.0%"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_g_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "0.0%"

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
            .switchSliderColor(Color.parseColor("#3042FF"))
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "0.0%"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_b_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "0.0%"

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
            .switchSliderColor(Color.parseColor("#FFFFFF"))
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
            .findViewById<Button>(R.id.vertical_btn)
            .text = "0.0%"
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_w_button)
            .findViewById<TextView>(R.id.pad_theme_double_value_txt)
            .text = "0.0%"


        // Also sets the R/G/B/W titles and the press view's strings; the CCT, G/M and light titles
        // set above are written again there.
        configureLocalizedString()
    }


    /**
     * Attaches click handlers so that tapping a channel's slider button or its double-title button
     * opens the same input dialog. Each handler passes the channel's slider view and its title
     * resource.
     */
    fun valueTitleAction() {

        // The slider view is looked up again inside the click handler, at tap time, so the handler
        // does not hold a reference captured during setup.
        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
            .findViewById<Button>(R.id.vertical_btn).setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
                dialogClickInput(viewR, R.string.dialog_r)
            }
        // The double-title button is a second entry point to the same R input; it passes the same
        // view and string as the slider button above.
        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_r_button)
            .setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
                dialogClickInput(viewR, R.string.dialog_r)
            }

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
            .findViewById<Button>(R.id.vertical_btn).setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
                dialogClickInput(viewR, R.string.dialog_g)
            }
        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_g_button)
            .setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
                dialogClickInput(viewR, R.string.dialog_g)
            }

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
            .findViewById<Button>(R.id.vertical_btn).setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
                dialogClickInput(viewR, R.string.dialog_b)
            }
        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_b_button)
            .setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
                dialogClickInput(viewR, R.string.dialog_b)
            }

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
            .findViewById<Button>(R.id.vertical_btn).setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
                dialogClickInput(viewR, R.string.dialog_w)
            }
        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_w_button)
            .setOnClickListener {
                val viewR = view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
                dialogClickInput(viewR, R.string.dialog_w)
            }


    }


    /**
     * Writes every text that depends on the language into the titles, so it can be called again
     * after a locale change without touching values or slider positions.
     */
    override fun configureLocalizedString() {

        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_cct_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = resources.getString(R.string.cct)

        view!!.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_gm_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = resources.getString(R.string.le_gm)



        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_light_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = resources.getString(R.string.name_light)


        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_cct_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = resources.getString(R.string.cct)

        view!!.findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_gm_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = resources.getString(R.string.le_gm)


        // The channel titles come from requireContext(), which throws IllegalStateException if the
        // fragment is not attached.
        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_r_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = requireContext().getString(R.string.single_red)

        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_g_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = requireContext().getString(R.string.single_green)

        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_b_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = requireContext().getString(R.string.single_blue)

        view!!
            .findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_calibrated_rgbw_w_button)
            .findViewById<TextView>(R.id.pad_theme_double_title_txt)
            .text = requireContext().getString(R.string.single_white)

        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_r_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = requireContext().getString(R.string.single_red)
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_g_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = requireContext().getString(R.string.single_green)
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_b_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = requireContext().getString(R.string.single_blue)
        view!!
            .findViewById<CLVerticalSliderView>(R.id.pad_calibrated_rgbw_w_slider_view)
            .findViewById<TextView>(R.id.vertical_title_txt)
            .text = requireContext().getString(R.string.single_white)


        // The press-animation view updates its own localized texts.
        view!!
            .findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_calibrated_rgbw_press_view)
            .configureLocalizedString()
    }

    /**
     * After the base preset handling, saves the current parameters under the calibrated RGBW type
     * with false as the second argument.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, false)
    }

    /**
     * Delegate callback: whatever the click flag, it only redraws from the shared param.
     */
    override fun selected(isClick: Boolean) {
        // The isAdded check skips the redraw when the fragment is not attached, since updateUI
        // depends on view!! and resources.
        if (isAdded) {
            updateUI()
        }
    }


}
