/*
 * Finishes a dedo reconnect by sending six fixed byte buffers, one per second, to the connected
 * characteristic, and then completing the operation. The buffers are built up front. A
 * java.util.Timer runs a task immediately and then every 1000 ms, and each tick writes the buffer
 * at dedoStep and advances it. The tick after the last buffer stops the timer and calls
 * operationComplete(). Timer, task and step are fields of CLBleReConnectOperation, so they persist
 * across ticks. Writes are not awaited, and their callbacks only log.
 */
package com.selrovel.mesh.operation.bleReconnect

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.selrovel.utils.CLFirmwareDeviceType
import java.util.Timer
import java.util.TimerTask

// MARK: - dedo灯泡连接后6条指令流程
fun CLBleReConnectOperation.dedoLightSendMessageAfterConnect(deviceType: CLFirmwareDeviceType, bleDevice: BleDevice, currentCharacteristic: BluetoothGattCharacteristic) {
    val dataArray = mutableListOf<ByteArray>()
    // Buffers 0–3 and 5 are 102 bytes and buffer 4 is 14 bytes. Only the first two to four bytes
    // of each are set, and the rest stay zero.
    for (i in 0..5) {
        if (i == 0) {
            val array: ByteArray = ByteArray(102)
            // Only buffer 0 depends on the device type. TimoTwo and DTN differ in bytes 2 and 3;
            // any other type leaves those bytes unset.
            if (deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo) {
                array[0] = 0; array[1] = 0xc8.toByte(); array[2] = 0; array[3] = 0x79
            } else if (deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN) {
                array[0] = 0; array[1] = 0xc8.toByte(); array[2] = 0x5e.toByte(); array[3] = 0x9a.toByte()
            }
            dataArray.add(array)
        } else if (i == 1) {
            val array: ByteArray = ByteArray(102)
            array[0] = 0x64.toByte(); array[1] = 0xc8.toByte()
            dataArray.add(array)
        } else if (i == 2) {
            val array: ByteArray = ByteArray(102)
            array[0] = 0xc8.toByte(); array[1] = 0xc8.toByte()
            dataArray.add(array)
        } else if (i == 3) {
            val array: ByteArray = ByteArray(102)
            array[0] = 0x2c.toByte(); array[1] = 0xc9.toByte()
            dataArray.add(array)
        } else if (i == 4) {
            val array: ByteArray = ByteArray(14)
            array[0] = 0x90.toByte(); array[1] = 0xc9.toByte()
            dataArray.add(array)
        } else if (i == 5) {
            val array: ByteArray = ByteArray(102)
            array[0] = 0xf4.toByte(); array[1] = 0x19.toByte()
            dataArray.add(array)
        }
    }
    // The timer and task are created only when absent, and they are set back to null once the
    // sequence ends.
    if (dedoTimer == null) {
        dedoTimer = Timer()
    }
    if (dedoTimerTask == null) {
        dedoTimerTask = object : TimerTask() {
            override fun run() {
                // With six buffers, the ticks at 0–5 s write indexes 0–5 and leave dedoStep at 6,
                // so the tick at 6 s lands here.
                if (dedoStep >= dataArray.size) {
                    //发完了
                    Log.d("Mesh","索引为" + dedoStep + ",结束任务")
                    if (dedoTimer != null)
                        dedoTimer!!.cancel()
                    if (dedoTimerTask != null)
                        dedoTimerTask!!.cancel()
                    // A cancelled Timer cannot schedule again, so the references are dropped
                    // rather than reused.
                    dedoTimer = null
                    dedoTimerTask = null
                    operationComplete()
                } else {
                    Log.d("Mesh","dedo开始写入" + dedoStep)
                    BleManager.getInstance().write(
                        bleDevice,
                        currentCharacteristic.service.uuid.toString(),
                        currentCharacteristic.uuid.toString(),
                        dataArray[dedoStep],
                        false,
                        object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                                Log.d("Mesh","dedo写入" + (dedoStep - 1) + "成功")
                            }

                            override fun onWriteFailure(exception: BleException) {
                                Log.d("Mesh","dedo写入" + (dedoStep - 1) + "失败")
                            }
                        })
                    // The step advances as soon as the write is issued, not in its callback, so a
                    // failed write does not hold back the next one.
                    dedoStep++
                }
            }
        }
    }
    // Delay 0 and period 1000 ms: the first buffer is written right away, then one per second.
    dedoTimer!!.schedule(dedoTimerTask!!, 0, 1000)
}
