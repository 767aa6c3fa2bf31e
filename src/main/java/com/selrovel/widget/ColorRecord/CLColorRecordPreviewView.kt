/*
 * Shows a preview panel for a recorded color sequence, where the user adjusts a light offset, a
 * filter degree, and a filter hue and saturation before playback. After inflation, initialize must
 * run first: it wires the four transport buttons to the delegate, sets the slider scales, and
 * installs the rounded GradientDrawable backgrounds that later casts rely on. Each value is kept
 * in a public field and changes by dragging a SeekBar, by typing into a CLInputDialog whose text
 * is range-checked, or by touching the color picker. UIConfig resets all four values for a new
 * record and hides the color controls for CCT records. updateUI then pushes the stored values back
 * into the titles, sliders and picker.
 */
package com.selrovel.widget.ColorRecord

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
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.COMMAND
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.widget.dialog.CLInputDialog
import top.defaults.colorpicker.ColorPickerView
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView
import com.selrovel.widget.Combination.CustomSliderButtonView
import android.widget.ImageView

class CLColorRecordPreviewView : ConstraintLayout {
    /**
     * Each of these getters calls findViewById on every read, so the lookup is repeated each time
     * rather than cached.
     */
    private val play_or_pause_btn: ImageView get() = findViewById(R.id.play_or_pause_btn)
    private val play_times_Btn: ImageView get() = findViewById(R.id.play_times_Btn)
    private val preview_color_picker: ColorPickerView get() = findViewById(R.id.preview_color_picker)
    private val preview_current_color_view: View get() = findViewById(R.id.preview_current_color_view)
    private val preview_filter_slider: CustomSliderButtonView get() = findViewById(R.id.preview_filter_slider)
    private val preview_hue_button: CustomDoubleTitleButtonView get() = findViewById(R.id.preview_hue_button)
    private val preview_light_slider: CustomSliderButtonView get() = findViewById(R.id.preview_light_slider)
    private val preview_palette_txt: TextView get() = findViewById(R.id.preview_palette_txt)
    private val preview_sat_button: CustomDoubleTitleButtonView get() = findViewById(R.id.preview_sat_button)
    private val read_record_btn: ImageView get() = findViewById(R.id.read_record_btn)
    private val record_name_txt: TextView get() = findViewById(R.id.record_name_txt)
    private val show_color_view: View get() = findViewById(R.id.show_color_view)
    private val to_prepare_btn: ImageView get() = findViewById(R.id.to_prepare_btn)


    /**
     * The four values the controls edit. The checks below keep them within these ranges: filter
     * degree 0..1, hue 0..360, saturation 0..100, and light offset between the two bounds below.
     */
    var currentFilterDegree: Float = 0f
    var currentFilterHue: Int = 0
    var currentFilterSat: Int = 0
    var currentLightOffset: Float = 0f

    /**
     * These bounds set both the light slider's scale and the range the light dialog accepts.
     */
    val lightNegativeOffset = -100f
    val lightPositiveOffset = 100f

    /**
     * Taps on the transport buttons do nothing while this is null.
     */
    var delegate: CLColorRecordPreviewViewDelegate? = null

    /**
     * Only the XML-inflation constructor exists, so the view must be declared in a layout.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        LayoutInflater.from(context).inflate(R.layout.fragment_c_l_color_record_preview, this)
    }

    fun initialize(delegate: CLColorRecordPreviewViewDelegate) {
        this.delegate = delegate

        var bgDraw = GradientDrawable()
        bgDraw.cornerRadius = StaticUtils.dp2px(4).toFloat()
        show_color_view.background = bgDraw

        valueTitleAction()
        setupLightSlider()
        setupFilterSlider()
        setupFilterColor()

        configureLocalizedString()
    }


    /**
     * Each transport button passes its tap on to the matching delegate method. The null check is
     * made when the tap happens, not when the listener is attached.
     */
    private fun valueTitleAction() {
        read_record_btn.setOnClickListener {
            if (delegate != null) {
                this.delegate!!.readRecord()
            }
        }
        to_prepare_btn.setOnClickListener {
            if (delegate != null) {
                this.delegate!!.retoPrepare()
            }
        }

        play_or_pause_btn.setOnClickListener {
            if (delegate != null) {
                this.delegate!!.playOrPauseClick()
            }
        }

        play_times_Btn.setOnClickListener {
            if (delegate != null) {
                this.delegate!!.playTimesClick()
            }
        }


    }


