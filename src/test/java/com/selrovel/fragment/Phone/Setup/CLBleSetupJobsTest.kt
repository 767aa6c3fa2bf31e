package com.selrovel.fragment.Phone.Setup

import android.view.View
import android.widget.EditText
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
        assertTrue(model.isSelected)
        colourSelected(5600)
        fixtureRow("Orion675").performClick()
        waitFor(500) { true }
        assertFalse(model.isSelected)
        assertTrue(CLMeshManager.allSelectedPeripheralList.isEmpty())
        waitFor(3000) { border() == View.INVISIBLE }
        val before = commands("Orion675")
        fixtureRow("Orion675").performClick()
        waitFor { commands("Orion675") > before }
        assertNotNull(light("Orion675").lastReceived(0x5F, 0x02))
        assertEquals(listOf(model), CLMeshManager.allSelectedPeripheralList)
        waitFor(3000) { border() == View.VISIBLE }
    }

    @Test
    fun renameThenForgetThroughTheRowMenu() {
        start("Orion675", "ThunderOne")
        scanAndConnect("Orion675", "ThunderOne")
        menu(fixtureRow("Orion675"), R.id.setup_fixture_more_btn, 0)
        val rename = latestDialog()
        rename.findViewById<EditText>(R.id.create_group_edit_txt).setText("Key")
        click(rename, R.id.create_group_confirm_ben)
        waitFor { row(fixtures, R.id.setup_fixture_name_txt, "Key") != null }
        assertEquals("Key", model("Orion675").currentName)

        menu(fixtureRow("ThunderOne"), R.id.setup_fixture_more_btn, 2)
        click(latestDialog(), com.pww.R.id.alert_confirm_ben)
        waitFor { !light("ThunderOne").isConnected && fixtures.childCount == 1 }
        // forgotten in the cache too
        CLMeshManager.loadAllPeripherals()
        assertEquals(listOf(light("Orion675").mac), CLMeshManager.allPeripheralsList.map { it.uuid })
        assertEquals("Key", CLMeshManager.allPeripheralsList[0].currentName)
    }

    @Test
    fun blinkButtonMakesTheLightBlink() {
        start("Orion675")
        scanAndConnect("Orion675")
        fixtureRow("Orion675").findViewById<View>(R.id.setup_fixture_blink_btn).performClick()
        assertTrue(model("Orion675").isBlink)
        waitFor { light("Orion675").lastReceived(0x5F, 0x04) != null }
    }
}
