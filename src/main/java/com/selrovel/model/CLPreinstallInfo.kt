/*
 * Serializable preset with a type, a name, a light level defaulting to 100 and Bluetooth
 * parameters.
 */
package com.selrovel.model

import com.selrovel.model.bluetoothParam.CLBluetoothParam
import java.io.Serializable

class CLPreinstallInfo : Serializable {

    var type = 0
    var name = ""
    var light = 100.0f
    var param =
        CLBluetoothParam()

}
