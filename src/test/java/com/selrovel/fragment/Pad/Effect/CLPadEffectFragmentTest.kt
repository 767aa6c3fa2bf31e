/*
 * Opens the pad effect screen on a bare activity with one scanned mesh light selected and the
 * effect type preset in CLMainManager, then checks what reaches the light. The candle screen's
 * play and stop buttons must each show up as the run state in the light's last 5F 09 01 frame. The
 * party screen must show a saturation that was stored in the cache before it opened.
 */
package com.selrovel.fragment.Pad.Effect

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectFragment
import com.selrovel.fragment.Pad.Effect.Sub.Candle.CLPadEffectCandleFragment
import com.selrovel.fragment.Pad.Effect.Sub.Party.CLPadEffectPartyFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.refreshAllSelectPeripherals
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.saveCacheValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The pad effect screen's own play and stop buttons reach a selected mesh light as effect frames. */
class CLPadEffectFragmentTest : CLMeshTestBase() {
    /**
     * Adds the light, refreshes the selection and sets the shared mode and effect type before the
     * fragment is created, so it starts on that effect; commitNow attaches it before returning.
     */
    private fun openPadEffect(type: EffectType): CLPadEffectFragment {
        scanAndAdd("Orion675")
        CLMeshManager.refreshAllSelectPeripherals()
        CLMainManager.currentSelectedType = ColorActivityType.effect
        CLMainManager.effectSelectType = type
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return CLPadEffectFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun playAndStopFromThePadEffectScreenReachTheLight() {
        val screen = openPadEffect(EffectType.candle)
        waitFor { screen.currentFragment is CLPadEffectCandleFragment }

        // effect frame: 5F 09, the effect's id (candle 1), then speed and run state
        fun sentState(state: EffectRunType) = light("Orion675").lastReceived(0x5F, 0x09, 0x01)?.let { it[3].toInt() and 0x0F == state.num } == true
        // Clicks are spaced 70 ms apart, more than the 60 ms within which the app drops frames.
        Thread.sleep(70)
        screen.requireView().findViewById<View>(R.id.pad_effect_play_constraint).performClick()
        // The low four bits of byte 3 carry the run state and must equal the state's num.
        waitFor { sentState(EffectRunType.play) }
        Thread.sleep(70)
        screen.requireView().findViewById<View>(R.id.pad_effect_stop_constraint).performClick()
        waitFor { sentState(EffectRunType.stop) }
    }

    @Test
    fun partyOpensWithItsStoredSaturation() {
        // Stored under the prefix plus party's num before the screen opens, with sat 40 expected
        // back as "40%".
        StaticUtils.saveCacheValue("Cache_Key_CL_Save_Sub_Param_Key_Prefix" + EffectType.party.num,
            CLBluetoothParam().apply { effectType = EffectType.party; sat = 40 })
        val screen = openPadEffect(EffectType.party)
        waitFor { screen.currentFragment is CLPadEffectPartyFragment }
        val sat = screen.currentFragment!!.requireView().findViewById<View>(R.id.pad_effect_party_sat_slider_view)
        assertEquals("40%", "${sat.findViewById<Button>(R.id.vertical_btn).text}")
    }
}
