/*
 * Supplies the NANLITE entries for the brand dispatchers: the Forza300 and Forza500 model numbers,
 * a single cct mode, a fixed length of 3, and long and short cct labels built from the current
 * activity's strings.
 */
package com.selrovel.utils.static_utils

import com.selrovel.R
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyNANLITEFixType
import com.selrovel.utils.StaticUtils

fun StaticUtils.getNANLITEModelArr(): List<Int> {
    return listOf(
        CLManuallyNANLITEFixType.Forza300.num,
        CLManuallyNANLITEFixType.Forza500.num
    )
}


fun StaticUtils.getNANLITESelectModeList(): List<CLCMDType> {
    return listOf(CLCMDType.cct)
}


/**
 * Returns 3 for any mode passed in, including modes not listed by getNANLITESelectModeList.
 */
fun StaticUtils.getNANLITELength(modeType: CLCMDType): Int {
    return 3
}


/**
 * Only cct produces text, ending with the 8-bit resolution string; any other mode, or no current
 * activity, yields an empty string.
 */
fun StaticUtils.getNANLITEDescription(modeType: CLCMDType): String {
    var description = ""
    StaticUtils.getCurrentActivity()?.let {
        val modeString = it.getString(R.string.mode)
        val ctcString = it.getString(R.string.cct)
        val commaString = it.getString(R.string.symbol_comma)

        val eightBitString = it.getString(R.string.eight_bit_resolution_per_function)

        if (modeType == CLCMDType.cct) {
            description = modeString+":" + ctcString + commaString + eightBitString
        }
    }
    return description
}

/**
 * Gives "<mode>:<cct>" for cct only; other modes or a missing activity return an empty string.
 */
fun StaticUtils.getNANLITEShortDescription(modeType: CLCMDType): String {
    var description = ""
    StaticUtils.getCurrentActivity()?.let {

        val modeString = it.getString(R.string.mode)
        val ctcString = it.getString(R.string.cct)

        if (modeType == CLCMDType.cct) {
            description = modeString+":" + ctcString
        }
    }
    return description
}
