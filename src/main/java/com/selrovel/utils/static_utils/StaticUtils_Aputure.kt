/*
 * Supplies per-model lookup data for the models in CLManuallyAputureFixType: the num values
 * offered, the modes each model allows, a length per model and mode, and localized mode labels.
 * Callers pass a model's num to the mode and length lookups, and a chosen CLCMDType to the label
 * builders. The labels need a current activity for string resources and come back empty without
 * one.
 */
package com.selrovel.utils.static_utils

import com.selrovel.R
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyAputureFixType
import com.selrovel.utils.StaticUtils

fun StaticUtils.getAputureModelList(): List<Int>{
    return listOf(
        CLManuallyAputureFixType.LS300D.num,
        CLManuallyAputureFixType.LS300X.num,
        CLManuallyAputureFixType.NovaP300C.num,
        CLManuallyAputureFixType.Aputure600dPro.num,
    )
}

fun StaticUtils.getAputureSelectModeList(manuallyFixType: Int): List<CLCMDType>{
    // Only NovaP300C gets four modes; every other value, including a num outside the four models,
    // gets cct alone.
    if (CLManuallyAputureFixType.findByValue(manuallyFixType) == CLManuallyAputureFixType.NovaP300C){
        return listOf(
            CLCMDType.cct,
            CLCMDType.hsi,
            CLCMDType.gel,
            CLCMDType.rgbwa
        )
    }else{
        return listOf(
            CLCMDType.cct
        )
    }
}

/**
 * Looks up the model by num, then checks the mode: NovaP300C yields 5 for any mode, while LS300D
 * and Aputure600dPro yield 5 and LS300X yields 6, but only for cct.
 */
fun StaticUtils.getAputureLength(modeType: CLCMDType, prefer16Bit: Boolean, manuallyFixType: Int): Int{
    val type = CLManuallyAputureFixType.findByValue(manuallyFixType)
    when(type){
        CLManuallyAputureFixType.LS300D -> {
            if (modeType == CLCMDType.cct){
                return 5
            }
        }
        CLManuallyAputureFixType.LS300X -> {
            if (modeType == CLCMDType.cct){
                return 6
            }
        }
        CLManuallyAputureFixType.NovaP300C -> {
            return 5
        }
        CLManuallyAputureFixType.Aputure600dPro -> {
            if (modeType == CLCMDType.cct){
                return 5
            }
        }
    }

    // Reached for a non-cct mode on the three cct-only models or for an unmatched model; for
    // example LS300X with hsi gives 0.
    return 0
}

/**
 * Builds "<mode>:<mode name>" followed by the comma symbol and the 8-bit resolution text; rgbwa
 * uses the title_rgba string. A mode outside the four listed gives an empty string.
 */
fun StaticUtils.getAputureDescription(modeType: CLCMDType): String {
    var outputStr = ""
    val currentActivity = StaticUtils.getCurrentActivity() ?: return outputStr

    val mode = currentActivity.getString(R.string.mode)
    val cct = currentActivity.getString(R.string.cct)
    val hsi = currentActivity.getString(R.string.title_hsi)
    val gel = currentActivity.getString(R.string.title_gel)
    val rgba = currentActivity.getString(R.string.title_rgba)
    val comma = currentActivity.getString(R.string.symbol_comma)
    val eightBit = currentActivity.getString(R.string.eight_bit_resolution_per_function)
    val sixteenBit = currentActivity.getString(R.string.sixteen_bit_resolution_per_function)
    when(modeType){
        CLCMDType.cct -> {
            outputStr = "$mode:$cct" + comma + eightBit
        }
        CLCMDType.hsi -> {
            outputStr = "$mode:$hsi" + comma + eightBit
        }
        CLCMDType.gel -> {
            outputStr = "$mode:$gel" + comma + eightBit
        }
        CLCMDType.rgbwa -> {
            outputStr = "$mode:$rgba" + comma + eightBit
        }
        else -> {}
    }


    return outputStr
}

/**
 * Same labels as getAputureDescription, without the comma and resolution suffix.
 */
fun StaticUtils.getAputureShortDescription(modeType: CLCMDType): String {
    var outputStr = ""
    val currentActivity = StaticUtils.getCurrentActivity() ?: return outputStr

    val mode = currentActivity.getString(R.string.mode)
    val cct = currentActivity.getString(R.string.cct)
    val hsi = currentActivity.getString(R.string.title_hsi)
    val gel = currentActivity.getString(R.string.title_gel)
    val rgba = currentActivity.getString(R.string.title_rgba)
    when(modeType){
        CLCMDType.cct -> {
            outputStr = "$mode:$cct"
        }
        CLCMDType.hsi -> {
            outputStr = "$mode:$hsi"
        }
        CLCMDType.gel -> {
            outputStr = "$mode:$gel"
        }
        CLCMDType.rgbwa -> {
            outputStr = "$mode:$rgba"
        }
        else -> {}
    }


    return outputStr
}
