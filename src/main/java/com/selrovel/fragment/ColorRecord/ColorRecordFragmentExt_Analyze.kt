/*
 * Samples camera frames for colour recording and turns recorded values plus preview offsets into
 * playback parameters. analyze crops a centred square, averages it and, depending on recordType,
 * stores CCT with slider GM or hue with sat, plus the RGB map, in the fragment's lastRecord
 * fields. dealWithPlayParam dispatches on the recordModel type to a CCT or HSI handler. That
 * handler sets previewType and CLFixtureManager.recordParam from clamped sums of the model's
 * current values and the preview offsets, then saves. getCurrentTime sets the stamp that
 * shouldCalculate measures against recordTimeOffset.
 */
package com.selrovel.fragment.ColorRecord

import android.graphics.Bitmap
import android.util.Log
import com.selrovel.Extension.getPicPixel
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.BlueManager
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateCCTAndDuv
import com.selrovel.utils.calculateDuvToGM
import com.selrovel.utils.calculateHSI
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGMFloatToInt
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewView

//开始计算时间戳
fun ColorRecordFragment.getCurrentTime() {
    lastRecordTime = StaticUtils.getCurrentTimestamp()
}

//计算时间间隔
fun ColorRecordFragment.calculateInterval(): Long {
    return StaticUtils.getCurrentTimestamp() - lastRecordTime
}

//是否可以计算
fun ColorRecordFragment.shouldCalculate(): Boolean {
    return this.calculateInterval() >= this.recordTimeOffset
}

fun ColorRecordFragment.analyze(
    bitmapImage: Bitmap
) {
    //读取的到bitmap
    val bmpW = bitmapImage.width
    val bmpH = bitmapImage.height
    //启用点测色还是区域测色
    var xWidth = pointWH
    var xHeight = pointWH
    if (!getColorUsePoint) {
        xWidth = areaWH
        xHeight = areaWH
    }

    val inMap =
        Bitmap.createBitmap(bitmapImage, (bmpW - xWidth) / 2, (bmpH - xHeight) / 2, xWidth, xHeight)
    //计算出图片的rgb平均值
    val cInt = inMap.getPicPixel()
    // Zero channels are raised to 1, so pure black (0,0,0) is analysed as (1,1,1).
    val originR = if (cInt.r == 0) 1 else cInt.r
    val originG = if (cInt.g == 0) 1 else cInt.g
    val originB = if (cInt.b == 0) 1 else cInt.b
    //判断录制类型
    if (recordType == BlueManager.COMMAND.CMD_CCT) {
        val duv_xy = StaticUtils.calculateCCTAndDuv(
            originR, originG, originB,
            CLViewModel.cctMax, CLViewModel.cctMin
        )
        // The CCT is stored without transfromCCT; that is applied only when playback values are
        // built.
        lastRecordCCT = duv_xy.CCT
        val gm = StaticUtils.calculateDuvToGM(duv_xy.DUV)
        // The Duv-derived GM is stored on the integer slider scale, the same scale
        // calculateFinalGM clamps to 0..200.
        lastRecordGM = StaticUtils.sliderGMFloatToInt(gm.toFloat())
        lastRecordColorMap = mapOf(
            "r" to originR,
            "g" to originG,
            "b" to originB
        )
    } else if (recordType == BlueManager.COMMAND.CMD_HSI) {
        //hsi保存
        val hsi = StaticUtils.calculateHSI(originR, originG, originB)
        lastRecordHue = hsi.hue
        lastRecordSat = hsi.sat
        lastRecordColorMap = mapOf(
            "r" to originR,
            "g" to originG,
            "b" to originB
        )
    }
}

//将preview和recordLightparam结合起来
fun ColorRecordFragment.calculateFinalCCT(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView):Int{
    //计算出最终的cct
    var finalCCT = recordModel.currentCCT + recordPreviewView.CCTCurrentOffset
    // Clamped to the ViewModel's CCT range before transforming, e.g. 6400 + 300 with cctMax 6500
    // gives 6500.
    if (finalCCT < CLViewModel.cctMin) {
        finalCCT = CLViewModel.cctMin
    }
    if (finalCCT > CLViewModel.cctMax) {
        finalCCT = CLViewModel.cctMax
    }
    return StaticUtils.transfromCCT(finalCCT)
}

