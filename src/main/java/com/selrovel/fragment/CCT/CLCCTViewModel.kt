/*
 * Sets the shared light level from a percentage and saves it under the cct type.
 */
package com.selrovel.fragment.CCT

import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.CLViewModel

class CLCCTViewModel : CLViewModel() {

    fun quickSetLight(percent: Float) {
        CLViewModel.lightNumber.value = percent
        saveParamToLocation(ColorActivityType.cct, true)
    }

}
