/*
 * After a connection, sends six fixed packets to a device, one per 500 ms timer tick, then
 * completes the operation. The step counter, timer and task are stored on the operation. The timer
 * task writes dataArray[dedoStep] through BleManager and advances the counter, and after the last
 * packet it tears itself down and calls operationComplete.
 */
package com.selrovel.mesh.operation

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.selrovel.mesh.operation.bleConnect.CLBleConnectOperation
import com.selrovel.utils.CLFirmwareDeviceType
import java.util.Timer
import java.util.TimerTask

fun CLBleConnectOperation.dedoLightSendMessageAfterConnect(
    deviceType: CLFirmwareDeviceType,
    bleDevice: BleDevice,
    currentCharacteristic: BluetoothGattCharacteristic
) {
    var dataArray = mutableListOf<ByteArray>()
    // Indices are visited in order, so packet i lands at dataArray[i]; five packets are 102 bytes
    // and the last is 14, with only the leading bytes set.
    for (index in (0..5)) {
        when (index) {
            0 -> {
                // Only bytes 0 to 3 depend on deviceType; any other type leaves this packet all
                // zero.
                var data = ByteArray(102)
                if (deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo) {
                    data[0] = (0x00).toByte()
                    data[1] = (0xc8).toByte()
                    data[2] = (0x00).toByte()
                    data[3] = (0x79).toByte()
                } else if (deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN) {
                    data[0] = (0x00).toByte()
                    data[1] = (0xc8).toByte()
                    data[2] = (0x5e).toByte()
                    data[3] = (0x9a).toByte()
                }
                dataArray.add(data)
            }
            1 -> {
                var data = ByteArray(102)
                data[0] = (0x64).toByte()
                data[1] = (0xc8).toByte()
                dataArray.add(data)
            }
            2 -> {
                var data = ByteArray(102)
                data[0] = (0xc8).toByte()
                data[1] = (0xc8).toByte()
                dataArray.add(data)
            }
            3 -> {
                var data = ByteArray(102)
                data[0] = (0x2c).toByte()
                data[1] = (0xc9).toByte()
                dataArray.add(data)
            }
            4 -> {
                var data = ByteArray(102)
                data[0] = (0x90).toByte()
                data[1] = (0xc9).toByte()
                dataArray.add(data)
            }
            5 -> {
                var data = ByteArray(14)
                data[0] = (0xf4).toByte()
                data[1] = (0x19).toByte()
                dataArray.add(data)
            }
        }
    }

    // An existing timer and task are reused; a reused task keeps the packets and device captured
    // by its first call, and goes on running: a task can be scheduled only once.
    val isRunning = this.dedoTimerTask != null
    // isRunning is read before any task is created here, so on a first call it is false and the
    // new task is scheduled at the end.
    if (this.dedoTimer == null) {
        this.dedoTimer = Timer()
    }

    if (this.dedoTimerTask == null) {
        this.dedoTimerTask = object : TimerTask() {
            override fun run() {
                // With six packets, dedoStep reaching 6 ends the run; the timer and task are
                // cleared so that a later call builds and schedules fresh ones.
                if (dedoStep >= dataArray.size) {
                    Log.d("Mesh", "索引为$dedoStep,结束任务")
                    dedoTimer?.cancel()
                    dedoTimerTask?.cancel()
                    dedoTimer = null
                    dedoTimerTask = null
                    operationComplete()
                } else if (dedoStep < 0) {
                    // 索引为负时只递增，不写入
                    dedoStep++
                } else {
                    Log.d("Mesh", "dedo开始写入$dedoStep")
                    // A failed write is only logged; the next tick moves on to the following
                    // packet.
                    BleManager.getInstance().write(
                        bleDevice,
                        currentCharacteristic.service.uuid.toString(),
                        currentCharacteristic.uuid.toString(),
                        dataArray[dedoStep],
                        false,
                        object : BleWriteCallback() {
                            override fun onWriteSuccess(
                                current: Int,
                                total: Int,
                                justWrite: ByteArray
                            ) {
                                // dedoStep - 1 names the packet just written when this callback
                                // runs after the increment below.
                                Log.d("Mesh", "dedo写入${dedoStep - 1}成功")
                            }

                            override fun onWriteFailure(exception: BleException) {
                                Log.d("Mesh", "dedo写入${dedoStep - 1}失败")
                            }

                        },
                    )
                    // Starting at dedoStep 0, packets go out at 0, 500, …, 2500 ms and the 3000 ms
                    // tick completes the operation.
                    dedoStep++
                }
            }
        }
    }

    // Starts at once, then every 500 ms, only when no task existed before this call.
    if (!isRunning) dedoTimer!!.schedule(dedoTimerTask!!, 0L, 500L)
}
