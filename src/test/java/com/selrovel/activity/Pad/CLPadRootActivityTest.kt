package com.selrovel.activity.Pad

import android.os.Looper
import android.view.View
import android.preference.PreferenceManager
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Pad.AppSetting.CLPadAppSettingFragment
import com.selrovel.fragment.Pad.ColorController.CLPadColorControlFragment
import com.selrovel.fragment.Pad.WifiSetting.CLPadWifiSettingFragment
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pad-only paths from the launcher: the root chosen by screen size and an overlay panel's action. */
@RunWith(RobolectricTestRunner::class)
class CLPadRootActivityTest {

    @Before
    fun padScreen() {
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xlarge-land-mdpi")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("Cache_Key_Had_Show_Private_Key", true).commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Chooses Wi-Fi on the launcher and starts the root it opens. */
    private fun startWifiRoot(): CLPadRootActivity {
        val select = Robolectric.buildActivity(CLSelectProgramActivity::class.java).setup().get()
        select.findViewById<View>(R.id.select_program_act_wifi_view).performClick()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        val next = shadowOf(select).nextStartedActivity
        assertEquals(CLPadRootActivity::class.java.name, next.component!!.className)
        val root = Robolectric.buildActivity(CLPadRootActivity::class.java, next).setup().get()
        idle()
        return root
    }

    @Test
    fun padScreenOpensPadRootWithSetupBesideColourControl() {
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
        CLFixtureManager.prefer16BitMode = false
        root.findViewById<View>(R.id.pad_wifi_root_nav_menu).performClick()
        idle()
        val settings = root.supportFragmentManager.fragments.filterIsInstance<CLPadWifiSettingFragment>().single()
        // the second row (Setting) opens the app settings panel inside the settings panel
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.pad_wifi_setting_recycler_view)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val appSetting = settings.childFragmentManager.fragments.filterIsInstance<CLPadAppSettingFragment>().single()
        val row = appSetting.requireView().findViewById<RecyclerView>(R.id.app_setting_recycler_view)
            .findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<SwitchCompat>(R.id.settings_switch_switch).performClick()
        assertTrue(CLFixtureManager.prefer16BitMode)
    }
}