    /**
     * Reassigned on every dialog-opening tap. Each confirm callback reads its text through this
     * field, so it sees the most recently created dialog.
     */
    lateinit var dialog: CLInputDialog

    private fun setupLightSlider() {

        resetLightBtnTitle()

        preview_light_slider.findViewById<TextView>(R.id.left_title_txt).setText("")
        preview_light_slider.findViewById<TextView>(R.id.right_title_txt).setText("")

        // The range of 200 times 10 gives 2000 steps of 0.1 each. The initial progress of 100 * 10
        // = 1000 is the midpoint, which is offset 0.
        var maxV = ((lightPositiveOffset - lightNegativeOffset).toInt() * 10)
        preview_light_slider.findViewById<SeekBar>(R.id.slider).setMax(maxV)
        var initV = ((0 - lightNegativeOffset).toInt() * 10)
        preview_light_slider.findViewById<SeekBar>(R.id.slider).setProgress(initV)

        preview_light_slider.findViewById<Button>(R.id.button).setOnClickListener {

            // 大于 +100 小于 -100

            var title = context.getString(R.string.name_light)
            var placeholder = context.getString(R.string.enter_value)


            dialog = CLInputDialog(this.context!!, R.style.loading_dialog, title, placeholder, StaticUtils.sliderGMInputType(), OnClickListener {
                if (dialog.editTxt.text == null || dialog.editTxt.text.length == 0) {
                    return@OnClickListener
                }


                // Text that is not an integer, such as "abc" or "12.5", becomes Float.MAX_VALUE,
                // which then fails the range check and shows the error.
                var num = dialog.editTxt.text.toString().trim().toIntOrNull()?.toFloat() ?: Float.MAX_VALUE
                if (num < this.lightNegativeOffset || num > this.lightPositiveOffset) {
                    var error = context.getString(R.string.input_error_tips)
                    StaticUtils.progressHUD_showError(error)
                    return@OnClickListener
                }

                this.currentLightOffset = num
                // This progress is set in code, so onProgressChanged receives fromUser false and
                // does not write back a rounded value. For example, -40 gives (-40 + 100) * 10 =
                // 600.
                this.preview_light_slider.findViewById<SeekBar>(R.id.slider).setProgress(this.lightProgress)
                this.resetLightBtnTitle()

                // Here `it` is the dialog's clicked view, used to hide the soft keyboard before
                // dismissing.
                it.CloseKeyboard()
                dialog.dismiss()

            })

            dialog.show()

        }

        preview_light_slider.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Changes made in code, such as from the dialogs, are ignored here, so only drags
                // update the stored offset.
                if (p2 == false) {
                    return
                }

                // For example, progress 1250 becomes 1250 / 10 - 100 = 25.0.
                this@CLColorRecordPreviewView.currentLightOffset = this@CLColorRecordPreviewView.getLightValue(p1)
                this@CLColorRecordPreviewView.resetLightBtnTitle()

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

    }

