/*
 * Lets the user pick a hue and a saturation, either by dragging a color picker or by typing values
 * into dialogs opened from two buttons, and reports each accepted change to a
 * CLPadHSIChosenViewDelegate. The constructor inflates a bluetooth or a wifi layout, depending on
 * CLMainManager.operationType. After that, initialize must be called to bind the matching child
 * views by id before any other method runs, because those fields are lateinit. Typed values update
 * a button label and ask the delegate to refresh the picker. Picker drags update both labels and
 * the swatch directly. update and resetColorPick push an outside hue and saturation back into the
 * labels, the picker and the swatch.
 */
package com.selrovel.widget.HSIChosenView.PadHSIChosenView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.dialog.CLInputDialog

import top.defaults.colorpicker.ColorPickerView

class CLPadHSIChosenView : ConstraintLayout {

    /**
     * Stays null until initialize runs, and every callback is made with a safe call, so events
     * before then reach no one.
     */
    var delegate: CLPadHSIChosenViewDelegate? = null
    /**
     * Read only by setupSubview, so changing it after initialize has no effect on the layout.
     */
    var isButtonLineVertical: Boolean = false
    lateinit var hueView: CLIPadThemeDoubleTitleButtonView
    lateinit var satView: CLIPadThemeDoubleTitleButtonView
    lateinit var colorPick: ColorPickerView
    lateinit var currentColorView: View

    /**
     * Replaced on every button click, and the input callbacks read editTxt through this field, so
     * they always see the most recently opened dialog.
     */
    lateinit var dialog: CLInputDialog

    /**
     * Only the attribute constructor is declared, so the view has to be created from a layout
     * file.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
            LayoutInflater.from(context).inflate(R.layout.custom_pad_ble_hsi_chosen_view, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.custom_pad_wifi_hsi_chosen_view, this)
        }
    }

    /**
     * The ids bound here must come from the same layout the constructor inflated, so both places
     * test operationType the same way.
     */
    fun initialize(delegate: CLPadHSIChosenViewDelegate, isButtonLineVertical: Boolean = false) {
        this.delegate = delegate
        this.isButtonLineVertical = isButtonLineVertical
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
            this.hueView = findViewById(R.id.ble_pad_chosen_view_hue)
            this.satView = findViewById(R.id.ble_pad_chosen_view_sat)
            this.colorPick = findViewById(R.id.ble_pad_chosen_view_color_picker)
            this.currentColorView = findViewById(R.id.ble_pad_chosen_view_current_color_view)
        } else {
            this.hueView = findViewById(R.id.wifi_pad_chosen_view_hue)
            this.satView = findViewById(R.id.wifi_pad_chosen_view_sat)
            this.colorPick = findViewById(R.id.wifi_pad_chosen_view_color_picker)
            this.currentColorView = findViewById(R.id.wifi_pad_chosen_view_current_color_view)
        }

