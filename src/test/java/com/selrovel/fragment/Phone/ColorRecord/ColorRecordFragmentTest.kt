package com.selrovel.fragment.Phone.ColorRecord

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A photo or video taken on the colour picker tab is saved, and its colours are replayed to the light from the list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone: the photo's panel is as tall as the camera area
class ColorRecordFragmentTest : CLPhoneColorTestBase() {
    /** The camera stand-in's picture: one colour all over. */
    private fun point(colour: Int) = cameraSees(64, 48) { _, _ -> colour }

    /** The colour picker tab open, its camera on something blue. */
    private fun recordTab(): View {
        point(Color.rgb(20, 40, 220))
        startOnColorTab("Orion675")
        openTab(R.string.title_color_pick)
        repeat(4) { settle() }
        return color.viewModel.currentFragment!!.requireView()
    }

    /** Taps the list button and taps the one saved record's row in the list, checking its name. */
    private fun readBack(view: View, listButton: Int, name: String) {
        view.findViewById<View>(listButton).performClick()
        val list = ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog
        assertEquals(listOf(name), list.dataList)
        touch(shownRow(list, 0))
    }

    @Test
    fun aPhotosColourIsSavedAndReplayed() {
        val view = recordTab()
        // take the photo: its colour goes to the light
        view.findViewById<View>(R.id.record_start_btn).performClick()
        waitFor(2000) { lastHue() in 230..238 }
        // Save tapped at its place on a drawn screen (a frame ends the pager's scroll to the colour tab): it must lie on the photo's panel
        settle()
        view.rootView.draw(Canvas(Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888)))
        touch(view.findViewById(R.id.save_btn))
        val naming = ShadowDialog.getLatestDialog() as? CLInputDialog ?: throw AssertionError("a tap at Save's place missed Save")
        naming.editTxt.setText("Blue sky")
        naming.confirmBtn.performClick()
        settle()
        // another photo, of something red
        point(Color.rgb(220, 30, 30))
        view.findViewById<View>(R.id.retry_btn).performClick()
        repeat(4) { settle() }
        view.findViewById<View>(R.id.record_start_btn).performClick()
        waitFor(2000) { lastHue() in 0..5 }
        // replay the saved photo's colour
        settle()
        readBack(view, R.id.read_btn, "Blue sky")
        waitFor(2000) { lastHue() in 230..238 }
    }

    @Test
    fun aDecimalHueTypedForAPhotoIsRefusedAndAWholeOneTaken() {
        val view = recordTab()
        view.findViewById<View>(R.id.record_start_btn).performClick()
        waitFor(2000) { lastHue() in 230..238 }
        val hue = (color.viewModel.currentFragment as ColorRecordFragment).photoHSIView.findViewById<View>(R.id.hue_button)
        typeValue(hue, "12.5")
        typeValue(hue, "120")
        waitFor(2000) { lastHue() in 118..122 }
    }

    @Test
    fun aVideosColoursAreSavedAndReplayedInOrder() {
        val view = recordTab()
        // record in video mode: blue, a pause while the camera turns to red, then red
        view.findViewById<View>(R.id.record_bottom_prepare_type_seg_video).performClick()
        view.findViewById<View>(R.id.record_start_btn).performClick()
        repeat(6) { settle() }
        view.findViewById<View>(R.id.resume_or_pause_btn).performClick()
        val words = mutableListOf(view.findViewById<TextView>(R.id.resume_or_pause_word).text)
        point(Color.rgb(220, 30, 30))
        repeat(3) { settle() }
        view.findViewById<View>(R.id.resume_or_pause_btn).performClick()
        words += view.findViewById<TextView>(R.id.resume_or_pause_word).text
        repeat(6) { settle() }
        typeValue(view.findViewById(R.id.finish_btn), "Sunset")
        // read it back from the list and play it
        readBack(view, R.id.read_record_btn, "Sunset")
        settle()
        val sent = light("Orion675").received()
        val start = sent.size
        words += view.findViewById<TextView>(R.id.play_or_pause_word).text
        view.findViewById<View>(R.id.play_or_pause_btn).performClick()
        words += view.findViewById<TextView>(R.id.play_or_pause_word).text
        waitFor(3000) { lastHue() in 0..5 }
        val bar = view.findViewById<ProgressBar>(R.id.preview_progress)
        assertTrue("${bar.isIndeterminate} ${bar.progress}", !bar.isIndeterminate && bar.progress in 1..bar.max)
        val hues = sent.toList().drop(start).filter { it[0] == 0x5F.toByte() && it[1] == 0x04.toByte() }.map(::hue)
        val firstRed = hues.indexOfFirst { it in 0..5 }
        assertTrue("$hues", firstRed > 0 && hues.take(firstRed).all { it in 230..238 })
        // each button's word says what a tap does now: go on with a paused recording, pause it again; play a paused replay, pause a playing one
        assertEquals(listOf("Go on", "Pause", "Play", "Pause"), words.map(CharSequence::toString))
    }
}
