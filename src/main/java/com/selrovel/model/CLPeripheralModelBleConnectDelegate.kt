/*
 * Callbacks for a peripheral's BLE connection outcome and incoming characteristic data.
 */
package com.selrovel.model

interface CLPeripheralModelBleConnectDelegate {

    fun connectSuccess()
    fun connectFail()
    fun characteristicChanged(data: ByteArray)
}
