/*
 * A ConstraintLayout panel with three sliders for light intensity, colour temperature (CCT) and
 * green/magenta (GM), plus a retry button. Each value can be set by dragging its slider or by
 * tapping its value button and typing into a CLInputDialog. Both paths write into shared state
 * (CLViewModel.lightNumber for light, CLFixtureManager.pickParam.cct and gm for the others),
 * rewrite the button caption and notify the delegate. updateUI works the other way, pulling the
 * shared values back into the sliders and captions. Callers must call initialize after
 * construction so that slider ranges and listeners exist before the first refresh.
 */
package com.selrovel.widget.ColorPickCCTView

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

import com.selrovel.Extension.*
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.*
import com.selrovel.widget.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

/**
 * Keeps no slider values of its own; other code can change CLViewModel or
 * CLFixtureManager.pickParam and then call updateUI to redraw.
 */
class CLCustomColorPickCCTView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    /**
     * Every callback uses a safe call, so with no delegate, slider moves and typed light or GM
     * values still update shared state but notify nobody.
     */
    var delegate: CLColorPickPhoneCCTChosenViewDelegate? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates with this view as the root, so the sliders become children and the findViewById
        // lookups below can reach them.
        inflater.inflate(R.layout.fragment_color_pick_phone_cct_chosen_view, this)
    }

    /**
     * setupSubView must run before updateUI because it sets the GM slider's max to 200, and
     * SeekBar clamps progress to its current max.
     */
    fun initialize(delegate: CLColorPickPhoneCCTChosenViewDelegate) {
        this.delegate = delegate
        this.setupSubView()
        this.setupSubviewEvent()
        this.updateUI()
    }


    fun setupSubView() {
        val gd = GradientDrawable()
        gd.cornerRadius = StaticUtils.dp2px(12).toFloat()
        gd.setStroke(StaticUtils.dp2px(1), resources.getColor(R.color.theme_blue))
        gd.setColor(Color.TRANSPARENT)

        // The light slider runs from 0 to 1000 so that one step is 0.1%; typed percentages are
        // multiplied by 10 to match. updateUI later replaces this starting progress with the
        // stored value.
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        // These CCT end captions are replaced with cctMin and cctMax by onDiffient during
        // updateUI.
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = "2700K"
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.left_title_txt).text = "2700K"
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.right_title_txt).text = "10000K"
        findViewById<CustomSliderButtonView>(R.id.cct_slider).switchCCTGradient()

        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = "0G/M"
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<TextView>(R.id.left_title_txt).text = "-1G/M"
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<TextView>(R.id.right_title_txt).text = "1G/M"
        // Only the GM slider shows this middle button; its click handler below resets GM.
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.mid_button).text = "0G/M"
        findViewById<CustomSliderButtonView>(R.id.gm_slider).switchGMGradient()
        // GM progress maps the range −1..1 onto 0..200, with 100 as zero. For example, a typed
        // −0.35 becomes 65.
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider).max = 200


    }

    /**
     * Runs at the end of every updateUI, so slider titles are re-read from resources on each
     * refresh.
     */
    fun configureLocalizedString() {
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.cct)
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.le_gm)
    }


    /**
     * Holds the most recently opened input dialog. Each tap builds a new one, and the confirm
     * lambdas read the typed text through this field.
     */
    lateinit var dialog: CLInputDialog
    fun setupSubviewEvent() {
        //Light
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val title = this.context.getString(R.string.name_light)
            val message = this.context.getString(R.string.enter_value)
            val inputType = StaticUtils.sliderLightInputType()
            dialog = CLInputDialog(this.context, R.style.loading_dialog, title, message, inputType, {
                val input = it
                // Empty input returns without dismissing, so the dialog stays open.
                if (dialog.editTxt.text == null) return@CLInputDialog
                if (dialog.editTxt.text.isEmpty()) return@CLInputDialog
                // Percent to progress: "45.3" becomes 453.
                var progress = (dialog.editTxt.text.toString().trim().toFloat() * 10).toInt()
                // Out-of-range input shows an error HUD and leaves the dialog open for another
                // try.
                if (progress < 0 || progress > 1000) {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                } else {
                    // After the value is converted and stored, the slider is set from
                    // lightNumberValue rather than from the raw progress, so it shows the stored
                    // number.
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                    delegate?.inputLight()
                    StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
                    // The caption is "100%" only at exactly 100; otherwise it shows one decimal,
                    // for example 45.3 becomes "45.3%".
                    if (CLViewModel.lightNumberValue == 100f) {
                        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = "100%"
                    } else {
                        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = "%.1f%%".format(CLViewModel.lightNumberValue)
                    }
                    input.CloseKeyboard()
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

        //CCT
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val title = this.context.getString(R.string.cct)
            val message = this.context.getString(R.string.enter_value)
            // Uses the dialog's default input type. Acceptance is left to checkInputCCT, and the
            // slider and caption are then refreshed from pickParam.cct rather than from the typed
            // number.
            dialog = CLInputDialog(this.context, R.style.loading_dialog, title, message, listener = {
                val input = it
                if (dialog.editTxt.text == null) return@CLInputDialog
                if (dialog.editTxt.text.isEmpty()) return@CLInputDialog
                val inputVolume = dialog.editTxt.text.toString().trim().toInt()
                // Without a delegate to validate the value, the input is ignored
                if (this.delegate?.checkInputCCT(inputVolume) != true) return@CLInputDialog
                StaticUtils.sliderSetCCTProgress(CLFixtureManager.pickParam.cct, findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
                findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = CLFixtureManager.pickParam.cct.toString()+"K"
                input.CloseKeyboard()
                dialog.dismiss()
            })
            dialog.show()
        }

        //GM
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val title = this.context.getString(R.string.le_gm)
            val message = this.context.getString(R.string.enter_value)
            val inputType = StaticUtils.sliderGMInputType()
            dialog = CLInputDialog(this.context, R.style.loading_dialog, title, message, inputType, {
                val input = it
                if (dialog.editTxt.text == null) return@CLInputDialog
                if (dialog.editTxt.text.isEmpty()) return@CLInputDialog
                // Text that cannot be parsed becomes −2, which gives progress −100 and fails the
                // range check. A typed "0.5" becomes 150 and "−1" becomes 0.
                val progress = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -2f) * 100 + 100).toInt()
                if (progress < 0 || progress > 200) {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                } else {
                    // Shared state, slider and caption are all updated before inputGM fires, so
                    // the delegate sees the new value.
                    CLFixtureManager.pickParam.gm = StaticUtils.sliderGetGMNum(progress)
                    findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider).progress = progress
                    findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLFixtureManager.pickParam.gm!!)
                    delegate?.inputGM()
                    input.CloseKeyboard()
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

        // The fromUser check keeps programmatic calls such as sliderSetLightNum from feeding back
        // into lightNumber or barChangeLight.
        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                delegate?.barChangeLight()
                if (CLViewModel.lightNumberValue == 100f) {
                    findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = "100%"
                } else {
                    findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).text = "%.1f%%".format(CLViewModel.lightNumberValue)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }
            override fun onStopTrackingTouch(seek: SeekBar) {
            }
        })

        // During a drag, barChangeCCT() fires on every step. On release, barChangeCCT(true) fires
        // once. Progress is offset by cctMin when it is converted to Kelvin.
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                CLFixtureManager.pickParam.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin)
                delegate?.barChangeCCT()
                findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = CLFixtureManager.pickParam.cct.toString()+"K"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                delegate?.barChangeCCT(true)
            }
        })

        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This listener has no fromUser check, unlike the light and CCT listeners. Setting GM
            // progress from code, as the typed-input, middle-button and updateUI paths do,
            // therefore also rewrites pickParam.gm and calls barChangeGM.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                CLFixtureManager.pickParam.gm = StaticUtils.sliderGetGMNum(progress)
                findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLFixtureManager.pickParam.gm!!)
                delegate?.barChangeGM()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                delegate?.barChangeGM(true)
            }
        })
        // Stores DN(0) as gm, moves the slider to match, rewrites the caption and reports the
        // change through inputGM, like a typed value.
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.mid_button).setOnClickListener {
            CLFixtureManager.pickParam.gm = DN(0)
            StaticUtils.sliderSetGMProgress(CLFixtureManager.pickParam.gm!!, findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider))
            findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLFixtureManager.pickParam.gm!!)
            delegate?.inputGM()
        }

        // Retry only forwards to the delegate; this view changes no state itself.
        findViewById<Button>(R.id.retry_btn).setOnClickListener {
            delegate?.retry()
        }
    }


    //////////////////////////////////////Update UI
    fun resetBtnLightTitle(btn: Button, param: CLBluetoothParam) {
        // Applies the same caption rule as the light slider and dialog, reading lightNumberValue.
        if (CLViewModel.lightNumberValue == 100f) {
            btn.text = "100%"
        } else {
            btn.text = "%.1f%%".format(CLViewModel.lightNumberValue)
        }
    }

    /**
     * Restores the light slider position and caption from CLViewModel.lightNumberValue.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
        resetBtnLightTitle(findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button), CLFixtureManager.pickParam)
    }

    /**
     * Sets CCT progress relative to cctMin and shows pickParam.cct with a "K" suffix.
     */
    private fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(CLFixtureManager.pickParam.cct, findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<Button>(R.id.button).text = CLFixtureManager.pickParam.cct.toString()+"K"
    }

    /**
     * Moves the GM slider to pickParam.gm. Because the GM listener has no fromUser check, this may
     * also call barChangeGM.
     */
    private fun resetGMUI() {
        StaticUtils.sliderSetGMProgress(CLFixtureManager.pickParam.gm, findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<SeekBar>(R.id.slider))
        findViewById<CustomSliderButtonView>(R.id.gm_slider).findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLFixtureManager.pickParam.gm!!)
    }

    /**
     * Runs only when the CCT slider is found. onDiffient goes first so the CCT range reflects
     * cctMin and cctMax before any progress is set; configureLocalizedString goes last.
     */
    fun updateUI() {
        findViewById<CustomSliderButtonView>(R.id.cct_slider)?.let{
            onDiffient()
            resetLightUI()
            resetCCTUI()
            resetGMUI()
            configureLocalizedString()
        }

    }

    /**
     * Rebuilds the CCT range from CLViewModel.cctMin and cctMax. The slider max is set before the
     * progress, because SeekBar clamps progress to the current max.
     */
    fun onDiffient() {
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.left_title_txt).text = CLViewModel.cctMin.toString()+"K"
        findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<TextView>(R.id.right_title_txt).text = CLViewModel.cctMax.toString()+"K"
        StaticUtils.sliderSetCCTSlderMax(findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLFixtureManager.pickParam.cct, findViewById<CustomSliderButtonView>(R.id.cct_slider).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
    }


}
