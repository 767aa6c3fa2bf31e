/*
 * Exercises group handling on the setup tab in Bluetooth mode through the helpers of
 * CLBleSetupTestBase. Each test starts named lights, scans and connects them, then acts only
 * through the screen: the groups and fixtures lists, row menus picked by index, and dialogs found
 * with shown or latestDialog. Results are checked both on screen and in CLMeshManager, and calling
 * loadAllGroupPeripherals before a check reloads groups from storage, showing a change was kept
 * and not only held in memory. members and the group checks assume exactly one group exists.
 */
package com.selrovel.fragment.Phone.Setup

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.BelongPeripheralsDialogFragment.CLBleBelongPeripheralsDialog
import com.selrovel.fragment.Phone.Setup.BleSetupSettings.CLBleSetupSettingsDialogFragment
import com.selrovel.fragment.Phone.Setup.JoinGroupSelectDialog.CLBleJoinGroupSelectDialog
import com.selrovel.fragment.Phone.Setup.LoadingDialog.CLMeshLoadingDialogFragment
import com.selrovel.fragment.Phone.Setup.ScanDialog.CLScanPeripheralDialogFragment
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.loadAllGroupPeripherals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The groups of the setup tab in Bluetooth mode: create, join, members, rename, select, blink, delete. */
class CLBleSetupGroupJobsTest : CLBleSetupTestBase() {

    /**
     * The non-null assertion fails the test at once if no group row shows that name.
     */
    private fun groupRow(name: String) = row(groups, R.id.setup_name_txt, name)!!
    /**
     * single() throws unless there is exactly one group; names go into a set, so member order does
     * not matter.
     */
    private fun members() = CLMeshManager.groupList.single().peripheralsList.map { it.localName }.toSet()

