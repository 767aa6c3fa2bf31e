/*
 * Serializable, cloneable record of a peripheral group's saved settings, whose Bluetooth parameter
 * stays null until createBluetoothParam fills it.
 */
package com.selrovel.model

import com.selrovel.Extension.DN
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import java.io.Serializable

class CLPeripheralGroupSaveInfo : Serializable, Cloneable {

    var iconColor = 0
    var isSelected = false
    var param: CLBluetoothParam? = null
    var uuidStr = ""
    var name = ""
    var colorModelDes = ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // super.clone() makes a shallow copy, so the clone shares the same param object.
        return super.clone()
    }

    fun createBluetoothParam() {
        param = CLBluetoothParam()
        param?.cmdType = CLCMDType.unknow
        param?.cct = 2700
        param?.gm = DN(0)
    }
}
