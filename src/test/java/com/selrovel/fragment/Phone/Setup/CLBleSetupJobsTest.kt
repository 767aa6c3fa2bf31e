/*
 * Exercises light rows on the setup tab in Bluetooth mode, then the per-light settings dialog, the
 * CRMX dialog, the menu screen and the mode switch. Tests start named lights, scan and connect
 * them, act on the screen and check three places: the row views, CLMeshManager, and the fields of
 * each MeshLight that record what was sent to it. pick, typeLinkKey, settingRow and settingsOf
 * build on the base class; settingsOf connects a single light, opens its settings and waits until
 * its temperatures are shown, so a settings test acts only after that reply. Reloading from
 * storage before a check shows a change was kept.
 */
package com.selrovel.fragment.Phone.Setup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.activity.Phone.WifiSetting.CLWifiSettingActivity
import com.selrovel.fragment.Phone.CRMX.DMXMode.CLDMXModeDialogFragment
import com.selrovel.fragment.Phone.CRMX.Main.CLCRMXDialogFragment
import com.selrovel.fragment.Phone.Setup.BleSetupSettings.CLBleSetupSettingsDialogFragment
import com.selrovel.fragment.Phone.Setup.LoadingDialog.CLMeshLoadingDialogFragment
import com.selrovel.mesh.manager.main.loadAllAttribute
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.CLSettingLostBehavior
import com.selrovel.utils.StaticUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.light.MeshLight
import com.selrovel.R
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.loadAllPeripherals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lights of the setup tab in Bluetooth mode: scan and add, select, rename, forget, blink. */
class CLBleSetupJobsTest : CLBleSetupTestBase() {

    @Test
    fun scanListsTheLightsAndConnectAddsThePickedOnes() {
        start("Orion675", "ThunderOne")
        scanAndConnect("Orion675")
        // Only the picked light connects; the other, though scanned, stays disconnected and out of
        // allPeripheralsList.
        assertTrue(light("Orion675").isConnected)
        assertFalse(light("ThunderOne").isConnected)
        assertEquals(listOf(light("Orion675").mac), CLMeshManager.allPeripheralsList.map { it.uuid })
        waitFor { fixtures.childCount == 1 }
        assertNotNull(fixtureRow("Orion675"))
    }

    @Test
    fun tappingALightDeselectsItAndTappingAgainSelectsItAndSendsItsColour() {
        start("Orion675")
        scanAndConnect("Orion675")
        val model = model("Orion675")
        fun border() = fixtureRow("Orion675").findViewById<View>(R.id.setup_fixture_border_img).visibility
        // A newly connected light starts selected, so the first tap deselects it.
        assertTrue(model.isSelected)
        colourSelected(5600)
        fixtureRow("Orion675").performClick()
        waitFor(500) { true }
        assertFalse(model.isSelected)
        assertTrue(CLMeshManager.allSelectedPeripheralList.isEmpty())
        // The selection border hides only once the row is redrawn, hence the wait.
        waitFor(3000) { border() == View.INVISIBLE }
        val before = commands("Orion675")
        fixtureRow("Orion675").performClick()
        // The wait needs the command count to rise after reselection, and the 5F 02 frame shows
        // the colour was sent.
        waitFor { commands("Orion675") > before }
        assertNotNull(light("Orion675").lastReceived(0x5F, 0x02))
        assertEquals(listOf(model), CLMeshManager.allSelectedPeripheralList)
        waitFor(3000) { border() == View.VISIBLE }
    }

    @Test
    fun renameThenForgetThroughTheRowMenu() {
        start("Orion675", "ThunderOne")
        scanAndConnect("Orion675", "ThunderOne")
        // Row menu item 0 renames, with the same dialog fields as group creation; item 2 below
        // forgets a light after confirmation.
        menu(fixtureRow("Orion675"), R.id.setup_fixture_more_btn, 0)
        val rename = latestDialog()
        rename.findViewById<EditText>(R.id.create_group_edit_txt).setText("Key")
        click(rename, R.id.create_group_confirm_ben)
        waitFor { row(fixtures, R.id.setup_fixture_name_txt, "Key") != null }
        assertEquals("Key", model("Orion675").currentName)

        menu(fixtureRow("ThunderOne"), R.id.setup_fixture_more_btn, 2)
        click(latestDialog(), com.pww.R.id.alert_confirm_ben)
        // Forgotten, the light is disconnected and its row gone, leaving one.
        waitFor { !light("ThunderOne").isConnected && fixtures.childCount == 1 }
        // forgotten in the cache too
        CLMeshManager.loadAllPeripherals()
        assertEquals(listOf(light("Orion675").mac), CLMeshManager.allPeripheralsList.map { it.uuid })
        // The reload keeps the earlier rename as well as dropping the forgotten light.
        assertEquals("Key", CLMeshManager.allPeripheralsList[0].currentName)
    }

