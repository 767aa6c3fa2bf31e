/*
 * A ConstraintLayout panel for picking a light color. It edits hue, saturation and a light level,
 * all stored in the shared CLMainManager.pickParam, and the delegate is told after each change.
 * The constructor inflates the layout, and callers must then call initialize before the panel
 * reacts to input. Values come in three ways: dragging the vertical slider, typing into a
 * CLInputDialog for light, hue or saturation, or touching the ColorPickerView. Each path writes
 * pickParam first and then calls the delegate, and updateUI redraws everything from pickParam.
 */
package com.selrovel.widget.ColorPick.PadColorPickHSIView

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
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.ColorPick.ColorPickHSIView.CLColorPickPhoneHSIChosenViewDelegate
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

import top.defaults.colorpicker.ColorPickerView

// 色彩选择器
class CLCustomPadColorPickHSIView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    /**
     * 代理
     */
    var delegate: CLColorPickPhoneHSIChosenViewDelegate? = null

    /**
     * color pick 初始化
     */
    fun initialize(delegate: CLColorPickPhoneHSIChosenViewDelegate) {
        // The delegate is stored before the listeners are wired, so no callback can fire with a
        // missing delegate; updateUI runs last, so the values read from pickParam are what stays
        // on screen.
        this.delegate = delegate
        this.setupSubview()
        this.setupSubviewEvent()
        this.updateUI()
    }

    /**
     *  reset BtnLightTitle
     */
    fun resetBtnLightTitle(btn: Button, param: CLBluetoothParam) {
        // A light of exactly 100 is shown as "100%" rather than "100.0%"; any other value gets one
        // decimal, e.g. 42.57 shows as "42.6%", with the decimal separator taken from the default
        // locale.
        if (CLMainManager.pickParam.individualLightNumber == 100f) {
            btn.text = "100%"
        } else {
            btn.text = String.format("%.1f%%", CLMainManager.pickParam.individualLightNumber)
        }
    }

    /**
     *  reset light ui
     */
    private fun resetLightUI() {
        val lightNumber = CLMainManager.pickParam.individualLightNumber

        // The slider and its value button live inside the nested CLVerticalSliderView, so both
        // lookups go through that container.
        val progressBar = this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider)
        // StaticUtils maps the stored light value back to a slider position on the 0..1000 scale
        // that setupSubview sets.
        StaticUtils.sliderSetLightNum(lightNumber, progressBar)

        val sliderBtn = this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<Button>(R.id.vertical_btn)
        resetBtnLightTitle(btn = sliderBtn, param = CLMainManager.pickParam)
    }

    /**
     * reset color pick
     */
    private fun resetColorPick() {

        // Hue is stored in degrees (0..360) and saturation in percent (0..100), so saturation is
        // divided by 100. Value is fixed at 1 because brightness is handled only by the separate
        // light slider; e.g. hue 120 and sat 50 give full green with red and blue at about half.
        val color = Color.HSVToColor(floatArrayOf(CLMainManager.pickParam.hue.toFloat(), CLMainManager.pickParam.sat / 100f, 1.0f))

        val hueButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_hue_button)
        hueButton.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.pickParam.hue.toString() + "°"

        val satButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_sat_button)
        satButton.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.pickParam.sat.toString() + "%"

        val pickerView = this.findViewById<ColorPickerView>(R.id.pad_color_pick_hsi_color_picker)
        // The masks pull out the red, green and blue channels, and Color.rgb rebuilds the color
        // with alpha forced to opaque.
        pickerView.setInitialColor(Color.rgb((color and 0xff0000) shr 16, (color and 0xff00) shr 8, (color and 0xff)))
    }

    /**
     * UI
     */
    fun updateUI() {
        // If the slider container is not found in the inflated layout, nothing is refreshed at
        // all, so the three reset steps never run on a partial layout.
        if (this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view) != null) {
            this.resetLightUI()
            this.resetColorPick()
            this.configureLocalizedString()
        }
    }

    /**
     * sub view
     */
    fun setupSubview() {
        // The swatch needs a GradientDrawable background, because the picker callback casts its
        // background to GradientDrawable; any other drawable type would throw ClassCastException
        // there.
        val drawable = GradientDrawable()
        drawable.cornerRadius = StaticUtils.dp2px(4).toFloat()
        this.findViewById<View>(R.id.pad_color_pick_hsi_current_color_view).background = drawable

        val progressBar = this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider)
        // A range of 1000 gives 0.1 steps on a 0..100 light scale, which matches the light dialog
        // turning its input into tenths. The slider starts at full.
        progressBar.max = 1000
        progressBar.progress = 1000

        val hueButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_hue_button)
        hueButton.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.pickParam.sat.toString() + "°"

        val satButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_sat_button)
        satButton.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.pickParam.hue.toString() + "%"
    }

    /**
     * configureLocalizedString
     */
    fun configureLocalizedString() {
        // Titles are read from string resources, so they follow the device language, and updateUI
        // reapplies them.
        val progressBarTitle = this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt)
        progressBarTitle.text = resources.getString(R.string.name_light)

        val hueButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_hue_button)
        hueButton.findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.Hue)

        val satButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_sat_button)
        satButton.findViewById<TextView>(R.id.pad_theme_double_title_txt).text = resources.getString(R.string.Saturation)
    }

    /**
     * event
     */
    lateinit var dialog: CLInputDialog

    /**
     * All three input dialogs share the dialog field: each click builds a new dialog and
     * overwrites it. Each OK listener reads the field when it runs, so it always sees the dialog
     * that was shown last.
     */
    fun setupSubviewEvent() {

        //亮度
        var sliderBtn = this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<Button>(R.id.vertical_btn)
        sliderBtn.setOnClickListener {
            val context: Context = this.context
            val title: String = context.getString(R.string.name_light)
            val message: String = context.getString(R.string.enter_value)

            dialog = CLInputDialog(context, R.style.loading_dialog, title, message, clickListener = View.OnClickListener {
                // Empty input does nothing, and the dialog stays open.
                if (dialog.editTxt.text == null || dialog.editTxt.text.isEmpty()) {
                } else {
                    // Input is a percentage with at most one useful decimal, turned into tenths:
                    // "12.5" becomes 125, "12.55" is truncated to 125, and text that is not a
                    // number becomes -1, which scales to -10 and is rejected.
                    val lightNum = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                    // The allowed range, 0..1000 tenths, is 0..100 percent and matches the slider
                    // maximum; "100.1" gives 1001 and shows the error message while the dialog
                    // stays open.
                    if (lightNum < 0 || lightNum > 1000) {
                        StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                    } else {
                        // pickParam is updated before inputLight is called, so the delegate reads
                        // the new value.
                        CLMainManager.pickParam.individualLightNumber = StaticUtils.sliderGetLightNum(lightNum)
                        delegate?.inputLight()
                        val lightNumber = CLMainManager.pickParam.individualLightNumber
                        val progressBar = this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider)
                        // If this moves the slider, the fromUser check in onProgressChanged stops
                        // the delegate from being notified a second time.
                        StaticUtils.sliderSetLightNum(lightNumber, progressBar)
                        if (CLMainManager.pickParam.individualLightNumber == 100f) {
                            this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = "100%"
                        } else {
                            this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = String.format("%.1f%%", CLMainManager.pickParam.individualLightNumber)
                        }
                        // The keyboard is closed before the dialog is dismissed; invalid input
                        // never reaches these lines, so the dialog stays open for another try.
                        it.CloseKeyboard()
                        dialog.dismiss()
                    }
                }
            })
            dialog.show()
        }

        var slider = this.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider)
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user count; progress set in code, as in resetLightUI, changes
                // neither pickParam nor the delegate.
                if (fromUser) {
                    // The same progress-to-light mapping as the dialog path, so typed and dragged
                    // values agree.
                    CLMainManager.pickParam.individualLightNumber = StaticUtils.sliderGetLightNum(progress)
                    delegate?.barChangeLight()
                    if (CLMainManager.pickParam.individualLightNumber == 100f) {
                        this@CLCustomPadColorPickHSIView.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = "100%"
                    } else {
                        this@CLCustomPadColorPickHSIView.findViewById<CLVerticalSliderView>(R.id.pad_color_pick_hsi_light_slider_view).findViewById<Button>(R.id.vertical_btn).text = String.format("%.1f%%", CLMainManager.pickParam.individualLightNumber)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        //色相
        this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_hue_button).setOnClickListener {
            val context: Context = this.context
            val title: String = context.getString(R.string.Hue)
            val message: String = context.getString(R.string.enter_value)

            dialog = CLInputDialog(context, R.style.loading_dialog, title, message, clickListener = View.OnClickListener {
                if (dialog.editTxt.text == null || dialog.editTxt.text.isEmpty()) {
                } else {
                    // Hue must be a whole number of degrees from 0 to 360 inclusive; a decimal
                    // such as "12.5" fails toIntOrNull, becomes -1 and is rejected.
                    val num = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1
                    if (num < 0 || num > 360) {
                        StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                    } else {
                        CLMainManager.pickParam.hue = num
                        // The picker is redrawn from the new hue before save, so the screen and
                        // the saved values match.
                        this.resetColorPick()
                        delegate?.save(update = true)
                        it.CloseKeyboard()
                        dialog.dismiss()
                    }
                }
            })
            dialog.show()
        }

        //饱和
        this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_sat_button).setOnClickListener {
            val context: Context = this.context
            val title: String = context.getString(R.string.Saturation)
            val message: String = context.getString(R.string.enter_value)

            dialog = CLInputDialog(context, R.style.loading_dialog, title, message, clickListener = View.OnClickListener {
                if (dialog.editTxt.text == null || dialog.editTxt.text.isEmpty()) {
                } else {
                    val num = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1
                    // Saturation must be a whole percentage from 0 to 100.
                    if (num < 0 || num > 100) {
                        StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                    } else {
                        CLMainManager.pickParam.sat = num
                        this.resetColorPick()
                        delegate?.save(update = true)
                        it.CloseKeyboard()
                        dialog.dismiss()
                    }
                }
            })
            dialog.show()
        }

        //选中的颜色发生改变时调用。
        var pickerView = this.findViewById<ColorPickerView>(R.id.pad_color_pick_hsi_color_picker)
        // The callback also fires for changes not made by the user, which are handled separately
        // below.
        pickerView.subscribe { color, fromUser, shouldPropagate ->
            if (fromUser) {
                val background = this.findViewById<View>(R.id.pad_color_pick_hsi_current_color_view).background as GradientDrawable
                background.setColor(color)
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                val hsv = FloatArray(3)
                // Rebuilding with Color.rgb drops alpha before the HSV conversion. Orange
                // (255,128,0) gives hue about 30.1, truncated to 30, and saturation 1.0, stored as
                // 100. The value component is discarded, because light comes only from the slider.
                Color.colorToHSV(Color.rgb(red, green, blue), hsv)
                CLMainManager.pickParam.hue = hsv[0].toInt()
                CLMainManager.pickParam.sat = (hsv[1] * 100).toInt()

                val hueButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_hue_button)
                hueButton.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.pickParam.hue.toString() + "°"

                val satButton = this.findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_color_pick_hsi_sat_button)
                satButton.findViewById<TextView>(R.id.pad_theme_double_value_txt).text = CLMainManager.pickParam.sat.toString() + "%"

                // The picker's shouldPropagate flag is passed straight through as the save
                // argument.
                delegate?.save(shouldPropagate)
                this.invalidate()
            } else {
                // Changes not made by the user only recolor the swatch and leave pickParam alone,
                // so a color set in code, such as by resetColorPick, cannot rewrite hue and
                // saturation with truncated values.
                val background = this.findViewById<View>(R.id.pad_color_pick_hsi_current_color_view).background as GradientDrawable
                background.setColor(color)
            }
        }

        // Retrying and reading or saving presets are handled entirely by the delegate; the panel
        // only passes on the taps.
        this.findViewById<Button>(R.id.retry_btn).setOnClickListener {
            delegate?.retry()
        }

        this.findViewById<Button>(R.id.save_btn).setOnClickListener {
            delegate?.saveToPreset()
        }

        this.findViewById<Button>(R.id.read_btn).setOnClickListener {
            delegate?.readFromPreset()
        }
    }

    init {
        // The layout is inflated with this view as its root, during construction. Every
        // findViewById in the methods above relies on this having run first.
        LayoutInflater.from(context).inflate(R.layout.fragment_color_pick_pad_hsi_chosen_view, this)
    }
}
