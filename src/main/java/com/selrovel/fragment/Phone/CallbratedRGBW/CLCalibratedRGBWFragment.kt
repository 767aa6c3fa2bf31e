/*
 * Shows the calibrated RGBW light controls: a brightness slider, a CCT slider, a G/M slider and
 * four channel sliders for red, green, blue and white, all filled from the shared
 * CLMainManager.calibratedRGBWParam. initView first gives every slider fixed defaults in UIConfig,
 * then updateUI overwrites them with the stored values, then wires the click listeners and binds
 * the view model. dealwithDiffient hands the parameter to the view model, gives the CCT slider its
 * range from CLViewModel.cctMin and cctMax, and refreshes the whole UI. The reset methods each
 * copy one part of the parameter onto its SeekBar and value button, so one channel can be redrawn
 * without a full updateUI.
 */
package com.selrovel.fragment.Phone.CallbratedRGBW

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGetRGBWAString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.utils.static_utils.sliderSetRGBWANum
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CustomSliderButtonView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLCalibratedRGBWFragment : CLBaseFragment<CLCalibratedRGBWViewModel>(), CLEffectSelectDelegate {
    /**
     * Each slider property is a getter, so every access calls requireView and findViewById again.
     * Reading one before the view exists or after it is destroyed throws IllegalStateException.
     */
    private val calibrated_rgbw_blue_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.calibrated_rgbw_blue_slider)
    private val calibrated_rgbw_cct_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.calibrated_rgbw_cct_slider)
    private val calibrated_rgbw_gm_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.calibrated_rgbw_gm_slider)
    private val calibrated_rgbw_green_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.calibrated_rgbw_green_slider)
    private val calibrated_rgbw_light_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.calibrated_rgbw_light_slider)
    private val calibrated_rgbw_press_view: CLCustomManuallyPressAnimationView get() = requireView().findViewById(R.id.calibrated_rgbw_press_view)
    private val calibrated_rgbw_red_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.calibrated_rgbw_red_slider)
    private val calibrated_rgbw_white_slider: CustomSliderButtonView get() = requireView().findViewById(R.id.calibrated_rgbw_white_slider)

    override fun layoutId(): Int {
        return R.layout.fragment_calibrated_rgbw
    }

    /**
     * Created along with the fragment, so each fragment instance has its own view model;
     * readPreset launches its delayed save in that view model's viewModelScope.
     */
    override var viewModel: CLCalibratedRGBWViewModel = CLCalibratedRGBWViewModel()
    lateinit var dialog: CLInputDialog

    /**
     * UIConfig runs before updateUI so the stored values are applied against the maxima and labels
     * set there rather than the SeekBar defaults. bindViewModel comes last, after every view has
     * been set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        updateUI()
        valueTitleAction()
        sliderViewDelegate()
        inputViewDelegate()
        pressActionConfig()
        bindViewModel()
    }
    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * Replaces the fixed 2700K and 10000K end labels from UIConfig with the view model's current
     * bounds. For example, with cctMin 3200 and cctMax 5600 the labels read 3200K and 5600K.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.calibratedRGBWParam)
        calibrated_rgbw_cct_slider.findViewById<TextView>(R.id.left_title_txt).text = "${CLViewModel.cctMin}" + "K"
        calibrated_rgbw_cct_slider.findViewById<TextView>(R.id.right_title_txt).text = "${CLViewModel.cctMax}" + "K"
        calibrated_rgbw_cct_slider.shouldShowMidText()
        // The range is set before the progress, and both calls receive cctMin, so the stored cct
        // is positioned against the new bounds.
        StaticUtils.sliderSetCCTSlderMax(calibrated_rgbw_cct_slider.findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.calibratedRGBWParam.cct, calibrated_rgbw_cct_slider.findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)

        // The full refresh runs resetCCTUI again, which also rewrites the CCT button text from the
        // stored cct.
        updateUI()
    }


    /**
     * Pushes every stored value into the UI: light, CCT and G/M through their reset helpers, then
     * the four channel titles, then the four channel SeekBars. It is called from initView,
     * dealwithDiffient and selected, so it must only set values and stay safe to repeat.
     */
    override fun updateUI(){
        super.updateUI()

        resetLightUI()
        resetCCTUI()
        resetGMUI()
        resetBtnRTitle()
        resetBtnGTitle()
        resetBtnBTitle()
        resetBtnWTitle()

        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorRNumber, calibrated_rgbw_red_slider.findViewById<SeekBar>(R.id.slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorGNumber, calibrated_rgbw_green_slider.findViewById<SeekBar>(R.id.slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorBNumber, calibrated_rgbw_blue_slider.findViewById<SeekBar>(R.id.slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorWNumber, calibrated_rgbw_white_slider.findViewById<SeekBar>(R.id.slider))
    }

    override fun UIConfig(){
        super.UIConfig()
        calibrated_rgbw_light_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        // The light slider spans 0 to 1000 and starts full; resetLightUI replaces this progress
        // during updateUI.
        calibrated_rgbw_light_slider.findViewById<SeekBar>(R.id.slider).max = 1000
        calibrated_rgbw_light_slider.findViewById<SeekBar>(R.id.slider).progress = 1000


        calibrated_rgbw_cct_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.cct)
        // Placeholder CCT texts; dealwithDiffient replaces the end labels and resetCCTUI replaces
        // the button text.
        calibrated_rgbw_cct_slider.findViewById<Button>(R.id.button).text = "2700K"
        calibrated_rgbw_cct_slider.findViewById<TextView>(R.id.left_title_txt).text = "2700K"
        calibrated_rgbw_cct_slider.findViewById<TextView>(R.id.right_title_txt).text = "10000K"
        calibrated_rgbw_cct_slider.switchCCTGradient()


        calibrated_rgbw_gm_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.le_gm)
        calibrated_rgbw_gm_slider.findViewById<Button>(R.id.button).text = "0G/M"
        calibrated_rgbw_gm_slider.findViewById<TextView>(R.id.left_title_txt).text = "-1G/M"
        calibrated_rgbw_gm_slider.findViewById<TextView>(R.id.right_title_txt).text = "1G/M"
        calibrated_rgbw_gm_slider.findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        calibrated_rgbw_gm_slider.findViewById<Button>(R.id.mid_button).text = "0G/M"
        calibrated_rgbw_gm_slider.switchGMGradient()
        // 200 steps centred on 100, matching the labels: progress 0 is -1G/M, 100 is 0G/M and 200
        // is 1G/M, with mid_button marking the centre.
        calibrated_rgbw_gm_slider.findViewById<SeekBar>(R.id.slider).max = 200
        calibrated_rgbw_gm_slider.findViewById<SeekBar>(R.id.slider).progress = 100


        calibrated_rgbw_red_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.extension_red)
        // Each channel slider runs from 0 to 1000 and starts at 0, shown as 0%; the four channel
        // blocks differ only in title and track colour.
        calibrated_rgbw_red_slider.findViewById<SeekBar>(R.id.slider).max = 1000
        calibrated_rgbw_red_slider.findViewById<SeekBar>(R.id.slider).progress = 0
        calibrated_rgbw_red_slider.switchSliderColor(Color.parseColor("#FF1E32"))
        calibrated_rgbw_red_slider.findViewById<Button>(R.id.button).text = "0%"

        calibrated_rgbw_green_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.extension_green)
        calibrated_rgbw_green_slider.findViewById<SeekBar>(R.id.slider).max = 1000
        calibrated_rgbw_green_slider.findViewById<SeekBar>(R.id.slider).progress = 0
        calibrated_rgbw_green_slider.switchSliderColor(Color.parseColor("#25E29F"))
        calibrated_rgbw_green_slider.findViewById<Button>(R.id.button).text = "0%"

        calibrated_rgbw_blue_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.extension_blue)
        calibrated_rgbw_blue_slider.findViewById<SeekBar>(R.id.slider).max = 1000
        calibrated_rgbw_blue_slider.findViewById<SeekBar>(R.id.slider).progress = 0
        calibrated_rgbw_blue_slider.switchSliderColor(Color.parseColor("#3042FF"))
        calibrated_rgbw_blue_slider.findViewById<Button>(R.id.button).text = "0%"

        calibrated_rgbw_white_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.le_color_white)
        calibrated_rgbw_white_slider.findViewById<SeekBar>(R.id.slider).max = 1000
        calibrated_rgbw_white_slider.findViewById<SeekBar>(R.id.slider).progress = 0
        calibrated_rgbw_white_slider.switchSliderColor(Color.parseColor("#FFFFFF"))
        calibrated_rgbw_white_slider.findViewById<Button>(R.id.button).text = "0%"
    }

    /**
     * Only the four channel value buttons open the input dialog; the light, CCT and G/M buttons
     * get no click listener here. Each call passes the slider view and its title resource.
     */
    private fun valueTitleAction(){
        calibrated_rgbw_red_slider.findViewById<Button>(R.id.button).setOnClickListener {
            dialogClickInput(calibrated_rgbw_red_slider, R.string.extension_red)
        }

        calibrated_rgbw_green_slider.findViewById<Button>(R.id.button).setOnClickListener {
            dialogClickInput(calibrated_rgbw_green_slider, R.string.extension_green)
        }

        calibrated_rgbw_blue_slider.findViewById<Button>(R.id.button).setOnClickListener {
            dialogClickInput(calibrated_rgbw_blue_slider, R.string.extension_blue)
        }

        calibrated_rgbw_white_slider.findViewById<Button>(R.id.button).setOnClickListener {
            dialogClickInput(calibrated_rgbw_white_slider, R.string.le_color_white)
        }
    }

    /**
     * The SeekBar position comes from CLViewModel.lightNumberValue, while the button title is
     * built from calibratedRGBWParam.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, calibrated_rgbw_light_slider.findViewById<SeekBar>(R.id.slider))
        resetBtnLightTitle(calibrated_rgbw_light_slider.findViewById<Button>(R.id.button), CLMainManager.calibratedRGBWParam)
    }

    /**
     * The button shows the stored cct with a K suffix, so a stored 5600 reads 5600K.
     */
    fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(CLMainManager.calibratedRGBWParam.cct, calibrated_rgbw_cct_slider.findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        calibrated_rgbw_cct_slider.findViewById<Button>(R.id.button).text = (CLMainManager.calibratedRGBWParam.cct).toString() + "K"
    }

    /**
     * Both the G/M position and its button text come from the stored gm value.
     */
    fun resetGMUI() {
        StaticUtils.sliderSetGMProgress(CLMainManager.calibratedRGBWParam.gm, calibrated_rgbw_gm_slider.findViewById<SeekBar>(R.id.slider))
        calibrated_rgbw_gm_slider.findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLMainManager.calibratedRGBWParam.gm)
    }

    /**
     * Each channel title is sliderGetRGBWAString applied to that channel's stored number; the four
     * title methods differ only in channel.
     */
    fun resetBtnRTitle() {
        calibrated_rgbw_red_slider.findViewById<Button>(R.id.button).text = StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorRNumber).toString()
    }

    fun resetBtnGTitle()  {
        calibrated_rgbw_green_slider.findViewById<Button>(R.id.button).text =  StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorGNumber).toString()
    }

    fun resetBtnBTitle()  {
        calibrated_rgbw_blue_slider.findViewById<Button>(R.id.button).text =  StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorBNumber).toString()
    }

    fun resetBtnWTitle()  {
        calibrated_rgbw_white_slider.findViewById<Button>(R.id.button).text =  StaticUtils.sliderGetRGBWAString(CLMainManager.calibratedRGBWParam.colorWNumber).toString()
    }

    /**
     * Redraws only the red channel, title first and then SeekBar; resetGUI, resetBUI and resetWUI
     * do the same for their own channels.
     */
    fun resetRUI(){
        resetBtnRTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorRNumber, calibrated_rgbw_red_slider.findViewById<SeekBar>(R.id.slider))
    }

    fun resetGUI(){
        resetBtnGTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorGNumber, calibrated_rgbw_green_slider.findViewById<SeekBar>(R.id.slider))
    }

    fun resetBUI(){
        resetBtnBTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorBNumber, calibrated_rgbw_blue_slider.findViewById<SeekBar>(R.id.slider))
    }

    fun resetWUI(){
        resetBtnWTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.calibratedRGBWParam.colorWNumber, calibrated_rgbw_white_slider.findViewById<SeekBar>(R.id.slider))
    }

    /**
     * Re-reads every slider title from the same string resources UIConfig uses and lets the press
     * view refresh its own text. Values and fixed labels such as 0G/M are left as they are.
     */
    override fun configureLocalizedString() {
        calibrated_rgbw_light_slider.findViewById<TextView>(R.id.main_title_txt).text = requireContext().getString(R.string.name_light)
        calibrated_rgbw_cct_slider.findViewById<TextView>(R.id.main_title_txt).text = requireContext().getString(R.string.cct)
        calibrated_rgbw_gm_slider.findViewById<TextView>(R.id.main_title_txt).text = requireContext().getString(R.string.le_gm)
        calibrated_rgbw_red_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.extension_red)
        calibrated_rgbw_green_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.extension_green)
        calibrated_rgbw_blue_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.extension_blue)
        calibrated_rgbw_white_slider.findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.le_color_white)
        calibrated_rgbw_press_view.configureLocalizedString()
    }

    /**
     * isClick is ignored. The refresh runs only while the fragment is added, because every slider
     * getter goes through requireView.
     */
    override fun selected(isClick: Boolean) {
        if (isAdded) {
            updateUI()
        }
    }



    /**
     * After the base preset handling, the parameter is saved under
     * ColorActivityType.callbrated_rgbw.
     */
    override fun readPreset() {
        super.readPreset()
        // Save once immediately, then again with the flag set after a short delay
        viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, false)
        // Runs on the main thread in viewModelScope, so the delayed save with true is dropped if
        // the view model is cleared within the 30 ms.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(30L)
            viewModel.saveParamToLocation(ColorActivityType.callbrated_rgbw, true)
        }
    }
}
