/*
 * Pushes the current RGBWA settings out: over wifi it hands off to saveParamToLocation, otherwise
 * it sends a mesh command, caches the param and can ask the screen to reload.
 */
package com.selrovel.fragment.Pad.RGBWA

import androidx.lifecycle.viewModelScope

import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.sendBleCommandMeshUseDataBleUseParam
import com.selrovel.utils.CLIndividualSelectType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.saveCacheValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CLPadRGBWAViewModel: CLViewModel() {

    /**
     * Channel and level that the mesh branch passes to CLMeshCommand.individualCommand.
     */
    var currentSelectRGBACLType: CLIndividualSelectType = CLIndividualSelectType.R
    var currentRGBACLNum: Float = 0.0f

    fun saveAndSendCommand(shouldUpdate: Boolean) {

        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            saveParamToLocation(ColorActivityType.rgbwa, false, shouldUpdate)
        } else {

            CLMeshManager.sendBleCommandMeshUseDataBleUseParam(CLMainManager.rgbwaParam) { _ ->

                CLMeshCommand.individualCommand(currentSelectRGBACLType.num, currentRGBACLNum)
            }
            // The param is cached under the prefix joined with the rgbwa type number, so each
            // color activity type keeps its own entry.
            StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix".plus(ColorActivityType.rgbwa.num), CLMainManager.rgbwaParam)
            // The reload is emitted from a coroutine on the main thread because emit suspends;
            // with shouldUpdate false nothing is emitted.
            if (shouldUpdate) {
                viewModelScope.launch(Dispatchers.Main) {
                    baseReloadFlow.emit(Unit)
                }
            }
        }
    }
}
