package com.selrovel.activity.Pad

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.KeyEvent
import android.widget.EditText
import android.preference.PreferenceManager
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Pad.AddManually.CLAddManuallyFragment
import com.selrovel.fragment.Pad.AppSetting.CLPadAppSettingFragment
import com.selrovel.fragment.Pad.ColorController.CLPadColorControlFragment
import com.selrovel.fragment.Pad.WifiSetting.CLPadWifiSettingFragment
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.artnet.ArtNetNode
import java.time.Duration

/** The pad-only paths from the launcher: the root chosen by screen size, an overlay panel's action and Add manually. */
@RunWith(RobolectricTestRunner::class)
class CLPadRootActivityTest {

    @Before
    fun padScreen() {
        // These qualifiers give a 1280 by 800 dp xlarge landscape screen. startWifiRoot asserts
        // that the pad root opens, and that depends on this screen size.
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xlarge-land-mdpi")
        // commit writes the value synchronously, so the launcher built next already sees the key
        // set to true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("Cache_Key_Had_Show_Private_Key", true).commit()
    }

    /**
     * Runs the main-looper tasks due within the next 200 ms of Robolectric's paused clock, so work
     * the app posts with a short delay runs. It is called after clicks that open pages.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    /**
     * Polls the condition, advancing the looper by 200 ms and sleeping about 20 ms of real time
     * each round. After 30 s of wall-clock time, check throws an IllegalStateException, which
     * fails the test instead of hanging it. Background work such as the Art-Net poll needs this
     * real waiting.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition()) { check(System.currentTimeMillis() < end); idle(); Thread.sleep(20) }
    }

    /** Chooses Wi-Fi on the launcher and starts the root it opens. */
    private fun startWifiRoot(): CLPadRootActivity {
        // setup() takes the launcher through create, start and resume, so its views exist and can
        // be clicked.
        val select = Robolectric.buildActivity(CLSelectProgramActivity::class.java).setup().get()
        select.findViewById<View>(R.id.select_program_act_wifi_view).performClick()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        // nextStartedActivity takes the intent sent by the Done click. The assertion below fails
        // early if the launcher chose a different root.
        val next = shadowOf(select).nextStartedActivity
        assertEquals(CLPadRootActivity::class.java.name, next.component!!.className)
        // Building the root from that same intent hands it the launcher's extras, as a real start
        // would.
        val root = Robolectric.buildActivity(CLPadRootActivity::class.java, next).setup().get()
        idle()
        return root
    }

    @Test
    fun padScreenOpensPadRootWithSetupBesideColourControl() {
        // Both containers having a width above zero shows they were laid out. The right edge of
        // setup being at or before the left edge of colour, with equal tops, means they sit side
        // by side in one row with setup on the left.
        val root = startWifiRoot()
        val fm = root.supportFragmentManager
        assertTrue(fm.findFragmentById(R.id.pad_wifi_root_setup_container) is CLSetupFragment)
        assertTrue(fm.findFragmentById(R.id.pad_wifi_root_color_control_container) is CLPadColorControlFragment)
        val setup = root.findViewById<View>(R.id.pad_wifi_root_setup_container)
        val colour = root.findViewById<View>(R.id.pad_wifi_root_color_control_container)
        assertTrue(setup.width > 0 && colour.width > 0 && setup.right <= colour.left && setup.top == colour.top)
    }

