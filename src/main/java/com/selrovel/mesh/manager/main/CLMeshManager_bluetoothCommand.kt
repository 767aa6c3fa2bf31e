/*
 * Turns a CLBluetoothParam into device-specific byte commands and writes them over BLE through
 * FastBle. Each send method walks peripherals and picks a command family with the
 * CLMeshCommand.shouldUse… checks. It builds bytes with one of the create…Command builders and
 * hands them to selectBlePeripheralSend. That method is the one throttled write path: it keeps a
 * per-device lastSendTimeStamp and a shared map of held-back data, and schedules a delayed flush
 * on the main dispatcher. Heartbeats skip that path and write directly, and they can also drop a
 * Caster link and start the reconnect flow.
 */
package com.selrovel.mesh.manager.main

import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.bleSetupReloadFlowEmit
import com.selrovel.mesh.commmad.CLBleCommand
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.mesh.commmad.CLDedoLightBleCommand
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.model.peripheralModel.casterShouldCloseBleConnection
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

// region 发送命令扩展
/**
 * 根据蓝牙设备的类型发对应的蓝牙命令
 */
fun CLMeshManager.sendBleCommand(param: CLBluetoothParam, sendLight: Boolean = false) {
    // Branches are checked in order and the first matching family wins; a device that matches none
    // of them receives nothing.
    allSelectedPeripheralList.forEach {
        if (CLMeshCommand.shouldUseMeshCommand(it.deviceType)) {
            // Mesh灯使用Mesh命令发送
            if (sendLight && param.cmdType != CLCMDType.hsi) {
                // 非 HSI 时只发送亮度命令
                selectBlePeripheralSend(
                    it,
                    CLMeshCommand.lightCommand(),
                )
            } else {
                // Reached when sendLight is false or the mode is HSI, so HSI always gets its full
                // mode command even when only brightness was requested.
                selectBlePeripheralSend(
                    it,
                    createMeshCommand(param, it.deviceType),
                )
            }
        } else if(CLMeshCommand.shouldUseNewBleCommand(it.deviceType)) {
            selectBlePeripheralSend(
                it,
                createBleCommand(param, it.deviceType),
            )
        } else if(CLMeshCommand.shouldUseDedoCommand(it.deviceType)) {
            selectBlePeripheralSend(
                it,
                createDedoCommand(param, it.deviceType),
            )
        } else if(CLMeshCommand.shouldUseCasterCommand(it.deviceType)) {
            // A Caster device may get a special command instead of the plain one; the caster
            // helpers decide this and send it, using the same param and deviceType.
            if (casterCheckShouldSendSpecialCommand(param, it.deviceType)) {
                casterSendSpecialCommand(it, param, it.deviceType)
            } else {
                selectBlePeripheralSend(
                    it,
                    createCasterCommand(param, it.deviceType),
                )
            }
        }
    }
}

/**
 * 根据蓝牙设备的类型发对应的蓝牙命令
 * Mesh灯发送的数据由 callback 决定, 其他灯按参数创建命令
 */
fun CLMeshManager.sendBleCommandMeshUseDataBleUseParam(param: CLBluetoothParam, callback: (deviceType: CLFirmwareDeviceType) -> ByteArray) {
    // Unlike sendBleCommand, mesh data comes from the callback, which is invoked once per mesh
    // device so the bytes can differ by deviceType; Caster devices here never take the
    // special-command path.
    allSelectedPeripheralList.forEach {
        if (CLMeshCommand.shouldUseMeshCommand(it.deviceType)) {
            // Mesh灯使用Mesh命令发送
            selectBlePeripheralSend(
                it,
                callback(it.deviceType)
            )
        } else if(CLMeshCommand.shouldUseNewBleCommand(it.deviceType)) {
            selectBlePeripheralSend(
                it,
                createBleCommand(param, it.deviceType),
            )
        } else if(CLMeshCommand.shouldUseDedoCommand(it.deviceType)) {
            selectBlePeripheralSend(
                it,
                createDedoCommand(param, it.deviceType),
            )
        } else if(CLMeshCommand.shouldUseCasterCommand(it.deviceType)) {
            selectBlePeripheralSend(
                it,
                createCasterCommand(param, it.deviceType),
            )
        }
    }
}

