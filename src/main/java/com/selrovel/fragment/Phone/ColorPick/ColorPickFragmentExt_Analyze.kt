/*
 * Extension functions on ColorPickFragment that throttle color sampling and read a color from a
 * camera frame. getCurrentTime stamps lastCalculateTime, calculateInterval measures the time since
 * that stamp, and shouldCalculate either compares that interval with calculateOffset or hands it
 * to shouldCalculateInRealTime. analyze crops a centered region sized by getColorAreaSize and
 * reads one color from it with getPicPixel. It stores that color in originR/G/B and, on the UI
 * thread, paints color_btn. resetParam clears the real-time command type and saves the real-time
 * parameters.
 */
package com.selrovel.fragment.Phone.ColorPick

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import com.selrovel.Extension.getPicPixel
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.CL_RGB
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

fun ColorPickFragment.getCurrentTime() {
    this.lastCalculateTime = StaticUtils.getCurrentTimestamp()
}

/**
 * If getCurrentTime has never run, the interval is measured from the initial value of
 * lastCalculateTime.
 */
fun ColorPickFragment.calculateInterval(): Long {
    return StaticUtils.getCurrentTimestamp() - this.lastCalculateTime
}

fun ColorPickFragment.shouldCalculate(): Boolean {
    val interval = this.calculateInterval()

    // 判断是否是实时取色
    if (this.viewModel.pickInRealTime == true) {
        // The check is == true, so a null pickInRealTime falls through to the fixed-offset branch.
        return this.shouldCalculateInRealTime(interval)
    } else {
        // With an offset of 500 and an interval of 499, this returns false; 500 or more returns
        // true.
        return interval >= this.calculateOffset
    }
}

fun ColorPickFragment.analyze(bitmapImage: Bitmap) {

    // 获取bitmap的宽和高
    val width = bitmapImage.width
    val height = bitmapImage.height

    // Every branch of the when below reassigns both values; these defaults are only initial
    // values.
    var realWidth = this.pointWH
    var realHeight = this.pointWH
    when(this.getColorAreaSize) {
        CLPickAreaType.min -> {
            realWidth = this.pointWH
            realHeight = this.pointWH
        }
        CLPickAreaType.middle -> {
            realWidth = this.areaWH
            realHeight = this.areaWH
        }
        CLPickAreaType.big -> {
            // The region is half the shorter side; a 1280x720 frame gives a 360x360 region.
            val minVal = Math.min(bitmapImage.width, bitmapImage.height)
            realWidth = minVal / 2
            realHeight = minVal / 2
        }
        CLPickAreaType.superBig -> {
            realWidth = width
            realHeight = height
        }
    }

    // 要裁剪的位置和尺寸
    var x = (width - realWidth) / 2 // 居中裁剪区域左上角X坐标
    // Centers the region; 1280x720 with a 360 region gives x=460 and y=180. createBitmap needs the
    // region to fit inside the frame, so pointWH or areaWH larger than the frame would make it
    // throw.
    var y = (height - realHeight) / 2 // 居中裁剪区域左上角Y坐标

    val croppedBitmap =
        Bitmap.createBitmap(bitmapImage, x, y, realWidth, realHeight) // 裁剪bitmap

    // Black placeholder; every branch of the following when overwrites it.
    var colorz = CL_RGB(0, 0, 0)
    when(this.getColorAreaSize) {
        CLPickAreaType.min, CLPickAreaType.middle -> {
            colorz = croppedBitmap.getPicPixel()
        }
        CLPickAreaType.big, CLPickAreaType.superBig -> {
            val matrix = Matrix()

            // Large regions are shrunk with filtering before the read. A 360x360 big region
            // becomes 144x144, and a 1280x720 superBig frame becomes 128x72.
            if(this.getColorAreaSize == CLPickAreaType.big) {
                matrix.setScale(0.4f, 0.4f)
            }
            else {
                matrix.setScale(0.1f, 0.1f)
            }

            // 创建缩小后的Bitmap，使用新的尺寸和Matrix
            val newBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.width, croppedBitmap.height, matrix, true)
            colorz = newBitmap.getPicPixel()
        }
    }

    val averageRed = colorz.r
    val averageGreen = colorz.g
    val averageBlue = colorz.b

    // Zero channels are raised to 1, so originR/G/B are never 0; (0, 120, 0) is stored as (1, 120,
    // 1).
    originR = if(averageRed == 0) { 1 } else { averageRed }
    originG = if(averageGreen == 0) { 1 } else { averageGreen }
    originB = if(averageBlue == 0) { 1 } else { averageBlue }

    val color = Color.rgb(originR, originG, originB)

    // Views may only be changed on the UI thread, so the button update is posted there.
    requireActivity().runOnUiThread {
        // The button is painted and shouldPickInRealTime is called only while the realTime
        // activity type is selected.
        if(CLMainManager.currentSelectedType == ColorActivityType.realTime) {
            requireView().findViewById<View>(R.id.color_btn).setBackgroundColor(color)
            this.shouldPickInRealTime()
        }
    }
}

fun ColorPickFragment.resetParam() {
    // The command type is cleared first so that the realTime save below persists the cleared
    // value.
    CLMainManager.realTimeParam.cmdType = CLCMDType.unknow
    this.viewModel.saveParamToLocation(ColorActivityType.realTime, false, true)
}
