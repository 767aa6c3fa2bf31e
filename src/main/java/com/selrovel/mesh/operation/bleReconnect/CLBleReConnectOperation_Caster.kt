/*
 * Caster follow-up after a reconnect: writes CLCasterLightCommand.authCommand() to the connected
 * characteristic, stamps the model's heartbeat time and completes the operation.
 */
package com.selrovel.mesh.operation.bleReconnect

import android.bluetooth.BluetoothGattCharacteristic
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

// MARK: - casterdealwithDidDiscoverCharacteristics

fun CLBleReConnectOperation.casterDealWithDidDiscoverCharacteristics(
    bleDevice: BleDevice,
    currentCharacteristic: BluetoothGattCharacteristic
) {
    // The service UUID is read from the characteristic itself, so the write targets the service
    // that the characteristic belongs to.
    BleManager.getInstance().write(
        bleDevice,
        currentCharacteristic.service.uuid.toString(),
        currentCharacteristic.uuid.toString(),
        CLCasterLightCommand.authCommand(),
        object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {

            }

            override fun onWriteFailure(exception: BleException) {

            }
        })
    // This is recorded before operationComplete(), so the timestamp is already set when completion
    // is reported.
    peripheralModel.casterLastReceiveHeartbeatTime = StaticUtils.getCurrentTimestamp()
    operationComplete()//这里不等待写入结果，直接返回成功
}
