/*
 * Caster-specific connect step: writes the authentication command from CLCasterLightCommand to the
 * connected characteristic, then finishes the connect operation.
 */
package com.selrovel.mesh.operation.bleConnect

import android.bluetooth.BluetoothGattCharacteristic
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.selrovel.mesh.commmad.CLCasterLightCommand

fun CLBleConnectOperation.casterDealWithDidDiscoverCharacteristics(bleDevice: BleDevice, currentCharacteristic: BluetoothGattCharacteristic) {
    // Both the service UUID and the characteristic UUID come from currentCharacteristic;
    // operationComplete follows the write call directly, and the write callbacks take no action.
    BleManager.getInstance().write(bleDevice, currentCharacteristic.service.uuid.toString(), currentCharacteristic.uuid.toString(), CLCasterLightCommand.authCommand(), object: BleWriteCallback() {
        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {}
        override fun onWriteFailure(exception: BleException) {}
    })
    operationComplete()
}
