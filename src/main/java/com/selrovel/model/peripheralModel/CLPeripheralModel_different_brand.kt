/*
 * Extension functions on CLPeripheralModel that parse notification bytes from mesh, new BLE and
 * Caster devices, pick GATT characteristics, and decide when a Caster link has gone stale.
 * dealWithDifferentCharacteristicChanged picks one heartbeat parser by deviceType, then always
 * forwards the raw data to the delegate. Parsers write fan mode, temperatures, device type,
 * firmware version and Caster heartbeat state onto the model. casterShouldCloseBleConnection reads
 * the timestamp that dealWithCasterHeartbeatResponse writes, so it stays false until a Caster
 * heartbeat has arrived.
 */
package com.selrovel.model.peripheralModel

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.util.Log
import com.selrovel.Extension.DN
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLFixtureNameType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

/** 解析新蓝牙协议的心跳包响应 */
fun CLPeripheralModel.dealWithBleHeartbeatResponse(message: ByteArray) {
    // Indexes 2 through 7 are read below, so shorter packets are ignored.
    if (message.size < 8)
        return

    // Only packets with 0x30 at index 2 are parsed; any other packet leaves the model unchanged.
    if (message[2].toInt() == 0x30) {
        this.DRVTemperture = message[4]
        this.LEDTemperture = message[5]
        this.fanMode = CLSettingFanMode.findByValue(message[6].toInt())
        // Fixture codes not listed keep the previous deviceType.
        when (message[7].toInt()) {
            CLFixtureNameType.ThunderOne.num, CLFixtureNameType.ThunderLite.num, CLFixtureNameType.ThunderOnePro.num -> {
                this.deviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOne
            }
            CLFixtureNameType.Orion300.num -> {
                this.deviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300
            }
            CLFixtureNameType.Orion300FS.num -> {
                this.deviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
            }
        }
    }
}

/** 解析`mesh`协议的心跳包响应 */
fun CLPeripheralModel.dealWithMeshHeartbeatResponse(message: ByteArray) {
    if (message.size > 4) {
        // The fan mode is the high nibble of byte 2; for example, 0x25 gives mode 2.
        val mode = message[2].toInt() shr 4
        this.fanMode = CLSettingFanMode.findByValue(mode)
        this.DRVTemperture = message[3]
        this.LEDTemperture = message[4]
    }

    Log.d(
        "Mesh",
        "风扇模式为" + this.fanMode.num.toString() +
                ",DRV:" + this.DRVTemperture.toString() +
                ",LED:" + this.LEDTemperture.toString()
    )

    if (message.size > 8) {
        // Bytes are signed, so zero and values 0x80 to 0xFF are skipped.
        if (message[8] > 0) {
            // The low nibble is the tenths digit and the high nibble is the whole part: 0x12 gives
            // big 2 and small 1, so the version is 2 × 0.1 + 1 = 1.2.
            val big = (message[8].toInt() and 0b1111).toByte().toFloat()
            val small = ((message[8].toInt() and 0b11110000) ushr 4).toFloat()
            val firmWareVal = DN(big).multiply(DN(0.1)).add(DN(small))
            this.bleFirmwareVersion = firmWareVal
            this.originBleFirmwareVersion = message[8]
        }
    }

}

/** 这里处理心跳包的回调
 * 1. 不同的蓝牙产品需要做处理
 * @return 是否会调用代理
 * */


fun CLPeripheralModel.dealWithDifferentResponse(message: ByteArray): Boolean {

    if (CLMeshCommand.shouldUseMeshCommand(this.deviceType) == true) {
        // Index 1 equal to 0x21 marks a mesh heartbeat. An 8-byte packet passes this check but
        // parses nothing, because both branches below need more bytes.
        if (message.size >= 8 && message[1].toInt() == 0x21) {
            if (message.size > 8) {
                this.dealWithMeshHeartbeatResponse(message)
            }
            // Packets longer than 16 bytes also carry CRMX data.
            if (message.size > 16) {
                this.dealWithCRMXData(message)
            }
        }


    } else if (CLMeshCommand.shouldUseCasterCommand(this.deviceType) == true) {
        // 先接收认证的信息
        // 总长度是12
        if (message.size == 12 && message[8] == 0xb0.toByte()) {
            // A failed authentication reply, with no "OK" at bytes 9 and 10, is the only case that
            // returns false.
            if (message[9] != 'O'.code.toByte() || message[10] != 'K'.code.toByte()) {
                return false

            }
        }
        else if (message.size == 87 && message[8] == 0xa0.toByte()) {
            // Codes 2 and 5 both map to Auto; unknown codes keep the current fan mode.
            when (message[17].toInt()) {
                0 -> this.fanMode = CLSettingFanMode.Off
                1 -> this.fanMode = CLSettingFanMode.Low
                2 -> this.fanMode = CLSettingFanMode.Auto
                3 -> this.fanMode = CLSettingFanMode.Middle
                4 -> this.fanMode = CLSettingFanMode.Full
                5 -> this.fanMode = CLSettingFanMode.Auto
            }
            this.curveType = CLSelectCurveType.findByValue(message[10].toInt())
            // Caster puts the LED temperature before the DRV temperature, the reverse of the mesh
            // layout.
            this.LEDTemperture = message[30]
            this.DRVTemperture = message[31]

        }
    }
    return true
}

