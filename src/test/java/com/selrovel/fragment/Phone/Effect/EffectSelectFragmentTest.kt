/*
 * Drives the effects tab of the colour screen for one connected light and checks what reaches the
 * light or stays on screen. openEffect starts on the colour tab, opens the effects tab and hands
 * the view to pickEffect, which taps a tab by index and waits until that effect's page is laid
 * out; later picks reuse pickEffect on the same view. Frame checks read the last 5F 09 frame the
 * light received, formatted by hex, so each action must send before the check. Two tests guard
 * against crashes: one collects uncaught exceptions while pages are swapped, the other recreates
 * the root screen with a dialog open.
 */
package com.selrovel.fragment.Phone.Effect

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selrovel.R
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.widget.dialog.CLPreinstallSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** An effect chosen on the effects tab, its parameters set, then played, paused and stopped, reaches the light. */
class EffectSelectFragmentTest : CLPhoneColorTestBase() {
    /** Picks the effects tab's effect at [index] and waits until its page shows [shows]. */
    private fun pickEffect(view: View, index: Int, shows: Int) {
        (view.findViewById<TabLayout>(R.id.tab).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        // The safe call and == true treat a page not yet attached, where no view is found, as not
        // shown, so the wait keeps polling instead of throwing.
        waitFor(2000) { view.findViewById<View>(shows)?.isLaidOut == true }
    }

    /** Starts on the effects tab with the effect at [index] picked; returns the tab's view. */
    private fun openEffect(index: Int, shows: Int): View {
        startOnColorTab("Orion675")
        openTab(R.string.title_le)
        // pickEffect runs before the view is returned, so callers always get a page that already
        // shows the wanted effect.
        return color.viewModel.currentFragment!!.requireView().also { pickEffect(it, index, shows) }
    }

    @Test
    fun candleWithItsParametersPlaysPausesAndStops() {
        val view = openEffect(1, R.id.cct_view)
        // effect frame: 5F 09, effect (candle 1), speed << 4 | state (play 0, pause 1, stop 2), colour temperature
        fun frame() = hex(light("Orion675").lastReceived(0x5F, 0x09, 0x01))
        view.findViewById<View>(R.id.cct_view).findViewById<View>(R.id.button).performClick()
        // After row 2 of the parameter list is tapped, the expected frame carries 02 in its colour
        // temperature field, with speed and state both still 0.
        tapRow(shownDialog<SelectEffectParamDialogFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerview), 2)
        assertEquals("5F 09 01 00 02 00 00 00 00", frame())
        // The pause spaces the slider's send from the previous one, so the app does not drop it as
        // too soon.
        Thread.sleep(70)
        drag(view.findViewById<View>(R.id.speed_slider).findViewById(R.id.slider), 0.5f)
        // Reads the speed as the first hex digit of the fourth field, the high nibble of speed <<
        // 4 | state; a field of "70" gives speed "7", and the next check expects state 0 after it.
        val speed = frame()!!.split(" ")[3].take(1)
        assertEquals("5F 09 01 ${speed}0 02 00 00 00 00", frame())
        // Pause, stop, then play: each step waits for the same speed digit followed by the new
        // state, so speed 7 paused gives "71", and the loop ends with the effect playing again.
        for ((button, state) in listOf(R.id.pause_constraint to 1, R.id.stop_constraint to 2, R.id.play_constraint to 0)) {
            Thread.sleep(70)
            view.findViewById<View>(button).performClick()
            waitFor(2000) { frame() == "5F 09 01 $speed$state 02 00 00 00 00" }
        }
    }

    @Test
    fun partyShowsItsStoredSaturationWhenOpenedAgain() {
        val view = openEffect(9, R.id.party_sat_view)
        fun sat() = view.findViewById<View>(R.id.party_sat_view)
        // 40 is typed, then another effect and this one are picked, so the page is rebuilt and
        // must read the stored value back into both the button text and the slider.
        typeValue(sat().findViewById(R.id.btn), "40")
        pickEffect(view, 1, R.id.cct_view)
        pickEffect(view, 9, R.id.party_sat_view)
        assertEquals("40%", "${sat().findViewById<Button>(R.id.btn).text}")
        assertEquals(40, sat().findViewById<SeekBar>(R.id.slider).progress)
    }

    @Test
    fun aSignOrPointAloneInTheGmDialogAsksAgain() {
        val view = openEffect(2, R.id.gm_view)
        val gm = view.findViewById<View>(R.id.gm_view).findViewById<Button>(R.id.btn)
        // typeValue returns the input dialog; it stays open while the entry is only a sign or a
        // point and closes once a number is typed, which the button then shows with two decimals.
        assertTrue(typeValue(gm, "-").isShowing)
        assertTrue(typeValue(gm, ".").isShowing)
        assertFalse(typeValue(gm, "-0.5").isShowing)
        assertEquals("-0.50G/M", "${gm.text}")
    }

    @Test
    fun effectPagesLeftComeBackWithoutACrash() {
        // a crash on the main thread, which on a phone ends the app
        val crashes = mutableListOf<Throwable>()
        // Exceptions thrown on this thread are collected rather than ending the run; the handler
        // is removed again before the assertion so other tests do not inherit it.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e; e.printStackTrace() }
        startOnColorTab("Orion675")
        openTab(R.string.title_le)
        val effects = color.viewModel.currentFragment as EffectSelectFragment
        // The page shown when the preset is saved; the final wait needs this very fragment
        // instance back, not merely an equal effect.
        val saved = effects.currentFragment!!
        typeValue(color.requireView().findViewById(R.id.nav_save), "Mine")
        // another effect is chosen, then the effects tab is left and come back to
        val tabs = effects.requireView().findViewById<TabLayout>(R.id.tab)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(if (tabs.selectedTabPosition == 1) 2 else 1).performClick()
        // Waits until a different page is current and resumed, so the preset has something to
        // bring the first page back from.
        waitFor(2000) { effects.currentFragment != saved && effects.currentFragment!!.isResumed }
        openTab(R.string.title_cct)
        openTab(R.string.title_le)
        waitFor(2000) { effects.currentFragment?.isResumed == true }
        // the preset brings back the page of the effect first shown
        Thread.sleep(70)
        color.requireView().findViewById<View>(R.id.nav_list).performClick()
        // Row 0 is the only preset, the one saved as "Mine" above.
        touch(shownRow(ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog, 0))
        waitFor(2000) { effects.currentFragment == saved && saved.isResumed }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theColourTemperatureListShownWhenTheScreenIsRecreatedClosesWithoutACrash() {
        val view = openEffect(1, R.id.cct_view)
        view.findViewById<View>(R.id.cct_view).findViewById<View>(R.id.button).performClick()
        shownDialog<SelectEffectParamDialogFragment>()
        // recreateRoot returns the fragments after recreation; none may be the parameter dialog
        // that was open before it.
        assertTrue(recreateRoot().none { it is SelectEffectParamDialogFragment })
    }
}
