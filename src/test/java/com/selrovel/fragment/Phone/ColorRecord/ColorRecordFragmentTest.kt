package com.selrovel.fragment.Phone.ColorRecord

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ListView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import com.selrovel.widget.dialog.CLPreinstallSelectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.camera.PictureCamera
import java.io.File

/** A photo or video taken on the colour picker tab is saved, and its colours are replayed to the light from the list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorRecordFragmentTest : CLPhoneColorTestBase() {
    @After
    fun noCamera() {
        System.clearProperty(PictureCamera.PROPERTY)
    }

    /** The camera stand-in's picture: one colour all over. */
    private fun point(colour: Int) {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        val file = File.createTempFile("picture", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty(PictureCamera.PROPERTY, file.path)
    }

    /** Hue of an HSI frame the light took. */
    private fun hue(frame: ByteArray) = ((frame[2].toInt() and 0xFF) shl 4) or ((frame[3].toInt() and 0xFF) shr 4)

    /** Hue of the last HSI frame the light took. */
    private fun lastHue() = light("Orion675").lastReceived(0x5F, 0x04)?.let(::hue)

    @Test
    fun aPhotosColourIsSavedAndReplayed() {
        point(Color.rgb(20, 40, 220))
        startOnColorTab("Orion675")
        openTab(R.string.title_color_pick)
        val view = color.viewModel.currentFragment!!.requireView()
        repeat(4) { settle() }
        // take the photo: its colour goes to the light
        view.findViewById<View>(R.id.record_start_btn).performClick()
        waitFor(2000) { lastHue() in 230..238 }
        typeValue(view.findViewById(R.id.save_btn), "Blue sky")
        // another photo, of something red
        point(Color.rgb(220, 30, 30))
        view.findViewById<View>(R.id.retry_btn).performClick()
        repeat(4) { settle() }
        view.findViewById<View>(R.id.record_start_btn).performClick()
        waitFor(2000) { lastHue() in 0..5 }
        // replay the saved photo's colour
        settle()
        view.findViewById<View>(R.id.read_btn).performClick()
        val list = ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog
        assertEquals(listOf("Blue sky"), list.dataList)
        val rows = list.findViewById<ListView>(R.id.list)
        rows.performItemClick(rows.adapter.getView(0, null, rows), 0, 0)
        waitFor(2000) { lastHue() in 230..238 }
    }

    @Test
    fun aVideosColoursAreSavedAndReplayedInOrder() {
        point(Color.rgb(20, 40, 220))
        startOnColorTab("Orion675")
        openTab(R.string.title_color_pick)
        val view = color.viewModel.currentFragment!!.requireView()
        repeat(4) { settle() }
        // record in video mode: blue, a pause while the camera turns to red, then red
        view.findViewById<View>(R.id.record_bottom_prepare_type_seg_video).performClick()
        view.findViewById<View>(R.id.record_start_btn).performClick()
        repeat(6) { settle() }
        view.findViewById<View>(R.id.resume_or_pause_btn).performClick()
        point(Color.rgb(220, 30, 30))
        repeat(3) { settle() }
        view.findViewById<View>(R.id.resume_or_pause_btn).performClick()
        repeat(6) { settle() }
        typeValue(view.findViewById(R.id.finish_btn), "Sunset")
        // read it back from the list and play it
        view.findViewById<View>(R.id.read_record_btn).performClick()
        val list = ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog
        assertEquals(listOf("Sunset"), list.dataList)
        val rows = list.findViewById<ListView>(R.id.list)
        rows.performItemClick(rows.adapter.getView(0, null, rows), 0, 0)
        settle()
        val sent = light("Orion675").received()
        val start = sent.size
        view.findViewById<View>(R.id.play_or_pause_btn).performClick()
        waitFor(3000) { lastHue() in 0..5 }
        val hues = sent.toList().drop(start).filter { it[0] == 0x5F.toByte() && it[1] == 0x04.toByte() }.map(::hue)
        val firstRed = hues.indexOfFirst { it in 0..5 }
        assertTrue("$hues", firstRed > 0 && hues.take(firstRed).all { it in 230..238 })
    }
}
