/*
 * A ConstraintLayout that inflates an HSI color panel with a light slider, hue and saturation
 * buttons, a color wheel and a retry button. Brightness lives in the shared CLViewModel light
 * number, and hue and saturation live in the shared CLFixtureManager.pickParam. Each edit path
 * (dialog, slider or wheel) writes the shared value before it tells the delegate. initialize wires
 * everything in a fixed order: store the delegate, set up the subviews, attach the listeners, then
 * pull the current values into the controls. updateUI can be called again later to re-sync the
 * controls from the shared state.
 */
package com.selrovel.widget.ColorPickHSIView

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
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.CustomDoubleTitleButtonView
import com.selrovel.widget.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

import top.defaults.colorpicker.ColorPickerView

class CLCustomColorPickHSIView(context: Context, attributes: AttributeSet) :
    ConstraintLayout(context, attributes) {
    /**
     * Gets inputLight, barChangeLight, save and retry callbacks, and is skipped when null.
     */
    private var delegate: CLColorPickPhoneHSIChosenViewDelegate? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_color_pick_phone_hsi_chosen_view, this)
    }

    /**
     * Replaced on every button tap; the confirm lambdas read this field, so they always act on the
     * most recently created dialog.
     */
    lateinit var dialog: CLInputDialog

    fun getDelegate(): CLColorPickPhoneHSIChosenViewDelegate? {
        return delegate
    }

    fun setDelegate(delegate: CLColorPickPhoneHSIChosenViewDelegate?) {
        this.delegate = delegate
    }

    /**
     * Order matters: setupSubview sets the slider range and installs the GradientDrawable that the
     * color wheel listener later casts, so it must run before the listeners can fire and before
     * updateUI positions the slider.
     */
    fun initialize(delegate: CLColorPickPhoneHSIChosenViewDelegate) {
        this.delegate = delegate
        setupSubview()
        setupSubviewEvent()
        updateUI()
    }


    /**
     * Shows exactly "100%" at full brightness and otherwise one decimal place in the default
     * locale, e.g. 37.46 becomes "37.5%"; the param argument does not affect the text.
     */
    fun resetBtnLightTitle(btn: Button, param: CLBluetoothParam) {
        if (CLViewModel.lightNumberValue == 100f) {
            btn.text = "100%"
        } else {
            btn.text = String.format(
                "%.1f%%",
                CLViewModel.lightNumberValue
            )
        }
    }

    /**
     * Moves the slider to the shared brightness programmatically, so the seek listener sees
     * fromUser false and does not write the value back.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(
            CLViewModel.lightNumberValue,
            this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider)
        )
        this.resetBtnLightTitle(this.findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<Button>(R.id.button), CLFixtureManager.pickParam)
    }

    private fun resetColorPick() {
        // Builds the wheel color at full value from the stored hue in degrees and saturation in
        // percent, e.g. hue 120 and sat 50 give saturation 0.5.
        val dstColor = Color.HSVToColor(floatArrayOf(CLFixtureManager.pickParam.hue.toFloat(), CLFixtureManager.pickParam.sat.toFloat() / 100, 1f))
        // Re-packs only the red, green and blue bytes into an opaque color, dropping whatever
        // alpha byte dstColor held.
        val color = Color.rgb(
            dstColor and 0xff0000 shr 16,
            dstColor and 0x00ff00 shr 8,
            dstColor and 0x0000ff
        )
        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text = CLFixtureManager.pickParam.hue.toString() + "°"
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text = CLFixtureManager.pickParam.sat.toString() + "%"
        this.findViewById<ColorPickerView>(R.id.color_picker).setInitialColor(color)
    }

    fun updateUI() {
        // If the light slider cannot be found, nothing is refreshed, so calling this on a view
        // without that child is a no-op.
        if (this.findViewById<CustomSliderButtonView>(R.id.light_slider) == null) {
            return
        }
        this.resetLightUI()
        this.resetColorPick()
        this.configureLocalizedString()
    }

    fun setupSubview() {
        val light_current_color_drawable = GradientDrawable()
        light_current_color_drawable.cornerRadius = StaticUtils.dp2px(4).toFloat()
        this.findViewById<View>(R.id.current_color_view).background = light_current_color_drawable
        // The slider works in tenths of a percent; 0..1000 matches the range the light input
        // dialog accepts after multiplying by 10.
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text = CLFixtureManager.pickParam.hue.toString() + "°"
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text = CLFixtureManager.pickParam.sat.toString() + "%"
    }

    fun configureLocalizedString() {
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text = this.resources.getString(R.string.name_light)
        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.maintitle_txt).text = this.resources.getString(R.string.Hue)
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.maintitle_txt).text = this.resources.getString(R.string.Saturation)
    }

    fun setupSubviewEvent() {
        // Light dialog: the typed percent is scaled by 10 and truncated, e.g. "45.55" gives 455;
        // text that is not a number becomes -1, which gives -10 and is rejected. Empty text does
        // nothing and leaves the dialog open.
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            this.dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.name_light), this.context.getString(R.string.enter_value)
            ) { view ->
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                        val value = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                        if (value in 0..1000) {
                            // The shared value is written first so that the delegate and the
                            // slider update below both read the new brightness.
                            CLViewModel.lightNumber.setValue(
                                StaticUtils.sliderGetLightNum(
                                    value
                                )
                            )
                            this.getDelegate()?.inputLight()
                            // A programmatic progress change, so the seek listener ignores it and
                            // does not notify the delegate a second time.
                            StaticUtils.sliderSetLightNum(
                                CLViewModel.lightNumberValue,
                                this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById(R.id.slider)
                            )
                            if (CLViewModel.lightNumberValue == 100f) {
                                this.findViewById<CustomSliderButtonView>(R.id.light_slider)
                                    .findViewById<Button>(R.id.button).text = "100%"
                            } else {
                                this.findViewById<CustomSliderButtonView>(R.id.light_slider)
                                    .findViewById<Button>(R.id.button).text = String.format(
                                    "%.1f%%",
                                    CLViewModel.lightNumberValue
                                )
                            }
                            // The keyboard is closed before dismissal, while the dialog view is
                            // still attached.
                            view.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            // Out-of-range input shows an error and keeps the dialog open for
                            // another try.
                            StaticUtils.progressHUD_showError(
                                this.context.getString(R.string.input_error_tips)
                            )
                        }
                    }
                }
            dialog.show()
        }
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only touches by the user update the brightness; programmatic progress
                    // changes from resetLightUI or the dialog pass through without a callback.
                    if (fromUser) {
                        CLViewModel.lightNumber.setValue(StaticUtils.sliderGetLightNum(progress))
                        this@CLCustomColorPickHSIView.getDelegate()?.barChangeLight()
                        if (CLViewModel.lightNumberValue == 100f) {
                            this@CLCustomColorPickHSIView.findViewById<CustomSliderButtonView>(R.id.light_slider)
                                .findViewById<Button>(R.id.button).text = "100%"
                        } else {
                            this@CLCustomColorPickHSIView.findViewById<CustomSliderButtonView>(R.id.light_slider)
                                .findViewById<Button>(R.id.button).text = String.format(
                                "%.1f%%",
                                CLViewModel.lightNumberValue
                            )
                        }
                    }
                }

                override fun onStartTrackingTouch(seek: SeekBar) {}
                override fun onStopTrackingTouch(seek: SeekBar) {}
            })
        // Hue dialog: accepts whole degrees 0..360 inclusive; decimals such as "12.5" fail
        // toIntOrNull, become -1 and are rejected.
        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).setOnClickListener {
            this.dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.Hue), this.context.getString(R.string.enter_value)
            ) { view ->
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                        val text = dialog.editTxt.text.toString().trim()
                        val value = text.toIntOrNull() ?: -1
                        if (value in 0..360) {

                            CLFixtureManager.pickParam.hue = value
                            // Redraws the labels and the wheel from pickParam before saving, so
                            // the saved state and the display agree.
                            this.resetColorPick()
                            this.getDelegate()?.save(true)
                            view.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(
                                this.context.getString(R.string.input_error_tips)
                            )
                        }
                    }
                }
            dialog.show()
        }
        // Saturation dialog: accepts whole percents 0..100, using the same reject path as the hue
        // dialog.
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).setOnClickListener {
            this.dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.Saturation), this.context.getString(R.string.enter_value)
            ) { view ->
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                        val value = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1
                        if (value in 0..100) {
                            CLFixtureManager.pickParam.sat = value
                            this.resetColorPick()
                            this.getDelegate()?.save(true)
                            view.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(
                                this.context.getString(R.string.input_error_tips)
                            )
                        }
                    }
                }
            dialog.show()
        }
        // Only user-driven wheel changes are handled, so setInitialColor from resetColorPick does
        // not rewrite pickParam through this path.
        this.findViewById<ColorPickerView>(R.id.color_picker).subscribe { color, fromUser, shouldPropagate ->
            if (fromUser) {
                // Relies on setupSubview having installed a GradientDrawable as the background;
                // any other drawable here would fail the cast.
                this.findViewById<View>(R.id.current_color_view).background.let {
                    (it as GradientDrawable).setColor(color)
                }
                // 红色
                val red = Color.red(color)
                // 绿色
                val green = Color.green(color)
                // 蓝色
                val blue = Color.blue(color)

                // Hue and saturation are truncated, not rounded, e.g. rgb(255,128,0) gives hue
                // about 30.1, stored as 30, and saturation 1.0, stored as 100.
                val hsv = FloatArray(3)
                Color.colorToHSV(
                    Color.rgb(red,green,blue), hsv)

                CLFixtureManager.pickParam.hue = hsv[0].toInt()
                CLFixtureManager.pickParam.sat = (hsv[1] * 100).toInt()
                this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text = CLFixtureManager.pickParam.hue.toString() + "°"
                this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text = CLFixtureManager.pickParam.sat.toString() + "%"

                // Forwards the wheel's propagation flag as the update argument, whereas the hue
                // and saturation dialogs always pass true.
                this.getDelegate()?.save(shouldPropagate)
            }
        }
        // Retry has no local state change; it is passed straight to the delegate.
        this.findViewById<Button>(R.id.retry_btn).setOnClickListener {
            this.delegate?.retry()
        }
    }
}