// 发送给特定的蓝牙设备最后一次参数
fun CLMeshManager.sendPeripheralModelCurrentParamCommand(peripheralModel: CLPeripheralModel) {
    val param = peripheralModel.param
    // A device with no stored param is skipped, so nothing is re-sent to it.
    if (param != null) {
        if (CLMeshCommand.shouldUseMeshCommand(peripheralModel.deviceType)) {
            selectBlePeripheralSend(
                peripheralModel,
                createMeshCommand(param, peripheralModel.deviceType),
            )

            GlobalScope.launch(Dispatchers.Main) {
                delay(100.toLong())
            }
        } else if(CLMeshCommand.shouldUseNewBleCommand(peripheralModel.deviceType)) {
            selectBlePeripheralSend(
                peripheralModel,
                createBleCommand(param, peripheralModel.deviceType),
            )
        } else if(CLMeshCommand.shouldUseDedoCommand(peripheralModel.deviceType)) {
            selectBlePeripheralSend(
                peripheralModel,
                createDedoCommand(param, peripheralModel.deviceType),
            )
        } else if(CLMeshCommand.shouldUseCasterCommand(peripheralModel.deviceType)) {
            selectBlePeripheralSend(
                peripheralModel,
                createCasterCommand(param, peripheralModel.deviceType),
            )
        }
    }
}

/**
 * 强制发送命令给多个特定的蓝牙设备
 * @param data Mesh命令
 * @param peripheralModels 发送的目标设备
 */
fun CLMeshManager.sendAbove675PeripheralModelsCommand(data: ByteArray, peripheralModels: List<CLPeripheralModel>) {
    // The same bytes go to each listed device whatever its type. sendForce = true bypasses the
    // 60-unit throttle, but a device that is not connected still gets nothing.
    peripheralModels.forEach {
        selectBlePeripheralSend(
            it,
            data,
            true
        )
    }
}

/**
 * 根据蓝牙参数 创建对应的蓝牙命令
 */
fun CLMeshManager.createBleCommand(param: CLBluetoothParam, deviceType: CLFirmwareDeviceType): ByteArray {
    // Starts empty, so any cmdType without a branch yields a zero-length array that is still
    // passed on to the write path. For example, callbrated_rgbw is handled only by the mesh
    // builder.
    var command = ByteArray(0)
    when (param.cmdType) {
        CLCMDType.cct -> {
            command = CLBleCommand.CCTCommand(
                param,
                deviceType = deviceType
            )
        }
        CLCMDType.hsi -> {
            command = CLBleCommand.HSICommand(
                param,
                deviceType = deviceType
            )
        }
        CLCMDType.gel -> {
            command = CLBleCommand.GELCommand(
                param
            )
        }
        CLCMDType.source -> {
            command = CLBleCommand.sourceCommand(
                param
            )
        }
        CLCMDType.rgbwa -> {
            command = CLBleCommand.RGBWACommand(
                param,
                deviceType
            )
        }
        CLCMDType.effect -> {
            command = CLBleCommand.effectCommand(param, deviceType = deviceType)
        }
        CLCMDType.xy -> {
            command = CLBleCommand.XYCommand(param)
        }
        else -> {}
    }
    return command
}

/**
 * 根据蓝牙参数 创建对应的Mesh命令 只适用于Mesh灯
 */
