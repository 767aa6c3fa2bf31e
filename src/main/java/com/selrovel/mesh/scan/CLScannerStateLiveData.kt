package com.selrovel.mesh.scan

import androidx.lifecycle.LiveData

/**
 * The Bluetooth scanner's state: whether the adapter and location are on and whether a scan has
 * started. Every change emits this object again, so observers can start a scan once it is allowed.
 */
class CLScannerStateLiveData(bluetoothEnabled: Boolean, locationEnabled: Boolean) : LiveData<CLScannerStateLiveData>() {

    var isBluetoothEnabled = bluetoothEnabled
        private set

    var isScanningStarted = false
        private set

    var locationEnable = locationEnabled
        set(value) {
            field = value
            postValue(this)
        }

    init {
        postValue(this)
    }

    /** Emits again, so that observers retry the scan, e.g. after a permission was granted. */
    fun startScanning() {
        postValue(this)
    }

    fun scanningStarted() {
        isScanningStarted = true
        postValue(this)
    }

    fun scanningStopped() {
        isScanningStarted = false
        postValue(this)
    }

    fun bluetoothEnabled() {
        isBluetoothEnabled = true
        postValue(this)
    }

    fun bluetoothDisabled() {
        isBluetoothEnabled = false
        isScanningStarted = false
        postValue(this)
    }
}