    /** Taps Create group and names the group of the selected lights. */
    private fun createGroup(name: String) {
        // The new group takes the lights selected at this moment, so callers deselect any light
        // they want kept out before calling.
        setup.requireView().findViewById<View>(R.id.setup_create_group_btn).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.create_group_edit_txt).setText(name)
        click(dialog, R.id.create_group_confirm_ben)
        // Waits for the row to appear, since the list is redrawn only after the group is stored.
        waitFor(3000) { row(groups, R.id.setup_name_txt, name) != null }
    }

    @Test
    fun createAGroupJoinAnotherLightThenSeeItsLightsAndTakeOneOut() {
        start("Orion675", "Orion1200", "ThunderOne")
        scanAndConnect("Orion675", "Orion1200", "ThunderOne")
        // Connected lights come selected; this tap deselects the third light so only the other two
        // go into the group.
        fixtureRow("ThunderOne").performClick()
        createGroup("Stage")
        assertEquals(setOf("Orion675", "Orion1200"), members())
        // Grouped lights leave the fixtures list, leaving only the ungrouped one.
        waitFor(3000) { fixtures.childCount == 1 }

        // Selecting it again makes it the light the join dialog adds to the chosen group.
        fixtureRow("ThunderOne").performClick()
        setup.requireView().findViewById<View>(R.id.setup_join_group_btn).performClick()
        val join = shown<CLBleJoinGroupSelectDialog>().requireView().findViewById<RecyclerView>(R.id.ble_join_group_select_recycler_view)
        waitFor(3000) { row(join, R.id.setup_name_txt, "Stage") != null }
        row(join, R.id.setup_name_txt, "Stage")!!.performClick()
        // Once joined, the group holds all three lights and the fixtures list is empty.
        waitFor(3000) { members().size == 3 && fixtures.childCount == 0 }

        groupRow("Stage").findViewById<View>(R.id.setup_arrow_btn).performClick()
        val list = shown<CLBleBelongPeripheralsDialog>().requireView().findViewById<RecyclerView>(R.id.ble_belong_group_peripherals_recycler_view)
        waitFor(3000) { list.childCount == 3 }
        // Item 3 of a member's menu takes it out of the group; the light then reappears among the
        // ungrouped fixtures.
        menu(row(list, R.id.setup_fixture_name_txt, "ThunderOne")!!, R.id.setup_fixture_more_btn, 3)
        assertEquals(setOf("Orion675", "Orion1200"), members())
        waitFor(3000) { list.childCount == 2 && row(fixtures, R.id.setup_fixture_name_txt, "ThunderOne") != null }
        // kept in the cache
        CLMeshManager.loadAllGroupPeripherals()
        // Compared by uuid against each light's mac after the reload, so the removal must have
        // been stored.
        assertEquals(setOf(light("Orion675").mac, light("Orion1200").mac), CLMeshManager.groupList.single().peripheralsList.map { it.uuid }.toSet())
    }

    @Test
    fun renameSelectBlinkAndDeleteAGroup() {
        start("Orion675", "Orion1200")
        scanAndConnect("Orion675", "Orion1200")
        createGroup("Stage")
        // Item 0 of the group menu renames; the dialog reuses the create-group field and button.
        menu(groupRow("Stage"), R.id.setup_more_btn, 0)
        val rename = latestDialog()
        rename.findViewById<EditText>(R.id.create_group_edit_txt).setText("Stage left")
        click(rename, R.id.create_group_confirm_ben)
        waitFor(3000) { row(groups, R.id.setup_name_txt, "Stage left") != null }
        assertEquals("Stage left", CLMeshManager.groupList.single().name)

        // a new group comes selected; a tap deselects it, another selects its lights and sends them their colour
        assertEquals(2, CLMeshManager.allSelectedPeripheralList.size)
        colourSelected(5600)
        groupRow("Stage left").performClick()
        waitFor(500) { true }
        assertTrue(CLMeshManager.allSelectedPeripheralList.isEmpty())
        // Command counts are taken before the tap; the wait needs each light's count to rise, so
        // both lights must be sent something, not just one.
        val before = listOf("Orion675", "Orion1200").map { commands(it) }
        groupRow("Stage left").performClick()
        waitFor { listOf("Orion675", "Orion1200").map { commands(it) }.zip(before).all { (now, was) -> now > was } }
        assertNotNull(light("Orion1200").lastReceived(0x5F, 0x02))
        assertEquals(2, CLMeshManager.allSelectedPeripheralList.size)

        // Blink sends each member a 5F 04 frame, so the wait needs that frame on both lights.
        groupRow("Stage left").findViewById<View>(R.id.setup_blink_btn).performClick()
        waitFor { light("Orion675").lastReceived(0x5F, 0x04) != null && light("Orion1200").lastReceived(0x5F, 0x04) != null }

        // Item 1 deletes; once confirmed, both lights return to the fixtures list.
        menu(groupRow("Stage left"), R.id.setup_more_btn, 1)
        click(latestDialog(), com.pww.R.id.alert_confirm_ben)
        waitFor(3000) { groups.childCount == 0 && fixtures.childCount == 2 }
        CLMeshManager.loadAllGroupPeripherals()
        // The reload finding no group shows the delete was stored.
        assertTrue(CLMeshManager.groupList.isEmpty())
    }

    @Test
    fun setupDialogsCloseWhenTheAppIsLeftOrTheScreenIsMadeAnew() {
        start("Orion675", "ThunderOne", "Orion1200")
        // the app is left as the connect's progress reaches 100%: back in it, the progress has closed
        scanAndConnect("Orion675", "ThunderOne") {
            val loading = shown<CLMeshLoadingDialogFragment>()
            waitFor { loading.view?.findViewById<TextView>(R.id.mesh_loading_progress_txt)?.text == "100%" }
            // pause then stop leaves the app; 700 ms of uptime pass before start and resume bring
            // it back.
            rootController.pause().stop()
            val back = SystemClock.uptimeMillis() + 700
            waitFor { SystemClock.uptimeMillis() >= back }
            rootController.start().resume()
            assertTrue(root.supportFragmentManager.fragments.none { it is CLMeshLoadingDialogFragment })
        }
        fixtureRow("ThunderOne").performClick()
        createGroup("Stage")
        fixtureRow("ThunderOne").performClick()
        setup.requireView().findViewById<View>(R.id.setup_join_group_btn).performClick()
        shown<CLBleJoinGroupSelectDialog>()
        groupRow("Stage").findViewById<View>(R.id.setup_arrow_btn).performClick()
        shown<CLBleBelongPeripheralsDialog>()
        // Item 1 of a fixture's menu opens its settings, so several dialogs are now open at once.
        menu(fixtureRow("ThunderOne"), R.id.setup_fixture_more_btn, 1)
        shown<CLBleSetupSettingsDialogFragment>()
        root.findViewById<View>(R.id.tab_search).performClick()
        val scan = shown<CLScanPeripheralDialogFragment>().requireView()
        val list = scan.findViewById<RecyclerView>(R.id.scan_peripheral_recyclerview)
        waitFor { row(list, R.id.mesh_device_name, "Orion1200") != null }
        // Picking the third light and connecting puts the loading dialog up again before
        // recreation.
        row(list, R.id.mesh_device_name, "Orion1200")!!.performClick()
        scan.findViewById<View>(R.id.scan_peripheral_connect_btn).performClick()
        shown<CLMeshLoadingDialogFragment>()
        // the screen is made anew (its configuration changed, or the app is restored): the dialogs,
        // whose lights and callbacks are gone, close
        root = rootController.recreate().get()
        // Comparing with an empty list prints any leftover dialogs in the failure message.
        assertEquals(emptyList<DialogFragment>(), root.supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }
}
