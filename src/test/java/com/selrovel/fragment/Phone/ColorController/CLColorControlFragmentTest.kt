package com.selrovel.fragment.Phone.ColorController

import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLPreinstallInfo
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.widget.dialog.CLPreinstallSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The colour tab's mode tabs follow the selected lights' family; presets are saved, recalled and deleted. */
class CLColorControlFragmentTest : CLPhoneColorTestBase() {
    @Test
    fun modeTabsFollowTheSelectedLightsFamily() {
        startOnColorTab("NEO Color", "TimoTwo")
        // a cooperative-brand light among the selected ones allows CCT only
        assertEquals(listOf("CCT"), modeTabs())
        // take the TimoTwo out of the selection in the setup list: the NEO Color's own tabs, Gamut and Calibrated RGBW among them
        val list = root.findViewById<RecyclerView>(R.id.setup_fixture_recyclerView)
        tapRow(list, (0 until list.adapter!!.itemCount).first { com.selrovel.mesh.manager.CLMeshManager.notJoinGroupPeripheralsList[it].uuid == light("TimoTwo").mac })
        assertEquals(listOf("CCT", "HSI", "Gamut", "Gel", "Source", "Effects", "RGBWA", "Calibrated RGBW", "Real-time tracking", "Color picker"), modeTabs())
    }

    @Test
    fun aPresetIsSavedRecalledAndDeleted() {
        startOnColorTab("Orion675")
        openTab(R.string.title_cct)
        val cct = color.viewModel.currentFragment!!.requireView()
        fun cctFrame() = hex(light("Orion675").lastReceived(0x5F, 0x02))
        cct.findViewById<View>(R.id.second_cct_button).performClick()
        // 5600K: temperature index (5600 - 1800) / 50 = 76
        waitFor(2000) { cctFrame() == "5F 02 00 4C 64" }
        typeValue(color.requireView().findViewById(R.id.nav_save), "Daylight")
        Thread.sleep(70)
        cct.findViewById<View>(R.id.first_cct_button).performClick()
        waitFor(2000) { cctFrame() == "5F 02 00 1C 64" }

        Thread.sleep(70)
        color.requireView().findViewById<View>(R.id.nav_list).performClick()
        var presets = ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog
        assertEquals(listOf("Daylight"), presets.dataList)
        // the row, tapped at its centre in the dialog, recalls the preset
        touch(shownRow(presets, 0))
        waitFor(2000) { cctFrame() == "5F 02 00 4C 64" }

        color.requireView().findViewById<View>(R.id.nav_list).performClick()
        presets = ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog
        touch(shownRow(presets, 0).findViewById(R.id.btn_del))
        assertEquals(emptyList<Any>(), StaticUtils.getCacheValue("Cache_Key_CL_Save_Preinstall_Key"))
        settle()
        assertEquals(0, presets.findViewById<ListView>(R.id.list).childCount)

        // a saved preset of a mode the light lacks (skin tone): the error shows, the list closes, and the preset is not applied
        StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", arrayListOf(CLPreinstallInfo().apply { type = ColorActivityType.skin.num }))
        color.requireView().findViewById<View>(R.id.nav_list).performClick()
        presets = ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog
        touch(shownRow(presets, 0))
        waitFor(2000) { !presets.isShowing }
        assertFalse(CLMainManager.currentSelectedType == ColorActivityType.skin)
    }
}
