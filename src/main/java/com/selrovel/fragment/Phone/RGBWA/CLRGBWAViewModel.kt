/*
 * Holds the selected RGBWA channel and its value, and pushes the shared CLMainManager.rgbwaParam
 * out by connection type. In wifi mode it only saves through saveParamToLocation; otherwise it
 * sends a mesh BLE command for the selected channel, caches the parameters and may signal a
 * reload.
 */
package com.selrovel.fragment.Phone.RGBWA

import androidx.lifecycle.viewModelScope
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.sendBleCommandMeshUseDataBleUseParam
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLIndividualSelectType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.saveCacheValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CLRGBWAViewModel: CLViewModel() {

    // need init value
    var currentSelectRGBACLType: CLIndividualSelectType = CLIndividualSelectType.R
    /**
     * Sent with the selected type's num as that channel's value; starts at 0.
     */
    var currentRGBACLNum = 0f

    fun saveAndSendCommand(shouldUpdate: Boolean) {
        /// Save showing
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            saveParamToLocation(ColorActivityType.rgbwa, false, shouldUpdate)
        }
        else {
            // The lambda ignores deviceType, so every device type gets the same individual
            // command.
            CLMeshManager.sendBleCommandMeshUseDataBleUseParam(CLMainManager.rgbwaParam) { deviceType: CLFirmwareDeviceType ->
                CLMeshCommand.individualCommand(currentSelectRGBACLType.num, currentRGBACLNum)
            }

            // The key ends with the rgbwa type's num, giving each color activity type its own
            // cache entry.
            StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix" + ColorActivityType.rgbwa.num, CLMainManager.rgbwaParam)

            if (shouldUpdate){
                viewModelScope.launch(Dispatchers.Main) {
                    baseReloadFlow.emit(Unit)
                }
            }

        }
    }

}
