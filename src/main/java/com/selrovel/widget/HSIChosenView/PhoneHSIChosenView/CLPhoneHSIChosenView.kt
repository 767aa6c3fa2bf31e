/*
 * A rounded-corner panel where the user picks a hue (0–360) and saturation (0–100), either by
 * typing into an input dialog opened from one of two buttons or by dragging a color picker, and
 * each accepted change is reported to a delegate. Call initialize after construction: it stores
 * the delegate, gives the swatch the GradientDrawable background that later code casts, and
 * installs the button and picker listeners. Typed values update one button subtitle and then call
 * the delegate's single-value and refresh callbacks. Picker drags recolor the swatch, relabel both
 * buttons and report both values together. update pushes stored values back into the labels,
 * picker and swatch.
 */
package com.selrovel.widget.HSIChosenView.PhoneHSIChosenView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView
import com.selrovel.widget.dialog.CLInputDialog

import top.defaults.colorpicker.ColorPickerView

class CLPhoneHSIChosenView(content: Context, attributeSet: AttributeSet) : ConstraintLayout(content, attributeSet) {

    var delegate: CLPhoneHSIChosenViewDelegate? = null

    /**
     * Replaced by a new dialog on every button press; the confirm handlers read this field, so
     * they act on the most recently opened dialog.
     */
    lateinit var dialog: CLInputDialog

    init {
        View.inflate(context, R.layout.custom_phone_hsi_chosen_view, this)
    }

    /**
     * The order matters: setupSubview must run before any code that casts the swatch background to
     * GradientDrawable, that is, the picker listener and resetColorPick.
     */
    fun initialize(delegate: CLPhoneHSIChosenViewDelegate) {
        this.delegate = delegate
        this.setupSubview()
        this.setupSubviewEvent()
        this.configureLocalizedString()
    }

    fun setupSubview() {
        // 4 dp is converted to pixels, so the corner size scales with screen density.
        val radius = StaticUtils.dp2px(4).toFloat() // 设置圆角大小
        val drawable = GradientDrawable().apply {
            cornerRadius = radius
        }
        this.findViewById<View>(R.id.current_color_view).background = drawable
    }

    fun configureLocalizedString() {
        // Only the main titles are set here; resetButtonTitle and the confirm handlers fill in the
        // subtitles.
        findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.Hue)
        findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.maintitle_txt).text = resources.getString(R.string.Saturation)
    }

    fun setupSubviewEvent() {

        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).setOnClickListener {
            // Empty input does nothing. Non-numeric text becomes -1 and fails the range check, so
            // an error is shown and the dialog stays open. For example, " 45 " is trimmed to 45
            // and shown as "45°".
            val onclick = View.OnClickListener {
                if (dialog.editTxt.text != null) {
                    if (dialog.editTxt.text.isNotEmpty()) {
                        val time = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1

                        if (time in 0..360) {
                            this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text = "$time°"
                            delegate?.hueHadChange(time)
                            delegate?.shouldUpdateColorPick()
                            // `it` is the view the dialog passes to its confirm callback.
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            val errorStr = context.getString(R.string.input_error_tips)
                            StaticUtils.progressHUD_showError(errorStr)
                        }
                    }
                }
            }
            dialog = CLInputDialog(context, R.style.loading_dialog, context.getString(R.string.Hue), context.getString(R.string.enter_value)) { view -> onclick.onClick(view) }
            dialog.show()
        }

        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).setOnClickListener {
            val onclick = View.OnClickListener {
                if (dialog.editTxt.text != null) {
                    if (dialog.editTxt.text.isNotEmpty()) {
                        val time = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1

                        // Both ends are accepted, so 0 and 100 pass and 101 shows the error.
                        if (time in 0..100) {
                            this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text = "$time%"
                            delegate?.satHadChange(time)
                            delegate?.shouldUpdateColorPick()
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            val errorStr = context.getString(R.string.input_error_tips)
                            StaticUtils.progressHUD_showError(errorStr)
                        }
                    }
                }
            }
            dialog = CLInputDialog(context, R.style.loading_dialog, context.getString(R.string.Saturation), context.getString(R.string.enter_value)) { view -> onclick.onClick(view) }
            dialog.show()
        }

        // Only changes flagged fromUser are handled; shouldUpdateSteup is passed to the delegate
        // unchanged.
        this.findViewById<ColorPickerView>(R.id.color_picker).subscribe { color, fromUser, shouldUpdateSteup ->
            if (fromUser) {
                val drawable = this.findViewById<View>(R.id.current_color_view).background as GradientDrawable
                drawable.setColor(color)

                // Rebuilding the color with Color.rgb drops alpha before the HSV conversion; the
                // value channel it computes is then ignored.
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                val hsiValues = floatArrayOf(0f, 0f, 0f)
                Color.colorToHSV(Color.rgb(red, green, blue), hsiValues) // 计算灯光hsi值

                // toInt truncates toward zero: a hue of 359.7 becomes 359, and a saturation of
                // 0.996 becomes 99. Pure red (255, 0, 0) gives 0° and 100%.
                val hueValue = hsiValues[0].toInt()
                val satrateValue = (hsiValues[1] * 100).toInt()
                this.resetButtonTitle(hueValue, satrateValue)

                delegate?.valueHadChange(hueValue, satrateValue, shouldUpdateSteup)
            }
        }
    }

    /**
     * Changes the text only and does not call the delegate.
     */
    fun resetButtonTitle(hue: Int, sat: Int) {
        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text = "$hue°"
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text = "$sat%"
    }

    /**
     * Brightness is fixed at 1, so hue 120 with sat 50 becomes a light green whose green channel
     * is 255. Saturation is divided by 100 to fit HSV's 0–1 range.
     */
    fun resetColorPick(hue: Int, sat: Int) {
        // 将HSI值转换为RGB值
        val color = Color.HSVToColor(floatArrayOf(hue.toFloat(), sat / 100f, 1f))
        // 设置ColorPicker视图的颜色
        this.findViewById<ColorPickerView>(R.id.color_picker).setInitialColor(color)
        // 设置CurrentColorView的颜色
        val drawable = this.findViewById<View>(R.id.current_color_view).background as GradientDrawable
        drawable.setColor(color)
    }

    /**
     * The labels are set from the same values as the picker, not from a round trip through it.
     */
    fun update(param: CLBluetoothParam) {
        this.resetButtonTitle(param.hue, param.sat)
        this.resetColorPick(param.hue, param.sat)
    }

}
