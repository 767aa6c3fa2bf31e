/*
 * Sends a fan mode or curve type change to the fragment's selected peripheral, building the
 * command in the format its device type calls for. Both functions test the mesh, new BLE and
 * caster predicates in that order, so the first match wins and an unmatched type sends nothing.
 * Mesh and new BLE commands go straight out through selectBlePeripheralSend. A caster fan mode
 * change is queued instead, and the adapter refreshes when the queue finishes.
 */
package com.selrovel.fragment.Phone.Setup.BleSetupSettings

import com.selrovel.mesh.commmad.CLBleCommand
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.selectBlePeripheralSend
import com.selrovel.mesh.operation.CLMeshCommandOperation
import com.selrovel.mesh.operation.CLOperationQueueCallback
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode

fun CLBleSetupSettingsDialogFragment.setDifferentFanMode(mode: CLSettingFanMode) {
    // The mesh setParam command carries both settings, so the peripheral's current curveType is
    // sent along with the new mode.
    if (CLMeshCommand.shouldUseMeshCommand(peripheralModel.deviceType)) {
        val cmd = CLMeshCommand.setParam(
            fanMode = mode,
            curveType = peripheralModel.curveType,
        )
        CLMeshManager.selectBlePeripheralSend(
            peripheralModel = peripheralModel,
            data = cmd
        )


    } else if (CLMeshCommand.shouldUseNewBleCommand(peripheralModel.deviceType)) {

        // The new BLE format has a separate command for each setting, so only the mode is sent.
        val cmd =
            CLBleCommand.setFanMode(mode = mode)
        CLMeshManager.selectBlePeripheralSend(
            peripheralModel = peripheralModel,
            data = cmd
        )

    } else if (CLMeshCommand.shouldUseCasterCommand(peripheralModel.deviceType)) {

        // The per-operation result is ignored; the list is refreshed once the queue finishes
        val operation = CLMeshCommandOperation(
            peripheralModel = peripheralModel,
            command = CLCasterLightCommand.setParamCommand(
                fanMode = mode,
                curveType = peripheralModel.curveType
            ),
            callback = { operation, responseType, tips -> }
        )

        // The queue accepts a list, so the single operation is wrapped in one.
        val operationList: MutableList<CLMeshCommandOperation> = mutableListOf()
        operationList.add(operation)
        CLMeshManager
            .meshCommandOperationQueue
            .addOperations(operationList)

        // This assignment sets the delegate on the shared queue used for every peripheral,
        // replacing whatever delegate was there before.
        CLMeshManager
            .meshCommandOperationQueue
            .delegate = object : CLOperationQueueCallback {
                override fun allOperationFinish() {
                    adapter.notifyDataSetChanged()
                }
            }

    }
}


/**
 * Mirrors setDifferentFanMode, but here the caster branch sends directly instead of queueing.
 */
fun CLBleSetupSettingsDialogFragment.setDifferentCurveType(curveType: CLSelectCurveType) {

    if (CLMeshCommand.shouldUseMeshCommand(peripheralModel.deviceType)) {

        // The current fanMode is resent with the new curve type because setParam always carries
        // both.
        val cmd = CLMeshCommand.setParam(
            fanMode = peripheralModel.fanMode,
            curveType = curveType
        )
        CLMeshManager.selectBlePeripheralSend(
            peripheralModel = peripheralModel,
            data = cmd
        )

    } else if (CLMeshCommand.shouldUseNewBleCommand(peripheralModel.deviceType)) {

        val cmd = CLBleCommand.setCurveType(type = curveType)
        CLMeshManager.selectBlePeripheralSend(
            peripheralModel = peripheralModel,
            data = cmd
        )

    } else if (CLMeshCommand.shouldUseCasterCommand(peripheralModel.deviceType)) {

        // With no queue on this path, no adapter refresh follows this send.
        val cmd = CLCasterLightCommand.setParamCommand(
            fanMode = peripheralModel.fanMode,
            curveType = curveType
        )
        CLMeshManager.selectBlePeripheralSend(
            peripheralModel = peripheralModel,
            data = cmd
        )
    }
}
