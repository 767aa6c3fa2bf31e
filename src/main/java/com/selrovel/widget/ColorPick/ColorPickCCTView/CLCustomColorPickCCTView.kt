/*
 * Shows three labelled sliders for light level, colour temperature (CCT) and G/M, plus a retry
 * button, and keeps them in step with shared state in CLViewModel and CLMainManager.realTimeParam.
 * A value arrives either by dragging a slider or by tapping its button, which opens a
 * CLInputDialog for typed input. Both paths write the new value into the shared state, update the
 * button caption and then notify the delegate. updateUI works the other way, reading shared state
 * back into thumb positions, range labels and captions. The view is built from XML, and initialize
 * must then be called once.
 */
package com.selrovel.widget.ColorPick.ColorPickCCTView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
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
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

class CLCustomColorPickCCTView(context: Context, attributes: AttributeSet) :
    ConstraintLayout(context, attributes) {
    /**
     * Receives every change callback; all calls use ?., so while it is null changes still reach
     * shared state but nobody is notified, and a typed CCT is never accepted.
     */
    var delegate: CLColorPickPhoneCCTChosenViewDelegate? = null
    /**
     * Holds the dialog from the most recent button tap; each confirm handler reads the typed text
     * through this field, which is assigned before show() and only read after it.
     */
    lateinit var dialog: CLInputDialog

    init {
        // Inflating with this as root attaches the sliders and retry button directly to this view,
        // which every findViewById below depends on.
        LayoutInflater.from(context).inflate(R.layout.fragment_color_pick_phone_cct_chosen_view, this)
    }
    fun initialize(delegate: CLColorPickPhoneCCTChosenViewDelegate) {

        this.delegate = delegate

        // setupSubView runs before updateUI so the light and G/M slider maxima exist before the
        // thumbs are positioned, since a SeekBar clamps progress to its current max.
        setupSubView()
        setupSubviewEvent()
        updateUI()
    }

    fun setupSubView() {
        val cornerDrawable = GradientDrawable()
        cornerDrawable.apply {
            setCornerRadius(StaticUtils.dp2px(12).toFloat())
            setStroke(StaticUtils.dp2px(1), resources.getColor(R.color.theme_blue))
            setColor(Color.TRANSPARENT)
        }
        // Light runs 0..1000, so one step is a tenth of a percent and matches the dialog's typed
        // value × 10; starting at 1000 shows full level until updateUI reads the real value.
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000
        // These 2700K–10000K captions are only placeholders: updateUI, through onDiffient,
        // replaces the end labels with CLViewModel.cctMin and cctMax.
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = "2700K"
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.left_title_txt).text = "2700K"
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.right_title_txt).text = "10000K"
        findViewById<CustomSliderButtonView>(R.id.cct_slider).switchCCTGradient()
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = "0G/M"
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<TextView>(R.id.left_title_txt).text = "-1G/M"
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<TextView>(R.id.right_title_txt).text = "1G/M"
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.mid_button).text = "0G/M"
        findViewById<CustomSliderButtonView>(R.id.gm_slider).switchGMGradient()
        // G/M runs 0..200 with 100 as the centre, so progress = G/M × 100 + 100, the mapping the
        // G/M dialog uses (−1 → 0, 0 → 100, 1 → 200).
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider).max = 200
    }

    /**
     * Reapplied on every updateUI so the three slider titles follow the current resources.
     */
    fun configureLocalizedString() {
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.cct)
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.le_gm)
    }

    fun setupSubviewEvent() {
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            dialog = CLInputDialog(
                context, R.style.loading_dialog,
                context.getString(R.string.name_light), context.getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(),
                View.OnClickListener {
                    // An empty field leaves the dialog open with no message.
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()){
                        // Typed percent is scaled to slider steps: "45.5" becomes 455 and "100"
                        // becomes 1000; anything finer than a tenth is cut off by toInt.
                        val value = (dialog.editTxt.text.toString().trim().toFloat() * 10).toInt()
                        // A value outside 0–100 %, e.g. "101" → 1010, shows the error HUD and
                        // keeps the dialog open.
                        if (value >= 0 && value <= 1000) {
                            // Shared light is set before the delegate is told, and the slider is
                            // then moved from lightNumberValue rather than from value, so it shows
                            // whatever the shared state holds after the delegate runs.
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(value)
                            delegate?.inputLight()
                            StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
                            // Exactly 100 is shown without a decimal; any other value, e.g. 45.5,
                            // is shown as "45.5%".
                            if (CLViewModel.lightNumberValue == 100f) {
                                findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = "100%"
                            } else {
                                findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = String.format("%.1f%%", CLViewModel.lightNumberValue)
                            }
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(context.getString(R.string.input_error_tips))
                        }
                    }

                }
            )
            dialog.show()
        }

        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).setOnClickListener {
            // the input type is left at the dialog's default
            dialog = CLInputDialog(
                context, R.style.loading_dialog,
                context.getString(R.string.cct), context.getString(R.string.enter_value)
            ) {
                    // Range checking is left to the delegate: only when checkInputCCT returns true
                    // is the slider moved and the dialog closed; false or a null delegate keeps
                    // the dialog open with no message from this view.
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()){
                        val value = dialog.editTxt.text.toString().trim().toInt()
                        if (delegate?.checkInputCCT(value) == true) {
                                // The thumb is placed from realTimeParam.cct relative to cctMin,
                                // so it shows the value held after the delegate's check, not the
                                // raw typed number.
                                StaticUtils.sliderSetCCTProgress(
                                    CLMainManager.realTimeParam.cct,
                                    findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(
                                        R.id.slider
                                    ),
                                    CLViewModel.cctMin
                                )
                                // The caption is taken from CLMainManager.cctParam.cct, while the
                                // slider just above uses realTimeParam.cct.
                                findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(
                                    R.id.button
                                ).text = "${CLMainManager.cctParam.cct}K"
                                it.CloseKeyboard()
                                dialog.dismiss()
                        }
                    }

            }
            dialog.show()
        }

        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).setOnClickListener {
            dialog = CLInputDialog(
                context, R.style.loading_dialog,
                context.getString(R.string.le_gm), context.getString(R.string.enter_value),
                StaticUtils.sliderGMInputType(),
                View.OnClickListener {

                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()){
                        // Typed G/M is mapped as value × 100 + 100: "0.5" → 150, "-1" → 0; text
                        // that does not parse becomes -2, giving -100, which the range check below
                        // rejects.
                        val value = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -2f) * 100 + 100).toInt()
                        // Only −1..1 G/M passes; e.g. "1.5" → 250 shows the error HUD and keeps
                        // the dialog open.
                        if (value >= 0 && value <= 200) {
                            CLMainManager.realTimeParam.gm = StaticUtils.sliderGetGMNum(value)
                            // The G/M listener has no fromUser check, so assigning progress here
                            // runs it whenever the value changes, which also calls barChangeGM
                            // before inputGM below.
                            findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider).progress = value
                            findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
                            delegate?.inputGM()
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(context.getString(R.string.input_error_tips))
                        }
                    }

                }
            )
            dialog.show()
        }

        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set from code is ignored here, so only a drag writes the shared
                    // light value and calls barChangeLight.
                    if (fromUser) {
                        // Progress 0..1000 is converted by sliderGetLightNum, and the caption is
                        // then read back from lightNumberValue.
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                        delegate?.barChangeLight()
                        if (CLViewModel.lightNumberValue == 100f) {
                            findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = "100%"
                        } else {
                            findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = String.format("%.1f%%", CLViewModel.lightNumberValue)
                        }
                    }
                }

                override fun onStartTrackingTouch(seek: SeekBar) {
                }

                override fun onStopTrackingTouch(seek: SeekBar) {
                }
            })

        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //start to touch
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Converts progress using the current cctMin and cctMax, the same bounds
                    // onDiffient applies to this slider.
                    CLMainManager.realTimeParam.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
                    delegate?.barChangeCCT()
                    findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = "${CLMainManager.realTimeParam.cct}K"
                }
            }

            // Release sends barChangeCCT(true), distinct from the no-argument calls made on each
            // drag step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //stop touch
                delegate?.barChangeCCT(true)
            }
        })

        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //start to touch
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Unlike the light and CCT listeners there is no fromUser check, so this also runs
                // when progress changes from code, writing gm and calling barChangeGM each time.
                CLMainManager.realTimeParam.gm = StaticUtils.sliderGetGMNum(progress)
                findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
                delegate?.barChangeGM()
            }

            // Release sends barChangeGM(true), distinct from the no-argument calls made on each
            // step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //stop touch
                delegate?.barChangeGM(true)
            }
        })

        // The mid button sets gm to DN(0), moves the slider and caption to match, and notifies the
        // delegate through inputGM as a typed value would.
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.mid_button).setOnClickListener {
            CLMainManager.realTimeParam.gm = DN(0)
            StaticUtils.sliderSetGMProgress(CLMainManager.realTimeParam.gm, findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider))
            findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
            delegate?.inputGM()
        }

        findViewById<Button>(R.id.retry_btn).setOnClickListener {
            // Retry is handed straight to the delegate; this view changes nothing itself.
            delegate?.retry()
        }
    }

    /**
     * The caption comes from CLViewModel.lightNumberValue with the same rule as the dialog and
     * drag paths: exactly 100 gives "100%", otherwise one decimal, e.g. "45.5%".
     */
    fun resetBtnLightTitle(btn: Button, param: CLBluetoothParam) {
        if (CLViewModel.lightNumberValue == 100f) {
            btn.text = "100%"
        } else {
            btn.text = String.format("%.1f%%", CLViewModel.lightNumberValue)
        }
    }

    /**
     * Pushes the shared light value back onto the slider and its caption.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue,
            findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
        val btn = findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button)
        resetBtnLightTitle(btn, CLMainManager.realTimeParam)
    }

    /**
     * Progress is computed relative to cctMin, so onDiffient must already have applied the current
     * range for the thumb to land correctly.
     */
    private fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.realTimeParam.cct,
            findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById(R.id.slider),
            CLViewModel.cctMin
        )
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = "${CLMainManager.realTimeParam.cct}K"
    }

    /**
     * Reads realTimeParam.gm back onto the G/M slider and its caption, the reverse of what the G/M
     * listener writes.
     */
    private fun resetGMUI() {
        StaticUtils.sliderSetGMProgress(
            CLMainManager.realTimeParam.gm,
            findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById(R.id.slider)
        )
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLMainManager.realTimeParam.gm)
    }

    fun updateUI() {
        // The whole refresh is skipped if the CCT slider is not found in the inflated layout.
        if (findViewById<CustomSliderButtonView>(R.id.cct_slider) != null) {
            // onDiffient runs first so the CCT range and end labels match cctMin and cctMax before
            // resetCCTUI positions the thumb against that range.
            onDiffient()
            resetLightUI()
            resetCCTUI()
            resetGMUI()
            configureLocalizedString()
        }
    }

    /**
     * Applies the current CCT bounds: end labels show cctMin and cctMax in Kelvin, e.g. "3200K"
     * and "5600K", the slider range is rebuilt from them, and the thumb is repositioned from
     * realTimeParam.cct.
     */
    fun onDiffient() {

            findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.left_title_txt).text = "${CLViewModel.cctMin}K"
            findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.right_title_txt).text = "${CLViewModel.cctMax}K"
            StaticUtils.sliderSetCCTSlderMax(findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider)
                ,CLViewModel.cctMin ,CLViewModel.cctMax)
            StaticUtils.sliderSetCCTProgress(CLMainManager.realTimeParam.cct, findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById(R.id.slider)
                , CLViewModel.cctMin)
    }
}
