/*
 * Extension functions on ColorRecordFragment for two jobs: sampling color from camera frames, and
 * turning a recorded color into light parameters for playback. Sampling is timed: getCurrentTime
 * stamps lastRecordTime, and shouldCalculate reports when recordTimeOffset has passed. analyze
 * then crops the center of a frame, reads one color and stores it on the fragment as RGB, hue,
 * saturation and light. For playback, dealWithPlayParam sends recordModel to the CCT or HSI
 * handler. Each handler clamps values, writes them into the shared CLMainManager.pickParam, and
 * only then calls saveParamToLocation.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.util.Log
import android.view.View
import com.selrovel.Extension.DN
import com.selrovel.Extension.getPicPixel
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.CL_RGB
import com.selrovel.utils.COMMAND
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateHSI
import com.selrovel.utils.calculateLight
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewView

//更新记录时间
fun ColorRecordFragment.getCurrentTime() {
    this.lastRecordTime = StaticUtils.getCurrentTimestamp()
}

fun ColorRecordFragment.calculateInterval(): Long {
    return StaticUtils.getCurrentTimestamp() - lastRecordTime
}

//判断是否录制
fun ColorRecordFragment.shouldCalculate(): Boolean {
    // Equality counts, so an offset of 0 lets every frame be analyzed.
    if (calculateInterval() >= this.recordTimeOffset) {
        return true
    } else {
        return false
    }
}

fun ColorRecordFragment.analyze(bitmapImage: Bitmap){
    var pointW = 0
    var pointH = 0

    //计算分析区域高宽
    val imageWidth = bitmapImage.width
    val imageHeight = bitmapImage.height
    pointW = viewModel.pointWH
    pointH = viewModel.pointWH
    // The when overrides the defaults set just above. For a 1920x1080 frame, big gives a 540x540
    // square (half the shorter side), cropped from (690, 270). superBig takes the whole frame.
    when (viewModel.getColorAreaSize) {
        CLPickAreaType.min -> {
            pointW = viewModel.pointWH
            pointH = viewModel.pointWH
        }

        CLPickAreaType.middle -> {
            pointW = viewModel.areaWH
            pointH = viewModel.areaWH
        }

        CLPickAreaType.big -> {
            val minWH = Math.min(imageWidth, imageHeight) / 2
            pointW = minWH
            pointH = minWH
        }

        CLPickAreaType.superBig -> {
            pointW = imageWidth
            pointH = imageHeight
        }
    }

    //获取像素
    val picture =
        Bitmap.createBitmap(
            bitmapImage,
            ((imageWidth - pointW) / 2),
            ((imageHeight - pointH) / 2),
            pointW,
            pointH
        )

    //获取rgb
    var rgb = CL_RGB(0, 0, 0)
    when (viewModel.getColorAreaSize) {
        CLPickAreaType.min, CLPickAreaType.middle -> {
            rgb = picture.getPicPixel()
        }

        CLPickAreaType.big, CLPickAreaType.superBig -> {
            // Larger areas are scaled down before getPicPixel reads them. At 0.4, a 540x540 crop
            // becomes 216x216. At 0.1, a full 1920x1080 frame becomes 192x108.
            val matrix = Matrix()
            if (viewModel.getColorAreaSize == CLPickAreaType.big) {
                matrix.setScale(0.4f, 0.4f)
            } else {
                matrix.setScale(0.1f, 0.1f)
            }
            var biutmap = Bitmap.createBitmap(picture,0,0,picture.width,picture.height,matrix,true)
            rgb = biutmap.getPicPixel()
        }
    }

    // Any zero channel is raised to 1 before display, the HSI conversion and storage, so (0, 128,
    // 255) is used as (1, 128, 255).
    val r = if (rgb.r == 0) 1 else rgb.r
    val g = if (rgb.g == 0) 1 else rgb.g
    val b = if (rgb.b == 0) 1 else rgb.b
    var rgbColor = Color.rgb(r, g, b)

    // View changes must run on the UI thread. Nothing is posted when activity is null, and
    // nothing is changed if the fragment's view is gone when the block runs.
    this.activity?.runOnUiThread{
        view?.findViewById<View>(R.id.color_record_color_btn)?.setBackgroundColor(rgbColor)
    }

    //转换为hsi
    val hsi =  StaticUtils.calculateHSI(r, g, b)

    //计算光照
    this.lastLight = StaticUtils.calculateLight(hsi.hue, hsi.sat)
    this.lastRecordHue = hsi.hue
    this.lastRecordSat = hsi.sat
    // Keys are the single letters "r", "g" and "b", holding the adjusted channel values.
    this.lastRecordColorMap = mapOf(
        "r" to r,
        "g" to g,
        "b" to b
    )
}

//计算最终的cct
fun ColorRecordFragment.calculateFinalCCT(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView): Int {
    // The recorded CCT is clamped into CLViewModel.cctMin..cctMax before transfromCCT converts it.
    var defaultCCT : Int = recordModel.getCurrentCCT()

    if (defaultCCT < CLViewModel.cctMin) {
        defaultCCT = CLViewModel.cctMin
    }
    if (defaultCCT > CLViewModel.cctMax) {
        defaultCCT = CLViewModel.cctMax
    }

    return StaticUtils.transfromCCT(defaultCCT)
}

//计算最终的gm
fun ColorRecordFragment.calculateFinalGM(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView): Int {
    var defaultGM : Int = recordModel.getCurrentGM()

    // Clamped to 0..200 here; dealwithCCTParam then converts the result with sliderGetGMNum.
    if (defaultGM < 0) {
        defaultGM = 0
    }
    if (defaultGM > 200) {
        defaultGM = 200
    }

    return defaultGM
}

//饱和度的最终计算方法
fun ColorRecordFragment.calculateFinalSat(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView): Int {
    var sat : Int = recordModel.getCurrentSat()

    //叠加
    val t = recordPreviewView.currentFilterDegree
    val s = recordPreviewView.currentFilterSat
    if (t > 0) {
        // Linear blend toward the preview filter: t*s + (1-t)*sat. For example, t = 0.25, s = 80
        // and sat = 40 gives 20 + 30 = 50. When t is not positive, the recorded value passes
        // through unchanged.
        sat = (DN(t).multiply(DN(s)).add(DN(1).subtract(DN(t)).multiply(DN(sat)))).toInt()
    }

    if (sat < 0) {
        sat = 0
    }
    if (sat > 100) {
        sat = 100
    }

    return sat
}

//色相的最终计算
fun ColorRecordFragment.calculateFinalHue(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView): Int {
    var hue = recordModel.getCurrentHue()

    //叠加
    val t = recordPreviewView.currentFilterDegree
    val h = recordPreviewView.currentFilterHue
    if (t > 0) {
        // Same blend as saturation, taken the shorter way round the hue circle, then wrapped
        // into 0..359.
        val hh = if (h - hue > 180) h - 360 else if (h - hue < -180) h + 360 else h
        // Example: hue 350 and h 10 differ by -340, so hh becomes 370. With t = 0.5 the blend is
        // 185 + 175 = 360, which wraps to 0.
        hue = (DN(t).multiply(DN(hh)).add(DN(1).subtract(DN(t)).multiply(DN(hue)))).toInt()
        hue = ((hue % 360) + 360) % 360
    }

    // After wrapping, these clamps only change a value when no blend ran and the recorded hue was
    // outside 0..359.
    if (hue < 0) {
        hue = 0
    }
    if (hue > 359) {
        hue = 359
    }

    return hue
}

//亮度
fun ColorRecordFragment.calculateFinalLight(recordModel: CLRecordColorModel, recordPreviewView: CLColorRecordPreviewView): Float {
    // Example: a recorded light of 95 plus an offset of 10 gives 105, which is clamped to 100.
    var l = recordModel.getCurrentLight() + recordPreviewView.currentLightOffset

    if (l < 0) {
        l = 0f
    }
    if (l > 100) {
        l = 100f
    }

    return l
}

//处理录制参数(区分cct和hsi)
fun ColorRecordFragment.dealWithPlayParam(recordPreviewView: CLColorRecordPreviewView){
    // Without a recordModel nothing is sent. Types other than CCT and HSI are ignored.
    var recordModel = this.recordModel ?: return
    if (recordModel.type == COMMAND.CMD_CCT.code) {
        dealwithCCTParam(recordModel,recordPreviewView)
    }
    else if (recordModel.type == COMMAND.CMD_HSI.code) {
        dealwithHSIParam(recordModel, recordPreviewView)
    }
}

//处理cct录制
fun ColorRecordFragment.dealwithCCTParam(recordModel: CLRecordColorModel,recordPreviewView: CLColorRecordPreviewView){
    this.previewType = CLCMDType.cct

    // pickParam is shared through CLMainManager. Every field must be set before
    // saveParamToLocation runs, or stale values would be saved. The CCT path always uses a fixed
    // recordLight of 100.
    CLMainManager.pickParam.cmdType = CLCMDType.cct

    CLMainManager.pickParam.cct = this.calculateFinalCCT(recordModel, recordPreviewView)
    CLMainManager.pickParam.gm = StaticUtils.sliderGetGMNum(this.calculateFinalGM(recordModel, recordPreviewView))

    CLMainManager.pickParam.recordLight = 100f

    Log.d(TAG,"当前正在播放录制的色温，索引号为${recordModel.currentPlayColorIndex},总数量为${recordModel.CCTArr.count()},色温为${CLMainManager.pickParam.cct}k,绿红为${CLMainManager.pickParam.gm}")

    this.viewModel.saveParamToLocation(ColorActivityType.colorPick, false, false)
}

//处理hsi录制
fun ColorRecordFragment.dealwithHSIParam(recordModel: CLRecordColorModel,recordPreviewView: CLColorRecordPreviewView){
    this.previewType = CLCMDType.hsi

    // Saturation, hue and light each pass through the preview-view adjustments and clamps defined
    // above before being stored.
    CLMainManager.pickParam.cmdType = CLCMDType.hsi

    CLMainManager.pickParam.sat = calculateFinalSat(recordModel, recordPreviewView)
    CLMainManager.pickParam.hue = calculateFinalHue(recordModel, recordPreviewView)

    CLMainManager.pickParam.recordLight = calculateFinalLight(recordModel, recordPreviewView)

    Log.d(TAG,"当前正在播放录制的色轮，索引号为${recordModel.currentPlayColorIndex},总数量为${recordModel.HueArr.count()}")

    this.viewModel.saveParamToLocation(ColorActivityType.colorPick, false, false)
}

fun ColorRecordFragment.resetParam(){
}
