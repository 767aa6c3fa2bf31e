/*
 * Reconnects the manager's Bluetooth peripherals that are marked disconnected, by queuing
 * CLBleReConnectOperation items on reconnectOperationQueue from connectCoroutineScope. Each entry
 * point sets isReconnecting, marks its targets connecting and installs a queue delegate whose
 * allOperationFinish clears the flag. cancelAllReconnectOperation undoes this, while
 * shouldReconnectPeriodically throttles automatic attempts with lastCheckReconnectTime and
 * reconnectMinOffset.
 */
package com.selrovel.mesh.manager.main

import android.util.Log
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.bleSetupReloadFlowEmit
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.operation.CLOperationQueueCallback
import com.selrovel.mesh.operation.bleReconnect.CLBleReConnectOperation
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.static_utils.progressHUD_dismiss
import com.selrovel.utils.static_utils.progressHUD_showLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts only on a disconnected peripheral; for any other status no HUD is shown and nothing is
 * queued.
 */
fun CLMeshManager.manuallyReconnect(peripheralModel: CLPeripheralModel) {
    if (peripheralModel.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.disconnect) {
        this.isReconnecting = true
        StaticUtils.progressHUD_showLoading()
        peripheralModel.bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.connecting
        CLMainManager.bleSetupReloadFlowEmit()
        // The operation is queued inside the coroutine, but the delegate below is assigned without
        // waiting for it.
        this.connectCoroutineScope.launch(context = this.connectCoroutineDispatcher) {
            val operation = CLBleReConnectOperation(
                peripheralModel = peripheralModel,
                callback = { _, _, _ ->
                    CLMainManager.bleSetupReloadFlowEmit()
                },
            )
            this@manuallyReconnect.reconnectOperationQueue.addOperation(operation = operation)
        }

        // Replaces any delegate the queue already had, so the HUD is dismissed and the flag
        // cleared only when this queue reports all operations finished.
        this.reconnectOperationQueue.delegate = object : CLOperationQueueCallback {
            override fun allOperationFinish() {
                Log.d("Mesh", "蓝牙重连任务完成")
                StaticUtils.progressHUD_dismiss()
                this@manuallyReconnect.isReconnecting = false
            }
        }
    }
}

/// 触发重连，shouldCheckVersion 为真时重连后查询版本并升级 675 蓝牙板
fun CLMeshManager.shouldReconnect(shouldCheckVersion: Boolean = false) {
    // The flag is set before the empty check, which resets it and returns without touching the
    // queue or its delegate.
    this.isReconnecting = true
    val disconnectPeripheralModelList = this.allPeripheralsList.filter {
        it.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.disconnect
    }
    // Marking models connecting right away means a later call, whose filter matches only
    // disconnect, will not queue them a second time.
    for (model in disconnectPeripheralModelList) {
        model.bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.connecting
    }

    if (disconnectPeripheralModelList.isEmpty()) {
        this.isReconnecting = false
        return
    }

    val operationsList = ArrayList<CLBleReConnectOperation>()

    this.connectCoroutineScope.launch(context = this.connectCoroutineDispatcher) {
        // The fixture and group reloads are emitted on the main dispatcher before queuing, so
        // lists show the connecting state.
        withContext(Dispatchers.Main) {
            CLMainManager.reloadFixtureFlow.emit(Unit)
            CLMainManager.reloadGroupFlow.emit(Unit)
        }

        for (model in disconnectPeripheralModelList) {
            val operation = CLBleReConnectOperation(
                peripheralModel = model,
                callback = { _, _, _ ->
                    CLMainManager.bleSetupReloadFlowEmit()
                    this@shouldReconnect.sendPeripheralModelCurrentParamCommand(model)
                },
            )
            operationsList.add(operation)
        }

        // All operations go to the queue in one call.
        this@shouldReconnect.reconnectOperationQueue.addOperations(operationsList)
    }

    this.reconnectOperationQueue.delegate = object : CLOperationQueueCallback {
        override fun allOperationFinish() {
            Log.d("Mesh", "蓝牙重连任务链完成")
            CLMainManager.bleSetupReloadFlowEmit()

            // The version check runs once, after the whole chain finishes, and only when
            // requested.
            if (shouldCheckVersion) {
                this@shouldReconnect.checkAllOrion675BleVersionAndUpgrade()
            }

            this@shouldReconnect.isReconnecting = false
        }
    }
}

/// 断开主动请求的蓝牙重连操作
fun CLMeshManager.cancelAllReconnectOperation() {
    if (!this.isReconnecting) return

    // Only connecting peripherals go back to disconnect, so the next reconnect attempt can pick
    // them up again.
    val connectingPeripheralList = this.allPeripheralsList.filter { peripheral ->
        peripheral.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connecting
    }
    for (peripheral in connectingPeripheralList) {
        peripheral.bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.disconnect
    }

    this.reconnectOperationQueue.cancelAllOperation()

    this.isReconnecting = false

    CLMainManager.bleSetupReloadFlowEmit()
}

/// 每间隔一定时间检测是否有设备断开连接，自动请求重连
fun CLMeshManager.shouldReconnectPeriodically() {
    if (this.isScanPeripheralViewShow || this.isReconnecting || this.isBleUpgrading || this.isStartConnecting) return

    if (this.allPeripheralsList.isEmpty()) return

    // For example, with reconnectMinOffset 10 and lastCheckReconnectTime 100, a call at 105 does
    // nothing and a call at 110 reconnects.
    if (StaticUtils.getCurrentTimestamp() - this.lastCheckReconnectTime >= this.reconnectMinOffset) {
        this.shouldReconnect(false)
        // The time is read after shouldReconnect returns, so the next interval counts from the end
        // of this attempt.
        this.lastCheckReconnectTime = StaticUtils.getCurrentTimestamp()
    }
}
