package com.selrovel.mesh.manager.main

import android.util.Log

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.selrovel.R
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.CLMeshScanDelegate
import com.selrovel.mesh.scan.CLScannerStateLiveData
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.static_utils.isBluetoothPermissionDeniedForever
import com.selrovel.utils.static_utils.isBluetoothScanAndConnectPermissionsGranted
import com.selrovel.utils.static_utils.isLocationPermissionDeniedForever
import com.selrovel.utils.static_utils.isLocationPermissionGranted
import com.selrovel.utils.static_utils.isSorAbove
import com.selrovel.utils.static_utils.markLocationPermissionRequest

/**
 * Check permission before starting a new bluetooth peripheral scan.
 * Missing permissions or a disabled adapter are requested from the user instead.
 */
fun CLMeshManager.startScan(state: CLScannerStateLiveData,delegate: CLMeshScanDelegate) {
    // Check what permissions the user has granted.
    if (StaticUtils.isBluetoothScanAndConnectPermissionsGranted()) {
        // The checks run in this order: Bluetooth permissions, then location permission, then
        // whether the adapter is on. Only when all three pass does a scan start.
        if (StaticUtils.isLocationPermissionGranted()) {
            if (state.isBluetoothEnabled) {
                if (!state.isScanningStarted) {
                    // Pending reconnect operations are cancelled before a new scan begins.
                    cancelAllReconnectOperation()
                    startScan()
                }
            } else meshEnableBluetooth(delegate)
        } else
            if (StaticUtils.isLocationPermissionDeniedForever()) meshPermissionSetting()
            else {
                StaticUtils.markLocationPermissionRequest()
                meshGrantLocationPermission()
            }
    } else if (StaticUtils.isSorAbove()) {
        if (StaticUtils.isBluetoothPermissionDeniedForever()){
            meshPermissionSetting()
        }else{
            meshGrantBluetoothPermission()
        }
    } else {
        meshGrantBluetoothPermission()
    }
}

/**
 * Configure Ble Manager scan options
 */
fun CLMeshManager.setScanRule() {
    val names = arrayOf<String>()

    // The scan times out after 20000 ms, which is 20 s.
    val scanRuleConfig = BleScanRuleConfig.Builder()
        .setServiceUuids(null)
        .setDeviceName(true, *names) // 只扫描指定广播名的设备，可选
        .setDeviceMac(null)
        .setAutoConnect(false) // 连接时的autoConnect参数，可选，默认false
        .setScanTimeOut(20000L) // 扫描超时时间，可选，默认10秒
        .build()
    BleManager.getInstance().initScanRule(scanRuleConfig)
}

/**
 * Use library to start scan Ble devices.
 */
fun CLMeshManager.startScan() {
    // scanningStarted is set before BleManager calls back, so a second call during startup returns
    // here.
    if (mScannerStateLiveData.isScanningStarted) return
    mScannerStateLiveData.scanningStarted()
    setScanRule()
    BleManager.getInstance().scan(object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            // 开始扫描（主线程）
            mScannerStateLiveData.scanningStarted()
        }

        override fun onLeScan(bleDevice: BleDevice) {
            super.onLeScan(bleDevice)
        }
        override fun onScanning(bleDevice: BleDevice) {
            // 扫描到一个符合扫描规则的BLE设备（主线程）
            updateScannerLiveData(bleDevice)
        }
        override fun onScanFinished(scanResultList: List<BleDevice>) {
            // 扫描结束，列出所有扫描到的符合扫描规则的BLE设备（主线程）
            Log.d("Mesh","搜索完成")
            mScannerStateLiveData.scanningStopped()
        }
    })
}

/**
 * Use library to stop scan Ble devices
 */
fun CLMeshManager.stopScan() {
    // cancelScan runs only while the library reports scanning, but scanner state and
    // discoveredPeripherals are reset either way.
    if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
        BleManager.getInstance().cancelScan()
    }
    mScannerStateLiveData.scanningStopped()
    discoveredPeripherals.clear()
}

/**
 * Manager apis to close connection
 */
fun CLMeshManager.closeConnection() {
    BleManager.getInstance().disconnectAllDevice()
    BleManager.getInstance().destroy()
    stopScan()
}

/**
 * Add a newly discovered peripheral to the discovered list, or refresh the result of a known one.
 */
fun CLMeshManager.updateScannerLiveData(result: BleDevice) {
    // A device whose address already appears as a uuid in allPeripheralsList is never listed
    // again.
    val connectP = allPeripheralsList.filter {
        it.uuid == result.device.address
    }
    if (connectP.isNotEmpty())
        return
    // Unnamed devices, and devices whose name matches neither isNameBelongChromaLink nor
    // isNameBelongCooperativeLight, are dropped.
    if (result.name == null) return
    val name = result.name
    if (!CLDiscoveredPeripheral.isNameBelongChromaLink(name) && !CLDiscoveredPeripheral.isNameBelongCooperativeLight(
            name
        )
    ) return

    val matching = discoveredPeripherals.filter { it.matches(result) }

    // A known device updates newResult at most once per discoverRefreshMinTime. lastDiscoverTime
    // is shared by all devices, so one device's refresh also holds back the others.
    if (matching.isNotEmpty()) {
        // there is a previous record
        if ((StaticUtils.getCurrentTimestamp() - lastDiscoverTime) > discoverRefreshMinTime) {
            //add new scan result
            matching.first().setNewResult(result)
            lastDiscoverTime = StaticUtils.getCurrentTimestamp()
        }
        //Drop new scan result
    } else {
        // there is no previous record
        val d = CLDiscoveredPeripheral(result)
        discoveredPeripherals.add(d)
    }
}


/**
 * 获取信号强度图标
 * @param rssi Int
 * @return Int
 */
fun CLMeshManager.scanGetRSSIImg(rssi: Int):Int{
    // Thresholds are strict. For example, -55 gives four bars, -65 three and -75 two, while -80 or
    // lower gives one.
    return when{
        rssi > -60 -> R.mipmap.common_signal_four
        rssi > -70 -> R.mipmap.common_signal_three
        rssi > -80 -> R.mipmap.common_signal_two
        else -> R.mipmap.common_signal_one
    }
}
