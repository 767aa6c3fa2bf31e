/*
 * Extension functions on CLMeshManager that connect a batch of discovered peripherals and show
 * their progress. startConnectOperation cancels pending reconnects and shows a loading dialog. It
 * then queues one BLE connect operation per peripheral, adding bleOperationStepNum to
 * connectTotalStep for each. As each operation calls back, connectProgress grows and
 * resetConnectProgress turns the ratio into a percentage for the dialog. When the queue delegate
 * hears that all operations are finished, it resets the counters, numbers and saves the
 * peripherals, and posts reload events.
 */
package com.selrovel.mesh.manager.main

import androidx.fragment.app.FragmentActivity
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.LoadingDialog.CLMeshLoadingDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.operation.CLOperationQueueCallback
import com.selrovel.mesh.operation.bleConnect.CLBleConnectOperation
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLEventBusSetupReloadGroup
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_dismiss
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.math.round

fun CLMeshManager.startConnectOperation(peripherals: ArrayList<CLDiscoveredPeripheral>) {
    connectCoroutineScope.launch(connectCoroutineDispatcher) {
        isStartConnecting = true
        // Pending reconnect operations are cancelled before the new connect batch is queued.
        reconnectOperationQueue.cancelAllOperation()
        val initNum = allPeripheralsList.size
        val operationList = arrayListOf<CLBleConnectOperation>()
        var currentNum = initNum
        // The dialog itself is created in a further MainScope launch, so it may appear after this
        // block returns.
        withContext(Dispatchers.Main){
            showMeshConnectLoadingView()
        }
        for (peripheral in peripherals) {
            // The callback ignores its arguments, so every report, whatever its responseType,
            // advances progress by one operation's steps.
            val connectOperation = CLBleConnectOperation(peripheral) { operation, responseType, tips ->
                connectProgress += bleOperationStepNum
                resetConnectProgress()
            }
            operationList.add(connectOperation)
            // The total only returns to zero in allOperationFinish.
            connectTotalStep += bleOperationStepNum
            currentNum++

        }
        connectOperationQueue.addOperations(operationList)
    }
    // Assigned on the calling thread, this replaces any earlier delegate of connectOperationQueue.
    connectOperationQueue.delegate = object : CLOperationQueueCallback {
        override fun allOperationFinish() {
            // Zeroed so the next batch starts again from 0%.
            connectProgress = 0
            connectTotalStep = 0
            loadingView?.completeAndDismiss()
            // Colour numbers are assigned before saving, so the saved list carries them.
            distributeColorNum()
            saveAllPeripherals()
            CLMeshManager.refreshAllSelectPeripherals()
            CLMeshManager.resetAllGroupAndPeripheralColorMode()
            CLMeshManager.resetDifferentType()
            CLMainManager.unSelectDealWithDifferent.postValue(true)
            EventBus.getDefault().post(CLEventBusSetupReloadGroup())
            EventBus.getDefault().post(CLEventBusSetupReloadFixture())
            StaticUtils.progressHUD_dismiss()
            // The upgrade check runs 300 ms later on the main scope, after the dialog and HUD are
            // dismissed.
            MainScope().launch {
                delay(300)
                this@startConnectOperation.checkAllOrion675BleVersionAndUpgrade()
            }
            isStartConnecting = false
            CLMeshManager.shouldShowEditCRMXNavBtn()
        }

    }

}


/**
 * A new dialog is made only when the current activity is a FragmentActivity; otherwise loadingView
 * keeps its old value.
 */
fun CLMeshManager.showMeshConnectLoadingView(){
    MainScope().launch {
        val  activity = StaticUtils.currentActivity
        if (activity is FragmentActivity) {
            loadingView = CLMeshLoadingDialogFragment(activity.getString(R.string.ble_connecting_tips))
            activity.supportFragmentManager?.let {
                loadingView?.show(it, "")
            }
        }
    }
}

fun CLMeshManager.resetConnectProgress(){
    MainScope().launch {
        // With connectProgress 3 and connectTotalStep 8, the weight is 0.375, giving 37.5, which
        // rounds to 38.
        val weight = connectProgress.toFloat() / connectTotalStep.toFloat()
        // Rounds half to even; a NaN ratio (no steps yet) becomes 0
        val progress = round((weight * 100).toFloat()).toInt()
        loadingView?.resetProgress(progress)
    }
}


/**
 * Numbers follow list order and start at 1, so the first peripheral gets 1 and the third gets 3.
 */
fun CLMeshManager.distributeColorNum(){
    for (i in allPeripheralsList.indices) {
        allPeripheralsList[i].colorNum = i + 1
    }
}