fun CLMeshManager.createMeshCommand(param: CLBluetoothParam, deviceType: CLFirmwareDeviceType): ByteArray {
    // This is the only builder with a callbrated_rgbw branch; types it does not handle return an
    // empty array.
    var command = ByteArray(0)
    when (param.cmdType) {
        CLCMDType.cct -> {
            command =
                CLMeshCommand.CCTCommand(
                    param,
                    deviceType
                )
        }
        CLCMDType.hsi -> {
            command =
                CLMeshCommand.HSIWithLightCommand(
                    param,
                    false,
                    deviceType
                )
        }
        CLCMDType.gel -> {
            command =
                CLMeshCommand.GELCommand(
                    param
                )
        }
        CLCMDType.source -> {
            command =
                CLMeshCommand.SOURCECommand(
                    param
                )
        }
        CLCMDType.rgbwa -> {
            command =
                CLMeshCommand.individualWithLightCommand(
                    param,
                    deviceType
                )
        }
        CLCMDType.effect -> {
            command =
                CLMeshCommand.EffectCommand(
                    param,
                    deviceType
                )
        }
        CLCMDType.xy -> {
            command = CLMeshCommand.XYCommand(
                param
            )
        }
        CLCMDType.callbrated_rgbw -> {
            command = CLMeshCommand.RGBWACalibrationWithLightCommand(
                param,
                deviceType = deviceType
            )
        }
        else -> {}
    }
    return command
}

/**
 * 根据蓝牙参数 创建对应的命令 只适用于Dedo灯
 */
fun CLMeshManager.createDedoCommand(param: CLBluetoothParam, deviceType: CLFirmwareDeviceType): ByteArray {
    // Only cct produces bytes; every other mode returns an empty array.
    var command = ByteArray(0)
    when (param.cmdType) {
        CLCMDType.cct -> {
            command = CLDedoLightBleCommand.CCTCommand(param, deviceType)
        }
        else -> {}
    }

    return command
}

/**
 * 根据蓝牙参数 创建对应的命令 只适用于Caster灯
 */
fun CLMeshManager.createCasterCommand(param: CLBluetoothParam, deviceType: CLFirmwareDeviceType): ByteArray {
    // Each branch passes deviceType on so CLCasterLightCommand can encode per-variant bytes; types
    // without a branch return an empty array.
    var command = ByteArray(0)
    when (param.cmdType) {
        CLCMDType.cct -> {
            command = CLCasterLightCommand.CCTCommand(param, deviceType)
        }
        CLCMDType.hsi -> {
            command = CLCasterLightCommand.HSICommand(param, deviceType)
        }
        CLCMDType.gel -> {
            command = CLCasterLightCommand.GELCommand(param, deviceType)
        }
        CLCMDType.source -> {
            command = CLCasterLightCommand.XYCommand(param, deviceType)
        }
        CLCMDType.rgbwa -> {
            command = CLCasterLightCommand.RGBWCommand(param, deviceType)
        }
        CLCMDType.effect -> {
            command = CLCasterLightCommand.EffectCommand(param, deviceType)
        }
        CLCMDType.xy -> {
            command = CLCasterLightCommand.XYCommand(param, deviceType)
        }
        else -> {}
    }
    return command
}

/**
 * 发送心跳包
 */
fun CLMeshManager.allBlePeripheralsModelSendHeartbeat() {
    // Delegates unchanged; all heartbeat logic lives in allBlePeripheralsModelSend.
    allBlePeripheralsModelSend()
}

/**
 * 发送心跳包
 */
fun CLMeshManager.allBlePeripheralsModelSend() {
    // Dedo devices are not in this filter, so they never get a heartbeat; only connected mesh,
    // new-BLE and Caster devices do.
    val connectedPeripherals = allPeripheralsList.filter {
        it.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected
                && (CLMeshCommand.shouldUseMeshCommand(it.deviceType) || CLMeshCommand.shouldUseNewBleCommand(it.deviceType) || CLMeshCommand.shouldUseCasterCommand(it.deviceType))
    }
    connectedPeripherals.forEach {
        // Built before the Caster timeout check, so it is computed even for a device that is then
        // disconnected.
        val heartBeatData = getDifferentHeartbeatCommand(it)

        // Only Caster devices that have casterHadAuthor set are checked for the receive timeout.
        if (CLMeshCommand.shouldUseCasterCommand(it.deviceType) && it.casterHadAuthor) {
            if (it.casterShouldCloseBleConnection()) {
                // 超时了 还没有发送数据来 主动断开连接
                Log.d("Mesh", "Caster过长时间没有接收到数据包 主动断开连接")
                // Both disconnect calls run before the reload flow is emitted, so setup restarts
                // without this link; return@forEach skips only this device's heartbeat.
                it.forceDisconnectBle()
                it.bleDisconnect()
                // 重连
                CLMainManager.bleSetupReloadFlowEmit()
                return@forEach
            }
        }

        // Heartbeats write straight through BleManager and bypass the throttle. They neither
        // update lastSendTimeStamp nor touch isSending or held data, and a null characteristic
        // means no heartbeat is sent.
        it.currentCharacteristic?.let { characteristic ->
            BleManager.getInstance().write(it.device, characteristic.service.uuid.toString(), characteristic.uuid.toString(),
                heartBeatData, object: BleWriteCallback() {
                    // Write results are ignored, so a failed heartbeat is neither retried nor
                    // logged.
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {}
                    override fun onWriteFailure(exception: BleException?) {}
                }
            )
        }
    }
}