        // setupSubview has to run before any color is set, because it installs the
        // GradientDrawable that the swatch background is later cast to.
        this.setupSubview()
        this.setupSubviewEvent()
        this.configureLocalizedString()
    }

    fun setupSubview() {
        val drawable = GradientDrawable()
        drawable.cornerRadius = StaticUtils.dp2px(4).toFloat()
        this.currentColorView.background = drawable

        // Constraints are rewritten only in wifi mode; in bluetooth mode the cloned set is applied
        // back unchanged.
        if (this.isButtonLineVertical) {
            val cs = ConstraintSet()
            cs.clone(this.findViewById<ConstraintLayout>(R.id.wifi_pad_chosen_view_container))
            if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                // Stack the hue and saturation buttons below the color picker
                cs.clear(R.id.wifi_pad_chosen_view_hue, ConstraintSet.LEFT)
                cs.clear(R.id.wifi_pad_chosen_view_hue, ConstraintSet.START)
                cs.clear(R.id.wifi_pad_chosen_view_hue, ConstraintSet.RIGHT)
                cs.clear(R.id.wifi_pad_chosen_view_hue, ConstraintSet.TOP)
                cs.clear(R.id.wifi_pad_chosen_view_hue, ConstraintSet.BOTTOM)
                cs.clear(R.id.wifi_pad_chosen_view_sat, ConstraintSet.LEFT)
                cs.clear(R.id.wifi_pad_chosen_view_sat, ConstraintSet.TOP)
                cs.clear(R.id.wifi_pad_chosen_view_sat, ConstraintSet.RIGHT)

                // Each button sits 16dp below the view above it, is centered horizontally and is
                // fixed at 160dp wide.
                cs.connect(R.id.wifi_pad_chosen_view_hue, ConstraintSet.TOP, R.id.wifi_pad_chosen_view_color_picker, ConstraintSet.BOTTOM, StaticUtils.dp2px(16))
                cs.centerHorizontally(R.id.wifi_pad_chosen_view_hue, ConstraintSet.PARENT_ID)
                cs.constrainWidth(R.id.wifi_pad_chosen_view_hue, StaticUtils.dp2px(160))

                cs.connect(R.id.wifi_pad_chosen_view_sat, ConstraintSet.TOP, R.id.wifi_pad_chosen_view_hue, ConstraintSet.BOTTOM, StaticUtils.dp2px(16))
                cs.centerHorizontally(R.id.wifi_pad_chosen_view_sat, ConstraintSet.PARENT_ID)
                cs.constrainWidth(R.id.wifi_pad_chosen_view_sat, StaticUtils.dp2px(160))

            }

            // Must come before applyTo so that the constraint change is animated.
            TransitionManager.beginDelayedTransition(this.findViewById(R.id.wifi_pad_chosen_view_container))
            cs.applyTo(this.findViewById(R.id.wifi_pad_chosen_view_container))
        }
    }

    fun configureLocalizedString() {
        this.hueView.findViewById<TextView>(R.id.pad_theme_double_title_txt).text = this.resources.getString(R.string.Hue)
        this.satView.findViewById<TextView>(R.id.pad_theme_double_title_txt).text = this.resources.getString(R.string.Saturation)
    }

    fun setupSubviewEvent() {
        this.hueView.setOnClickListener {
            this.dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.Hue), this.context.getString(R.string.enter_value)) {

                // Empty input returns without any message, and the dialog stays open.
                if ((this.dialog.editTxt.text == null) || this.dialog.editTxt.text.isEmpty()) {
                    return@CLInputDialog
                }
                // Surrounding spaces are trimmed, so " 45 " gives 45. Text that is not an integer,
                // such as "abc", becomes -1 and lands in the error branch.
                val value = this.dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1

                // Both ends are inclusive: 360 is accepted, while 361 shows the error and leaves
                // the dialog open.
                if (value in 0..360) {
                    this.hueView.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = value.toString() + "°"
                    this.delegate?.hueHadChange(value)
                    // The picker itself is not touched here; the delegate is asked to refresh it
                    // after the hue has been stored.
                    this.delegate?.shouldUpdateColorPick()

                    it.CloseKeyboard()
                    this.dialog.dismiss()
                } else {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                }
            }
            this.dialog.show()
        }

        this.satView.setOnClickListener {
            this.dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.Saturation), this.context.getString(R.string.enter_value)) {
                if ((this.dialog.editTxt.text == null) || this.dialog.editTxt.text.isEmpty()) {
                    return@CLInputDialog
                }
                val value = this.dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1

                // Saturation is a percentage, so 0 and 100 are accepted and 101 is rejected.
                if (value in 0..100) {
                    this.satView.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = value.toString() + "%"
                    this.delegate?.satHadChange(value)
                    this.delegate?.shouldUpdateColorPick()

                    it.CloseKeyboard()
                    this.dialog.dismiss()
                } else {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                }
            }
            this.dialog.show()
        }

        // Changes not flagged fromUser are ignored, and shouldPropagate is passed through
        // unchanged as the delegate's third argument.
        this.colorPick.subscribe { color, fromUser, shouldPropagate ->
            if (fromUser) {
                (this.currentColorView.background as GradientDrawable).setColor(color)
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                val hsi = FloatArray(3)
                // Color.rgb rebuilds the color with full alpha. For pure red, hsi becomes [0, 1,
                // 1].
                Color.colorToHSV(Color.rgb(red, green, blue), hsi)
                val hue = hsi[0].toInt()
                // Values are truncated, not rounded. rgb(255,128,128) gives saturation
                // (255-128)/255 ≈ 0.498, so sat is 49.
                val sat = (hsi[1] * 100).toInt()
                this.resetButtonTitle(hue, sat)
                this.delegate?.valueHadChange(hue, sat, shouldPropagate)
            }
        }
    }

    /**
     * Changes only the two labels and calls no delegate method.
     */
    fun resetButtonTitle(hue: Int, sat: Int) {
        this.hueView.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = hue.toString() + "°"
        this.satView.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = sat.toString() + "%"
    }

    fun resetColorPick(hue: Int, sat: Int) {
        // Brightness is fixed at 1. For example, hue 120 with sat 100 gives pure green, and sat 50
        // becomes 0.5.
        val color = Color.HSVToColor(floatArrayOf(hue.toFloat(), sat.toFloat() / 100.0f, 1.0f))
        if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
            this.findViewById<ColorPickerView>(R.id.ble_pad_chosen_view_color_picker).setInitialColor(color)
            (this.findViewById<View>(R.id.ble_pad_chosen_view_current_color_view).background as GradientDrawable).setColor(color)
        } else {
            this.findViewById<ColorPickerView>(R.id.wifi_pad_chosen_view_color_picker).setInitialColor(color)
            (this.findViewById<View>(R.id.wifi_pad_chosen_view_current_color_view).background as GradientDrawable).setColor(color)
        }
    }

    /**
     * Applies a stored parameter set without calling the delegate.
     */
    fun update(param: CLBluetoothParam) {
        this.resetButtonTitle(param.hue, param.sat)
        this.resetColorPick(param.hue, param.sat)
    }
}
