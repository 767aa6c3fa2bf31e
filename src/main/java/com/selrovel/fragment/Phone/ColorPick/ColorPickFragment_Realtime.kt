/*
 * Extension functions on ColorPickFragment that switch real-time colour picking on and off and,
 * while it is on, turn the picked RGB values (originR, originG, originB) into a light command.
 * openRealTime and closeRealTime keep the on-screen switch and viewModel.pickInRealTime in step,
 * and shouldPickInRealTime uses that flag to decide whether pickRealTime runs. pickRealTime
 * derives CCT, Duv and HSI from the colour, sets the brightness, and fills the shared
 * CLMainManager.realTimeParam as either a CCT or an HSI command. closeRealTime puts back the
 * brightness stored in viewModel.beforeRealTimeLight and saves the real-time parameters.
 */
package com.selrovel.fragment.Phone.ColorPick

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.calculateCCTAndDuv
import com.selrovel.utils.calculateDuvToGM
import com.selrovel.utils.calculateHSI
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.widget.Button.CLCustomArrowBtn

/**
 * The guarded block runs only when picking is on; the brightness restore and the save below run on
 * every call. Setting cmdType to unknow leaves realTimeParam with no command type.
 */
fun ColorPickFragment.closeRealTime() {
    if (viewModel.pickInRealTime) {
        requireView().findViewById<SwitchCompat>(R.id.color_pick_swi).isChecked = false
        viewModel.pickInRealTime = false
        CLMainManager.realTimeParam.cmdType = CLCMDType.unknow
    }
    // Restores the brightness from before picking started, even when picking was already off.
    CLViewModel.lightNumber.value = viewModel.beforeRealTimeLight

    viewModel.saveParamToLocation(ColorActivityType.realTime, true)
}

/**
 * Does nothing when picking is already on. color_btn is only ever made visible here when
 * shouldUseMutableAnalyze() is false; nothing hides it in the other case.
 */
fun ColorPickFragment.openRealTime() {
    if (!viewModel.pickInRealTime) {
        requireView().findViewById<SwitchCompat>(R.id.color_pick_swi).isChecked = true
        viewModel.pickInRealTime = true
        if (!shouldUseMutableAnalyze()) {
            requireView().findViewById<View>(R.id.color_btn).visibility = View.VISIBLE
        }
    }
}


/**
 * An interval exactly equal to realTimeCalculateOffset counts as due.
 */
fun ColorPickFragment.shouldCalculateInRealTime(interval: Long): Boolean {
    return interval >= realTimeCalculateOffset
}


fun ColorPickFragment.shouldPickInRealTime() {
    if (viewModel.pickInRealTime) {
        pickRealTime()
    }
}


fun ColorPickFragment.pickRealTime() {

    val ccd = StaticUtils.calculateCCTAndDuv(originR, originG, originB, CLViewModel.cctMax, CLViewModel.cctMin)

    // x, y and duvNumber are kept on the fragment, so they still hold the last picked values after
    // this call returns.
    x = ccd.x
    y = ccd.y
    duvNumber = ccd.DUV

    val hsi = StaticUtils.calculateHSI(originR, originG, originB)

    // For example, an HSI brightness of 0.5 becomes a light level of 37.5.
    val finalLight = getTransformFinalLight(hsi.bright)
    CLViewModel.lightNumber.value = finalLight

    // Colors close to the blackbody curve are sent as CCT, the rest as HSI
    if (duvNumber <= DN(0.015) && duvNumber >= DN(-0.015)) {
        // The band is inclusive: a Duv of 0.015 takes this branch, and 0.016 falls to HSI. The
        // green-magenta value is derived from the same Duv.
        CLMainManager.realTimeParam.cct = StaticUtils.transfromCCT(ccd.CCT)
        CLMainManager.realTimeParam.gm = StaticUtils.calculateDuvToGM(duvNumber)
        CLMainManager.realTimeParam.cmdType = CLCMDType.cct
    } else {
        CLMainManager.realTimeParam.hue = hsi.hue
        CLMainManager.realTimeParam.sat = hsi.sat
        CLMainManager.realTimeParam.cmdType = CLCMDType.hsi
        // In the HSI branch the CCT is still filled, from the colour temperature selected in the
        // view model.
        CLMainManager.realTimeParam.cct = viewModel.selectCCT
        Log.d(TAG, "计算得到的hue:${CLMainManager.realTimeParam.hue},sat:${CLMainManager.realTimeParam.sat}")
    }
    // Only Bluetooth mode sends a command here; in other modes only realTimeParam is updated.
    if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
        viewModel.sendBleCommand()
    }
}


fun ColorPickFragment.resetRealTimeText() {
    requireView().findViewById<TextView>(R.id.area_title_txt).text =  requireContext().getString(R.string.color_pick_area)
    // getColorAreaSize.num is used as an index into areaOptionTitleArr, so it must lie within that
    // array.
    requireView().findViewById<CLCustomArrowBtn>(R.id.area_option_view).findViewById<TextView>(R.id.button_txt).text = viewModel.areaOptionTitleArr[getColorAreaSize.num]
    requireView().findViewById<TextView>(R.id.color_pick_switch_tips_text).text = requireContext().getString(R.string.color_pick_area_realtime)
    requireView().findViewById<TextView>(R.id.color_pick_exposure_title_txt).text = resources.getString(R.string.exposure)
    requireView().findViewById<TextView>(R.id.color_pick_zoom_title_txt).text = resources.getString(R.string.zoom)
}

// Maps the picked brightness to a light level clamped to 0..100
fun ColorPickFragment.getTransformFinalLight(bright: Float): Float {
    // Worked values: bright 0.2 gives 0, 0.5 gives 37.5, 0.8 gives 75 and 1.0 gives 100. Anything
    // below 0.2 is clamped to 0, and anything above 1.0 is clamped to 100.
    val b = bright * 100 * 1.25f - 25.0f
    return when {
        b < 0 -> 0.0f
        b > 100 -> 100.0f
        else -> b
    }
}
