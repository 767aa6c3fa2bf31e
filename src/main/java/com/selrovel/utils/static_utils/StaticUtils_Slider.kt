/*
 * Converts between SeekBar progress integers and the values the sliders stand for: light and RGBWA
 * percentages in tenths, G/M offsets from -1 to 1, colour temperature in kelvin, and plain clamped
 * integer ranges. Getters clamp and snap progress into range, and setters map a value back onto a
 * slider. The CCT functions share a two-segment layout used when the maximum is 20000:
 * sliderSetCCTSlderMax sizes the slider, sliderSetCCTProgress places a kelvin value on it, and
 * sliderGetCCTNum reads it back.
 */
package com.selrovel.utils.static_utils

import android.text.InputType
import android.widget.SeekBar
import com.selrovel.Extension.DN
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.isCurrentDifferentTypeOrion
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import java.math.BigDecimal

fun StaticUtils.sliderSetLightNum (light: Float, slider: SeekBar) {
    // One step is a tenth of a percent, and the cast truncates, so 55.3 gives 553.
    slider.progress = (light * 10).toInt()
}

fun StaticUtils.sliderGetCCTSweepMinNum(progress: Int, min: Int, ) : Int {
    // Integer division snaps down to a multiple of 50: progress 1234 with min 2000 gives 3234,
    // then 3200.
    return ((progress.toInt() + min) / 50) * 50
}

fun StaticUtils.sliderGetCCTSweepMaxNum(progress: Int, min: Int, ) : Int {
    // The same, but snapped to 100: 3234 gives 3200.
    return ((progress.toInt() + min) / 100) * 100
}

fun StaticUtils.sliderGetCCTNum (progress: Int, min: Int, max: Int, ) : Int{
    if (max == 20000) {
        // The slider has two halves: min..6000 is stretched over the first half, 6000..max is linear
        val spaceMax = max - 6000
        val progressIntger1 = progress.toFloat()

        // With max 20000, spaceMax is 14000, which matches the constant below. Progress 7000 with
        // min 2000 gives 7000/14000*4000+2000 = 4000, and progress 15000 gives 15000-14000+6000 =
        // 7000.
        val cctResult = if (progressIntger1 <= spaceMax) {
            var cctValue = (progressIntger1 / 14000.0f * (6000.0f - min)).toInt() + min
            if (cctValue < min) cctValue = min

            if (cctValue > 6000) 6000  else cctValue
        } else {
            val c = progress - spaceMax + 6000
            if (c > max) max else c
        }
        return cctResult / 50 * 50
    } else {
        // Progress is an offset from min: progress 1234 with min 2700 gives 3934, snapped to 3900.
        var cctNumber =  (progress + min) / 50 * 50
        if (cctNumber < min) cctNumber = min
        if (cctNumber > max) cctNumber = max

        return cctNumber
    }
}

fun StaticUtils.sliderSetCCTProgress (cctNumber: Int, cct_slider: SeekBar, min: Int) {
    val isOrionMaxPro = CLMainManager.isCurrentDifferentTypeOrion
    if (isOrionMaxPro) {
        // This is the inverse of sliderGetCCTNum's two halves: with cctMax 20000 and min 2000,
        // 4000 K maps to 2000/4000*14000 = 7000.
        val spaceMax = CLViewModel.cctMax - 6000

        if (cctNumber <= 6000) {
            val spaceMin = 6000 - min
            var progress = ((cctNumber - min).toFloat() / spaceMin * spaceMax).toInt()
            if (progress < 0) progress = 0
            if (progress > spaceMax) progress = spaceMax
            cct_slider.progress = progress
        } else {
            var progress = spaceMax + (cctNumber - 6000)
            if (progress > spaceMax * 2) progress = spaceMax * 2
            cct_slider.progress = progress
        }
    } else {
        val cctProgress = (cctNumber - min)
        cct_slider.progress = if (cctProgress < 0) 0 else cctProgress
    }
}

fun StaticUtils.sliderSetCCTSlderMax (slider: SeekBar, min: Int, max: Int) {
    if (max == 20000) {
        // Each half gets max-6000 steps, so 20000 gives 28000.
        slider.max = (max - 6000) * 2
    } else {
        slider.max = max - min
    }
}


fun StaticUtils.sliderGetGMNum (progress: Int) : BigDecimal {
    // Progress 0..200 maps to -1..1, so 150 gives 0.5.
    var gm = ((progress - 100) / 100.toDouble()).DN()
    if (gm < (-1).DN()) gm = (-1).DN()
    if (gm > 1.DN()) gm = 1.DN()

    return gm
}

fun StaticUtils.sliderGetGMString (bigDecimal: BigDecimal) : String {
    // 0.5 is shown as "0.50G/M".
    return "%.2fG/M".format(bigDecimal.toFloat())
}

fun StaticUtils.sliderSetGMProgress (gm: BigDecimal, slider: SeekBar) {
    slider.progress = (gm.toFloat() * 100 + 100).toInt()
}

fun StaticUtils.sliderSetRGBWANum (color: Float, slider: SeekBar) {
    slider.progress = (color * 10).toInt()
}

fun StaticUtils.sliderGetRGBWAString (color: Float) : String {
    // 55.3 is shown as "55.3%".
    return "%.1f%%".format(color)
}

/**
 * These flag constants use separate bits, so adding them works like OR. Light takes unsigned
 * decimals, and G/M also allows a sign.
 */
fun StaticUtils.sliderLightInputType() = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
fun StaticUtils.sliderGMInputType()  =  InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED + InputType.TYPE_NUMBER_FLAG_DECIMAL

fun StaticUtils.sliderGetSpeedProgress (progress: Int) : Int {
    var speed = progress
    if (speed < 0) speed = 0
    if (speed > 4) speed = 4

    return speed
}

fun StaticUtils.sliderGetLightNum (progress: Int) : Float {
    // This is the inverse of sliderSetLightNum: 553 gives 55.3, clamped to 0..100.
    var light = progress.toFloat() / 10
    if (light < 0) light = 0.0f
    if (light > 100) light = 100.0f

    return light
}

fun StaticUtils.sliderGetRGBWANum (progress: Int) : Float {
    var rgbwa = progress.toFloat() / 10
    if (rgbwa < 0) rgbwa = 0.0f
    if (rgbwa > 100) rgbwa = 100.0f

    return rgbwa

}
fun StaticUtils.sliderGet_0_to_100 (progress: Int) : Int {
    var value = progress
    if (value < 0) value = 0
    if (value > 100) value = 100

    return value
}

fun StaticUtils.sliderGet_0_to_360 (progress: Int) : Int {
    var value = progress
    if (value < 0) value = 0
    if (value > 360) value = 360

    return value
}
fun StaticUtils.sliderGMFloatToInt (f: Float) : Int {
    // This is the same mapping as sliderSetGMProgress, but clamped: -0.25 gives 75.
    var value = (f * 100 + 100).toInt()
    if (value < 0) value = 0
    if (value > 200) value = 200
    return value
}
