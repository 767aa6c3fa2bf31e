/*
 * Tests the Wi-Fi root's settings menu. Each test starts from a root reached the way a user
 * reaches it: a guide-shown flag is stored first, Wi-Fi is chosen and done is pressed. The shared
 * hop is started(): it drains an activity's started intents until one matches the wanted class,
 * then builds and idles that activity. settings() uses it to open the settings screen from the
 * setup tab's menu button. row() finds a settings row by its cell type through the view model's
 * typeList, so rows are located by type, not by fixed position. The tests cover language, info,
 * feedback, the DMX chart dialog chain and its survival across recreation, privacy, the guide,
 * stored switches, the mode change and the sACN universe numbers.
 */
package com.selrovel.activity.Phone.WifiSetting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Phone.AppSetting.CLAppSettingActivity
import com.selrovel.activity.Phone.Guide.CLGuideViewPagerActivity
import com.selrovel.activity.Phone.Language.LanguageSelectActivity
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.activity.Phone.SACN.CLWifiSACNActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.CRMX.DMXDetail.CLDMXDetailDialogFragment
import com.selrovel.fragment.Phone.CRMX.DMXFixtureType.CLDMXFixtureTypeDialogFragment
import com.selrovel.fragment.Phone.CRMX.DMXMode.CLDMXModeDialogFragment
import com.selrovel.fragment.Phone.Privace.CustomReadOnlyPrivaceFragment
import com.selrovel.utils.LanguageUtils
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.widget.dialog.CLAppInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings menu of the Wi-Fi root, reached from the setup tab's menu button. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Set afresh by openRoot before every test; nav() and settings() work on it.
     */
    private lateinit var root: CLRootActivity

    @Before
    fun openRoot() {
        // Stored synchronously with commit, before the root is created, so the root sees the guide
        // as already shown.
        StaticUtils.mSharedPreferences.edit().putBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", true).commit()
        val select = Robolectric.buildActivity(CLSelectProgramActivity::class.java).setup().get()
        select.findViewById<View>(R.id.select_program_act_wifi_view).performClick()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        // The root is taken from the intents the select screen started.
        root = started(select, CLRootActivity::class.java)
    }

    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent
        // Intents come out in start order, and those for other classes are dropped. When the queue
        // runs out before a match, the !! throws and the test fails.
        do intent = shadowOf(from).nextStartedActivity!! while (intent.component?.className != type.name)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /**
     * The id is looked up inside the setup navigation container only, so a view with the same id
     * elsewhere in the root is never clicked.
     */
    private fun nav(id: Int) = root.findViewById<View>(R.id.setup_navigation_container).findViewById<View>(id).performClick().also { idle() }

    private fun settings(): CLWifiSettingActivity { nav(R.id.navigation_menu); return started(root, CLWifiSettingActivity::class.java) }

    /**
     * If the type is not in typeList, indexOf gives -1, no holder is found and the !! throws. The
     * same happens for a row whose holder is not currently bound.
     */
    private fun row(s: CLWifiSettingActivity, type: com.selrovel.utils.CLWifiSettingCellType): View =
        s.findViewById<RecyclerView>(R.id.wifi_setting_recycler_view)
            .findViewHolderForAdapterPosition(s.viewModel.typeList.indexOf(type))!!.itemView

    /**
     * first() throws when no fragment of the type is attached, so a missing dialog fails the test
     * at this call.
     */
    private fun dialog(a: FragmentActivity, type: Class<out DialogFragment>) =
        a.supportFragmentManager.fragments.first { type.isInstance(it) } as DialogFragment

    @Test
    fun languageChineseThenEnglishSwitchesTheStrings() {
        val s = settings()
        row(s, com.selrovel.utils.CLWifiSettingCellType.Language).performClick()
        // Each visit to the language screen is a new activity, taken from the settings screen's
        // started intents.
        started(s, LanguageSelectActivity::class.java).findViewById<View>(R.id.chinese_select).performClick()
        idle()
        // Choosing Chinese makes the stored language selection 2.
        assertEquals(2, LanguageUtils.getSlectLanguage())
        // The settings screen already open, s, shows the translated title, so the language change
        // reaches open screens.
        assertEquals("Wi-Fi 设置", s.findViewById<TextView>(R.id.wifi_setting_title_txt).text)
        row(s, com.selrovel.utils.CLWifiSettingCellType.Language).performClick()
        started(s, LanguageSelectActivity::class.java).findViewById<View>(R.id.english_select).performClick()
        idle()
        assertEquals("Wi-Fi settings", s.findViewById<TextView>(R.id.wifi_setting_title_txt).text)
    }

    @Test
    fun appInfoFeedbackMailAndDmxCharts() {
        val s = settings()
        row(s, com.selrovel.utils.CLWifiSettingCellType.Info).performClick()
        // The info row opens a CLAppInfoDialog. It is dismissed so it does not remain as the
        // latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() is CLAppInfoDialog)
        ShadowDialog.getLatestDialog().dismiss()

        row(s, com.selrovel.utils.CLWifiSettingCellType.Feedback).performClick()
        // The feedback row starts an intent that carries the mail intent under EXTRA_INTENT.
        val mail = shadowOf(s).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)

        row(s, com.selrovel.utils.CLWifiSettingCellType.DMXChannel).performClick()
        idle()
        // Each dialog in the chain appears only after the idle that follows the click on the
        // previous one: fixture type, then mode, then chart.
        val types = dialog(s, CLDMXFixtureTypeDialogFragment::class.java).requireView().findViewById<RecyclerView>(R.id.cl_dmx_fixture_type_recyclerview)
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val modes = dialog(s, CLDMXModeDialogFragment::class.java).requireView().findViewById<RecyclerView>(R.id.cl_dmx_mode_recyclerview)
        modes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val chart = dialog(s, CLDMXDetailDialogFragment::class.java).requireView().findViewById<RecyclerView>(R.id.cl_dmx_detail_recyclerview)
        // The chart for the first mode of the first fixture type has at least one row.
        assertTrue(chart.adapter!!.itemCount > 0)
    }

    @Test
    fun dmxChartsShownWhenTheScreenIsRecreatedCloseWithoutACrash() {
        val s = settings()
        row(s, com.selrovel.utils.CLWifiSettingCellType.DMXChannel).performClick()
        idle()
        dialog(s, CLDMXFixtureTypeDialogFragment::class.java).requireView().findViewById<RecyclerView>(R.id.cl_dmx_fixture_type_recyclerview)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        dialog(s, CLDMXModeDialogFragment::class.java).requireView().findViewById<RecyclerView>(R.id.cl_dmx_mode_recyclerview)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Confirms the chart dialog is attached before the recreate; dialog() throws otherwise.
        dialog(s, CLDMXDetailDialogFragment::class.java)
        s.recreate()
        idle()
        // the fixture types stay; the mode list and chart, whose fixture type the new screen has not got, close
        val now = StaticUtils.getCurrentActivity() as FragmentActivity
        // After the recreate, the fixture-type dialog is the only fragment attached.
        assertEquals(listOf(CLDMXFixtureTypeDialogFragment::class.java), now.supportFragmentManager.fragments.map { it.javaClass })
    }

    @Test
    fun guideReopenedAndPrivacyReadAgain() {
        val s = settings()
        // The private button opens the read-only privacy dialog. Its commit dismisses it and
        // leaves the settings screen open.
        s.findViewById<View>(R.id.wifi_setting_private_btn).performClick()
        idle()
        val privacy = dialog(s, CustomReadOnlyPrivaceFragment::class.java)
        privacy.requireView().findViewById<View>(R.id.commit_btn).performClick()
        idle()
        assertFalse(privacy.isAdded)
        assertFalse(s.isFinishing)

        row(s, com.selrovel.utils.CLWifiSettingCellType.Guide).performClick()
        // The guide row starts the guide pager and finishes the settings screen.
        assertNotNull(started(s, CLGuideViewPagerActivity::class.java))
        assertTrue(s.isFinishing)
    }

    @Test
    fun autoAddressingAndPrefer16BitAreStored() {
        val s = settings()
        val auto = row(s, com.selrovel.utils.CLWifiSettingCellType.AutoLayout).findViewById<SwitchCompat>(R.id.settings_switch_switch)
        val was = CLFixtureManager.isAutoLayout
        // A click on the switch flips CLFixtureManager.isAutoLayout and opens a dialog.
        auto.performClick()
        assertEquals(!was, CLFixtureManager.isAutoLayout)
        assertNotNull(ShadowDialog.getLatestDialog())

        row(s, com.selrovel.utils.CLWifiSettingCellType.Setting).performClick()
        val app = started(s, CLAppSettingActivity::class.java)
        // The first row of the app settings list is the 16-bit switch.
        val bit = app.findViewById<RecyclerView>(R.id.app_setting_recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<SwitchCompat>(R.id.settings_switch_switch)
        val was16 = CLFixtureManager.prefer16BitMode
        bit.performClick()
        assertEquals(!was16, CLFixtureManager.prefer16BitMode)
        // The toggle is checked both in memory and in the cache entry read back by this key.
        assertEquals(!was16, StaticUtils.getCacheValue("Cache_Key_CL_Prefer16Bit_Key"))
    }

    @Test
    fun switchModeReturnsToTheChoiceAndTheSacnScreenOpens() {
        // The change button in the navigation starts the select screen and finishes the root.
        nav(R.id.navigation_change)
        assertNotNull(started(root, CLSelectProgramActivity::class.java))
        assertTrue(root.isFinishing)

        // The sACN screen is built on its own, with no started intent.
        val sacn = Robolectric.buildActivity(CLWifiSACNActivity::class.java).setup().get().also { idle() }
        assertTrue(sacn.findViewById<RecyclerView>(R.id.wifi_sacn_recycler_view).childCount > 0)
        // universe 0's number (after its header and switch), typed and kept when the screen is opened again
        fun number(a: Activity): EditText {
            val list = a.findViewById<RecyclerView>(R.id.wifi_sacn_recycler_view)
            return list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.sacn_universe_edit_text)
        }
        // The field is cleared, then given 37.
        number(sacn).apply { setText(""); append("37") }
        sacn.finish()
        // The number is read from CLFixtureManager's sACN model only after finish.
        assertEquals(37, CLFixtureManager.sACNModel.getUniverseNum(0))
        // A freshly built screen shows the kept number.
        val again = Robolectric.buildActivity(CLWifiSACNActivity::class.java).setup().get().also { idle() }
        assertEquals("37", "${number(again).text}")
    }
}
