/*
 * Seek bar whose stored max is shifted down by minValue, so its internal range starts at 0 and
 * CLCustomSeekBarOnSeekBarChangeListener adds minValue back.
 */
package com.selrovel.widget.Slider.CLCustomSeekBar

import android.content.Context
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

class CLCustomSeekBar(ctx: Context) : AppCompatSeekBar(ctx) {
    var minValue = 0

    override fun setOnSeekBarChangeListener(seekBarChangeListener: SeekBar.OnSeekBarChangeListener?) {
        super.setOnSeekBarChangeListener(seekBarChangeListener)
    }

    /**
     * minValue must be set before setMax; for example, minValue 10 then setMax(100) stores 90.
     */
    override fun setMax(maxValue: Int) {
        super.setMax(maxValue - minValue)
    }
}
