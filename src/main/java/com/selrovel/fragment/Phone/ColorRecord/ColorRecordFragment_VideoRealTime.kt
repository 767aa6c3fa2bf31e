/*
 * Turns one live video colour sample into an HSI command on the shared CLMainManager.pickParam.
 * The brightness is first stretched and clamped by getTransformFinalLight, then offset by
 * videoSelectLight and clamped again by getVideoFinalLight. Hue and saturation are copied
 * unchanged, and the command is sent only when the operation type is Bluetooth. closeVideoRealTime
 * later sets the command type back to unknow.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.util.Log
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateCCTAndDuv
import com.selrovel.utils.calculateHSI
import com.selrovel.utils.mvvmBase.CLViewModel

fun ColorRecordFragment.videoRealTime(r: Int, g: Int, b: Int) {
    Log.d(this.TAG, "R:" + r + ",G:" + g + ",B:" + b)
    StaticUtils.calculateCCTAndDuv(r, g, b, CLViewModel.cctMax, CLViewModel.cctMin).DUV
    val hsi = StaticUtils.calculateHSI(r, g, b)
    // The order matters: the stretch runs on the raw brightness first, and the user offset is
    // added to its 0..100 result.
    val finalLight = this.getVideoFinalLight(this.getTransformFinalLight(hsi.bright))
    CLMainManager.pickParam.cmdType = CLCMDType.hsi
    CLMainManager.pickParam.recordLight = finalLight
    CLMainManager.pickParam.hue = hsi.hue
    CLMainManager.pickParam.sat = hsi.sat
    CLMainManager.pickParam.cct = 6500
    if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
        this.viewModel.sendBleCommand()
    }
}

/**
 * Adds the user's offset and clamps the sum to 0..100, so 90 + 20 = 110 gives 100 and 10 - 30 =
 * -20 gives 0.
 */
fun ColorRecordFragment.getVideoFinalLight(bright: Float): Float {
    var finalLight = bright + this.videoSelectLight
    if (finalLight < 0f) {
        finalLight = 0f
    }
    if (finalLight > 100f) {
        finalLight = 100f
    }
    return finalLight
}


fun ColorRecordFragment.closeVideoRealTime() {
    CLMainManager.pickParam.cmdType = CLCMDType.unknow
}


/**
 * Maps bright values of 0.2..1.0 linearly onto 0..100 and clamps everything else. For example, 0.5
 * gives 62.5 - 25 = 37.5, 1.0 gives 100, and 0.1 gives -12.5, which is clamped to 0.
 */
fun ColorRecordFragment.getTransformFinalLight(bright: Float): Float {
    var finalLight = bright * 100 * 1.25f - 25f

    if (finalLight < 0f) {
        finalLight = 0f
    }
    if (finalLight > 100f) {
        finalLight = 100f
    }
    return finalLight
}