fun ColorRecordFragment.calculateFinalGM(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView):Int{

    //计算出最终的gm
    var finalGM =
        recordModel.currentGM + (recordPreviewView.GMCurrentOffset + recordPreviewView.GMNegativeOffset)
    // Both GM offsets are added before clamping, e.g. 190 + 15 + 0 = 205 becomes 200.
    if (finalGM < 0) {
        finalGM = 0
    }
    if (finalGM > 200) {
        finalGM = 200
    }
    return finalGM
}

fun ColorRecordFragment.calculateFinalSat(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView):Int{
    //计算出最终的sat
    var finalSat = recordModel.currentSat + recordPreviewView.satCurrentOffset
    // Saturation is clamped to 0..100.
    if (finalSat < 0) {
        finalSat = 0
    }
    if (finalSat > 100) {
        finalSat = 100
    }
    return finalSat
}

fun ColorRecordFragment.calculateFinalHue(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView):Int{
    //计算出最终的hue
    var finalHue = recordModel.currentHue + recordPreviewView.hueCurrentOffset
    // Hue is clamped, not wrapped, so 350 + 20 gives 360 rather than 10.
    if (finalHue < 0) {
        finalHue = 0
    }
    if (finalHue > 360) {
        finalHue = 360
    }
    return finalHue
}

fun ColorRecordFragment.dealWithPlayParam(recordPreviewView: CLColorRecordPreviewView) {
    //获取recordModel
    val mRecordModel = recordModel
    // A null recordModel, as left by prepareState, makes this do nothing.
    if (mRecordModel != null) {
        //判断类型
        if (mRecordModel.type == BlueManager.COMMAND.CMD_CCT.code) {
            dealwithCCTParam(mRecordModel,recordPreviewView)
        } else if (mRecordModel.type == BlueManager.COMMAND.CMD_HSI.code) {
            dealwithHSIParam(mRecordModel,recordPreviewView)
        }
    }
}

fun ColorRecordFragment.dealwithCCTParam(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView) {
    previewType = CLCMDType.cct
    //cct
    CLFixtureManager.recordParam.cmdType = CLCMDType.cct
    // The GM on the next line is converted from the clamped slider integer back with
    // sliderGetGMNum, reversing the conversion done in analyze.
    CLFixtureManager.recordParam.cct = calculateFinalCCT(recordModel, recordPreviewView)

    //gm
    CLFixtureManager.recordParam.gm = StaticUtils.sliderGetGMNum(calculateFinalGM(recordModel, recordPreviewView))

    Log.d(TAG,"当前正在播放录制的色温，索引号为"+
            recordModel.currentPlayColorIndex.toString()+",总数量为"+recordModel.CCTArr.size.toString()+",色温为"+CLFixtureManager.recordParam.cct+"k,绿红为"+CLFixtureManager.recordParam.gm)


    //写入数据
    this.viewModel.saveParamToLocation(ColorActivityType.colorRecord, false, false)
}

fun ColorRecordFragment.dealwithHSIParam(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView) {

    // previewType and cmdType are set before the values, and the save at the end sends all of them
    // together.
    previewType = CLCMDType.hsi
    CLFixtureManager.recordParam.cmdType = CLCMDType.hsi
    //sat
    CLFixtureManager.recordParam.sat = calculateFinalSat(recordModel, recordPreviewView)
    //hue
    CLFixtureManager.recordParam.hue = calculateFinalHue(recordModel, recordPreviewView)

    Log.d(TAG,"当前正在播放录制的色轮，索引号为"+
            recordModel.currentPlayColorIndex.toString()+",总数量为"+recordModel.hueArr.size)

    //写入数据
    this.viewModel.saveParamToLocation(ColorActivityType.colorRecord, false, false)
}

//参数重置
fun ColorRecordFragment.resetParam(){

}
