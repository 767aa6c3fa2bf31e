/*
 * Supplies lookup data for the four models in CLManuallyArriFixType: their num values, a single
 * placeholder mode, and a label and length chosen only by prefer16Bit. A missing current activity
 * gives empty labels, while the length needs no activity.
 */
package com.selrovel.utils.static_utils

import com.selrovel.R
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyArriFixType
import com.selrovel.utils.StaticUtils

fun StaticUtils.getARRIModelList(): List<Int>{
    return listOf(
        CLManuallyArriFixType.S30.num,
        CLManuallyArriFixType.S60.num,
        CLManuallyArriFixType.S120.num,
        CLManuallyArriFixType.S360.num,
    )
}

/**
 * Returns only CLCMDType.unknow, so these models offer no mode choice.
 */
fun StaticUtils.getARRISelectModeArr(): List<CLCMDType>{
    return listOf(
        CLCMDType.unknow
    )
}

fun StaticUtils.getARRIDescription(modeType: CLCMDType, prefer16Bit: Boolean): String {
    var outputStr = ""
    val currentActivity = StaticUtils.getCurrentActivity() ?: return outputStr

    val mode = currentActivity.getString(R.string.mode)
    val ultimateMode = currentActivity.getString(R.string.ultimate_mode)
    val comma = currentActivity.getString(R.string.symbol_comma)
    val eightBit = currentActivity.getString(R.string.eight_bit_resolution_per_function)
    val sixteenBit = currentActivity.getString(R.string.sixteen_bit_resolution_per_function)
    // True gives "<mode> 31:<ultimate mode>" with the 16-bit text; false gives "<mode>
    // 30:<ultimate mode>" with the 8-bit text, each joined by the comma symbol.
    outputStr = if (prefer16Bit) {
        "$mode 31:$ultimateMode" + comma + sixteenBit
    }else{
        "$mode 30:$ultimateMode" + comma + eightBit
    }

    return outputStr
}

fun StaticUtils.getARRIShortDescription(modeType: CLCMDType, prefer16Bit: Boolean): String {
    var outputStr = ""
    val currentActivity = StaticUtils.getCurrentActivity() ?: return outputStr

    val mode = currentActivity.getString(R.string.mode)
    val ultimateMode = currentActivity.getString(R.string.ultimate_mode)
    val comma = currentActivity.getString(R.string.symbol_comma)
    // Same 31/30 choice as getARRIDescription, without the comma and resolution suffix.
    outputStr = if (prefer16Bit) {
        "$mode 31:$ultimateMode"
    }else{
        "$mode 30:$ultimateMode"
    }

    return outputStr
}

fun StaticUtils.getARRILength(modeType: CLCMDType, prefer16Bit: Boolean): Int {
    var length = 0

    // The length follows the label choice: 42 goes with mode 31, 24 with mode 30.
    if (prefer16Bit){
        length = 42
    }else{
        length = 24
    }

    return length
}
