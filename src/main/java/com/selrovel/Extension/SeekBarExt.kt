/*
 * Shifts a min..max range onto the SeekBar's zero-based progress: with min 10, value 25 is stored
 * as progress 15.
 */
package com.selrovel.Extension

import android.widget.SeekBar

fun SeekBar.CLSetProgress(actualProgress: Int, progressMin: Int) {
    progress = actualProgress - progressMin
}

fun SeekBar.CLGetActualProgress(progressMin: Int): Int {
    return progress + progressMin
}

fun SeekBar.CLSetMax(progressMax: Int, progressMin: Int) {
    max = progressMax - progressMin
}
