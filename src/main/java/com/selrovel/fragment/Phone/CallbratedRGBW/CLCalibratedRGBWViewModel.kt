/*
 * Holds the chosen calibration channel and its value. saveAndSendCommand applies
 * CLMainManager.calibratedRGBWParam according to the operation type: over Wi‑Fi it defers to
 * saveParamToLocation, and otherwise it sends a mesh calibration command, caches the parameter and
 * may trigger a reload.
 */
package com.selrovel.fragment.Phone.CallbratedRGBW

import androidx.lifecycle.viewModelScope
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.sendBleCommandMeshUseDataBleUseParam
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLRGBWACalibrationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.saveCacheValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CLCalibratedRGBWViewModel : CLViewModel() {

    //default RED
    var currentSelectRGBWACalibrationType : CLRGBWACalibrationType = CLRGBWACalibrationType.R

    /**
     * Sent as colorNum in the mesh calibration command; starts at 0.
     */
    var currentRGBWACalibrationNum : Float = 0f

    fun saveAndSendCommand(shouldUpdate : Boolean) {
        if (CLMainManager.operationType == CLProgramOperationType.wifi){
            this.saveParamToLocation(
                ColorActivityType.callbrated_rgbw, false, shouldUpdate)
        }else {
            // The lambda builds the command for whichever deviceType it is given, from the
            // selected channel's num and the current value.
            CLMeshManager.sendBleCommandMeshUseDataBleUseParam(param = CLMainManager.calibratedRGBWParam) { deviceType ->
                CLMeshCommand.RGBWACalibrationCommand(colorIndex = currentSelectRGBWACalibrationType.num,
                    colorNum = currentRGBWACalibrationNum,
                    deviceType = deviceType)
            }

            // The key ends with the activity type's num, so each activity type keeps its own cache
            // entry.
            StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.callbrated_rgbw.num}", CLMainManager.calibratedRGBWParam)
            if (shouldUpdate) {
                // baseReloadFlow is emitted only when shouldUpdate is true, inside a coroutine
                // because emit suspends.
                viewModelScope.launch(Dispatchers.Main) {
                    baseReloadFlow.emit(Unit)
                }
            }
        }
    }
}
