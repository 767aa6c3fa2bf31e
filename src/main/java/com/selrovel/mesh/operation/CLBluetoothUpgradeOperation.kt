/*
 * Runs a Bluetooth firmware upgrade of one peripheral through the Nordic DFU library. basicStart
 * puts a delegate on the peripheral model and makes sure the model has its DFU characteristic. It
 * then turns on indications for that characteristic and, once that works, writes one byte to it.
 * When the model later reports a failed connection, a scan looks for a device named "DfuTarg". On
 * a match, sendFirmware copies the zip bundled for this device type into the cache and starts
 * CLDFUService. The inner progress manager passes percentages to progressCallback and ends the
 * operation as complete or failed.
 */
package com.selrovel.mesh.operation

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLPeripheralModelBleConnectDelegate
import com.selrovel.utils.CLBleBasicOperationResponseType
import com.selrovel.utils.CLFirmwareDeviceType

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * The init block stores callback as the base class's completeCallback. progressCallback gets (0,
 * true) once when the transfer is set up, then (percent, false) for each progress event.
 */
class CLBluetoothUpgradeOperation(
    val context: Context,
     private val peripheralModel: CLPeripheralModel,
    val progressCallback: (progress: Int, isStart: Boolean) -> Unit,
    callback: (operation: CLBleBasicOperation, responseType: CLBleBasicOperationResponseType, response: String) -> Unit) : CLBleBasicOperation()  {

    /**
     * Set by the scan. sendFirmware only starts the service when this is non-null.
     */
    var DFUPeripheral: BleDevice? = null
    /**
     * Handle returned by starter.start. The cancel and fail teardowns abort it, and every teardown
     * clears it.
     */
    var dfuServiceController: DfuServiceController? = null
    /**
     * A new instance is created and registered on each sendFirmware call. Every teardown path
     * unregisters it.
     */
    var progressManager: CLDFUProgressManager? = null

    /**
     * Asset names. sendFirmware uses neoColorDFUName for the NeoColor device type and
     * orion675DFUName for any other type. The same name is used for the cache copy.
     */
    val orion675DFUName = "orion675fs_app_dfu_package_16.zip"
    val neoColorDFUName = "neocolor_app_dfu_package_16.zip"

    init {
        completeCallback = callback
    }
    override fun basicStart() {
        super.basicStart()
        Log.d("Mesh","开始蓝牙升级")
        // This replaces any delegate already on the model. Only connectFail acts: a reported
        // connection failure starts the scan for the DFU target.
        peripheralModel.delegate = object : CLPeripheralModelBleConnectDelegate{
            override fun characteristicChanged(data: ByteArray) { }

            override fun connectSuccess() { }

            override fun connectFail() {
                Log.d("Mesh","接收到断开的信号,开始搜索设备")
               scanDFUTarg()
            }
        }


        // The lookup must run before DFUNotifyValue, because DFUNotifyValue does nothing while the
        // characteristic or the device is null.
        shouldFindDFUCharacteristic()
        DFUNotifyValue()
    }


    /**
     * The service is looked up only when the model has no characteristic yet. A failed lookup ends
     * the operation through operationFail.
     */
    private fun shouldFindDFUCharacteristic() {
        Log.d("Mesh","寻找DFU服务")
        if (peripheralModel.DFUCharacteristic == null) {
            if (!peripheralModel.findDFUService()) {
                Log.d("Mesh","寻找DFU服务失败")
                operationFail()
            }
        }
    }

    /**
     * The write is chained from onIndicateSuccess, so it is sent only after indications are on. If
     * turning on indications fails, the operation fails.
     */
    private fun DFUNotifyValue() {
        if (peripheralModel.DFUCharacteristic != null && peripheralModel.device != null) {
            Log.d("Mesh","DFUCharacteristic开始notify")
            BleManager.getInstance().indicate(
                peripheralModel.device,
                peripheralModel.DFUCharacteristic!!.getService().uuid.toString(),
                peripheralModel.DFUCharacteristic!!.uuid.toString(),
                object : BleIndicateCallback() {
                    override fun onIndicateSuccess() {
                        Log.d("Mesh","DFUCharacteristic notify 成功")
                        DFUWriteValue()
                    }

                    override fun onIndicateFailure(exception: BleException) {
                        Log.d("Mesh","DFUCharacteristic notify 失败")
                        operationFail()
                    }

                    // Indication data is ignored. The steps that follow are driven by connectFail
                    // and the scan instead.
                    override fun onCharacteristicChanged(data: ByteArray) { }
                })
        }
    }

    /**
     * Both write results are only logged. Success does not advance the operation, and failure does
     * not fail it; the next step waits for connectFail.
     */
    private fun DFUWriteValue() {
        if (peripheralModel.DFUCharacteristic != null && peripheralModel.device != null) {
            val value = byteArrayOf(0x01)
            BleManager.getInstance().write(
                peripheralModel.device,
                peripheralModel.DFUCharacteristic!!.getService().uuid.toString(),
                peripheralModel.DFUCharacteristic!!.uuid.toString(),
                value,
                object :BleWriteCallback(){
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray
                    ) {
                        Log.d("Mesh","DFUCharacteristic发送数组成功")
                    }
                    override fun onWriteFailure(exception: BleException) {
                        Log.d("Mesh","DFUCharacteristic发送数组失败")
                    }
                })
        }
    }
    /**
     * The rule sets a 3000 ms timeout, with no service UUID or MAC filter and no auto-connect. It
     * is installed on the shared BleManager before scan is called, because the scan uses the
     * installed rule.
     */
    private fun scanDFUTarg() {
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(null)
            .setDeviceName(true)
            .setDeviceMac(null)
            .setAutoConnect(false)
            .setScanTimeOut(3000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) { }
            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }
            // Names are matched exactly against "DfuTarg". A match stores the device and starts
            // the transfer directly from inside the scan callback. Nothing is done when the scan
            // ends without a match.
            override fun onScanning(bleDevice: BleDevice) {
                if (bleDevice.name == "DfuTarg") {
                    Log.d("Mesh","搜索到蓝牙的bleDevice")
                    DFUPeripheral = bleDevice
                    sendFirmware()
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>) { }
        })
    }

    /**
     * The listener is registered before starter.start, so it is already in place when the service
     * begins reporting.
     */
    fun sendFirmware() {
        Log.d("Mesh","准备发送固件")
        val updateFileName = if (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor){neoColorDFUName}else{orion675DFUName}
        // The asset is copied again on each call, overwriting any earlier copy with the same name
        // in cacheDir.
        val updateFileUri = assetToFileUri(updateFileName)

        progressManager = CLDFUProgressManager(context)
        progressManager?.registerListener()
        progressCallback.invoke(0,true)
        val settings = CLDFUSettings()
        // Every option except the buttonless flag comes from a default CLDFUSettings. Its Int
        // values are widened to Long for the initiator.
        DFUPeripheral?.let {
            val starter = DfuServiceInitiator(it.mac)
            starter.setDeviceName(it.name)
            starter.setKeepBond(settings.keepBondInformation)
            starter.setForceDfu(settings.externalMcuDfu)
            if (settings.disableResume) starter.disableResume()
            starter.setForceScanningForNewAddressInLegacyDfu(settings.forceScanningInLegacyDfu)
            starter.setPrepareDataObjectDelay(settings.prepareDataObjectDelay.toLong())
            starter.setRebootTime(settings.rebootTime.toLong())
            starter.setScanTimeout(settings.scanTimeout.toLong())
            starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            starter.setPacketsReceiptNotificationsEnabled(settings.packetsReceiptNotification)
            starter.setPacketsReceiptNotificationsValue(settings.numberOfPackets)
            // The path argument is null because the Uri alone points to the cached copy.
            starter.setZip(updateFileUri,null)
            dfuServiceController = starter.start(context,CLDFUService::class.java)
        }
    }


    /**
     * Both streams are closed even if the copy throws. The exception, for example from a missing
     * asset, still reaches the caller.
     */
    private fun assetToFileUri(name: String): Uri {
        val file = File(context.cacheDir, name)
        context.assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(file)
    }

    /**
     * Clearing the delegate stops later connection events from starting another scan. The steps
     * after it stop scanning, unregister progress and abort any running transfer.
     */
    override fun operationCancelOrFailPrepare() {
        super.operationCancelOrFailPrepare()

        peripheralModel.delegate = null
        BleManager.getInstance().cancelScan()
        progressManager?.unregisterListener()
        dfuServiceController?.abort()
        dfuServiceController = null
    }

    /**
     * Runs the same teardown steps as operationCancelOrFailPrepare when a cancel is requested.
     */
    override fun basicWillCancel() {
        super.basicWillCancel()

        peripheralModel.delegate = null
        BleManager.getInstance().cancelScan()
        progressManager?.unregisterListener()
        dfuServiceController?.abort()
        dfuServiceController = null
    }

    /**
     * Teardown runs before super.operationComplete. The controller is dropped without calling
     * abort.
     */
    override fun operationComplete() {
        peripheralModel.delegate = null
        BleManager.getInstance().cancelScan()
        progressManager?.unregisterListener()
        dfuServiceController = null

        super.operationComplete()
    }

    /**
     * An inner class, so its callbacks can reach progressCallback and the outer operation's
     * complete and fail methods. Events arrive only between registerListener and
     * unregisterListener.
     */
    inner class CLDFUProgressManager(val context: Context) : DfuProgressListenerAdapter() {
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            Log.d("Mesh","发送蓝牙固件中，当前进度为${percent}%")
            progressCallback.invoke(percent,false)
        }

        override fun onDfuCompleted(deviceAddress: String) {
            Log.d("Mesh","发送蓝牙固件中完成")
            operationComplete()
        }

        override fun onDfuAborted(deviceAddress: String) {
            Log.d("Mesh","发送蓝牙固件中被取消")
            operationFail()
        }

        /**
         * Aborts and errors both end as a plain failure. error and errorType are not used; only
         * message is logged, or "error" when it is null.
         */
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            Log.d("Mesh",message?:"error")
            operationFail()
        }

        fun registerListener() {
            DfuServiceListenerHelper.registerProgressListener(context,this)
        }

        fun unregisterListener() {
            DfuServiceListenerHelper.unregisterProgressListener(context,this)
        }
    }

}