    @Test
    fun settingsPanelTurnsOnPrefer16Bit() {
        val root = startWifiRoot()
        // The flag is cleared first, so the assertion shows that the switch click turned it on
        // rather than it already being on.
        CLFixtureManager.prefer16BitMode = false
        root.findViewById<View>(R.id.pad_wifi_root_nav_menu).performClick()
        idle()
        // single() fails if the menu opened no settings panel, or more than one.
        val settings = root.supportFragmentManager.fragments.filterIsInstance<CLPadWifiSettingFragment>().single()
        // the second row (Setting) opens the app settings panel inside the settings panel
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.pad_wifi_setting_recycler_view)
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the !!
        // fails the test if the list has fewer than two laid-out rows.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The app settings panel is added inside the settings panel, so it is looked up in that
        // panel's childFragmentManager.
        val appSetting = settings.childFragmentManager.fragments.filterIsInstance<CLPadAppSettingFragment>().single()
        val row = appSetting.requireView().findViewById<RecyclerView>(R.id.app_setting_recycler_view)
            .findViewHolderForAdapterPosition(0)!!.itemView
        // performClick toggles the SwitchCompat's checked state and fires its listener, which sets
        // the flag.
        row.findViewById<SwitchCompat>(R.id.settings_switch_switch).performClick()
        assertTrue(CLFixtureManager.prefer16BitMode)
    }

    @Test
    fun fixtureAddedByHandWithTapsOnEachStep() = ArtNetNode("127.0.0.2", 0).use { node ->
        node.addFixture(0x0B1C, 0x05000001, 0) // a node, so the universe step lists its universe
        val root = startWifiRoot()
        // Continues only once the node's poll reply is recorded, so the universe list in Add
        // manually has an entry to show.
        waitFor { CLArtnetManager.GetPollTableEntries() > 0 }
        val setup = root.supportFragmentManager.findFragmentById(R.id.pad_wifi_root_setup_container) as CLSetupFragment
        setup.requireView().findViewById<View>(R.id.setup_fixture_bottom_add_container).performClick()
        idle()
        val add = root.supportFragmentManager.fragments.filterIsInstance<CLAddManuallyFragment>().single().requireView()
        // brand, model, universe, personality: the first row of each list
        for (list in listOf(R.id.add_manually_brand_recycler_view, R.id.add_manually_model_recycler_view,
                R.id.add_manually_universe_recycler_view, R.id.add_manually_personality_recycler_view)) {
            // Each click picks the first row of a step. The idle afterwards lets the next step's
            // list fill before it is read.
            add.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
        }
        val address = add.findViewById<RecyclerView>(R.id.add_manually_fixture_settings_recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<EditText>(R.id.settings_start_address_item_input_edit)
        // keys typed: a letter is not taken, nor a fourth digit
        for (key in listOf(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_9)) {
            // The keys are sent as down and up events, so they pass through the EditText's key
            // handling the way typing would. Traced against the assertion: A is refused, then 5, 1
            // and 2 are taken, and 9 is refused as a fourth digit, which leaves "512".
            address.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            address.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        assertEquals("512", address.text.toString())
        // The text is then replaced with 100, the start address the final assertion looks for.
        address.setText("100")
        idle()
        add.findViewById<View>(R.id.add_manually_done_btn).performClick()
        // The new fixture is expected among the fixtures not in a group, flagged as added
        // manually.
        assertTrue(CLFixtureManager.notJoinGroupFixtureArr.any { it.isManually && it.startAddress.toInt() == 100 })
    }

    @Test
    fun rgbwaWithTwoFixturesShowsEverySliderAndValueButtonWhole() = ArtNetNode("127.0.0.2", 0).use { node ->
        node.addFixture(3, 0x05000001, 0) // an Orion and a ThunderOne
        node.addFixture(3, 0x01000002, 0)
        val root = startWifiRoot()
        waitFor { CLArtnetManager.GetPollTableEntries() > 0 }
        // The search button starts a fixture scan.
        root.findViewById<View>(R.id.setup_fixture_bottom_search_container).performClick()
        val rows = root.findViewById<RecyclerView>(R.id.setup_fixture_recyclerView)
        // Waits until both fixtures are listed, the scan has ended and the progress HUD is gone,
        // so the rows are stable before they are clicked.
        waitFor { rows.adapter!!.itemCount == 2 && !CLFixtureManager.isScanning && StaticUtils.hud?.isShowing != true }
        // Only unselected rows are clicked, because a click toggles selection; afterwards both
        // fixtures are selected.
        for (i in 0..1) if (!CLFixtureManager.notJoinGroupFixtureArr[i].isSelected) rows.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        val colour = root.supportFragmentManager.findFragmentById(R.id.pad_wifi_root_color_control_container) as CLPadColorControlFragment
        // The tab's index comes from the view model's list, so it follows the order of the tabs.
        colour.tabLayout.getTabAt(colour.viewModel.diffientSourceArr.indexOf(ColorActivityType.rgbwa))!!.select()
        // Three idles advance the looper by 600 ms in total.
        repeat(3) { idle() } // the page sets its channels 200 ms after it opens
        val page = colour.viewModel.getSpecificFragment(ColorActivityType.rgbwa).requireView()
        // Each letter gives two ids, for example 'r' gives pad_rgbwa_r_slider_view and
        // pad_rgbwa_r_button. The seven letters give 14 names, and the light slider makes 15.
        val shown = "rgbwalc".flatMap { listOf("pad_rgbwa_${it}_slider_view", "pad_rgbwa_${it}_button") } + "pad_rgbwa_light_slider_view"
        for (name in shown) {
            // getIdentifier looks up the id by its resource name at run time.
            val view = page.findViewById<View>(root.resources.getIdentifier(name, "id", root.packageName))
            val seen = Rect()
            // A hidden view passes. A shown view passes only if its visible rectangle on screen
            // has its full width and height, meaning no parent or screen edge clips it. The id
            // name is the failure message.
            assertTrue(name, !view.isShown || view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
        }
    }
}
