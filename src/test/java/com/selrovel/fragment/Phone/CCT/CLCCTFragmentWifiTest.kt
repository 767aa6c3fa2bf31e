/*
 * Runs the phone root in Wi-Fi mode against a local Art-Net node holding one fixture. The test
 * selects that fixture from the search list, then checks the five DMX channels from its start
 * address as the CCT tab's preset button and intensity slider are used. After each test the
 * manager's timer stops, the node closes and the operation type goes back to Bluetooth, since
 * CLMainManager keeps it for the next test.
 */
package com.selrovel.fragment.Phone.CCT

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.ColorController.CLColorControlFragment
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import org.junit.After
import org.junit.Test
import stubs.artnet.ArtNetNode

/** Over Wi-Fi: the CCT tab drives a fixture found by the search, as the Art-Net node stand-in records its DMX. */
class CLCCTFragmentWifiTest : CLPhoneColorTestBase() {
    private lateinit var node: ArtNetNode

    @After
    fun closeNode() {
        CLArtnetManager.stopTimer()
        node.close()
        CLMainManager.operationType = CLProgramOperationType.bluetooth
    }

    @Test
    fun cctAndIntensityReachTheFixturesDmx() {
        // Broadcasts go to the address the node listens on, so the search reaches it.
        System.setProperty("artnet.broadcast", "127.0.0.2")
        node = ArtNetNode("127.0.0.2", 0)
        node.addFixture(0x0B1C, 0x01000002, 0)
        StaticUtils.mSharedPreferences.edit().putBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", true).commit()
        startRoot(CLProgramOperationType.wifi)
        waitFor(30000) { CLArtnetManager.shouldSendTodControl() }
        root.findViewById<View>(R.id.tab_search).performClick()
        val rows = root.findViewById<RecyclerView>(R.id.setup_fixture_recyclerView)
        waitFor(30000) { rows.adapter!!.itemCount == 1 && !CLFixtureManager.isScanning && StaticUtils.hud?.isShowing != true }
        // Tapped only when not yet selected, so the tap cannot take it out of the selection.
        if (!CLFixtureManager.notJoinGroupFixtureArr[0].isSelected) tapRow(rows, 0)
        root.findViewById<View>(R.id.tab_color_control).performClick()
        color = root.fragmentArr[1] as CLColorControlFragment
        openTab(R.string.title_cct)
        // Start addresses count from 1 and the DMX array from 0: address 1 is index 0.
        val start = CLFixtureManager.notJoinGroupFixtureArr[0].startAddress - 1
        fun dmx() = hex(node.lastDmx(0)?.copyOfRange(start, start + 5))
        color.viewModel.currentFragment!!.requireView().findViewById<View>(R.id.second_cct_button).performClick()
        // the fixture's channels: intensity, mode (5 = CCT), CCT ((5600 - 2700) * 255 / 7300 = 101), G/M, …
        waitFor { dmx() == "FF 05 65 78 00" }
        drag(color.viewModel.currentFragment!!.requireView().findViewById<View>(R.id.light_slider).findViewById(R.id.slider), 0.5f)
        // Half the track gives intensity 80 (128 of 255), while mode, CCT and G/M stay as they
        // were.
        waitFor { dmx() == "80 05 65 78 00" }
    }
}
