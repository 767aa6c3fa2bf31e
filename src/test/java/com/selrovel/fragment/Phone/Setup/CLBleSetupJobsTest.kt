package com.selrovel.fragment.Phone.Setup

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.fragment.Phone.Setup.ScanDialog.CLScanPeripheralDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLProgramOperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.light.StandInLights

/** The setup tab in Bluetooth mode, driven through its views from the phone root. */
class CLBleSetupJobsTest : CLMeshTestBase() {
    lateinit var root: CLRootActivity

    private fun start(vararg lights: String) {
        System.setProperty(StandInLights.PROPERTY, lights.joinToString(","))
        StandInLights.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        CLMainManager.operationType = CLProgramOperationType.bluetooth
        root = Robolectric.buildActivity(CLRootActivity::class.java).setup().get()
        // the phone's Bluetooth is on: the system says so to the receiver the setup tab registered
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        root.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        waitFor(2000) { true }
    }

    private fun setup() = root.fragmentArr[0] as CLSetupFragment

    /** Taps the search button, picks the named lights in the scan list and taps connect. */
    private fun scanAndConnect(vararg names: String) {
        root.findViewById<View>(R.id.tab_search).performClick()
        var dialog: CLScanPeripheralDialogFragment? = null
        waitFor { dialog = root.supportFragmentManager.fragments.filterIsInstance<CLScanPeripheralDialogFragment>().firstOrNull { it.isResumed }; dialog != null }
        val list = dialog!!.requireView().findViewById<RecyclerView>(R.id.scan_peripheral_recyclerview)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun row(name: String) = rows().firstOrNull { it.findViewById<TextView>(R.id.mesh_device_name).text == name }
        waitFor { names.all { row(it) != null } }
        for (name in names) {
            row(name)!!.performClick()
            waitFor(200) { true }
        }
        dialog!!.requireView().findViewById<View>(R.id.scan_peripheral_connect_btn).performClick()
        waitFor {
            CLMeshManager.allPeripheralsList.size == names.size && !CLMeshManager.isStartConnecting &&
                CLMeshManager.allPeripheralsList.all { it.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected }
        }
    }

    @Test
    fun scanListsTheLightsAndConnectAddsThePickedOnes() {
        start("Orion675", "ThunderOne")
        scanAndConnect("Orion675")
        assertTrue(light("Orion675").isConnected)
        assertEquals(listOf(light("Orion675").mac), CLMeshManager.allPeripheralsList.map { it.uuid })
        val rows = setup().requireView().findViewById<RecyclerView>(R.id.setup_fixture_recyclerView)
        waitFor { rows.childCount == 1 }
    }
}
