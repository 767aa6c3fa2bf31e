/*
 * Listener that reports progress plus minValue through finalProgressChange; for example, progress
 * 45 with minValue 10 gives 55.
 */
package com.selrovel.widget.Slider.CLCustomSeekBar

import android.widget.SeekBar

interface CLCustomSeekBarOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener{
    val minValue: Int

    fun finalProgressChange(seekBar: SeekBar?, finalProgress: Int, fromUser: Boolean)

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        finalProgressChange(seekBar, progress + minValue, fromUser)
    }
}