    @Test
    fun blinkButtonMakesTheLightBlink() {
        start("Orion675")
        scanAndConnect("Orion675")
        touch(fixtureRow("Orion675").findViewById(R.id.setup_fixture_blink_btn)) // a tap on its word
        // The model's blink flag is set at once; the 5F 04 frame arrives later, so only the frame
        // is waited for.
        assertTrue(model("Orion675").isBlink)
        waitFor { light("Orion675").lastReceived(0x5F, 0x04) != null }
    }

    /** Taps the list dialog's item with the given text. */
    private fun pick(text: String) {
        val list = (latestDialog() as android.app.AlertDialog).listView
        // first throws if no item's text matches, failing the test.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // A row scrolled out of view has no child, so the list itself is passed as the clicked
        // view.
        list.performItemClick(list.getChildAt(index) ?: list, index, index.toLong())
        waitFor(500) { true }
    }

    /** Types the eight link-key digits 1..8 that CRMX2 needs. */
    private fun typeLinkKey(crmx: View) = listOf(R.id.cl_crmx_edit_text_view_1, R.id.cl_crmx_edit_text_view_2, R.id.cl_crmx_edit_text_view_3,
        R.id.cl_crmx_edit_text_view_4, R.id.cl_crmx_edit_text_view_5, R.id.cl_crmx_edit_text_view_6, R.id.cl_crmx_edit_text_view_7,
        R.id.cl_crmx_edit_text_view_8).forEachIndexed { i, id ->
        crmx.findViewById<View>(id).findViewById<EditText>(R.id.cl_crmx_edit_text).setText("${i + 1}")
    }

    /**
     * Settings rows come in three layouts with different title ids; each is tried in turn and only
     * the last lookup must succeed.
     */
    private fun settingRow(list: RecyclerView, title: Int) = row(list, R.id.settings_status_title_txt, root.getString(title))
        ?: row(list, R.id.settings_pop_select_title_txt, root.getString(title)) ?: row(list, R.id.settings_arrow_title_txt, root.getString(title))!!

    /** Connects the named light and opens its settings from the row menu; returns the settings list. */
    private fun settingsOf(name: String): RecyclerView {
        start(name)
        scanAndConnect(name)
        menu(fixtureRow(name), R.id.setup_fixture_more_btn, 1)
        val list = shown<CLBleSetupSettingsDialogFragment>().requireView().findViewById<RecyclerView>(R.id.ble_setup_setting_recycler_view)
        fun value(title: Int) = settingRow(list, title).findViewById<TextView>(R.id.settings_status_value_txt).text.toString()
        // Up to 5 s for the light's reply: the LED reading 41℃ shows the values arrived, and the
        // driver reading is checked after it.
        waitFor(5000) { value(R.string.led_temperature) == "41℃" }
        assertEquals("35℃", value(R.string.drv_temperature))
        return list
    }

