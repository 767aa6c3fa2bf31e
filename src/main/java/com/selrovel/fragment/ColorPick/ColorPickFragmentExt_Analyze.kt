/*
 * Samples the centre of a camera frame and turns its average colour into pick-mode fixture
 * parameters. analyze crops a centred square, averages it, stores originR/G/B on the fragment,
 * stamps lastCalculateTime and paints color_btn. calculte later reads those stored values, derives
 * CCT and Duv, and fills CLFixtureManager.pickParam in either CCT+GM or HSI mode before saving.
 * shouldCalculate throttles work by comparing the time since the last analyze with
 * calculateOffset.
 */
package com.selrovel.fragment.ColorPick

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import com.selrovel.Extension.DN
import com.selrovel.Extension.getPicPixel
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateCCTAndDuv
import com.selrovel.utils.calculateDuvToGM
import com.selrovel.utils.calculateHSI
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.mvvmBase.CLViewModel

//开始计算时间戳
fun ColorPickFragment.getCurrentTime() {
    lastCalculateTime = StaticUtils.getCurrentTimestamp()
}

//计算时间间隔
fun ColorPickFragment.calculateInterval(): Long {
    return StaticUtils.getCurrentTimestamp() - lastCalculateTime
}

//是否可以计算
fun ColorPickFragment.shouldCalculate(): Boolean {
    // Becomes true once the time since the stamp reaches calculateOffset; in this file only
    // analyze renews the stamp.
    return this.calculateInterval() >= this.calculateOffset
}

fun ColorPickFragment.analyze(
    bitmapImage: Bitmap
) {
    //读取的到bitmap
    val bmpW = bitmapImage.width
    val bmpH = bitmapImage.height
    //启用点测色还是区域测色
    var xWidth = pointWH
    var xHeight = pointWH
    // The point size is the default and the area size replaces it when getColorUsePoint is false;
    // the crop is always square.
    if (!getColorUsePoint) {
        xWidth = areaWH
        xHeight = areaWH
    }
    //获取到中点位置的像素点,截取部分图即可
    val inMap =
        Bitmap.createBitmap(bitmapImage, (bmpW - xWidth) / 2, (bmpH - xHeight) / 2, xWidth, xHeight)
    //计算出图片的rgb平均值，显示到UI上面
    val cInt = inMap.getPicPixel()
    originR = cInt.r
    originG = cInt.g
    originB = cInt.b
    //展示颜色到按钮上
    val colorInt = Color.rgb(originR, originG, originB)
    // The stamp is taken after the average is stored, so the throttle interval counts from a
    // finished sample.
    this.getCurrentTime()
    // If activity_2 or the view is null, the swatch is simply not updated, while the stored RGB
    // still changes.
    activity_2?.runOnUiThread {
        view?.findViewById<View>(R.id.color_btn)?.setBackgroundColor(colorInt)
    }
}

fun ColorPickFragment.calculte() {
    Log.d(TAG,"开始计算颜色")
    //计算cct
    val duv_xy = StaticUtils.calculateCCTAndDuv(
        originR, originG, originB,
        CLViewModel.cctMax, CLViewModel.cctMin
    )

    x = duv_xy.x
    y = duv_xy.y
    CLFixtureManager.pickParam.cct = StaticUtils.transfromCCT(duv_xy.CCT)
    duvNumber = duv_xy.DUV

    Log.d(TAG,"计算得到的色温值为"+CLFixtureManager.pickParam.cct.toString())

    // A Duv within ±0.015 (after DN) is treated as white light and sent as CCT with GM; anything
    // further off is sent as HSI from the same RGB.
    if (duvNumber <= 0.015.DN() && duvNumber >= (-0.015).DN()) {
        CCTType = true
        CLFixtureManager.pickParam.gm = StaticUtils.calculateDuvToGM(duvNumber)
        CLFixtureManager.pickParam.cmdType = CLCMDType.cct
    } else {
        CCTType = false
        //启用hsi
        val hsi = StaticUtils.calculateHSI(originR, originG, originB)
        CLFixtureManager.pickParam.hue = hsi.hue
        CLFixtureManager.pickParam.sat = hsi.sat
        CLFixtureManager.pickParam.cmdType = CLCMDType.hsi

        Log.d(TAG,"计算得到的hue:"+CLFixtureManager.pickParam.hue.toString()+",sat:"+CLFixtureManager.pickParam.sat.toString())

    }

    //将参数进行保存
    this.viewModel.saveParamToLocation(ColorActivityType.colorPick, false, true)
    Log.d(TAG,"结束计算颜色")


}

//重置测色参数
fun ColorPickFragment.resetParam(){
    // Marks the pick command as unknown and saves it, leaving the other pickParam values
    // untouched.
    CLFixtureManager.pickParam.cmdType = CLCMDType.unknow
    this.viewModel.saveParamToLocation(ColorActivityType.colorPick, false, true)
}
