/*
 * Sends a fixed six-packet byte sequence to a connected device over one GATT characteristic, and
 * adds a blocking sleep helper to the manager. The packets are all built up front into a list and
 * then written one at a time. Each write's success callback starts the next write, so only one
 * write is in flight and the send order is fixed.
 */
package com.selrovel.mesh.manager.main

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLFirmwareDeviceType

/**
 * Blocks the calling thread for ms milliseconds and returns early if the thread is interrupted.
 */
fun CLMeshManager.wait(ms:Int) {

    val millis = ms.toLong()

    try {
        Thread.sleep(millis)
    } catch (e: InterruptedException) {
        // Catching InterruptedException clears the thread's interrupt flag, so the flag is set
        // again here for callers higher up the stack.
        Thread.currentThread().interrupt()
    }
}

internal fun CLMeshManager.dedoLightSendMessageAfterConnect( deviceType: CLFirmwareDeviceType, bleDevice: BleDevice, currentCharacteristic: BluetoothGattCharacteristic  ) {

    // Packets are added in index order 0..5, so a packet's position in dataList is also its send
    // order. The fifth packet is 14 bytes and the others are 102, and any byte not set below keeps
    // its initial value.
    val dataList = ArrayList<ByteArray>()

    for (i in 0..5) {
        when(i) {
            0 -> {
                val d = ByteArray(102)

                // Only the first packet's header depends on the device type; for any other type
                // those bytes are left as created.
                if (deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo) {
                    d[0] = 0
                    d[1] = 0xc8.toByte()
                    d[2] = 0x00
                    d[3] = 0x79
                } else if (deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN) {
                    d[0] = 0
                    d[1] = 0xc8.toByte()
                    d[2] = 0x5e
                    d[3] = 0x9a.toByte()
                }

                dataList.add(d)
            }
            1 -> {
                val d = ByteArray(102)
                d[0] = 0x64
                d[1] = 0xC8.toByte()
                dataList.add(d)
            }
            2 -> {
                val d = ByteArray(102)
                d[0] = 0xC8.toByte()
                d[1] = 0xC8.toByte()
                dataList.add(d)
            }
            3 -> {
                val d = ByteArray(102)
                d[0] = 0x2C
                d[1] = 0xc9.toByte()
                dataList.add(d)
            }
            4 -> {
                val d = ByteArray(14)
                d[0] = 0x90.toByte()
                d[1] = 0xc9.toByte()
                dataList.add(d)

            }
            5 -> {
                val d = ByteArray(102)
                d[0] = 0xf4.toByte()
                d[1] = 0x19
                dataList.add(d)
            }
        }
    }

    // Writes dataList[index]; its success callback calls this again with index + 1 until the list
    // runs out, and a failed write ends the chain at that packet.
    fun writePacket(index: Int) {
        val byteArray = dataList[index]

        // The write is asynchronous and addressed by the characteristic's own service and
        // characteristic UUIDs. The next packet is written once this one has fully succeeded;
        // a failure is only logged, with no retry.
        BleManager.getInstance().write(bleDevice, currentCharacteristic.service.uuid.toString(), currentCharacteristic.uuid.toString(), byteArray, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                Log.d("Mesh", "dedo写入${index}成功")
                // The library may split a write into parts and call this once per part; current ==
                // total marks the last part, so the next packet starts only after this whole
                // packet has been sent.
                if (current == total && index + 1 < dataList.size) writePacket(index + 1)
            }

            override fun onWriteFailure(exception: BleException) {
                // 发送数据到设备失败
                Log.d("Mesh", "dedo写入${index}失败")
            }
        })
    }

    // Returns right after the first write is started; the rest of the sequence runs inside the
    // callbacks.
    writePacket(0)


}
