/*
 * A custom ConstraintLayout that edits the shared CLMainManager.pickParam (hue, saturation,
 * brightness, CCT) through a color picker wheel, two seek bars and numeric input dialogs. Callers
 * must call initialize after inflation: it stores the delegate, sets default view state, attaches
 * every listener and then syncs the controls from pickParam. Each edit writes straight into
 * pickParam, refreshes the matching labels and then calls the delegate (save, inputLight or
 * barChangeLight) so the owner can act on the new values. The four input buttons share the single
 * dialog field, and each click replaces it.
 */
package com.selrovel.widget.ColorPick.ColorPickHSIView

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
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import top.defaults.colorpicker.ColorPickerView

class CLCustomColorPickHSIView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    /**
     * Reassigned on every input-button click. The confirm lambdas read dialog.editTxt, so they
     * always see the most recently created dialog. Because it is lateinit, reading it before any
     * button has been clicked throws.
     */
    lateinit var dialog: CLInputDialog

    init {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.fragment_color_pick_phone_hsi_chosen_view, this)
    }

    var delegate: CLColorPickPhoneHSIChosenViewDelegate? = null

    /**
     * setupSubview runs before updateUI, so updateUI's values from pickParam replace the hardcoded
     * defaults. updateUI does not touch the CCT controls, so they show the 6500K default until
     * resetCCTUI is called.
     */
    fun initialize(delegate: CLColorPickPhoneHSIChosenViewDelegate) {

        this.delegate = delegate

        this.setupSubview()
        this.setupSubviewEvent()
        this.updateUI()
    }
    

    fun updateUI() {

        // Refreshes only when the inflated light slider is present in the hierarchy.
        if (this.findViewById<CustomSliderButtonView>(R.id.light_slider) != null) {

            this.resetLightUI()
            this.resetColorPick()

            this.configureLocalizedString()
        }
    }

    fun setupSubview() {

        val drawable = GradientDrawable()
        // The rounded GradientDrawable set here is cast back to GradientDrawable in the color
        // picker subscription. It must be installed before that callback fires.
        drawable.cornerRadius = StaticUtils.dp2px(4).toFloat()
        this.findViewById<View>(R.id.current_color_view).setBackground(drawable)


        // The brightness slider uses tenths of the typed value, so 0..1000 covers 0.0..100.0. The
        // input dialog multiplies by 10 for the same reason.
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text =
            "${CLMainManager.pickParam.hue}°"
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text =
            "${CLMainManager.pickParam.sat}%"

        this.findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.maintitle_txt).text =
            this@CLCustomColorPickHSIView.context.getString(R.string.title_cct)
        // The CCT slider range and progress are both derived from CLViewModel.cctMin/cctMax, with
        // progress offset from cctMin.
        StaticUtils.sliderSetCCTSlderMax(
            this.findViewById<SeekBar>(R.id.hsi_cct_slider), CLViewModel.cctMin, CLViewModel.cctMax
        )
        StaticUtils.sliderSetCCTProgress(
            6500, this.findViewById<SeekBar>(R.id.hsi_cct_slider), CLViewModel.cctMin
        )

        this.findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.deputytitle_txt).text =
            "6500K"
    }

    fun configureLocalizedString() {

        //重set传入的String
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text =
            this.getResources().getString(R.string.name_light)
        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.maintitle_txt).text =
            this.getResources().getString(R.string.Hue)
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.maintitle_txt).text =
            this.getResources().getString(R.string.Saturation)
    }
    /**
     * The label reads CLMainManager.pickParam.individualLightNumber directly, not param. Exactly
     * 100 shows "100%". Any other value shows one decimal, so 55.5 shows "55.5%" and 5 shows
     * "5.0%".
     */
    fun resetBtnLightTitle(btn: Button, param: CLBluetoothParam) {

        if (CLMainManager.pickParam.individualLightNumber == 100f) {
            btn.setText("100%")
        } else {
            btn.setText(java.lang.String.format("%.1f%%", CLMainManager.pickParam.individualLightNumber))
        }
    }

    /**
     * Pushes the stored brightness into the slider and the button label. Because the slider update
     * is not fromUser, its listener ignores it.
     */
    private fun resetLightUI() {

        StaticUtils.sliderSetLightNum(
            CLMainManager.pickParam.individualLightNumber,
            this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider)
        )
        resetBtnLightTitle(
            this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button),
            CLMainManager.pickParam
        )
    }

    /**
     * Redraws the CCT slider and the "NNNNK" label from pickParam.cct. The CCT dialog calls it
     * after a successful check.
     */
    fun resetCCTUI() {

        StaticUtils.sliderSetCCTProgress(
            CLMainManager.pickParam.cct,
            this.findViewById<SeekBar>(R.id.hsi_cct_slider),
            CLViewModel.cctMin
        )

        this.findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.deputytitle_txt).text =
            "${CLMainManager.pickParam.cct}K"
    }

    private fun resetColorPick() {

        // Builds a fully bright HSV color, dividing sat (0..100) down to 0..1. For example, hue
        // 120 and sat 50 give a pale green whose green channel is 255.
        val color = Color.HSVToColor(
            floatArrayOf(
                CLMainManager.pickParam.hue.toFloat(), CLMainManager.pickParam.sat / 100f,
                1f
            )
        )
        //调色区域
        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text =
            "${CLMainManager.pickParam.hue}°"
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text =
            "${CLMainManager.pickParam.sat}%"

        // Masking out the alpha byte and repacking through Color.rgb yields an opaque color for
        // the picker's starting position.
        this.findViewById<ColorPickerView>(R.id.color_picker).setInitialColor(
            Color.rgb(
                (0xFF0000 and color) shr 16,
                (0x00FF00 and color) shr 8,
                (0x0000FF and color)
            )
        )
    }

    fun setupSubviewEvent() {

        //亮度
        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener(
            OnClickListener {
                // Empty input returns without an error, and the dialog stays open.
                dialog = CLInputDialog(
                    this.context,
                    R.style.loading_dialog,
                    this.context.getString(R.string.name_light),
                    this.context.getString(R.string.enter_value)
                ) { v: View ->
                    if (dialog.editTxt.text == null || dialog.editTxt.text.length == 0) { return@CLInputDialog }

                    // Non-numeric text becomes -1 and then -10, which is rejected. "55.55" becomes
                    // 555.5 and truncates to 555. "100.1" becomes 1001 and is rejected.
                    val num = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
                    if (num < 0 || num > 1000) {
                        StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                        return@CLInputDialog
                    }

                    // Uses the same tenth-units as the slider's progress. The delegate is notified
                    // before the slider and label are redrawn.
                    CLMainManager.pickParam.individualLightNumber = StaticUtils.sliderGetLightNum(num)
                    delegate?.let { it.inputLight()  }

                    StaticUtils.sliderSetLightNum(
                        CLMainManager.pickParam.individualLightNumber,
                        this.findViewById<CustomSliderButtonView>(R.id.light_slider)
                            .findViewById<SeekBar>(R.id.slider)
                    )

                    resetBtnLightTitle(
                        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button),
                        CLMainManager.pickParam
                    )

                    v.CloseKeyboard()
                    dialog.dismiss()
                }
                dialog.show()
            }
        )

        this.findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Skips programmatic progress changes, such as those from resetLightUI, so
                    // they neither write back to pickParam nor notify the delegate.
                    if (!fromUser) { return }

                    CLMainManager.pickParam.individualLightNumber =
                        StaticUtils.sliderGetLightNum(progress)
                    delegate?.let { it.barChangeLight() }
                    resetBtnLightTitle(
                        findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button),
                        CLMainManager.pickParam
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

        this.findViewById<SeekBar>(R.id.hsi_cct_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) { return }

                // Converts progress back to a Kelvin value and calls save(false) on every drag
                // step, not only when the drag ends.
                CLMainManager.pickParam.cct = StaticUtils.sliderGetCCTNum(
                    progress, CLViewModel.cctMin, CLViewModel.cctMax
                )
                findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).findViewById<TextView>(R.id.deputytitle_txt)
                    .text = "${CLMainManager.pickParam.cct}K"
                delegate?.let { it.save(false) }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        //cct
        this.findViewById<CustomDoubleTitleButtonView>(R.id.cct_button).setOnClickListener(OnClickListener{

            // Unlike the other dialogs, empty input here shows the error toast.
            dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.cct), this.context.getString(R.string.enter_value)
            ) { v: View ->

                if (dialog!!.editTxt.text == null || dialog!!.editTxt.text.length == 0) {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                    return@CLInputDialog
                }

                val num = dialog!!.editTxt.text.toString().trim().toIntOrNull()
                if (num == null) {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                    return@CLInputDialog
                }
                // On a false result the dialog stays open. This lambda never assigns pickParam.cct
                // itself; resetCCTUI then redraws from whatever pickParam.cct holds.
                if (!CLViewModel.staticCheckCCTInput(num, CLMainManager.pickParam)) { return@CLInputDialog }

                delegate?.let { it.save(false) }
                this.resetCCTUI()

                v.CloseKeyboard()
                dialog!!.dismiss()
            }

            dialog!!.show()
        })

        //hue
        this.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button).setOnClickListener(OnClickListener{

            dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.Hue), this.context.getString(R.string.enter_value)
            ) { v: View ->

                if (dialog!!.editTxt.text == null || dialog!!.editTxt.text.length == 0) { return@CLInputDialog }

                // Accepts whole degrees 0..360 inclusive. Non-numeric text maps to -1 and is
                // rejected. The value is stored first, so resetColorPick redraws the labels and
                // the picker before save(true).
                val hue = dialog!!.editTxt.text.toString().trim().toIntOrNull() ?: -1
                if (hue < 0 || hue > 360) {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                    return@CLInputDialog
                }

                CLMainManager.pickParam.hue = hue
                this.resetColorPick()
                delegate?.let { it.save(true) }

                v.CloseKeyboard()
                dialog!!.dismiss()
            }
            dialog!!.show()
        })

        //sat
        this.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button).setOnClickListener(OnClickListener {

            dialog = CLInputDialog(this.context, R.style.loading_dialog, this.context.getString(R.string.Saturation), this.context.getString(R.string.enter_value)
            ) { v: View ->

                if (dialog!!.editTxt.text == null || dialog!!.editTxt.text.length == 0) { return@CLInputDialog }

                // Accepts whole percent 0..100 inclusive, using the same -1 rejection path as hue.
                val sat = dialog!!.editTxt.text.toString().trim().toIntOrNull() ?: -1
                if (sat < 0 || sat > 100) {
                    StaticUtils.progressHUD_showError(this.context.getString(R.string.input_error_tips))
                    return@CLInputDialog
                }

                CLMainManager.pickParam.sat = sat
                this.resetColorPick()
                delegate?.let { it.save(true) }

                v.CloseKeyboard()
                dialog!!.dismiss()
            }
            dialog!!.show()
        })

        // When isUpdate is true, the picked color replaces hue and sat and the delegate is told to
        // save. Otherwise only the preview swatch changes and pickParam is left untouched.
        this.findViewById<ColorPickerView>(R.id.color_picker).subscribe { color, isUpdate, isSave ->

            if (isUpdate) {

                val drawable =
                    findViewById<View>(R.id.current_color_view).getBackground() as GradientDrawable
                drawable.setColor(color)

                val red = Color.red(color)
                val blue = Color.blue(color)
                val green = Color.green(color)

                val tmp: FloatArray = floatArrayOf(0f, 0f, 0f)
                // Rebuilding with Color.rgb drops alpha. colorToHSV fills hue 0..360 and sat 0..1,
                // and both are truncated: sat 0.756 becomes 75. The HSV value component is
                // ignored, so brightness stays on its own slider.
                Color.colorToHSV(Color.rgb(red, green, blue), tmp)
                CLMainManager.pickParam.hue = tmp[0].toInt()
                CLMainManager.pickParam.sat = (tmp[1] * 100).toInt()
                this@CLCustomColorPickHSIView.findViewById<CustomDoubleTitleButtonView>(R.id.hue_button)
                    .findViewById<TextView>(R.id.deputytitle_txt).text = "${CLMainManager.pickParam.hue.toString()}°"
                this@CLCustomColorPickHSIView.findViewById<CustomDoubleTitleButtonView>(R.id.sat_button)
                    .findViewById<TextView>(R.id.deputytitle_txt).text = "${CLMainManager.pickParam.sat.toString()}%"
                
                // The picker decides whether this change is a saving one. The flag is passed
                // through unchanged.
                delegate?.let { it.save(isSave) }

            } else {

                val drawable =
                    this@CLCustomColorPickHSIView.findViewById<View>(R.id.current_color_view).getBackground() as GradientDrawable
                drawable.setColor(color)
            }
        }

        // The three preset buttons only forward to the delegate and change nothing here.
        this@CLCustomColorPickHSIView.findViewById<Button>(R.id.retry_btn).setOnClickListener { delegate?.retry() }
        this@CLCustomColorPickHSIView.findViewById<Button>(R.id.save_btn).setOnClickListener { delegate?.let { it.saveToPreset() } }
        this@CLCustomColorPickHSIView.findViewById<Button>(R.id.read_btn).setOnClickListener { delegate?.let { it.readFromPreset() } }
    }
}
