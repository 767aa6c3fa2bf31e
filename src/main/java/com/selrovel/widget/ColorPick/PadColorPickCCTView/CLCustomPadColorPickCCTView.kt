/*
 * Shows a tablet-layout panel for adjusting light level, colour temperature (CCT) and G/M through
 * three vertical sliders, each with a value button that opens a numeric input dialog, plus preset
 * CCT buttons, a G/M reset button and a retry button. Values are kept in shared state, with light
 * in CLViewModel and CCT and G/M in CLMainManager.realTimeParam. Each handler writes that state,
 * notifies the delegate, then redraws labels from the state it just wrote. The CCT range comes
 * from CLViewModel.cctMin and cctMax. Call initialize once after the view is inflated, and call
 * updateUI whenever the shared values change from outside.
 */
package com.selrovel.widget.ColorPick.PadColorPickCCTView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.ColorPick.ColorPickCCTView.CLColorPickPhoneCCTChosenViewDelegate
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

class CLCustomPadColorPickCCTView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    /**
     * Receives every user change. It is null until initialize runs, and all calls use ?. so events
     * before then notify nobody.
     */
    var delegate: CLColorPickPhoneCCTChosenViewDelegate? = null

    /**
     * Shared by the light, CCT and G/M dialogs, and each click replaces it. The confirm callbacks
     * read this field when they run, so they see the dialog most recently created, which is the
     * one on screen.
     */
    lateinit var dialog: CLInputDialog

    init {
        // Inflates the layout into this view itself, which lets the findViewById lookups below
        // reach the nested slider and button views.
        LayoutInflater.from(context).inflate(R.layout.fragment_color_pick_pad_cct_chosen_view, this)
    }

    /**
     * Order matters: the slider ranges in setupSubView and the listeners in setupSubviewEvent must
     * exist before updateUI sets progress. Progress set from code reaches the listeners with
     * fromUser false, so it does not loop back into the shared state or the delegate.
     */
    fun initialize(delegate: CLColorPickPhoneCCTChosenViewDelegate) {
        this.delegate = delegate

        setupSubView()
        setupSubviewEvent()

        updateUI()
    }

    fun setupSubView() {
        // The light slider works on a 0..1000 scale, so one step is a tenth of the 0..100 entry
        // range the dialog accepts.
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000
        // Placeholder text only, because updateUI replaces it with the real CCT straight after in
        // initialize.
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "2700K"
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).switchCCTGradient()
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = "0G/M"
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).switchGMGradient()
        // The G/M slider spans 0..200, and the dialog below maps an entry of -1..1 onto this
        // range.
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
    }

    /**
     * Runs at the end of updateUI, so titles are reapplied from resources on every refresh.
     */
    fun configureLocalizedString() {
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.name_light)
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.cct)
        findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_cct_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = this.resources.getString(R.string.cct)
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = this.resources.getString(R.string.le_gm)
        findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_gm_button).findViewById<TextView>(R.id.pad_theme_double_title_txt) .text = this.resources.getString(R.string.le_gm)
    }

    fun setupSubviewEvent() {
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialog = CLInputDialog(context, R.style.loading_dialog, context.getString(R.string.name_light), context.getString(R.string.enter_value), StaticUtils.sliderLightInputType(), View.OnClickListener {
                dialog.editTxt.text?.apply {
                    if (!dialog.editTxt.text!!.isEmpty()) {
                        // Scales the entry to the slider's tenths. For example "45.5" gives 455
                        // and is accepted, while non-numeric text falls back to -1f and gives -10,
                        // which fails the range check and shows the error tip.
                        val num = ((dialog.editTxt.text!!.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                        if (num in 0..1000) {
                            // The shared light value is set before the delegate is told, so
                            // inputLight can read it. The slider and label are then drawn from
                            // CLViewModel.lightNumberValue, not from num.
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num)
                            delegate?.inputLight()
                            StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById(R.id.vertical_slider))
                            // Exactly 100 is shown as "100%" without a decimal. Any other value
                            // gets one decimal place, so 45.5 shows as "45.5%".
                            if ((CLViewModel.lightNumberValue == 100f)) {
                                findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = "100%"
                            } else {
                                findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = String.format("%.1f%%", CLViewModel.lightNumberValue)
                            }

                            // The keyboard is closed and the dialog dismissed only on accepted
                            // input. A rejected entry leaves the dialog open for another try.
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(context.getString(R.string.input_error_tips))
                        }
                    }
                }
            })
            dialog.show()
        }

        // The CCT dialog keeps the dialog's default input type
        val changeCCTEvent = View.OnClickListener {
            dialog = CLInputDialog(this.context, R.style.loading_dialog, context.getString(R.string.cct), context.getString(R.string.enter_value)) {
                dialog.editTxt.text?.apply {
                    if (!dialog.editTxt.text.isEmpty()) {
                        // Non-numeric text becomes -1 and is passed to the delegate like any other
                        // number.
                        val num = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1
                        // The delegate decides validity. The UI is updated only when it returns
                        // true, and it is then drawn from CLMainManager.realTimeParam.cct rather
                        // than from num, so whatever value the delegate stored is what appears.
                        // Any other result leaves the dialog open with no message.
                        if (delegate?.checkInputCCT(num) == true) {
                            StaticUtils.sliderSetCCTProgress(CLMainManager.realTimeParam.cct, findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById(R.id.vertical_slider), CLViewModel.cctMin)
                            findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = CLMainManager.realTimeParam.cct.toString() + "K"
                            findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_cct_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.realTimeParam.cct.toString() + "K"
                            it.CloseKeyboard()
                            dialog.dismiss()
                        }
                    }
                }
            }
            dialog.show()
        }

        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener(changeCCTEvent)
        findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_cct_button).setOnClickListener(changeCCTEvent)

        // Shared by the G/M slider's value button and the G/M double-title button.
        val changeGMEvent = View.OnClickListener {
            dialog = CLInputDialog(this.context, R.style.loading_dialog, context.getString(R.string.le_gm), context.getString(R.string.enter_value), StaticUtils.sliderGMInputType(), View.OnClickListener {
                dialog.editTxt.text?.apply {
                    if (!dialog.editTxt.text.isEmpty()) {
                        // Non-numeric text falls back to -2f, which maps to -100 below and is
                        // rejected.
                        val num: Float = dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -2f
                        // Maps the entry onto the slider's 0..200 scale: -1 gives 0, 0 gives 100,
                        // and 0.5 gives 150. The value is truncated by toInt.
                        val numInt: Int =(num * 100 + 100).toInt()

                        if (numInt in 0..200) {
                            CLMainManager.realTimeParam.gm = StaticUtils.sliderGetGMNum(numInt)
                            // numInt is already on the slider's scale, so it is set as progress
                            // directly, without going through sliderSetGMProgress.
                            findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = numInt
                            findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
                            findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_gm_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
                            // Here the delegate is told after the labels are updated, while the
                            // light dialog notifies it before redrawing.
                            delegate?.inputGM()
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(context.getString(R.string.input_error_tips))
                        }
                    }
                }
            })
            dialog.show()
        }

        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener(changeGMEvent)
        findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_gm_button).setOnClickListener(changeGMEvent)

        // Only user drags are handled. Progress set from code in the reset methods is skipped by
        // the fromUser check.
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Converts the 0..1000 slider progress into the shared light value. The label
                    // formatting below matches the light dialog.
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    delegate?.barChangeLight()
                    if (CLViewModel.lightNumberValue == 100f) {
                        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = "100%"
                    } else {
                        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = String.format("%.1f%%", CLViewModel.lightNumberValue)
                    }

                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            override fun onStopTrackingTouch(seek: SeekBar) {

            }
        })

        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Converts slider progress into a Kelvin value using the current cctMin and
                    // cctMax, so the mapping follows whatever range onDiffient last applied.
                    CLMainManager.realTimeParam.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
                    // Fires on every drag step without an argument. The release in
                    // onStopTrackingTouch calls barChangeCCT(true) once, and the light slider has
                    // no release call.
                    delegate?.barChangeCCT()
                    findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = CLMainManager.realTimeParam.cct.toString() + "K"
                    findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_cct_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.realTimeParam.cct.toString() + "K"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                delegate?.barChangeCCT(true)
            }
        })

        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Written before the labels and before barChangeGM, so the delegate sees the
                    // updated G/M.
                    CLMainManager.realTimeParam.gm = StaticUtils.sliderGetGMNum(progress)
                    findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
                    findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_gm_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
                    delegate?.barChangeGM()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Signals the end of a G/M drag in the same way as the CCT release.
                delegate?.barChangeGM(true)
            }
        })

        findViewById<Button>(R.id.pad_color_pick_gm_0_button).setOnClickListener {
            // Resets G/M to zero through DN, then redraws the slider and both labels from the
            // stored value before informing the delegate through inputGM.
            CLMainManager.realTimeParam.gm = 0.DN()
            StaticUtils.sliderSetGMProgress(CLMainManager.realTimeParam.gm, findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById(R.id.vertical_slider))
            findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
            findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_gm_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
            delegate?.inputGM()
        }

        findViewById<Button>(R.id.pad_color_pick_cct_3200k_button).setOnClickListener {
            // The result is ignored. resetCCTUI redraws from realTimeParam.cct, so if the delegate
            // rejects the preset, the display keeps the previous temperature.
            delegate?.checkInputCCT(3200)
            resetCCTUI()
        }

        findViewById<Button>(R.id.pad_color_pick_cct_5600k_button).setOnClickListener {
            delegate?.checkInputCCT(5600)
            resetCCTUI()
        }

        findViewById<Button>(R.id.pad_color_pick_cct_6500k_button).setOnClickListener {
            delegate?.checkInputCCT(6500)
            resetCCTUI()
        }

        findViewById<Button>(R.id.retry_btn).setOnClickListener {
            delegate?.retry()
        }
    }

    /**
     * The label depends only on CLViewModel.lightNumberValue, and param is not read.
     */
    fun resetBtnLightTitle(btn: Button, param: CLBluetoothParam) {
        if (CLViewModel.lightNumberValue == 100f) {
            btn.text = "100%"
        } else {
            btn.text = String.format("%.1f%%", CLViewModel.lightNumberValue)
        }
    }

    /**
     * Redraws the light slider and its button from CLViewModel.lightNumberValue.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById(R.id.vertical_slider))
        resetBtnLightTitle(findViewById<CLVerticalSliderView>(R.id.pad_color_pick_light_slider_view).findViewById(R.id.vertical_btn), CLMainManager.realTimeParam)
    }

    /**
     * Redraws the CCT slider, its value button and the double-title button from realTimeParam.cct.
     * It is also used by the preset buttons.
     */
    private fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(CLMainManager.realTimeParam.cct, findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById(R.id.vertical_slider), CLViewModel.cctMin)
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = CLMainManager.realTimeParam.cct.toString() + "K"
        findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_cct_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.realTimeParam.cct.toString() + "K"
    }

    /**
     * Redraws the G/M slider and both G/M labels from realTimeParam.gm.
     */
    private fun resetGMUI() {
        StaticUtils.sliderSetGMProgress(CLMainManager.realTimeParam.gm, findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById(R.id.vertical_slider))
        findViewById<CLVerticalSliderView>(R.id.pad_color_pick_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
        findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_gm_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
    }

    fun updateUI() {
        // findViewById returns null when the CCT slider is absent from the view tree, and then the
        // whole refresh is skipped.
        if (findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view) != null) {
            // Runs first so the CCT slider has its current min and max range before resetCCTUI
            // sets its progress and labels.
            onDiffient()
            this.resetLightUI()
            this.resetCCTUI()
            this.resetGMUI()

            configureLocalizedString()
        }
    }

    /**
     * Applies the CCT range from CLViewModel.cctMin and cctMax to the slider and then repositions
     * it for realTimeParam.cct. resetCCTUI sets the same progress again afterwards in updateUI.
     */
    fun onDiffient() {
        StaticUtils.sliderSetCCTSlderMax(findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.realTimeParam.cct, findViewById<CLVerticalSliderView>(R.id.pad_color_pick_cct_slider_view).findViewById(R.id.vertical_slider), CLViewModel.cctMin)
    }
}
