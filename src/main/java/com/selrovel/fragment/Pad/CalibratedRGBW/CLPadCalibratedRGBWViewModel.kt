/*
 * Keeps the chosen RGBWA calibration channel and its value, and saveAndSendCommand delivers them
 * according to CLMainManager.operationType. In wifi mode it only calls saveParamToLocation. In any
 * other mode it sends a mesh calibration command, caches CLMainManager.calibratedRGBWParam, and
 * can ask the view to reload. Callers should call setCurrentRGBWACalibrationNum before saving,
 * because the command lambda reads the value when it runs.
 */
package com.selrovel.fragment.Pad.CalibratedRGBW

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

class CLPadCalibratedRGBWViewModel: CLViewModel() {
    /**
     * Public so the UI can switch channels; its num is sent as colorIndex.
     */
    var currentSelectRGBWACalibrationType = CLRGBWACalibrationType.R
    private var currentRGBWACalibrationNum = 0f

    fun saveAndSendCommand(
        shouldUpdate: Boolean
    ) {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            saveParamToLocation(
                type = ColorActivityType.callbrated_rgbw,
                saveLight = false,
                shouldUpdate = shouldUpdate
            )
        }else {
            // The lambda gets a deviceType and builds the calibration command for that type, using
            // the current channel and value.
            CLMeshManager.sendBleCommandMeshUseDataBleUseParam(CLMainManager.calibratedRGBWParam) { deviceType ->
                CLMeshCommand.RGBWACalibrationCommand(
                    colorIndex = currentSelectRGBWACalibrationType.num,
                    colorNum = currentRGBWACalibrationNum,
                    deviceType = deviceType
                )
            }

            // The cache key is the prefix string joined with callbrated_rgbw's num, and it stores
            // the same param object that was just sent.
            StaticUtils.saveCacheValue(
                key = "Cache_Key_CL_Save_Param_Key_Prefix" + ColorActivityType.callbrated_rgbw.num,
                value = CLMainManager.calibratedRGBWParam
            )

            if (shouldUpdate) {
                // Launched in viewModelScope on Main, so the reload emission is cancelled together
                // with the view model.
                this.viewModelScope.launch(Dispatchers.Main) {
                    baseReloadFlow.emit(Unit)
                }
            }
        }
    }

    fun setCurrentRGBWACalibrationNum(currentRGBWACalibrationNum: Float) {
        this.currentRGBWACalibrationNum = currentRGBWACalibrationNum
    }

    fun getCurrentRGBWACalibrationNum(): Float {
        return this.currentRGBWACalibrationNum
    }
}