    private fun setupFilterSlider() {
        resetFilterBtnTitle()

        preview_filter_slider.findViewById<TextView>(R.id.left_title_txt).setText("")
        preview_filter_slider.findViewById<TextView>(R.id.right_title_txt).setText("")

        // The filter slider has 100 steps of 0.01, covering degrees 0..1.
        var maxV = (100.toInt())
        preview_filter_slider.findViewById<SeekBar>(R.id.slider).setMax(maxV)
        var initV = 0
        preview_filter_slider.findViewById<SeekBar>(R.id.slider).setProgress(initV)

        preview_filter_slider.findViewById<Button>(R.id.button).setOnClickListener {

            var title = context.getString(R.string.color_record_degree_filter)
            var placeholder = context.getString(R.string.enter_value)


            dialog = CLInputDialog(this.context!!, R.style.loading_dialog, title, placeholder, StaticUtils.sliderLightInputType(), OnClickListener {
                if (dialog.editTxt.text == null || dialog.editTxt.text.length == 0) {
                    return@OnClickListener
                }


                // Decimal input is expected here. For example, "0.35" passes the check below and
                // moves the slider to 35.
                var num = dialog.editTxt.text.toString().trim().toFloat()
                if ((num < 0f || num > 1f)) {
                    var error = context.getString(R.string.input_error_tips)
                    StaticUtils.progressHUD_showError(error)
                    return@OnClickListener
                }

                this.currentFilterDegree = num
                this.resetFilterBtnTitle()
                this.preview_filter_slider.findViewById<SeekBar>(R.id.slider).setProgress(this.filterProgress)

                it.CloseKeyboard()
                dialog.dismiss()
                // Unlike the light dialog, this one also calls updateUI, which redraws every title
                // and the color picker.
                this.updateUI()
            })

            dialog.show()

        }

        preview_filter_slider.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                if (p2 == false) {
                    return
                }

                // For example, progress 35 becomes 0.35.
                this@CLColorRecordPreviewView.currentFilterDegree = this@CLColorRecordPreviewView.getFilterValue(p1)
                this@CLColorRecordPreviewView.resetFilterBtnTitle()


            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
             
            }
        })

    }

    /**
     * Sets up the hue and saturation dialogs and the picker subscription. All three feed the same
     * two fields, and resetColorPick renders those fields back into the swatch and the picker.
     */
    fun setupFilterColor() {
        var bgDraw = GradientDrawable()
        bgDraw.cornerRadius = StaticUtils.dp2px(4).toFloat()
        preview_current_color_view.background = bgDraw

        preview_hue_button.setOnClickListener {


            var title = context.getString(R.string.Hue)
            var placeholder = context.getString(R.string.enter_value)

            dialog = CLInputDialog(this.context!!, R.style.loading_dialog, title, placeholder) {

                if (dialog.editTxt.text == null || dialog.editTxt.text.length == 0) {
                    return@CLInputDialog
                }

                // Non-integer text maps to -1 so that it fails the 0..360 check below. Both ends
                // of the range are accepted.
                var num = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1

                if (num < 0 || num > 360) {
                    var error = context.getString(R.string.input_error_tips)
                    StaticUtils.progressHUD_showError(error)
                    return@CLInputDialog
                }

                this.currentFilterHue = num
                // Recomputes the picker and swatch from the new hue and the current saturation.
                this.resetColorPick()

                it.CloseKeyboard()
                dialog.dismiss()

            }

            dialog.show()

        }

        preview_sat_button.setOnClickListener {
            var title = context.getString(R.string.Saturation)
            var placeholder = context.getString(R.string.enter_value)
            dialog = CLInputDialog(this.context!!, R.style.loading_dialog, title, placeholder) {
                if (dialog.editTxt.text == null || dialog.editTxt.text.length == 0) {
                    return@CLInputDialog
                }
                var num = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1
                // Saturation is taken as a whole percent, 0..100 inclusive.
                if (num < 0 || num > 100) {
                    var error = context.getString(R.string.input_error_tips)
                    StaticUtils.progressHUD_showError(error)
                    return@CLInputDialog
                }
                this.currentFilterSat = num
                this.resetColorPick()
                it.CloseKeyboard()
                dialog.dismiss()
            }

            dialog.show()

        }

        // Only changes flagged fromUser are applied. The swatch follows the drag, and hue and
        // saturation are taken from the chosen color.
        preview_color_picker.subscribe { color, fromUser, fromPicker ->
            if (fromUser == false) {
                return@subscribe
            }


            var bgDraw = (preview_current_color_view.background as GradientDrawable)
            bgDraw.setColor(color)


            var red = Color.red(color)
            var green = Color.green(color)
            var blue = Color.blue(color)

            // The color is rebuilt as opaque RGB before the HSV conversion, so alpha has no
            // effect. Brightness is discarded, and only hue and saturation are kept.
            var hsv = FloatArray(3)
            Color.colorToHSV(Color.rgb(red, green, blue), hsv)

            currentFilterHue = hsv[0].toInt()
            // The saturation fraction is scaled and truncated, so 0.456 becomes 45.
            currentFilterSat = (hsv[1] * 100).toInt()

            preview_hue_button.findViewById<TextView>(R.id.deputytitle_txt).setText("${currentFilterHue}°")
            preview_sat_button.findViewById<TextView>(R.id.deputytitle_txt).setText("${currentFilterSat}%")

        }
    }

    /**
     * Resets all four values to zero for each record shown, so edits made to a previous record are
     * not carried over.
     */
    fun UIConfig(recordModel: CLRecordColorModel) {

        record_name_txt.text = recordModel.name

        currentLightOffset = 0f
        currentFilterDegree = 0f
        currentFilterSat = 0
        currentFilterHue = 0

        // CCT records hide the filter slider, the hue and saturation buttons, and the picker. Only
        // the light control stays visible, though the hidden values are still reset to zero.
        if (recordModel.type == COMMAND.CMD_CCT.code) {
            preview_filter_slider.visibility = View.GONE
            preview_sat_button.visibility = View.GONE
            preview_hue_button.visibility = View.GONE
            preview_color_picker.visibility = View.GONE
        } else {
            preview_filter_slider.visibility = View.VISIBLE
            preview_sat_button.visibility = View.VISIBLE
            preview_hue_button.visibility = View.VISIBLE
            preview_color_picker.visibility = View.VISIBLE
        }

        updateUI()

    }

    fun updateUI() {

        resetLightBtnTitle()
        resetFilterBtnTitle()
        resetColorPick()

    }


    /**
     * The inverse of getLightValue. For example, offset 25 gives (25 + 100) * 10 = 1250, and toInt
     * truncates any fraction below 0.1.
     */
    val lightProgress: Int
        get() {
            return ((currentLightOffset - lightNegativeOffset) * 10).toInt()
        }

    fun getLightValue(progress: Int): Float {
        var newResult = (progress.toFloat() / 10) + lightNegativeOffset
        return newResult
    }

    fun resetLightBtnTitle() {
        // Shows one decimal place and a percent sign, so 25 shows "25.0%". The default locale
        // decides the decimal separator.
        preview_light_slider.findViewById<Button>(R.id.button).text = String.format("%.1f%%", currentLightOffset)
    }


    val filterProgress: Int
        get() {
            // The inverse of getFilterValue. For example, 0.35 gives 35, truncated by toInt.
            return (currentFilterDegree * 100).toInt()
        }

    fun getFilterValue(progress: Int): Float {
        var newResult = progress.toFloat() / 100
        return newResult
    }


    fun resetFilterBtnTitle() {
        // Shows two decimal places, matching the 0.01 slider step, so 0.35 shows "0.35".
        preview_filter_slider.findViewById<Button>(R.id.button).text = String.format("%.2f", currentFilterDegree)
    }

    private fun resetColorPick() {
        // Brightness is fixed at 1, so the swatch always shows a full-value color. For example,
        // hue 0 and saturation 0 give white.
        var color = Color.HSVToColor(floatArrayOf(currentFilterHue.toFloat(), currentFilterSat / 100f, 1f))

        // Masking out the channels drops alpha, and Color.rgb below rebuilds the color as fully
        // opaque.
        var red = (color.and(0xFF0000)).shr(16)
        var green = (color.and(0xFF00)).shr(8)
        var blue = color.and(0xFF)

        // Both sub-titles are refreshed here as well as in the picker listener, so typed and
        // picked values display the same way.
        preview_hue_button.findViewById<TextView>(R.id.deputytitle_txt).setText("${currentFilterHue}°")
        preview_sat_button.findViewById<TextView>(R.id.deputytitle_txt).setText("${currentFilterSat}%")


        // Sets the picker and the swatch to the same opaque color. The swatch cast depends on
        // setupFilterColor having installed the GradientDrawable.
        preview_color_picker.setInitialColor(Color.rgb(red, green, blue))
        var bgDraw = (preview_current_color_view.background as GradientDrawable)
        bgDraw.setColor(Color.rgb(red, green, blue))


    }

    /**
     * Fills in the main titles of the four controls and the palette label from string resources.
     * initialize calls this last, after the sliders have cleared their side titles.
     */
    fun configureLocalizedString() {
        preview_filter_slider.findViewById<TextView>(R.id.main_title_txt).setText(resources.getString(R.string.color_record_degree_filter))
        preview_light_slider.findViewById<TextView>(R.id.main_title_txt).setText(resources.getString(R.string.name_light))
        preview_sat_button.findViewById<TextView>(R.id.maintitle_txt).setText(resources.getString(R.string.Saturation))

        preview_hue_button.findViewById<TextView>(R.id.maintitle_txt).setText(resources.getString(R.string.Hue))

        preview_palette_txt.setText(resources.getString(R.string.color_record_color_of_the_filter))

    }


}
