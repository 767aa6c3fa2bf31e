/*
 * Handles the Caster strobe start. The check reports whether the param asks for it. The send then
 * issues a stop command at once and a play command 100 ms later, both built from the same param
 * object.
 */
package com.selrovel.mesh.manager.main

import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCurrentOperateType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.EffectRunType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Caster 频闪开始时需要发送特殊指令
 */
fun CLMeshManager.casterCheckShouldSendSpecialCommand(param: CLBluetoothParam, deviceType: CLFirmwareDeviceType): Boolean {
    // Only the operate type decides this; it returns true just for CasterStrobeStart.
    return param.currentOperateType == CLCurrentOperateType.CasterStrobeStart
}

fun CLMeshManager.casterSendSpecialCommand(peripheralModel: CLPeripheralModel, param: CLBluetoothParam, deviceType: CLFirmwareDeviceType) {
    // Any other operate type sends nothing.
    when (param.currentOperateType) {
        CLCurrentOperateType.CasterStrobeStart -> {
            // 先 stop，延时 100ms 后再 play，让效果重新触发
            param.state = EffectRunType.stop
            selectBlePeripheralSend(peripheralModel, createCasterCommand(param, peripheralModel.deviceType))
            // The delayed send runs on the main coroutine scope, and the caller does not wait for
            // it. Until it runs, the shared param stays in the stop state, and anything reading it
            // in that time sees stop.
            MainScope().launch {
                delay(100)
                param.state = EffectRunType.play
                selectBlePeripheralSend(peripheralModel, createCasterCommand(param, peripheralModel.deviceType))
            }
        }
        else -> {}
    }
}
