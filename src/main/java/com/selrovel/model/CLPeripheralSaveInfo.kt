/*
 * Serializable, cloneable record of one peripheral's saved state. It holds the firmware version,
 * names, device type, group membership as a UUID string and an optional Bluetooth parameter, which
 * createBluetoothParam replaces with defaults.
 */
package com.selrovel.model

import com.selrovel.Extension.DN
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLFirmwareDeviceType
import java.io.Serializable
import java.math.BigDecimal

class CLPeripheralSaveInfo : Serializable, Cloneable {

    var bleFirmwareVersion: BigDecimal? = null
    var iconColor = 0
    var isBelongGroup: Boolean = false
    var isSelected: Boolean = false
    var param: CLBluetoothParam? = null
    var uuidStr = ""
    var localName = ""
    var currentName = ""
    var groupUUID = ""
    var colorModelDes = ""
    var deviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeUnknown

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy: the clone shares the param and bleFirmwareVersion references with this
        // record.
        return super.clone()
    }

    fun createBluetoothParam() {
        param = CLBluetoothParam()
        param?.cmdType = CLCMDType.unknow
        param?.cct = 2700
        param?.gm = DN(0)
    }
}
