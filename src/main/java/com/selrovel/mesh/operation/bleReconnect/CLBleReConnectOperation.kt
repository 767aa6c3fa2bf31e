/*
 * Reconnects one known peripheral over Bluetooth LE. basicStart sets a timeout and starts a
 * FastBle scan filtered to the model's uuid as a MAC address, and each scan hit stores the device
 * on peripheralModel and calls connect(). connect() installs a delegate on the model and starts
 * the model's connection. On success the device type picks a follow-up: the dedo write sequence,
 * the caster auth write (both in the extension files), or immediate completion. The complete, fail
 * and cancel paths each set the model's connect status and clear its delegate.
 */
package com.selrovel.mesh.operation.bleReconnect

import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.operation.CLBleBasicOperation
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLPeripheralModelBleConnectDelegate
import com.selrovel.utils.CLBleBasicOperationResponseType
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLFirmwareDeviceType
import java.util.Timer
import java.util.TimerTask

class CLBleReConnectOperation(
    val peripheralModel: CLPeripheralModel,
    callback: (CLBleBasicOperation, CLBleBasicOperationResponseType, String) -> Unit
) :
    CLBleBasicOperation() {
    /**
     * Timer, task and next buffer index for the dedo write sequence; they live on the operation so
     * the extension function and its TimerTask share them across ticks.
     */
    var dedoTimerTask: TimerTask? = null
    var dedoStep: Int = 0
    var dedoTimer: Timer? = null

    init {
        // The constructor callback is only handed to the base class field and is not kept here.
        completeCallback = callback
    }

    override fun basicStart() {
        // The default is 6000 ms, and DedoDTN and DedoTimoTwo get 60000 ms. The dedo write
        // sequence alone takes about 6 s after connecting (writes at 0–5 s, completion on the 6 s
        // tick), which already reaches the default.
        var timeoutMillis = 6000L
        if (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN ||
            peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo) {
            timeoutMillis = 60000L
        }
        timeout = timeoutMillis
        // The timeout is assigned before super.basicStart() so it is in place when the base start
        // runs.
        super.basicStart()
        Log.d("Mesh","开始蓝牙重连任务")
        //开始准备连接
        val names = arrayOfNulls<String>(0)
        val uuid = peripheralModel.uuid
        val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(null)
            .setDeviceName(true, *names)
            .setDeviceMac(uuid)         // 只扫描指定mac的设备
            .setAutoConnect(false)      // 连接时的autoConnect参数
            .setScanTimeOut(3000)       // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // 扫描已经开始
            }

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            // Each call overwrites peripheralModel.device and starts another connect(). The scan
            // itself runs until its 3000 ms timeout or until it is cancelled.
            override fun onScanning(bleDevice: BleDevice) {
                Log.d("Mesh","搜索到蓝牙的bleDevice")
                // 扫描到一个符合扫描规则的BLE设备
                peripheralModel.device = bleDevice
                connect()
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                // 扫描结束
            }
        })
    }
    fun connect() {
        peripheralModel.delegate = object : CLPeripheralModelBleConnectDelegate {
            override fun connectSuccess() {
                // Cooperative types with a device and characteristic go to the dedo sequence.
                // Caster types with both go to the auth write. Any other type completes at once.
                if (CLDiscoveredPeripheral.isDeviceTypeBelongCooperative(peripheralModel.deviceType)) {
                    //如果是dedo灯泡，需要在连接后发送指令
                    if (peripheralModel.device != null && peripheralModel.currentCharacteristic != null) {
                        dedoLightSendMessageAfterConnect(peripheralModel.deviceType, peripheralModel.device!!, peripheralModel.currentCharacteristic!!)
                    } else if(peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster) {
                        if (peripheralModel.device != null && peripheralModel.currentCharacteristic != null) {
                            casterDealWithDidDiscoverCharacteristics(peripheralModel.device!!, peripheralModel.currentCharacteristic!!)
                        }
                    } else {
                        operationComplete()
                    }
                } else if(CLDiscoveredPeripheral.isDeviceTypeBelongCaster(peripheralModel.deviceType)) {
                    if (peripheralModel.device != null && peripheralModel.currentCharacteristic != null) {
                        casterDealWithDidDiscoverCharacteristics(peripheralModel.device!!, peripheralModel.currentCharacteristic!!)
                    }
                }else {
                    operationComplete()
                }
            }
            // On failure the model is marked disconnected and the scan is stopped before
            // operationFail() reports it.
            override fun connectFail() {
                peripheralModel.bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.disconnect
                BleManager.getInstance().cancelScan()
                operationFail()
            }
            override fun characteristicChanged(data: ByteArray) {
            }
        }
        peripheralModel.connectBle()
    }

    /**
     * Cancelling clears the delegate, so later connect callbacks from the model no longer reach
     * this operation.
     */
    override fun basicWillCancel() {
        super.basicWillCancel()
        peripheralModel.bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.disconnect
        peripheralModel.delegate = null
        BleManager.getInstance().cancelScan()
    }

    /**
     * This does the same reset as basicWillCancel for the cancel-or-fail path of the base class.
     */
    override fun operationCancelOrFailPrepare() {
        super.operationCancelOrFailPrepare()
        peripheralModel.bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.disconnect
        peripheralModel.delegate = null
        BleManager.getInstance().cancelScan()
    }
    override fun operationComplete() {
        Log.d("Mesh","蓝牙连接成功")
        //扫描页面未显示时停止扫描
        if (CLMeshManager.isScanPeripheralViewShow == false) {
            BleManager.getInstance().cancelScan()
        }
        peripheralModel.bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.connected
        peripheralModel.delegate = null
        // The model state is set before super.operationComplete(), so it already reads connected
        // when completion is reported.
        super.operationComplete()
    }

}
