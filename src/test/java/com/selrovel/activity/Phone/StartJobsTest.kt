/*
 * Tests the app's first-run flow under Robolectric, running the real screens. The select-program
 * screen shows a privacy dialog. Accepting it stores a flag in default shared preferences, and
 * declining finishes the screen. Choosing Wi-Fi or Bluetooth and pressing done starts the root
 * activity with a started intent; each test pops that intent and builds the root from it. On first
 * run the root starts the guide pager. The pager's Next button hands over to an overlay tour on
 * the root's decor view, whose step state lives in CLMainManager. The Bluetooth test goes on
 * through two permission requests and the enable-Bluetooth request before a scan lists peripherals
 * found by CLMeshManager.
 */
package com.selrovel.activity.Phone

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.selrovel.R
import com.selrovel.activity.Phone.Guide.CLGuideViewPagerActivity
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.fragment.Phone.ColorController.CLColorControlFragment
import com.selrovel.fragment.Phone.Privace.CustomProtocolAndPrivaceFragment
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.fragment.Phone.Setup.ScanDialog.CLScanPeripheralDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase.Companion.touch
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.widget.NoScrollViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: privacy notice, choosing the transport, the root's tabs, the guide pager and the tours. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * Runs every task queued on the main looper up to now. Each click whose handler posts work
     * (fragment commits, started screens, overlay changes) needs it before the next lookup or
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup() drives the screen through create, start and resume. The idle lets a privacy dialog
     * fragment the screen adds be attached before privacy() searches for it.
     */
    private fun start() = Robolectric.buildActivity(CLSelectProgramActivity::class.java).setup().get().also { idle() }
    /**
     * Returns null when no privacy fragment was added, which is how the tests tell "shown" from
     * "not shown".
     */
    private fun privacy(a: CLSelectProgramActivity) =
        a.supportFragmentManager.fragments.firstOrNull { it is CustomProtocolAndPrivaceFragment } as DialogFragment?

    @Test
    fun privacyAcceptedIsStoredAndNotShownAgain() {
        // The !! fails the test if a fresh application, with no acceptance stored yet, does not
        // show the dialog.
        val dialog = privacy(start())!!
        dialog.requireView().findViewById<Button>(R.id.commit_btn).performClick()
        idle()
        // The second start() reads this stored flag and adds no dialog, so privacy() returns null.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .getBoolean("Cache_Key_Had_Show_Private_Key", false))
        assertNull(privacy(start()))
    }

    @Test
    fun privacyDeclinedExits() {
        // No idle between the click and the assertion: the cancel handler must call finish itself,
        // not from posted work.
        val activity = start()
        privacy(activity)!!.requireView().findViewById<Button>(R.id.cancel_btn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wifiChosenReachesTheRootWithItsTabsThenTheGuideAndTheTour() {
        val select = start()
        // The transport view is clicked before done, so done acts on the Wi-Fi choice.
        select.findViewById<View>(R.id.select_program_act_wifi_view).performClick()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        // nextStartedActivity removes the intent from the queue. The same intent is passed to the
        // root so it gets whatever the choice put into it.
        val next = shadowOf(select).nextStartedActivity
        assertEquals(CLRootActivity::class.java.name, next.component!!.className)
        assertTrue(select.isFinishing)

        val root = Robolectric.buildActivity(CLRootActivity::class.java, next).setup().get().also { idle() }
        val pager = root.findViewById<NoScrollViewPager>(R.id.root_fragment_container)
        // Index 0 is the setup page and index 1 the colour page, matching the pager positions the
        // tab checks give below.
        assertTrue(root.fragmentArr[0] is CLSetupFragment && root.fragmentArr[1] is CLColorControlFragment)
        // Checking a radio button moves the pager through the group's change listener, without a
        // click.
        root.findViewById<RadioGroup>(R.id.tab_radio_group).check(R.id.tab_color_control)
        assertEquals(1, pager.currentItem)
        root.findViewById<RadioGroup>(R.id.tab_radio_group).check(R.id.tab_setup)
        assertEquals(0, pager.currentItem)
        // the tour's group-name field is painted white: its typed name and hint are dark on it
        LayoutInflater.from(root).inflate(R.layout.layout_guide_wifi_step_5, null).findViewById<TextView>(R.id.guide_wifi_step_create_group_edit_txt)
            .let { f -> assertTrue(listOf(f.currentTextColor, f.currentHintTextColor).all { Color.luminance(it) < 0.5f }) }

        // first run: the guide pager opens once; its Next starts the overlay tour on the root
        val guideIntent = shadowOf(root).nextStartedActivity
        // The first activity the root starts on first run is the guide pager, because no
        // guide-shown flag is stored yet.
        assertEquals(CLGuideViewPagerActivity::class.java.name, guideIntent.component!!.className)
        val guide = Robolectric.buildActivity(CLGuideViewPagerActivity::class.java, guideIntent).setup().get()
        // The idle after Next lets the guide finish and the root add its tour overlay.
        guide.findViewById<View>(R.id.guide_activity_next_btn).performClick()
        idle()
        assertTrue(guide.isFinishing)
        // The tour's views are added to the root's decor view, not its content, so every lookup
        // goes through window.decorView.
        assertNotNull(root.window.decorView.findViewById<View>(R.id.guide_wifi_step_0_skip_btn))
        root.window.decorView.findViewById<View>(R.id.guide_wifi_step_0_skip_btn).performClick()
        // Skip removes the step-0 overlay from the decor view.
        assertNull(root.window.decorView.findViewById<View>(R.id.guide_wifi_step_0_skip_btn))
        // the join-group step's target is a box of the overlay: its word sits on it, and a tap at the word moves the tour on
        while (CLMainManager.getCurrentWifiGuideStep() != CLWifiGuideStep.JoinGroup2) CLMainManager.currentStepIndex++
        CLMainManager.sendGuideNextStep(); idle()
        // The step counter is moved straight to JoinGroup2 and sendGuideNextStep shows that step.
        // Its word is the view right after the step-9 item in the same parent.
        val item = root.window.decorView.findViewById<View>(R.id.guide_wifi_step_9_item)
        val word = (item.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(item) + 1) as TextView }
        assertEquals(root.getString(R.string.button_word_next), word.text)
        touch(word)
        // One tap moves the shared step value from JoinGroup2 to Color.
        assertEquals(CLWifiGuideStep.Color, CLMainManager.guideWifiStepData.value)
        touch(root.findViewById(R.id.tab_color_control)) // the Colour step's target, not under the page's own buttons
        // Touching the colour tab moves the step from Color to HSI_scroll.
        assertEquals(CLWifiGuideStep.HSI_scroll, CLMainManager.guideWifiStepData.value)
        // After the tour is marked finished, a new root built from the same intent must not start
        // the guide again.
        CLMainManager.guideStepFinish()
        // not shown again on the next resume
        Robolectric.buildActivity(CLRootActivity::class.java, next).setup()
        // peek reads the queue without removing anything; a null result also passes.
        assertFalse(shadowOf(root).peekNextStartedActivity()?.component?.className == CLGuideViewPagerActivity::class.java.name)
    }

    @Test
    fun bluetoothChosenShowsItsGuideAndTourThenTheSearchAsksForPermissionsAndBluetoothBeforeItScans() {
        val select = start()
        select.findViewById<View>(R.id.select_program_act_ble_view).performClick()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        val next = shadowOf(select).nextStartedActivity
        assertEquals(CLRootActivity::class.java.name, next.component!!.className)
        // the channel the light firmware updates report their progress on
        assertNotNull(select.getSystemService(NotificationManager::class.java).getNotificationChannel("dfu"))

        // The controller is kept so the test can pause, resume and finally destroy this same root.
        val rootController = Robolectric.buildActivity(CLRootActivity::class.java, next).setup()
        val root = rootController.get().also { idle() }
        val guide = Robolectric.buildActivity(CLGuideViewPagerActivity::class.java, shadowOf(root).nextStartedActivity).setup().get().also { idle() }
        // The guide's first title is the Bluetooth tip, so the pager's content follows the
        // transport chosen on the select screen.
        assertEquals(root.getString(R.string.guide_ble_page1_step1_tips), guide.findViewById<TextView>(R.id.item_guide_viewpage_title_txt).text)
        guide.findViewById<View>(R.id.guide_activity_next_btn).performClick()
        idle()
        // the tour's first step points at the search button with the Bluetooth tip
        assertEquals(root.getString(R.string.guide_ble_search_tips), root.window.decorView.findViewById<TextView>(R.id.guide_wifi_step_0_title_txt).text)
        // a tap on the search button, then on the word of the search view's box, moves on to the connect step; skip ends there
        touch(root.findViewById(R.id.tab_search))
        // single() fails unless exactly one view in the decor shows the "next" word.
        touch(ArrayList<View>().also { root.window.decorView.findViewsWithText(it, root.getString(R.string.button_word_next), View.FIND_VIEWS_WITH_TEXT) }.single())
        assertEquals(root.getString(R.string.add), root.window.decorView.findViewById<Button>(R.id.guide_ble_step_search_view_connect_layout_connect_btn).text)
        root.window.decorView.findViewById<View>(R.id.guide_ble_step_search_view_connect_skip_btn).performClick()
        rootController.pause().resume() // the guide has closed: the root is on screen again

        // first search: the Bluetooth permissions, then location, then turning Bluetooth on, then the scan lists the lights
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // The broadcast goes with setEnabled(false) so any state-change receiver sees the adapter
        // off before the search is pressed.
        root.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        root.findViewById<View>(R.id.tab_search).performClick()
        idle()
        // Two rounds in this order. Request code 1023 asks for the two Bluetooth permissions, then
        // 1022 asks for fine location. Each round is checked, granted and answered before the next
        // request is expected.
        for ((code, asked) in listOf(1023 to arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                1022 to arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            val request = shadowOf(root).lastRequestedPermission
            assertEquals(code, request.requestCode)
            assertEquals(asked.toList(), request.requestedPermissions.toList())
            // the user allows: the system's answer comes back as the permission screen's result
            shadowOf(root.application).grantPermissions(*asked)
            // Activity.requestPermissions goes out as a started-for-result intent. Answering that
            // intent with the names and results extras reaches the activity as a granted
            // permission result.
            shadowOf(root).receiveResult(shadowOf(root).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { PackageManager.PERMISSION_GRANTED }))
            idle()
        }
        // With both grants given and the adapter still off, the next request is the system
        // enable-Bluetooth intent, and no scan has started yet.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(root).nextStartedActivityForResult.intent.action)
        assertFalse(CLMeshManager.mScannerStateLiveData.isScanningStarted)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Turning the adapter on and broadcasting STATE_ON lets the scan begin; the scan dialog
        // fragment must be present by then.
        root.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        val scan = root.supportFragmentManager.fragments.first { it is CLScanPeripheralDialogFragment } as DialogFragment
        // Discovery results do not come from the main looper, so the loop waits up to 5 s of real
        // time, idling every 20 ms. It stops at the first peripheral or at the deadline. A timeout
        // only shows as an empty list in the assertion below.
        val end = System.currentTimeMillis() + 5000
        while (CLMeshManager.discoveredPeripherals.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
        assertTrue(scan.requireView().findViewById<RecyclerView>(R.id.scan_peripheral_recyclerview).adapter!!.itemCount > 0)
        // Tears the root down so its receivers and scan work do not outlive the test.
        rootController.pause().stop().destroy()
    }
}