// 每个设备在发送间隔内最后一次待发送的数据
private val pendingThrottledData = ConcurrentHashMap<CLPeripheralModel, ByteArray>()

/**
 * 对应一个特定的蓝牙连接发送命令
 */
fun CLMeshManager.selectBlePeripheralSend(peripheralModel: CLPeripheralModel, data: ByteArray, sendForce: Boolean = false) {
    // A device that is not connected drops the data silently, forced or not; this also applies
    // when a delayed flush arrives after the link has gone.
    if (peripheralModel.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected) {
        // Commands closer than 60 units of StaticUtils.getCurrentTimestamp() to the previous send
        // on this device are held back, and only the latest held one is sent once the interval
        // has passed. Only sendForce skips this check.
        if (StaticUtils.getCurrentTimestamp() - peripheralModel.lastSendTimeStamp < 60 && !sendForce) {
            Log.d("Mesh", "发送间隔太短，返回")
            // pendingThrottledData is a top-level map shared by every CLMeshManager and keyed by
            // the peripheral model. put overwrites earlier held data, so only the newest command
            // survives. A null return means no timer is running yet, so exactly one delayed flush
            // is scheduled per waiting device.
            if (pendingThrottledData.put(peripheralModel, data) == null) {
                // Example: lastSendTimeStamp 1000 and now 1030 give a wait of 30. coerceAtLeast(1)
                // keeps the delay positive if the clock has already passed the interval, and delay
                // treats the value as milliseconds.
                val wait = (60 - (StaticUtils.getCurrentTimestamp() - peripheralModel.lastSendTimeStamp)).toLong().coerceAtLeast(1L)
                GlobalScope.launch(Dispatchers.Main) {
                    delay(wait)
                    // The flush calls back in without sendForce, so it passes the throttle check
                    // again. If a direct send already cleared the entry, remove returns null and
                    // nothing is re-sent.
                    pendingThrottledData.remove(peripheralModel)?.let { selectBlePeripheralSend(peripheralModel, it) }
                }
            }
            return
        } else {
            // A send that gets through discards any held command for this device, because the data
            // being written now is newer.
            pendingThrottledData.remove(peripheralModel)
            // The timestamp is taken before the write starts, so the next interval counts from the
            // attempt, not from the callback.
            peripheralModel.lastSendTimeStamp = StaticUtils.getCurrentTimestamp()
            peripheralModel.currentCharacteristic?.let {
                // isSending is true only while a write is in flight; both callbacks reset it.
                peripheralModel.isSending = true
                // false is FastBle's split flag, so the bytes go out as one write instead of being
                // cut into packets.
                BleManager.getInstance().write(peripheralModel.device, it.service.uuid.toString(), it.uuid.toString(),
                    data, false, object: BleWriteCallback() {
                        /**
                         * 蓝牙写入回调
                         */
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            peripheralModel.isSending = false
                        }

                        /**
                         * 蓝牙写入失败
                         */
                        override fun onWriteFailure(exception: BleException?) {
                            // Failures are only logged; the data is not queued again.
                            peripheralModel.isSending = false
                            Log.d("Mesh", "发送失败")
                        }
                    })
            }
        }
    }
}
// endregion
