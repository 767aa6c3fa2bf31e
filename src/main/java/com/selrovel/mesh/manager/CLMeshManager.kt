/*
 * Process-wide singleton that holds the shared state of the Bluetooth mesh layer: connection
 * progress and flags, selected peripherals and groups, CRMX settings, scan state, per-type
 * operation queues, heartbeat timestamps and broadcast receiver references. Its fields are plain
 * mutable properties with no locking, so every thread that touches them shares the same instances.
 * prepare and unPrepare delegate to the receiver registration helpers, and bridgeSave delegates to
 * the save helpers for peripherals and then groups. Assigning differentType also pushes the new
 * value to differentTypeSignal so observers are notified.
 */
package com.selrovel.mesh.manager

import android.content.BroadcastReceiver

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.selrovel.fragment.Phone.Setup.LoadingDialog.CLMeshLoadingDialogFragment
import com.selrovel.mesh.manager.main.registerBroadcastReceivers
import com.selrovel.mesh.manager.main.saveAllGroupPeripherals
import com.selrovel.mesh.manager.main.saveAllPeripherals
import com.selrovel.mesh.manager.main.unregisterBroadcastReceivers
import com.selrovel.mesh.operation.CLBleBasicOperation
import com.selrovel.mesh.operation.CLBluetoothUpgradeOperation
import com.selrovel.mesh.operation.CLMeshCommandOperation
import com.selrovel.mesh.operation.CLOperationQueue
import com.selrovel.mesh.operation.bleConnect.CLBleConnectOperation
import com.selrovel.mesh.operation.bleReconnect.CLBleReConnectOperation
import com.selrovel.mesh.scan.CLScannerStateLiveData
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.model.CLMorePickerLiveModel
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLRealTimeMorePickerModel
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.isBleEnabled
import com.selrovel.utils.static_utils.isLocationEnabled

import java.util.Timer
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object CLMeshManager {

    const val REQUEST_ACCESS_FINE_LOCATION = 1022
    const val REQUEST_ACCESS_BLUETOOTH_PERMISSION = 1023



    /**
     * variables about bluetooth connect
     */
    var isStartConnecting = false
    var currentParam: CLBluetoothParam? = null
    var connectProgress = 0
    var connectTotalStep = 0
    var loadingView: CLMeshLoadingDialogFragment? = null
    var shouldBleAutoReconnect = false
    var isReconnecting = false

    /**
     * variables about bluetooth device change to another type
     */
    var differentType = CLFixtureSelectDiffientType.notConnect
        set(value) {
            field = value
            // postValue may be called from any thread; observers receive the value on the main
            // thread, and several posts made before delivery collapse so observers see only the
            // latest one.
            differentTypeSignal.postValue(value)
        }
    /**
     * Starts at notConnect, matching differentType's initial value, so an observer attaching
     * before any assignment sees a consistent state.
     */
    var differentTypeSignal = MutableLiveData(CLFixtureSelectDiffientType.notConnect)

    /**
     * variables about MorePicker
     */
    var isMorePickerViewShow = false
    var morePickerSubject = MutableLiveData<CLMorePickerLiveModel>()
    var morePickerModelList = mutableListOf<CLRealTimeMorePickerModel>()
    val maxMorePickerNum = 8

    /**
     * variables about ScanView
     */
    var isScanPeripheralViewShow = false

    /**
     * variables about Peripheral & Group & Mesh
     */
    var allPeripheralsList = mutableListOf<CLPeripheralModel>()
    var allSelectedPeripheralList = mutableListOf<CLPeripheralModel>()
    var allSelectedGroupList = mutableListOf<CLPeripheralGroupModel>()
    var groupList = mutableListOf<CLPeripheralGroupModel>()
    var notJoinGroupPeripheralsList = mutableListOf<CLPeripheralModel>()
    var blinkList = mutableListOf<CLPeripheralModel>()
    var bluetoothPeripheralsMaxNum = 8

    /**
     * variables about CRMX
     */
    var CRMXObject = CLCRMXObject()

    /**
     * variables about bluetooth scan
     */
    val mScannerStateLiveData: CLScannerStateLiveData
        by lazy {
            // Built lazily, so Bluetooth and location availability are sampled at the first access
            // of mScannerStateLiveData rather than when the object initialises.
            CLScannerStateLiveData(
                StaticUtils.isBleEnabled(),
                StaticUtils.isLocationEnabled()
            )
        }
    val OVER_TIME = 10000

    /**
     * ObservableArrayList reports each add, remove or change to its registered data-binding list
     * listeners.
     */
    var discoveredPeripherals = ObservableArrayList<CLDiscoveredPeripheral>()

    /**
     * variables about bluetooth connect control
     */
    val connectCoroutineScope = CoroutineScope(CoroutineName("MeshConnect"))
    /**
     * Backed by one thread, so tasks dispatched here run one at a time in submission order.
     */
    val connectCoroutineDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Each queue is created on first access and is typed to a single operation kind.
     */
    val connectOperationQueue by lazy { CLOperationQueue<CLBleConnectOperation>() }
    val reconnectOperationQueue by lazy { CLOperationQueue<CLBleReConnectOperation>() }
    val meshCommandOperationQueue by lazy { CLOperationQueue<CLMeshCommandOperation>() }
    val upgradeOperationQueue by lazy { CLOperationQueue<CLBluetoothUpgradeOperation>() }
    val bleOperationStepNum = 1

    var currentOperation: CLBleBasicOperation? = null
    var isBleUpgrading = false

    /**
     * variables for heartbeat mechanism
     */
    var heartbeatTimer: Timer? = null
    var lastHeartbeatTime = 0L
    val heartbeatMinOffset = 3000L
    var lastDiscoverTime = 0L
    val discoverRefreshMinTime = 2000L
    var lastCheckReconnectTime = 0L
    var reconnectMinOffset = 10000L

    /**
     * variables for broadcast receivers' recycle
     */
    var mBluetoothStateBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Kept so the exact receiver instances that were registered can be passed back when
     * unregistering.
     */
    var mLocationProviderChangedReceiver: BroadcastReceiver? = null

    fun prepare() {
        registerBroadcastReceivers()
    }

    fun unPrepare() {
        unregisterBroadcastReceivers()
    }

    // persists all peripherals and all groups
    fun bridgeSave() {
        saveAllPeripherals()
        saveAllGroupPeripherals()
    }
}
