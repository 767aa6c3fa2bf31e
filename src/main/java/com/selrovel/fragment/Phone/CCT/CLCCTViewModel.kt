/*
 * Provides the CCT view model, whose quick brightness setter updates lightNumber, resets the CCT
 * extension count and saves with true, then saves again with false 30 ms later.
 */
package com.selrovel.fragment.Phone.CCT

import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.CLViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLCCTViewModel: CLViewModel(){

    fun quickSetLight(percent: Float) {
        lightNumber.value = percent
        resetHadSetExtensionNum(ColorActivityType.cct)
        saveParamToLocation(ColorActivityType.cct, true)
        // This uses the shared manager scope rather than viewModelScope, so the follow-up save is
        // not cancelled together with this view model.
        CLMainManager.commonCoroutineScope.launch {
            delay(30)
            saveParamToLocation(ColorActivityType.cct, false)
        }
    }
}
