/*
 * Extension functions that set currentOperateType directly, to a given value or to Default,
 * without going through the light or cct setters.
 */
package com.selrovel.model.bluetoothParam

import com.selrovel.utils.CLCurrentOperateType

fun CLBluetoothParam.setSpecificCurrentOperation(operation: CLCurrentOperateType) {
    this.currentOperateType = operation
}


fun CLBluetoothParam.resetCurrentOperation() {
    this.currentOperateType = CLCurrentOperateType.Default
}