    @Test
    fun lightSettingsShowTheTemperaturesAndSendFanCurveAndCRMX() {
        val list = settingsOf("Orion675")

        // Fan mode through the pop-select list, then the curve through the arrow row; the light's
        // fields hold the numbers sent.
        settingRow(list, R.string.fan_mode).findViewById<View>(R.id.settings_pop_select_btn).performClick()
        pick(root.getString(R.string.fan_off))
        waitFor { (light("Orion675") as MeshLight).fanMode == CLSettingFanMode.Off.num }
        // Spaces the curve send from the fan send so it is not dropped.
        Thread.sleep(70)
        settingRow(list, R.string.light_select).performClick()
        pick(root.getString(CLSelectCurveType.S.title))
        waitFor { (light("Orion675") as MeshLight).curve == CLSelectCurveType.S.num }

        // the light's CRMX: universe, start address, signal loss and the CRMX2 link key
        list.scrollBy(0, list.height)
        // Lets the list lay out the rows scrolled into view, so the CRMX row can be found.
        waitFor(500) { true }
        settingRow(list, R.string.crmx).performClick()
        val crmx = shown<CLCRMXDialogFragment>().requireView()
        // Universe button 3, start address 300, blackout on signal loss and the link key are all
        // set before Done sends them together.
        crmx.findViewById<View>(R.id.cl_crmx_universe_btn_3).performClick()
        crmx.findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).setText("300")
        crmx.findViewById<View>(R.id.cl_crmx_signal_loss_behaviour_layout).performClick()
        pick(root.getString(CLSettingLostBehavior.Blackout.title))
        typeLinkKey(crmx)
        crmx.findViewById<View>(R.id.cl_crmx_done_btn).performClick()
        val orion = light("Orion675") as MeshLight
        waitFor { orion.dmxAddress == 300 }
        // The signal-loss behaviour sits in bits 6 and 7 of crmxBits.
        assertEquals(CLSettingLostBehavior.Blackout.num, (orion.crmxBits shr 6) and 3)
        assertEquals(0x78, orion.linkKey[3].toInt())
    }

    @Test
    fun neoColorSettingsShowItsTemperaturesAndFanListAndSendGamma() {
        val list = settingsOf("NEO Color")
        val neo = light("NEO Color") as MeshLight
        // the app drops a send within 60 ms of the one before: let the last read pass and hold the next heartbeat off
        Thread.sleep(70)
        CLMeshManager.lastHeartbeatTime = System.currentTimeMillis()
        settingRow(list, R.string.fan_mode).findViewById<View>(R.id.settings_pop_select_btn).performClick()
        pick(root.getString(R.string.neocolor_fan_on))
        waitFor { neo.fanMode == 1 }
        Thread.sleep(70)
        settingRow(list, R.string.light_select).performClick()
        pick(root.getString(CLSelectCurveType.Gamma.title))
        waitFor { neo.curve == CLSelectCurveType.Gamma.num }
    }

    @Test
    fun crmxButtonShowsWhileAnOrion675IsSelectedAndSetsTheSelectedLights() {
        start("Orion675")
        scanAndConnect("Orion675")
        val button = setup.requireView().findViewById<View>(R.id.navigation_crmx)
        // The button shows only while the light is selected: deselecting hides it, selecting again
        // shows it.
        assertEquals(View.VISIBLE, button.visibility)
        fixtureRow("Orion675").performClick()
        assertEquals(View.INVISIBLE, button.visibility)
        fixtureRow("Orion675").performClick()
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        var crmx = shown<CLCRMXDialogFragment>().requireView()
        crmx.findViewById<EditText>(R.id.cl_crmx_dmx_start_address_edit_text).setText("17")
        // the type picked is the type sent: bit 5 of the universe byte (0 Classic, 1 CRMX2)
        crmx.findViewById<View>(R.id.cl_crmx_radio_btn_crmx_classic).performClick()
        crmx.findViewById<View>(R.id.cl_crmx_done_btn).performClick()
        val orion = light("Orion675") as MeshLight
        // Waits for address 17 to arrive before checking the type bit.
        waitFor { orion.dmxAddress == 17 }
        assertEquals(0, (orion.crmxBits shr 5) and 1)
        Thread.sleep(70)
        button.performClick()
        crmx = shown<CLCRMXDialogFragment>().requireView()
        crmx.findViewById<View>(R.id.cl_crmx_radio_btn_crmx_2).performClick()
        // CRMX2 takes the link key as well; bit 5 then turns to 1.
        typeLinkKey(crmx)
        crmx.findViewById<View>(R.id.cl_crmx_done_btn).performClick()
        waitFor { ((orion.crmxBits shr 5) and 1) == 1 }
    }

    @Test
    fun crmxAndItsModeListShownWhenTheScreenIsRecreatedCloseWithoutACrash() {
        start("Orion675")
        scanAndConnect("Orion675")
        // The loading dialog must close first, so it cannot be counted as a dialog left after
        // recreation.
        waitFor(3000) { root.supportFragmentManager.fragments.none { it is CLMeshLoadingDialogFragment } }
        setup.requireView().findViewById<View>(R.id.navigation_crmx).performClick()
        shown<CLCRMXDialogFragment>().requireView().findViewById<View>(R.id.cl_crmx_protocol_mode_layout).performClick()
        shown<CLDMXModeDialogFragment>()
        // recreate() makes a new activity; the old one is kept so the wait can tell when the
        // current activity is a different instance, and root then points at it.
        val old = root
        root.recreate()
        waitFor(3000) { StaticUtils.getCurrentActivity() !== old }
        root = StaticUtils.getCurrentActivity() as CLRootActivity
        assertTrue(root.supportFragmentManager.fragments.none { it is CLCRMXDialogFragment || it is CLDMXModeDialogFragment })
    }

    @Test
    fun autoReconnectSwitchInTheMenuIsKept() {
        start("Orion675")
        setup.requireView().findViewById<View>(R.id.navigation_menu).performClick()
        // The menu button only records the intent under Robolectric, so the activity is built here
        // from that intent.
        val intent = shadowOf(root).nextStartedActivity
        val menu = Robolectric.buildActivity(CLWifiSettingActivity::class.java, intent).setup().get()
        waitFor(500) { true }
        val list = menu.findViewById<RecyclerView>(R.id.wifi_setting_recycler_view)
        val switch = row(list, R.id.settings_switch_title_txt, root.getString(R.string.ble_auto_reconnect))!!
            .findViewById<SwitchCompat>(R.id.settings_switch_switch)
        // Auto reconnect starts off; one click turns it on in the manager.
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(CLMeshManager.shouldBleAutoReconnect)
        // Clearing the flag in memory, then loading attributes, sets it back only if the click
        // stored it.
        CLMeshManager.shouldBleAutoReconnect = false
        CLMeshManager.loadAllAttribute()
        assertTrue(CLMeshManager.shouldBleAutoReconnect)
    }

    @Test
    fun switchModeDisconnectsTheLightsAndReturnsToTheChoice() {
        start("Orion675")
        scanAndConnect("Orion675")
        setup.requireView().findViewById<View>(R.id.navigation_change).performClick()
        waitFor(500) { true }
        assertFalse(light("Orion675").isConnected)
        // Switching mode disconnects the light, clears the heartbeat timer and opens the program
        // choice while this screen finishes.
        assertEquals(null, CLMeshManager.heartbeatTimer)
        assertEquals(CLSelectProgramActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
        assertTrue(root.isFinishing)
    }
}
