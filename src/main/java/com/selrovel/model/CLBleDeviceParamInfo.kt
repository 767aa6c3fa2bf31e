package com.selrovel.model

import com.selrovel.model.bluetoothParam.CLBluetoothParam
import java.io.Serializable

/**
 * Annotation: CLBleDeviceParamInfo
 * Description: For Save Device Release State
 */
class CLBleDeviceParamInfo : Serializable{

    var type = 0
    var light = 100.0f
    /**
     * Serialized along with this object, so CLBluetoothParam must be Serializable.
     */
    var param = CLBluetoothParam()

}
