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
import com.selrovel.manager.database.getLastAllFixtureArr
import com.selrovel.model.CLDataBaseManager
import com.selrovel.utils.StaticUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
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
    private lateinit var node: ArtNetNode
    private lateinit var root: CLRootActivity
    private val setup get() = root.fragmentArr[0] as CLSetupFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!ok()) { check(System.currentTimeMillis() < end) { "timed out: $what fa=${CLFixtureManager.fixtureArr.size} nj=${CLFixtureManager.notJoinGroupFixtureArr.size} sc=${CLFixtureManager.isScanning} poll=${CLArtnetManager.GetPollTableEntries()} frames=${node.dmxFrames}" }; shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
    }

    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent
        do intent = shadowOf(from).nextStartedActivity!! while (intent.component?.className != type.name)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Before
    fun searchFixtures() {
        System.setProperty("artnet.broadcast", "127.0.0.2")
        node = ArtNetNode("127.0.0.2", 0)
        node.addFixture(0x0B1C, 0x05000001, 0)   // Orion300 FS... by the top byte of the device id
        node.addFixture(0x0B1C, 0x06000002, 0)
        StaticUtils.mSharedPreferences.edit().putBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", true).commit()
        val select = Robolectric.buildActivity(CLSelectProgramActivity::class.java).setup().get()
        select.findViewById<View>(R.id.select_program_act_wifi_view).performClick()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        root = started(select, CLRootActivity::class.java)
        waitFor("poll reply, then the normal poll interval") { CLArtnetManager.shouldSendTodControl() && CLArtnetManager.pollOffset == CLArtnetManager.normalPollMinOffset }
        root.findViewById<View>(R.id.tab_search).performClick()
        waitFor("two fixtures listed") { fixtureRows().adapter!!.itemCount == 2 && !CLFixtureManager.isScanning }
    }

    @After
    fun closeNode() {
        CLArtnetManager.stopTimer()
        node.close()
    }

    private fun fixtureRows() = setup.requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)
    private fun row(list: RecyclerView, i: Int): View { idle(); return list.findViewHolderForAdapterPosition(i)!!.itemView }
    private fun swipeMenu(list: SwipeRecyclerView, i: Int, item: Int) {
        fun menus(v: View): List<ViewGroup> = if (v is com.yanzhenjie.recyclerview.SwipeMenuView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { menus(g.getChildAt(it)) } } ?: emptyList()
        menus(row(list, i)).first { it.childCount > 0 }.getChildAt(item).performClick()
        idle()
    }

    @Test
    fun selectRenameBlinkAndRemoveAFixture() {
        val list = fixtureRows()
        val fixture = CLFixtureManager.notJoinGroupFixtureArr[0]
        val wasSelected = fixture.isSelected
        row(list, 0).performClick()
        assertEquals(!wasSelected, fixture.isSelected)

        swipeMenu(list, 0, 0)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.create_group_edit_txt).setText("Key light")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.create_group_confirm_ben).performClick()
        idle()
        assertEquals("Key light", fixture.name)
        assertTrue(runBlocking { CLDataBaseManager.get().getLastAllFixtureArr() }.any { it.name == "Key light" })

        row(list, 0).findViewById<View>(R.id.setup_fixture_blink_btn).performClick()
        assertTrue(fixture.isBlink)
        val frames = node.dmxFrames
        waitFor("DMX frames while blinking") { node.dmxFrames > frames + 2 }

        swipeMenu(list, 0, 2)
        ShadowDialog.getLatestDialog().findViewById<View>(com.pww.R.id.alert_confirm_ben).performClick()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(runBlocking { CLDataBaseManager.get().getLastAllFixtureArr() }.none { it.name == "Key light" })
    }
}
