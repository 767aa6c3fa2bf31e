package com.selrovel.fragment.Phone.Setup

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.fragment.Phone.Setup.ScanDialog.CLScanPeripheralDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.resetCurrentParam
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLProgramOperationType
import com.yanzhenjie.recyclerview.SwipeMenuView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.light.StandInLights

/** The phone root in Bluetooth mode, its setup tab driven through its views, with stand-in lights in range. */
abstract class CLBleSetupTestBase : CLMeshTestBase() {
    lateinit var rootController: ActivityController<CLRootActivity>
    lateinit var root: CLRootActivity
    val setup get() = root.getSetupFragment()!!
    val fixtures get() = setup.requireView().findViewById<RecyclerView>(R.id.setup_fixture_recyclerView)
    val groups get() = setup.requireView().findViewById<RecyclerView>(R.id.setup_group_recyclerView)

    /** Opens the phone root with the given lights in range, Bluetooth on and its permissions granted. */
    fun start(vararg lights: String) {
        System.setProperty(StandInLights.PROPERTY, lights.joinToString(","))
        StandInLights.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        CLMainManager.operationType = CLProgramOperationType.bluetooth
        rootController = Robolectric.buildActivity(CLRootActivity::class.java).setup()
        root = rootController.get()
        // the phone's Bluetooth is on: the system says so to the receiver the setup tab registered
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        root.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        waitFor(2000) { true }
    }

    /** Taps the search button, picks the named lights in the scan list and taps connect (then runs whileConnecting). */
    fun scanAndConnect(vararg names: String, whileConnecting: () -> Unit = {}) {
        root.findViewById<View>(R.id.tab_search).performClick()
        val dialog = shown<CLScanPeripheralDialogFragment>()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.scan_peripheral_recyclerview)
        waitFor { names.all { row(list, R.id.mesh_device_name, it) != null } }
        val add = dialog.requireView().findViewById<View>(R.id.scan_peripheral_connect_btn)
        check(!add.isEnabled) { "Add is enabled before a light is picked" }
        for (name in names) {
            row(list, R.id.mesh_device_name, name)!!.performClick()
            waitFor(200) { true }
        }
        check(add.isEnabled) { "Add is disabled after a light is picked" }
        add.performClick()
        whileConnecting()
        waitFor {
            CLMeshManager.allPeripheralsList.size == names.size && !CLMeshManager.isStartConnecting &&
                CLMeshManager.allPeripheralsList.all { it.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected }
        }
        // the version check that follows a connection (300 ms on) reads every mesh light once
        waitFor { CLMeshManager.allPeripheralsList.filter { CLMeshCommand.shouldUseMeshCommand(it.deviceType) }.all { it.bleFirmwareVersion != null } }
        waitFor { !CLMeshManager.isBleUpgrading && CLMeshManager.meshCommandOperationQueue.startOperation == null }
        Thread.sleep(70)
        waitFor(500) { true }
    }

    /** Gives the selected lights a CCT colour, as the colour tab does (a light just added has none to resend). */
    fun colourSelected(cct: Int) =
        CLMeshManager.resetCurrentParam(CLBluetoothParam().apply { cmdType = CLCMDType.cct; this.cct = cct }, isClick = true)

    /** The frames a light got, leaving out the app's heartbeats and reads (5F 30, 5F 21). */
    fun commands(name: String) = light(name).received().count { !(it[0] == 0x5F.toByte() && (it[1] == 0x30.toByte() || it[1] == 0x21.toByte())) }

    /** The list's row whose text view shows the given text. */
    fun row(list: RecyclerView, textId: Int, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text == text }

    fun fixtureRow(name: String) = row(fixtures, R.id.setup_fixture_name_txt, name)!!

    /** Taps the row's more button and then the swipe menu's item at the given index. */
    fun menu(row: View, moreId: Int, index: Int) {
        row.findViewById<View>(moreId).performClick()
        waitFor(500) { true }
        val menu = all(row).filterIsInstance<SwipeMenuView>().first { it.childCount > 0 }
        menu.getChildAt(index).performClick()
        waitFor(500) { true }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** The dialog fragment of the given type that is showing. */
    inline fun <reified T : DialogFragment> shown(): T {
        var found: T? = null
        waitFor(3000) { found = root.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }; found != null }
        return found!!
    }

    /** The latest plain dialog (name input, warning, list). */
    fun latestDialog(): android.app.Dialog = ShadowDialog.getLatestDialog()

    fun click(dialog: android.app.Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        waitFor(500) { true }
    }
}
