/*
 * Extension functions on CLMeshManager that pick mesh-command devices whose BLE firmware version
 * is missing or below a fixed target, ask each one for its version through the mesh command queue,
 * and then upgrade the ones still below target through a separate upgrade queue. Each upgrade's
 * progress is folded into one percentage shown in a loading dialog.
 * checkAllOrion675BleVersionAndUpgrade leads into startUpgradeOperation, and its completion clears
 * isBleUpgrading. loadingView is shared state: the dialog helpers set it and the progress
 * callbacks read it. Each queue's delegate is assigned only after its operations have been added.
 */
package com.selrovel.mesh.manager.main

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.LoadingDialog.CLMeshLoadingDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.bleSetupReloadFlowEmit
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.operation.CLBluetoothUpgradeOperation
import com.selrovel.mesh.operation.CLMeshCommandOperation
import com.selrovel.mesh.operation.CLOperationQueueCallback
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLBleBasicOperationResponseType
import com.selrovel.utils.StaticUtils
import java.math.BigDecimal
import kotlin.math.round
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Target for every version check, compared as a BigDecimal: 1.5 is below it, 1.6 is not.
 */
fun CLMeshManager.currentUpgradeVersion(): BigDecimal {
    return "1.6".DN()
}

/**
 * 展示升级进度
 */
fun CLMeshManager.showUpgradeLoadingView() {
    // The dialog is created inside a main-scope coroutine, so loadingView is assigned later, not
    // by the time this function returns.
    MainScope().launch {
        // If the current activity is not a FragmentActivity, no dialog is shown and loadingView
        // keeps its previous value.
        val activity = StaticUtils.getCurrentActivity() as? FragmentActivity
        if (activity != null) {
            this@showUpgradeLoadingView.loadingView = CLMeshLoadingDialogFragment(
                activity.getString(
                    R.string.ble_firmware_upgrade_tips
                )
            )
            if (activity.supportFragmentManager != null) {
                this@showUpgradeLoadingView.loadingView?.show(
                    activity.supportFragmentManager,
                    ""
                )
            }
        }
    }
}

fun CLMeshManager.resetUpgradeProgress(progress: Int) {
    MainScope().launch {
        // Does nothing while loadingView is null, for example before the coroutine in
        // showUpgradeLoadingView has run.
        this@resetUpgradeProgress.loadingView?.resetProgress(progress)
    }
}

fun CLMeshManager.checkAllOrion675BleVersionAndUpgrade() {
    // Devices with an unknown or older BLE firmware version are candidates for an upgrade
    val availableCheckDevices = this.allPeripheralsList.filter {
        CLMeshCommand.shouldUseMeshCommand(it.deviceType) && (it.bleFirmwareVersion == null ||
                it.bleFirmwareVersion!! < this.currentUpgradeVersion())
    }
    val queue = arrayListOf<CLMeshCommandOperation>()
    val versionPeripheralModelList = arrayListOf<CLPeripheralModel>()

    if (availableCheckDevices.isNotEmpty()) {
        Log.d("Mesh", "初步检测到可能需要更新的设备，发送指令获取蓝牙版本确认")
        // Set only when there is something to query, and cleared on both branches of
        // allOperationFinish.
        this.isBleUpgrading = true
        availableCheckDevices.forEach { peripheralModel ->
            queue.add(
                CLMeshCommandOperation(
                    peripheralModel,
                    CLMeshCommand.getParam()
                ) { _, responseType, _ ->
                    if (responseType == CLBleBasicOperationResponseType.success) {
                        // Devices whose query does not succeed are left out of the recheck, so
                        // they are not upgraded in this pass.
                        versionPeripheralModelList.add(peripheralModel)
                    }
                }
            )
        }
        this.meshCommandOperationQueue.addOperations(queue)
        // Replaces any earlier delegate on this queue.
        this.meshCommandOperationQueue.delegate = object : CLOperationQueueCallback {
            override fun allOperationFinish() {
                // Applies the first-pass rule again to bleFirmwareVersion, as read once all
                // queries have finished.
                val needUpgradeDeviceList = versionPeripheralModelList.filter {
                    it.bleFirmwareVersion == null ||
                            it.bleFirmwareVersion!! < this@checkAllOrion675BleVersionAndUpgrade.currentUpgradeVersion()
                }
                if (needUpgradeDeviceList.isNotEmpty()) {
                    Log.d("Mesh", "确认有需要更新的设备，开始蓝牙固件升级")
                    this@checkAllOrion675BleVersionAndUpgrade.startUpgradeOperation(
                        needUpgradeDeviceList
                    ) {
                        // isBleUpgrading stays true until reconnect is disabled and the reload
                        // flow has been emitted.
                        this@checkAllOrion675BleVersionAndUpgrade.shouldReconnect(false)
                        CLMainManager.bleSetupReloadFlowEmit()
                        this@checkAllOrion675BleVersionAndUpgrade.isBleUpgrading = false
                    }
                } else {
                    this@checkAllOrion675BleVersionAndUpgrade.isBleUpgrading = false
                }
            }
        }
    }
}

fun CLMeshManager.startUpgradeOperation(
    peripheralModelList: List<CLPeripheralModel>,
    completion: () -> Unit
) {
    // With no current activity, nothing is queued and completion is called right away.
    if (StaticUtils.getCurrentActivity() == null) {
        completion()
        return
    }

    var queue = arrayListOf<CLBluetoothUpgradeOperation>()
    // Each device adds 100 units. With 3 devices the total is 300. tempValue grows by 100 as each
    // operation finishes, so a report of 40 from the second device gives round((40+100)/300*100) =
    // 47.
    val totalValue = (peripheralModelList.size * 100).toFloat()
    var tempValue = 0f
    peripheralModelList.forEach { peripheralModel ->
        queue.add(
            CLBluetoothUpgradeOperation(
                StaticUtils.getCurrentActivity()!!,
                peripheralModel,
                { value, isFinish ->
                    if (!isFinish) {
                        val currentProgress =
                            round(((value.toFloat() + tempValue) / totalValue) * 100).toInt()
                        this.resetUpgradeProgress(currentProgress)
                    }
                },
                { _, _, _ ->
                    tempValue += 100f
                }
            )
        )
    }
    this.showUpgradeLoadingView()
    this.upgradeOperationQueue.addOperations(queue)
    this.upgradeOperationQueue.delegate = object : CLOperationQueueCallback {
        override fun allOperationFinish() {
            this@startUpgradeOperation.loadingView?.apply {
                // The progress is reset only if the dialog is attached to a fragment manager.
                if (this.isAdded) this.resetProgress(100)
            }
            completion()
        }
    }
}

/**
 * Upgrades one device with the context it is given. It does not touch isBleUpgrading or set a
 * delegate, so whatever delegate the upgrade queue already has is kept.
 */
fun CLMeshManager.testUpgrade(peripheralModel: CLPeripheralModel, context: Context) {
    val operation = CLBluetoothUpgradeOperation(
        context,
        peripheralModel,
        { value, isFinish ->
            if (isFinish) {
                // The finish report switches to the mesh connect loading view. Other reports pass
                // value to the dialog as it is, without scaling.
                this@testUpgrade.showMeshConnectLoadingView()
            } else {
                this@testUpgrade.loadingView?.resetProgress(value)
            }
        }, { _, _, _ ->
            MainScope().launch {
                if (this@testUpgrade.loadingView != null) {
                    this@testUpgrade.loadingView!!.resetProgress(100)
                }
            }
        }
    )
    this.upgradeOperationQueue.addOperations(mutableListOf(operation))
}
