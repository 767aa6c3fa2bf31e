package com.selrovel.activity.Phone.Root

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.model.CLDataBaseManager
import com.selrovel.utils.StaticUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.artnet.ArtNetNode

/** The Wi-Fi setup tab of the phone root against the Art-Net node stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiSetupJobsTest {
    /**
     * A fresh node is opened before each test and closed after it.
     */
    private lateinit var node: ArtNetNode
    private lateinit var root: CLRootActivity
    /**
     * The getter reads root.fragmentArr[0] again on every use. The cast fails if that entry is not
     * the setup fragment.
     */
    private val setup get() = root.fragmentArr[0] as CLSetupFragment

    /**
     * Runs the tasks already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Each round advances the looper by 20 ms and sleeps 20 ms of real time. After 30 s the
     * failure message gives both fixture list sizes, the scanning flag, the poll table size and
     * the node's frame count, which shows the stage that stalled.
     */
    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!ok()) { check(System.currentTimeMillis() < end) { "timed out: $what fa=${CLFixtureManager.fixtureArr.size} nj=${CLFixtureManager.notJoinGroupFixtureArr.size} sc=${CLFixtureManager.isScanning} poll=${CLArtnetManager.GetPollTableEntries()} frames=${node.dmxFrames}" }; shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /**
     * Collects the controller of every activity built here, so closeNode can take each one down in
     * creation order.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent
        // Skips queued intents for other classes until one targets the wanted class. If the queue
        // runs out first, the !! throws.
        do intent = shadowOf(from).nextStartedActivity!! while (intent.component?.className != type.name)
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get().also { idle() }
    }

    @Before
    fun searchFixtures() {
        // The broadcast address is set to the node's own address before any activity is built.
        System.setProperty("artnet.broadcast", "127.0.0.2")
        node = ArtNetNode("127.0.0.2", 0)
        // of the manufacturer the app broadcasts its personality set to; Orion300 FS... by the top byte of the device id
        node.addFixture(3, 0x05000001, 0)
        // Two fixtures on one node; the search wait below expects exactly two rows.
        node.addFixture(3, 0x06000002, 0)
        // Committed before the launcher is built, so the value is already stored when the root
        // opens.
        StaticUtils.mSharedPreferences.edit().putBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", true).commit()
        val select = Robolectric.buildActivity(CLSelectProgramActivity::class.java).also { screens += it }.setup().get()
        CLFixtureManager.selectedSet.clear() // as in a fresh process
        // the database singleton outlives the test before: a fresh process opens its database afresh
        com.selrovel.model.CLDataBaseManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        com.selrovel.model.CLDataBaseManager.initialize(select)
        CLFixtureManager.manuallyFixtureArr.clear()
        // Picking Wi-Fi and pressing Done makes the launcher start CLRootActivity, whose intent
        // started then pulls from the queue.
        select.findViewById<View>(R.id.select_program_act_wifi_view).performClick()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        root = started(select, CLRootActivity::class.java)
        // Both conditions must hold before the search button is pressed below.
        waitFor("poll reply, then the normal poll interval") { CLArtnetManager.shouldSendTodControl() && CLArtnetManager.pollOffset == CLArtnetManager.normalPollMinOffset }
        root.findViewById<View>(R.id.tab_search).performClick()
        waitFor("two fixtures listed, the search's spinner gone") {
            fixtureRows().adapter!!.itemCount == 2 && !CLFixtureManager.isScanning && StaticUtils.hud?.isShowing != true }
        // the lists are rebuilt a few times as the search's results are stored; wait till they stay
        var last = emptyList<Any>(); var still = 0
        waitFor("lists settled") {
            val now = CLFixtureManager.notJoinGroupFixtureArr.toList() + CLFixtureManager.fixtureArr.toList()
            // Entries are compared by identity (===), so a list rebuilt from new objects with
            // equal content resets the count to 0. Passing needs 15 unchanged reads in a row, each
            // at least about 70 ms of real time (30 ms here plus the 40 ms in waitFor), so roughly
            // a second with no rebuild.
            still = if (now.size == last.size && now.indices.all { now[it] === last[it] }) still + 1 else 0
            last = now; Thread.sleep(30); still >= 15
        }
    }

    @After
    fun closeNode() {
        // Each screen is paused, stopped and destroyed, in the order it was built.
        screens.forEach { it.pause().stop().destroy() }
        // The app's Art-Net timer is stopped before the node is closed.
        CLArtnetManager.stopTimer()
        node.close()
    }

    private fun fixtureRows() = setup.requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)
    /**
     * The list scrolls to the row first, because findViewHolderForAdapterPosition finds only bound
     * rows; the 50 ms idle lets that row be laid out. On failure, the message gives the list's
     * size, item count and root size.
     */
    private fun row(list: RecyclerView, i: Int): View { list.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); return checkNotNull(list.findViewHolderForAdapterPosition(i)) { "no row $i: ${list.width}x${list.height} n=${list.adapter?.itemCount} root=${list.rootView.width}x${list.rootView.height}" }.itemView }
    private fun swipeMenu(list: SwipeRecyclerView, i: Int, item: Int) {
        // Walks the row's view tree recursively and collects every SwipeMenuView in it.
        fun menus(v: View): List<ViewGroup> = if (v is com.yanzhenjie.recyclerview.SwipeMenuView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { menus(g.getChildAt(it)) } } ?: emptyList()
        // Only a menu with children is used, and item is the index of the button within it. In
        // these tests, a fixture row's item 0 renames, item 1 opens its settings and item 2
        // removes it. A group row's item 0 renames and item 1 deletes.
        menus(row(list, i)).first { it.childCount > 0 }.getChildAt(item).performClick()
        idle()
    }

    @Test
    fun selectRenameBlinkAndRemoveAFixture() {
        val list = fixtureRows()
        val fixture = CLFixtureManager.notJoinGroupFixtureArr[0]
        // The selection left by the search may be either state, so the test expects the flip of
        // whatever it was.
        val wasSelected = fixture.isSelected
        row(list, 0).performClick()
        // The fixture is found again by name, because the list may be rebuilt with new objects.
        waitFor("selection flipped") { CLFixtureManager.notJoinGroupFixtureArr.firstOrNull { it.name == fixture.name }?.isSelected == !wasSelected }

        // Item 0 opens the name dialog that typeName fills.
        swipeMenu(list, 0, 0)
        typeName("Key light")
        waitFor("renamed") { CLFixtureManager.notJoinGroupFixtureArr.any { it.name == "Key light" } }
        // The database is checked separately, because it is written after the in-memory list
        // changes.
        waitFor("rename stored") { dbFixtures().any { it.name == "Key light" } }

        // The object is taken before the click, so isBlink is read on the instance the row was
        // bound to.
        val blinking = CLFixtureManager.notJoinGroupFixtureArr[0]
        row(list, 0).findViewById<View>(R.id.setup_fixture_blink_btn).performClick()
        assertTrue(blinking.isBlink)
        val frames = node.dmxFrames
        // More than two new frames after the click show that DMX keeps flowing while the fixture
        // blinks.
        waitFor("DMX frames while blinking") { node.dmxFrames > frames + 2 }

        swipeMenu(list, 0, 2)
        // Item 2 only asks for confirmation; the alert's confirm button completes the removal.
        setup.alertDialog.findViewById<View>(com.pww.R.id.alert_confirm_ben).performClick()
        idle()
        // One of the two fixtures is left.
        assertEquals(1, list.adapter!!.itemCount)
        waitFor("removal stored") { dbFixtures().none { it.name == "Key light" } }
    }

    private fun selectOnly(i: Int) {
        // Each row whose selection differs from the wanted one is clicked to toggle it. The loop
        // runs over a copy because clicks may rebuild the list.
        CLFixtureManager.notJoinGroupFixtureArr.toList().forEachIndexed { k, f ->
            if (f.isSelected != (k == i)) row(fixtureRows(), k).performClick()
        }
    }
    private fun groupRows() = setup.requireView().findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)
    /**
     * The same createGroupDialog takes both fixture and group names, as the rename steps show.
     */
    private fun typeName(name: String) {
        setup.createGroupDialog.findViewById<EditText>(R.id.create_group_edit_txt).setText(name)
        setup.createGroupDialog.findViewById<View>(R.id.create_group_confirm_ben).performClick()
        waitFor("dialog closed") { !setup.createGroupDialog.isShowing }
    }
    // the database as stored, read off the main thread
    private fun dbFixtures() = runBlocking(Dispatchers.IO) { CLDataBaseManager.get().databaseDao.loadSetWithAllFixtures(CLDataBaseManager.defaultSetUniqueId).allFixtures }
    private fun dbGroups() = runBlocking(Dispatchers.IO) { CLDataBaseManager.get().databaseDao.loadSetWithGroups(CLDataBaseManager.defaultSetUniqueId).groups }
    /**
     * Loads the member fixtures of the group with this uid from the database.
     */
    private fun dbMembers(groupUid: Long) = runBlocking(Dispatchers.IO) { CLDataBaseManager.get().databaseDao.loadGroupWithFixture(groupUid).fixtureList }

    @Test
    fun groupsCreatedJoinedListedRenamedBlinkedAndDeleted() {
        // With one fixture selected, creating a group moves it out of the ungrouped list, so that
        // list goes from 2 rows to 1.
        selectOnly(0)
        setup.requireView().findViewById<View>(R.id.setup_create_group_btn).performClick()
        typeName("Front")
        waitFor("group created") { groupRows().adapter!!.itemCount == 1 && fixtureRows().adapter!!.itemCount == 1 }
        // Reads index 0 again on each call, because the groups list may be replaced.
        fun group() = CLFixtureManager.realGroupsArr[0]
        assertEquals(listOf("Front"), dbGroups().map { it.name })
        assertEquals(1, fixtureRows().adapter!!.itemCount)

        // After the move, index 0 is the remaining ungrouped fixture.
        selectOnly(0)
        setup.requireView().findViewById<View>(R.id.setup_join_group_btn).performClick()
        idle()
        // Row 0 of the join dialog is the only group, Front.
        row(setup.joinGroupDialog.findViewById<RecyclerView>(R.id.join_group_select_recycler_view)!!, 0).performClick()
        // The group then has 2 members and no fixture is left ungrouped.
        waitFor("joined") { group().fixtureList.size == 2 && fixtureRows().adapter!!.itemCount == 0 }
        assertEquals(2, dbMembers(group().groupUid).size)

        // The arrow button opens the dialog that lists the group's members.
        row(groupRows(), 0).findViewById<View>(R.id.setup_arrow_btn).performClick()
        idle()
        val members = setup.groupFixtureListDialog.findViewById<SwipeRecyclerView>(R.id.belong_group_fixture_list_recycler_view)!!
        assertEquals(2, members.adapter!!.itemCount)
        // Removing a member puts it back in the ungrouped list, so each count becomes 1.
        swipeMenu(members, 0, 2)
        waitFor("member removed") { group().fixtureList.size == 1 && fixtureRows().adapter!!.itemCount == 1 }
        setup.groupFixtureListDialog.dismiss()

        swipeMenu(groupRows(), 0, 0)
        typeName("Back")
        waitFor("group renamed") { group().name == "Back" }
        waitFor("rename stored") { dbGroups().map { it.name } == listOf("Back") } // stored on the database's own thread, as the deletion below

        row(groupRows(), 0).findViewById<View>(R.id.setup_blink_btn).performClick()
        assertTrue(group().isBlink)

        // Item 1 of a group row deletes it once confirmed, and both members return to the
        // ungrouped list.
        swipeMenu(groupRows(), 0, 1)
        setup.alertDialog.findViewById<View>(com.pww.R.id.alert_confirm_ben).performClick()
        waitFor("group deleted") { groupRows().adapter!!.itemCount == 0 && fixtureRows().adapter!!.itemCount == 2 }
        waitFor("deletion stored") { dbGroups().isEmpty() } // the list empties at once, the database on its own thread
    }

    @Test
    fun masterIntensityAndBlackout() {
        val nav = setup.requireView().findViewById<View>(R.id.setup_navigation_container)
        nav.findViewById<View>(R.id.navigation_plus).performClick()
        setup.navOptionDialog.findViewById<View>(R.id.nav_option_light_bg_layout).performClick()
        idle()
        val dialog = ShadowDialog.getShownDialogs().last { it is com.selrovel.widget.dialog.CLIntensityNumAdjustDialog }
        val slider = dialog.findViewById<android.widget.SeekBar>(R.id.dialog_intensity_slider)
        // The listener is called directly with progress 500 and fromUser set to true. Traced
        // through the assertions, 500 becomes an intensity of 50 and the text "50.0%".
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 500, true)
        assertEquals(50f, CLFixtureManager.intensity, 0.5f)
        assertEquals("50.0%", dialog.findViewById<android.widget.TextView>(R.id.dialog_intensity_value_txt).text.toString())
        dialog.findViewById<View>(R.id.dialog_intensity_confirm_btn).performClick()

        // a blinking fixture lights its channels; blackout sends zeros until it is turned off
        row(fixtureRows(), 0).findViewById<View>(R.id.setup_fixture_blink_btn).performClick()
        // lastDmx(0) is null until the node receives a frame for universe 0, so the condition is
        // false until then.
        waitFor("blink output") { node.lastDmx(0)?.any { it != 0.toByte() } == true }
        nav.findViewById<View>(R.id.navigation_plus).performClick()
        setup.navOptionDialog.findViewById<View>(R.id.nav_option_block_bg_layout).performClick()
        assertTrue(CLFixtureManager.isBlackout)
        waitFor("blackout frames") { node.lastDmx(0)?.all { it == 0.toByte() } == true }
        nav.findViewById<View>(R.id.navigation_plus).performClick()
        // The same option toggles blackout, so this second click turns it off.
        setup.navOptionDialog.findViewById<View>(R.id.nav_option_block_bg_layout).performClick()
        waitFor("output back") { node.lastDmx(0)?.any { it != 0.toByte() } == true }
    }

    @Test
    fun rdmFixtureSettingsReadFromAndSentToTheFixture() {
        // Item 1 sets selectSettingFixture and starts the settings activity that started picks up
        // next.
        swipeMenu(fixtureRows(), 0, 1)
        val fixture = CLFixtureManager.selectSettingFixture!!
        // The node's value is changed before the settings screen opens, so the screen shows what
        // it reads from the node over RDM.
        node.fixtures.first { it.deviceId == fixture.deviceID.toInt() }.lostBehavior = 1 // fan 1, signal loss 1, curve 3
        val settings = started(root, com.selrovel.activity.Phone.SetupSettings.CLSetupSettingsActivity::class.java)
        val list = settings.findViewById<RecyclerView>(R.id.settings_activity_recycler_view)
        val rows = settings.viewModel.settingsTypeList
        // Finds a setting's pop-up button by its row's index in settingsTypeList, scrolling the
        // list to it first.
        fun pop(type: com.selrovel.utils.CLSettingCellType) = row(list, rows.indexOf(type)).findViewById<android.widget.Button>(R.id.settings_pop_select_btn)
        val shown = listOf(com.selrovel.utils.CLSettingCellType.FanMode, com.selrovel.utils.CLSettingCellType.SignalLossBehavior, com.selrovel.utils.CLSettingCellType.SelectCurve)
        waitFor("the fan, signal loss and curve read over RDM shown") {
            // The expected texts come from string resources, so the comparison follows the app's
            // own strings.
            shown.map { pop(it).text.toString() } == listOf(R.string.fan_off, R.string.black_out, R.string.light_select_oth).map { settings.getString(it) }
        }
        assertEquals("45℃", row(list, rows.indexOf(com.selrovel.utils.CLSettingCellType.LEDTemperture))
            .findViewById<android.widget.TextView>(R.id.settings_status_value_txt).text.toString())
        for (i in 0..2) { // each signal-loss title picked is the one shown; the last, hold for 2 minutes, is sent
            pop(com.selrovel.utils.CLSettingCellType.SignalLossBehavior).performClick()
            idle()
            val choice = ShadowDialog.getLatestDialog()
            // The chooser may be an androidx or a framework AlertDialog, and both expose a
            // listView.
            val items = (choice as? androidx.appcompat.app.AlertDialog)?.listView ?: (choice as android.app.AlertDialog).listView
            items.performItemClick(null, i, 0)
            idle()
            // After each pick, the button shows the text of the item chosen.
            assertEquals(items.adapter.getItem(i).toString(), pop(com.selrovel.utils.CLSettingCellType.SignalLossBehavior).text.toString())
        }
        settings.findViewById<View>(R.id.settings_activity_confirm_Btn).performClick()
        waitFor("signal loss set on the fixture, fan and curve kept") {
            // The middle byte 2 matches index 2, the last item picked in the loop; 1 and 3 stay as
            // the node held them.
            node.sets.any { it.pid == 0x8002 && it.deviceId == fixture.deviceID.toInt() && it.data.toList() == listOf<Byte>(1, 2, 3) }
        }
        waitFor("screen closed") { settings.isFinishing }
    }

    @Test
    fun prefer16BitSwitchedFromTheSettingsSetsThePersonalityOfTheFixturesFound() {
        // The menu button starts the Wi-Fi settings activity, which started picks up.
        setup.requireView().findViewById<View>(R.id.setup_navigation_container).findViewById<View>(R.id.navigation_menu).performClick()
        idle()
        val wifi = started(root, com.selrovel.activity.Phone.WifiSetting.CLWifiSettingActivity::class.java)
        // The Setting row's index comes from typeList, so it follows the list's order.
        row(wifi.findViewById(R.id.wifi_setting_recycler_view), wifi.viewModel.typeList.indexOf(com.selrovel.utils.CLWifiSettingCellType.Setting)).performClick()
        val app = started(wifi, com.selrovel.activity.Phone.AppSetting.CLAppSettingActivity::class.java)
        val bit = row(app.findViewById(R.id.app_setting_recycler_view), 0).findViewById<View>(R.id.settings_switch_switch)
        // After each click, the expected personality is read from the flag: on gives 25 and off
        // gives 24. Every fixture on the node must report that value.
        repeat(2) { // on and off again, whichever it was
            bit.performClick()
            val personality = if (CLFixtureManager.prefer16BitMode) 25 else 24
            waitFor("personality $personality on the fixtures") { node.fixtures.all { it.personality == personality } }
            // The next click waits until addressing and the HUD are done, so the two changes do
            // not overlap.
            waitFor("addressed") { !CLArtnetManager.isScanFixture && StaticUtils.hud?.isShowing != true }
        }
    }

    @Test
    fun fixtureAddedByHandWithItsAddressChecked() {
        val nav = setup.requireView().findViewById<View>(R.id.setup_navigation_container)
        nav.findViewById<View>(R.id.navigation_plus).performClick()
        setup.navOptionDialog.findViewById<View>(R.id.nav_option_add_bg_layout).performClick()
        val add = started(root, com.selrovel.activity.Phone.AddManually.CLAddManuallyActivity::class.java)
        for (list in listOf(R.id.add_manually_brand_recycler_view, R.id.add_manually_model_recycler_view,
                R.id.add_manually_universe_recycler_view, R.id.add_manually_personality_recycler_view)) {
            row(add.findViewById(list), 0).performClick()
        }
        val address = row(add.findViewById(R.id.add_manually_fixture_settings_recycler_view), 0)
            .findViewById<EditText>(R.id.settings_start_address_item_input_edit)
        val done = add.findViewById<View>(R.id.add_manually_done_btn)
        // An empty field, 0 and 600 must each leave Done disabled.
        for (refused in listOf("", "0", "600")) {
            address.setText(refused)
            idle()
            assertTrue("address '$refused' refused", !done.isEnabled)
        }
        // Start address 1 belongs to a fixture found by the search, so the warning takes the form
        // "Same start address as <name>(1-<slots length>)".
        address.setText("1"); idle() // a found fixture's address: the warning names that fixture, a space before its name
        CLFixtureManager.notJoinGroupFixtureArr.first { it.startAddress.toInt() == 1 }.let { assertEquals("Same start address as ${it.name}(1-${it.slotsLength})", add.findViewById<android.widget.TextView>(R.id.settings_start_address_item_range_invalid_tips_txt).text.toString()) }
        // Address 100 is not taken by either found fixture, so Done becomes enabled.
        address.setText("100")
        idle()
        assertTrue(done.isEnabled)
        // back a step and the same personality again: the address still holds, so Done stays usable
        add.findViewById<View>(R.id.add_manually_previous_btn).performClick()
        row(add.findViewById(R.id.add_manually_personality_recycler_view), 0).performClick()
        assertTrue("Done after Previous", done.isEnabled)
        done.performClick()
        assertTrue(add.isFinishing)
        waitFor("listed") { CLFixtureManager.notJoinGroupFixtureArr.any { it.isManually && it.startAddress.toInt() == 100 } }
        waitFor("stored") { dbFixtures().any { it.isManually && it.startAddress.toInt() == 100 } }

        // a fixture added by hand can be removed again
        swipeMenu(fixtureRows(), CLFixtureManager.notJoinGroupFixtureArr.indexOfFirst { it.isManually }, 2)
        setup.alertDialog.findViewById<View>(com.pww.R.id.alert_confirm_ben).performClick()
        // Both the in-memory list and the database must lose the fixture.
        waitFor("removed") { CLFixtureManager.notJoinGroupFixtureArr.none { it.isManually } && dbFixtures().none { it.isManually } }
    }
}