/** 根据不同的特性 处理响应包数据 */
fun CLPeripheralModel.dealWithDifferentCharacteristicChanged(message: ByteArray, data: ByteArray) {
    if (CLMeshCommand.shouldUseMeshCommand(this.deviceType)) {
        // Mesh notifications are parsed only when they start with 0xEF followed by ASCII '0'.
        if (message[0] == 239.toByte() && message[1] == '0'.code.toByte()) {
            this.dealWithMeshHeartbeatResponse(message)
        }
    }
    else if (CLMeshCommand.shouldUseNewBleCommand(this.deviceType)) {
        this.dealWithBleHeartbeatResponse(message)
    }
    else if (CLMeshCommand.shouldUseCasterCommand(this.deviceType)) {
        this.dealWithCasterHeartbeatResponse(message)
    }

    // The delegate receives the data whether or not a parser matched it.
    this.delegate?.characteristicChanged(data)
}

/**
 * 去寻找读写 或者`notify`的特征值
 * */
fun CLPeripheralModel.dealWithDedoCharacteristic(service: BluetoothGattService) {
    service.characteristics.forEach { characteristic ->
        val properties = characteristic.properties
        //可写的
        if (characteristic.uuid.toString() == DedoWriteCharacteric && characteristic != null) {
            this.currentCharacteristic = characteristic
        }

        if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
            if (characteristic != null) {
                // When several characteristics support notify, the last one in the list wins.
                notifyCharacteristic = characteristic
            }
        }

    }



}

fun CLPeripheralModel.dealWithCasterHeartbeatResponse(message: ByteArray) {
    if (message.size > 8) {
        // Only 0x80 at index 8 counts as a heartbeat. It marks the device as authorized and
        // refreshes the time that casterShouldCloseBleConnection checks.
        if (message[8] == (0x80).toByte()) {
            this.casterHadAuthor = true
            this.casterLastReceiveHeartbeatTime = StaticUtils.getCurrentTimestamp()
            Log.d(
                "Mesh",
                "收到caster蓝牙心跳包响应"
            )
        }
    }
}

fun CLPeripheralModel.dealWithCasterCharacteristic(service: BluetoothGattService) {
     service.characteristics.forEach { characteristic ->
        characteristic.properties

        // The UUID is compared as a string, so the constant must match UUID.toString(), which is
        // lowercase.
        if (characteristic.uuid.toString() == CasterWriteCharacteric && characteristic != null) {
            this.currentCharacteristic = characteristic
        }

        if (characteristic.uuid.toString() == CasterNotiCharacteric && characteristic != null) {
            notifyCharacteristic = characteristic
        }

    }

}

/**
 * 判断`Caster`应该关闭蓝牙连接
 */
fun CLPeripheralModel.casterShouldCloseBleConnection() : Boolean {
    // A zero timestamp means no heartbeat yet, so the connection is never judged stale before the
    // first heartbeat.
    val isInitCaster = this.casterLastReceiveHeartbeatTime > 0
    val offset = StaticUtils.getCurrentTimestamp() - this.casterLastReceiveHeartbeatTime
    // For example, with the last heartbeat at 1000, the current time at 1500 and a minimum offset
    // of 300, the offset is 500, which exceeds 300, so the function returns true if the peripheral
    // is not disconnected.
    if ( isInitCaster == true &&
        offset > this.casterReceiveHeartbeatMinOffset &&
        this.bluetoothConnectStatus != CLBluetoothPeripheralConnectStatus.disconnect) {
        return true
    }
    return false
}
