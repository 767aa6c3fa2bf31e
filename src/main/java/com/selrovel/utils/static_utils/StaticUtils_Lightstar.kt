/*
 * Supplies lookup data for the three models in CLManuallyLightstarFixType: their num values, cct
 * as the only selectable mode, localized cct labels and a fixed length. Labels are empty when
 * there is no current activity or when modeType is anything but cct.
 */
package com.selrovel.utils.static_utils

import com.selrovel.R
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyLightstarFixType
import com.selrovel.utils.StaticUtils

fun StaticUtils.getLightstarModelList(): List<Int>{
    return listOf(
        CLManuallyLightstarFixType.LMAT4.num,
        CLManuallyLightstarFixType.LMAT9.num,
        CLManuallyLightstarFixType.LMAT12.num,
    )
}

/**
 * A single entry, so cct is the only mode offered.
 */
fun StaticUtils.getLightstarSelectModeList(): List<CLCMDType>{
    return listOf(
        CLCMDType.cct
    )
}

/**
 * The full label is "<mode>:<cct>" plus the comma symbol and the 8-bit resolution text.
 */
fun StaticUtils.getLightstarDescription(modeType: CLCMDType): String {
    var outputStr = ""
    val currentActivity = StaticUtils.getCurrentActivity() ?: return outputStr

    val mode = currentActivity.getString(R.string.mode)
    val cct = currentActivity.getString(R.string.cct)
    val comma = currentActivity.getString(R.string.symbol_comma)
    val eightBit = currentActivity.getString(R.string.eight_bit_resolution_per_function)
    when(modeType){
        CLCMDType.cct -> {
            outputStr = "$mode:$cct" + comma + eightBit
        }
        else -> {}
    }


    return outputStr
}

/**
 * The short form drops the comma and resolution text.
 */
fun StaticUtils.getLightstarShortDescription(modeType: CLCMDType): String {
    var outputStr = ""
    val currentActivity = StaticUtils.getCurrentActivity() ?: return outputStr

    val mode = currentActivity.getString(R.string.mode)
    val cct = currentActivity.getString(R.string.cct)
    when(modeType){
        CLCMDType.cct -> {
            outputStr = "$mode:$cct"
        }
        else -> {}
    }


    return outputStr
}

fun StaticUtils.getLightstarLength(modeType: CLCMDType): Int {
    var length = 0

    // Always 2, whatever modeType is passed.
    length = 2


    return length
}
