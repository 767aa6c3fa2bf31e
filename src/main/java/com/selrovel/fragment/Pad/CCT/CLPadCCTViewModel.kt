/*
 * Sets lightNumber to the given percent, then saves the CCT parameters with the flag true.
 */
package com.selrovel.fragment.Pad.CCT

import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadCCTViewModel : CLViewModel() {

    fun quickSetLight(percent: Float) {
        lightNumber.value = percent
        saveParamToLocation(ColorActivityType.cct, true)
    }
}
