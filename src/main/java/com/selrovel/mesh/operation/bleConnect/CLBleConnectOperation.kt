/*
 * Connects to one discovered BLE peripheral by wrapping it in a peripheral model that reports
 * connection events through a delegate. basicStart picks a timeout, runs the base start, then
 * builds and connects the model. On success, the delegate sends a device-specific message for
 * cooperative or Caster types before finishing; on failure, it clears the model and fails the
 * operation. Cancel, failure and completion all detach the delegate so late callbacks stop
 * reaching this operation, and cancel and failure also force a disconnect. On completion the model
 * is added to the manager's shared peripheral lists.
 */
package com.selrovel.mesh.operation.bleConnect

import android.util.Log
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.operation.CLBleBasicOperation
import com.selrovel.mesh.operation.dedoLightSendMessageAfterConnect
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLPeripheralModelBleConnectDelegate
import com.selrovel.model.CLPeripheralSaveInfo
import com.selrovel.utils.CLBleBasicOperationResponseType
import com.selrovel.utils.CLFirmwareDeviceType
import java.util.Timer
import java.util.TimerTask

/**
 * The callback is stored into completeCallback by init, so the outcome is reported through the
 * base class's callback slot.
 */
class CLBleConnectOperation(private val peripheralObject: CLDiscoveredPeripheral, callback: ((operation: CLBleBasicOperation, type: CLBleBasicOperationResponseType, errorMsg: String) -> Unit)) : CLBleBasicOperation() {
    var dedoStep = -1
    var dedoTimer: Timer? = null
    var dedoTimerTask: TimerTask? = null
    var peripheralModel: CLPeripheralModel? = null

    init {
        completeCallback = callback
    }

    /**
     * peripheralModel is only built in createPeripheralModelAndConnect, so the timeout is chosen
     * from the discovered peripheral's device type.
     */
    override fun basicStart() {
        val model = peripheralObject
        // Dedo DTN and Timo Two devices get a longer timeout
        if (model.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN || model.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo) {
            // The long timeout is 60000 ms and the default is 6000 ms; it is assigned before
            // super.basicStart() runs.
            timeout = 60000L
        } else {
            timeout = 6000L
        }
        super.basicStart()
        Log.d("Mesh", "开始蓝牙任务")
        createPeripheralModelAndConnect()
    }

    fun createPeripheralModelAndConnect() {
        val saveInfo = CLPeripheralSaveInfo()
        saveInfo.uuidStr = peripheralObject.bleDevice.mac
        // The discovered peripheral's name value wins when it is non-null; otherwise the BLE
        // device's own name is used, so localName and currentName start out equal.
        saveInfo.localName = if (peripheralObject.name.get() != null) peripheralObject.name.get()!! else peripheralObject.bleDevice.name
        saveInfo.currentName = if (peripheralObject.name.get() != null) peripheralObject.name.get()!! else peripheralObject.bleDevice.name
        saveInfo.deviceType = peripheralObject.deviceType

        peripheralModel = CLPeripheralModel(saveInfo)
        peripheralModel?.device = peripheralObject.bleDevice
        peripheralModel?.isSelected = true

        // The delegate is attached before connectBle() is called below, so it is in place for the
        // connection's success or failure callback.
        peripheralModel?.delegate = object : CLPeripheralModelBleConnectDelegate {
            override fun connectSuccess() {
                if (peripheralModel != null) {
                    // For cooperative and Caster types, nothing is sent and operationComplete is
                    // not called from here if either the device or the current characteristic is
                    // null.
                    if (CLDiscoveredPeripheral.isDeviceTypeBelongCooperative(peripheralModel!!.deviceType)) {
                        if (peripheralModel!!.device != null && peripheralModel!!.currentCharacteristic != null) {
                            dedoLightSendMessageAfterConnect(peripheralModel!!.deviceType, peripheralModel!!.device!!, peripheralModel!!.currentCharacteristic!!)
                        }
                    } else if (peripheralModel!!.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster) {
                        if (peripheralModel!!.device != null && peripheralModel!!.currentCharacteristic != null) {
                            casterDealWithDidDiscoverCharacteristics(peripheralModel!!.device!!, peripheralModel!!.currentCharacteristic!!)
                        }
                    } else {
                        operationComplete()
                    }
                } else {
                    operationComplete()
                }
            }

            override fun connectFail() {
                // The model is cleared before operationFail, so later cleanup that goes through
                // peripheralModel finds nothing to disconnect.
                peripheralModel = null
                operationFail()
            }

            override fun characteristicChanged(data: ByteArray) {}
        }
        peripheralModel?.connectBle()
    }

    override fun basicWillCancel() {
        super.basicWillCancel()
        // The delegate is removed before the forced disconnect, so any callback caused by the
        // disconnect no longer reaches this operation.
        peripheralModel?.delegate = null
        peripheralModel?.forceDisconnectBle()
    }

    override fun operationCancelOrFailPrepare() {
        super.operationCancelOrFailPrepare()
        peripheralModel?.delegate = null
        peripheralModel?.forceDisconnectBle()
    }

    override fun operationComplete() {
        Log.d("Mesh", "蓝牙连接成功")
        // The model must be non-null at this point; the same instance is added to both manager
        // lists.
        CLMeshManager.allPeripheralsList.add(peripheralModel!!)
        CLMeshManager.notJoinGroupPeripheralsList.add(peripheralModel!!)

        peripheralModel?.delegate = null
        super.operationComplete()
    }
}
