/*
 * Supplies the Litepanels entries used by the brand dispatchers such as getModelListWithBrandType:
 * one model number, four selectable modes, a length for each mode and bit preference, and long and
 * short mode labels. The label builders read localized strings from the current activity. When no
 * activity is available they return an empty string. For each of the four modes the length is 14
 * with prefer16Bit and 8 without, and any other mode gets 0.
 */
package com.selrovel.utils.static_utils

import com.selrovel.R
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyLitepanelsFixType
import com.selrovel.utils.StaticUtils

// Litepanels Start
fun StaticUtils.getLitepanelsModelList(): List<Int> {
    // Holds the single model number, CLManuallyLitepanelsFixType.Gemini.num, which the Litepanels
    // branch of getModelListWithBrandType returns.
    return listOf(
        CLManuallyLitepanelsFixType.Gemini.num
    )
}


/**
 * Each mode listed here has a 14/8 length in getLitepanelsLength and a label in both description
 * functions, in the order cct, hsi, gel, rgbwa.
 */
fun StaticUtils.getLitepanelsSelectModeArr(): List<CLCMDType> {
    return listOf(CLCMDType.cct, CLCMDType.hsi, CLCMDType.gel, CLCMDType.rgbwa)
}


/**
 * All four supported modes follow the same rule: prefer16Bit true gives 14 and false gives 8. For
 * example, (hsi, false) returns 8.
 */
fun StaticUtils.getLitepanelsLength(modeType: CLCMDType, prefer16Bit: Boolean): Int {
    if (modeType == CLCMDType.cct) {
        return if (prefer16Bit) 14 else 8
    }
    if (modeType == CLCMDType.hsi) {
        return if (prefer16Bit) 14 else 8
    }
    if (modeType == CLCMDType.gel) {
        return if (prefer16Bit) 14 else 8
    }
    if (modeType == CLCMDType.rgbwa) {
        return if (prefer16Bit) 14 else 8
    }
    // Any mode outside the four returned by getLitepanelsSelectModeArr falls through to 0.
    return 0
}

/**
 * Builds "<mode>:<mode name><comma><resolution>" from localized strings and picks the 16-bit or
 * 8-bit resolution string according to prefer16Bit.
 */
fun StaticUtils.getLitepanelsDescription(modeType: CLCMDType, prefer16Bit: Boolean): String {
    var description = ""
    // With no current activity no strings are read, so the empty initial value is returned; a mode
    // not matched below also leaves it empty.
    StaticUtils.getCurrentActivity()?.let {
        val modeString = it.getString(R.string.mode)
        val ctcString = it.getString(R.string.cct)
        val hsiString = it.getString(R.string.title_hsi)
        val gelString = it.getString(R.string.title_gel)
        // The rgbwa mode is labeled with the title_rgba string.
        val rgbaString = it.getString(R.string.title_rgba)
        val commaString = it.getString(R.string.symbol_comma)

        val eightBitString = it.getString(R.string.eight_bit_resolution_per_function)
        val sixteenBitString = it.getString(R.string.sixteen_bit_resolution_per_function)

        if (modeType == CLCMDType.cct) {
            description = if (prefer16Bit) {
                modeString+":" + ctcString + commaString + sixteenBitString
            } else {
                modeString+":" + ctcString + commaString + eightBitString
            }
        }
        if (modeType == CLCMDType.hsi) {
            description = if (prefer16Bit) {
                modeString+":" + hsiString + commaString + sixteenBitString
            } else {
                modeString+":" + hsiString + commaString + eightBitString
            }
        }
        if (modeType == CLCMDType.gel) {
            description = if (prefer16Bit) {
                modeString+":" + gelString + commaString + sixteenBitString
            } else {
                modeString+":" + gelString + commaString + eightBitString
            }
        }
        if (modeType == CLCMDType.rgbwa) {
            description = if (prefer16Bit) {
                modeString+":" + rgbaString + commaString + sixteenBitString
            } else {
                modeString+":" + rgbaString + commaString + eightBitString
            }
        }
    }
    return description
}

/**
 * Gives "<mode>:<mode name>", the same text as getLitepanelsDescription without the comma and
 * resolution part. Both prefer16Bit branches produce identical text, and a missing activity or an
 * unmatched mode yields an empty string.
 */
fun StaticUtils.getLitepanelsShortDescription(modeType: CLCMDType, prefer16Bit: Boolean): String {
    var description = ""
    StaticUtils.getCurrentActivity()?.let {

        val modeString = it.getString(R.string.mode)
        val ctcString = it.getString(R.string.cct)
        val hsiString = it.getString(R.string.title_hsi)
        val gelString = it.getString(R.string.title_gel)
        val rgbaString = it.getString(R.string.title_rgba)

        if (modeType == CLCMDType.cct) {
            description = if (prefer16Bit) {
                modeString+":" + ctcString
            } else {
                modeString+":" + ctcString
            }
        }
        if (modeType == CLCMDType.hsi) {
            description = if (prefer16Bit) {
                modeString+":" + hsiString
            } else {
                modeString+":" + hsiString
            }
        }
        if (modeType == CLCMDType.gel) {
            description = if (prefer16Bit) {
                modeString+":" + gelString
            } else {
                modeString+":" + gelString
            }
        }
        if (modeType == CLCMDType.rgbwa) {
            description = if (prefer16Bit) {
                modeString+":" + rgbaString
            } else {
                modeString+":" + rgbaString
            }
        }
    }
    return description
}
// Litepanels End
