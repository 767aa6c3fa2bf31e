/*
 * A dialog with a seek bar that edits CLFixtureManager.intensity directly while the user drags it,
 * with a label that shows the value as a percentage. The bar starts from the stored intensity
 * through StaticUtils helpers, and each drag by the user writes the converted value back and
 * refreshes the label. The confirm button only dismisses, since every change has already been
 * stored.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderSetLightNum

/**
 * 调整光强
 */
class CLIntensityNumAdjustDialog(context: Context) : Dialog(context, R.style.loading_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_intensity_num_adjust)

        findViewById<ConstraintLayout>(R.id.dialog_intensity_bg_layout).setCornerRadius(4, context.getColor(R.color.cell_bg))

        // The max is set before the stored value is applied, because SeekBar clamps progress to
        // max and would otherwise cut it to the default range.
        findViewById<SeekBar>(R.id.dialog_intensity_slider).max = 1000
        StaticUtils.sliderSetLightNum(CLFixtureManager.intensity, findViewById(R.id.dialog_intensity_slider))

        resetLightTitle()

        findViewById<Button>(R.id.dialog_intensity_confirm_btn).setOnClickListener {
            dismiss()
        }

        findViewById<SeekBar>(R.id.dialog_intensity_slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user are written back, so progress set from code leaves the
                // stored intensity alone.
                if (fromUser) {
                    CLFixtureManager.intensity = StaticUtils.sliderGetLightNum(progress)
                    resetLightTitle()
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })


    }

    //调整亮度的响应函数
    fun resetLightTitle() {
        // Exactly 100 is shown as "100%"; any other value gets one decimal place, for example 42.5
        // gives "42.5%", and "%%" prints the percent sign.
        if (CLFixtureManager.intensity == 100.0f) {
            findViewById<TextView>(R.id.dialog_intensity_value_txt).text = "100%"
        } else {
            findViewById<TextView>(R.id.dialog_intensity_value_txt).text = String.format("%.1f%%", CLFixtureManager.intensity)
        }
    }


}
