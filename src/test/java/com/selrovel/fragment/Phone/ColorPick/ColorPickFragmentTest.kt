/*
 * Drives the real-time tracking tab with a camera fed a picture through cameraSees, and reads the
 * HSI frames each light takes. Native graphics let the pictures and views render for real. One
 * test switches picking on and widens the sampled area, and one lowers exposure with a tap on the
 * slider. One binds two pickers to two lights and drags one onto another colour, and one recreates
 * the screen under a picker's adjust dialog. Pickers live in CLMeshManager, so each test ends by
 * clearing them.
 */
package com.selrovel.fragment.Phone.ColorPick

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import com.selrovel.fragment.Phone.ColorPick.CreatePick.CLRealTimeCreateMorePickerDialog
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.fragment.Phone.ColorPick.MorePickerAdjust.CLMorePickerAdjustDialogFragment
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLMorePickerLiveModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The live picker's area sizes, the camera's exposure, and several pickers each bound to its own light. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorPickFragmentTest : CLPhoneColorTestBase() {
    /**
     * Red has hue 0 and blue hue 240, which the 0..5 and 235..250 checks look for.
     */
    private val red = Color.rgb(220, 30, 30)
    private val blue = Color.rgb(30, 30, 220)

    @After
    fun noCameraNoPickers() {
        // the pickers live in the mesh manager: taken away as the adjust dialog's delete does
        CLMeshManager.morePickerModelList.clear()
        CLMeshManager.morePickerSubject.value = CLMorePickerLiveModel(0, false)
    }

    /** Lumen of the last HSI frame the light took. */
    private fun lumen(name: String) = light(name).lastReceived(0x5F, 0x04)?.let { ((it[3].toInt() and 0x0F) shl 8) or (it[4].toInt() and 0xFF) }

    private fun livePicker(vararg lights: String): ColorPickFragment {
        startOnColorTab(*lights)
        openTab(R.string.title_real_time_tracking)
        return color.viewModel.currentFragment as ColorPickFragment
    }

    @Test
    fun theLargestAreaAveragesTheWholePictureNotJustItsMiddle() {
        // A 40 × 40 red square around the centre (100, 75) of a blue 200 × 150 picture.
        cameraSees(200, 150) { x, y -> if (x in 80 until 120 && y in 55 until 95) red else blue }
        val view = livePicker("Orion675").requireView()
        view.findViewById<SwitchCompat>(R.id.color_pick_swi).performClick()
        waitFor(3000) { lastHue("Orion675") in 0..5 } // the small area sees the red middle
        view.findViewById<View>(R.id.area_option_view).performClick()
        // Row 3 of the area options. The red square is 1600 of 30000 pixels, so an average over
        // the whole picture comes out blue.
        tapRow(shownDialog<SelectEffectParamDialogFragment>().requireView().findViewById(R.id.recyclerview), 3)
        waitFor(3000) { lastHue("Orion675") in 235..250 }
    }

    @Test
    fun exposureSetOnTheSliderReachesTheCameraAndDimsThePick() {
        // One flat colour throughout, so the lumen change follows the exposure rather than the
        // framing.
        cameraSees(64, 48) { _, _ -> Color.rgb(200, 80, 80) }
        val pick = livePicker("Orion675")
        pick.requireView().findViewById<SwitchCompat>(R.id.color_pick_swi).performClick()
        waitFor(3000) { lumen("Orion675") != null }
        val bright = lumen("Orion675")!!
        // a tap at the slider's foot: the lowest exposure
        val slider = pick.requireView().findViewById<View>(R.id.color_pick_exposure_slider).findViewById<View>(R.id.thin_vertical_slider)
        // A y at the slider's full height is its lowest point, and -12 is the index the camera is
        // then expected to report.
        tap(slider, slider.width / 2f, slider.height.toFloat())
        assertEquals(-12, pick.cameraUitl!!.camera!!.cameraInfo.exposureState.exposureCompensationIndex)
        waitFor(3000) { lumen("Orion675")!! < bright }
    }

    @Test
    fun eachOfSeveralPickersSendsTheColourUnderItToItsOwnLight() {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-xxhdpi") // a phone's screen: the default one leaves the camera a strip
        cameraSees(300, 400) { x, _ -> if (x < 100) blue else red } // the left third blue
        val pick = livePicker("Orion675", "Orion1200")
        val view = pick.requireView()
        // a picker for each light through the add button's dialog: Orion675's in the middle, Orion1200's up left of it
        for (row in 0..1) {
            view.findViewById<View>(R.id.color_pick_add_picker_layout).performClick()
            val dialog = shownDialog<CLRealTimeCreateMorePickerDialog>()
            tapRow(dialog.requireView().findViewById(R.id.dialog_real_time_create_picker_recycler_view), 0)
            dialog.requireView().findViewById<View>(R.id.dialog_real_time_create_picker_confirm_btn).performClick()
            settle()
        }
        waitFor(3000) { lastHue("Orion675") in 0..5 && lastHue("Orion1200") in 0..5 }
        // Orion1200's picker dragged left onto the blue
        val second = pick.mutableCircleColorViewList.first()
        val (x, y) = second.x + second.width / 2 to second.y + second.height / 2
        val t = SystemClock.uptimeMillis()
        // Down at the circle's centre, then moves 150 and 300 px left, each event 30 ms after the
        // last, with the looper settled between them.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f).forEachIndexed { i, (action, by) ->
            view.findViewById<View>(R.id.color_pick_top_layout).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30L, action, x - by, y, 0))
            settle()
        }
        // Orion675's picker was not moved, so it stays on red.
        waitFor(3000) { lastHue("Orion675") in 0..5 && lastHue("Orion1200") in 235..245 }
    }

    @Test
    fun aPickersAdjustDialogShownWhenTheScreenIsRecreatedClosesWithoutACrash() {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-xxhdpi")
        val pick = livePicker("Orion675")
        pick.requireView().findViewById<View>(R.id.color_pick_add_picker_layout).performClick()
        val dialog = shownDialog<CLRealTimeCreateMorePickerDialog>()
        tapRow(dialog.requireView().findViewById(R.id.dialog_real_time_create_picker_recycler_view), 0)
        dialog.requireView().findViewById<View>(R.id.dialog_real_time_create_picker_confirm_btn).performClick()
        settle()
        // a double tap on the picker opens its adjust dialog
        val circle = pick.mutableCircleColorViewList.first()
        val t = SystemClock.uptimeMillis()
        // Two taps 100 ms apart, each 10 ms from down to up, at the circle's centre, with no
        // settling between them.
        listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 10L, MotionEvent.ACTION_DOWN to 100L, MotionEvent.ACTION_UP to 110L).forEach { (action, at) ->
            pick.requireView().findViewById<View>(R.id.color_pick_top_layout)
                .dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, circle.x + circle.width / 2, circle.y + circle.height / 2, 0))
        }
        // Waits until the adjust dialog is resumed before the screen is recreated.
        shownDialog<CLMorePickerAdjustDialogFragment>()
        // recreateRoot also searches nested fragments, so the dialog must be absent at any depth.
        assertTrue(recreateRoot().none { it is CLMorePickerAdjustDialogFragment })
    }
}
