package com.selrovel.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.fragment.Phone.Effect.Sub.Club.CLEffectClubFragment
import com.selrovel.utils.EffectType
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew
import androidx.appcompat.widget.SwitchCompat
import com.selrovel.R
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.fragment.Phone.ColorController.CLColorControlFragment
import com.selrovel.fragment.Phone.ColorRecord.ColorRecordFragment
import com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView.CLPhotoView
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.refreshAllSelectPeripherals
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.widget.NoScrollViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Phone screen jobs that run through the UI classes: camera, photo and video pickers, an effect's titled slider, the root pages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CLPhoneScreenJobsTest : CLMeshTestBase() {

    /** Root screen in Bluetooth mode, one Orion675 added and selected, its colour tab open on the given mode. */
    private fun colourTab(type: ColorActivityType): CLColorControlFragment {
        // Set before the activity is created, so the whole screen is built in Bluetooth mode; it
        // is static and stays set for later tests.
        CLMainManager.operationType = CLProgramOperationType.bluetooth
        val root = Robolectric.buildActivity(CLRootActivity::class.java).setup().get()
        // added from the root screen, as its scan dialog does
        scanAndAdd("Orion675")
        // After the add, so the new light is among the selected peripherals that colour commands
        // go to.
        CLMeshManager.refreshAllSelectPeripherals()
        root.findViewById<RadioButton>(R.id.tab_color_control).performClick()
        // Idling runs the fragment transaction the tab click posted.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if none or more than one colour fragment is attached.
        val colour = root.supportFragmentManager.fragments.filterIsInstance<CLColorControlFragment>().single()
        // The tab position is the mode's index in diffientSourceArr; a mode missing from it gives
        // -1, a null tab, and the !! throws.
        colour.tabLayout.getTabAt(colour.viewModel.diffientSourceArr.indexOf(type))!!.select()
        // Lets the mode's child fragment attach before callers look for it.
        shadowOf(Looper.getMainLooper()).idle()
        return colour
    }

    @Test
    fun livePickerSendsTheCameraColourToTheLight() {
        // A uniform frame of rgb(20, 40, 220): blue is the maximum and red the minimum, so hue =
        // 240 + 60·(20 − 40)/(220 − 20) = 234 degrees.
        cameraSees(64, 48) { _, _ -> Color.rgb(20, 40, 220) }
        val colour = colourTab(ColorActivityType.realTime)
        colour.requireView().findViewById<SwitchCompat>(R.id.color_pick_swi).performClick()
        // Null until the light has taken at least one HSI frame.
        waitFor { lastHue() != null }
        assertEquals(234.0, lastHue()!!.toDouble(), 2.0)
    }

    /**
     * Taps the album button, answers the storage permission as Android 13 and later do (granted only to an app that
     * targets 32 or lower), then picks the item in the gallery that opens.
     */
    private fun pickFromGallery(record: ColorRecordFragment, item: Uri) {
        // The shadow records activities started for a result and lets the test answer them.
        val activity = shadowOf(record.requireActivity())
        record.requireView().findViewById<View>(R.id.color_record_album_img).performClick()
        val granted = record.requireActivity().applicationInfo.targetSdkVersion <= 32
        // Granted in the shadow application as well, so later permission checks agree with the
        // answer given below.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The first activity started for a result is the permission request; the result codes 0
        // and −1 are PackageManager's granted and denied.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) 0 else -1)))
        // Taken only after the permission answer, since the picker is expected to open in response
        // to it.
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker?.intent?.action)
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(item))
    }

    @Test
    fun aTapOnAGalleryPhotoSendsThatSpotsColour() {
        // Red on the left half and green on the right, so a pick on the right half should give a
        // hue near 120.
        val photo = png(100, 50) { x, _ -> if (x < 50) Color.rgb(230, 20, 20) else Color.rgb(20, 230, 20) }
        val colour = colourTab(ColorActivityType.colorPick)
        val record = colour.childFragmentManager.fragments.filterIsInstance<ColorRecordFragment>().single()
        pickFromGallery(record, Uri.fromFile(photo))
        // Runs the main-looper steps that load the picked photo into the view.
        shadowOf(Looper.getMainLooper()).idle()
        val photoView = record.requireView().findViewById<CLPhotoView>(R.id.photo_view_image)
        // The photo's rectangle in view coordinates; the !! fails the test if nothing is shown.
        val shown = photoView.displayRect!!
        // Three quarters across the shown photo, inside its green half whatever scale the view
        // applied.
        val x = shown.left + shown.width() * 0.75f
        Thread.sleep(100) // the light takes a frame at most every 60 ms; the photo view sent its first pick
        val now = SystemClock.uptimeMillis()
        // A down and an up at one spot 50 ms apart make a tap rather than a drag.
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, shown.centerY(), 0))
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, shown.centerY(), 0))
        // A null hue is not in the range, so this also waits for the first frame; pure green,
        // rgb(20, 230, 20), has hue 120.
        waitFor { lastHue() in 100..140 }
    }

    @Test
    fun aTapOnAGalleryVideoSendsThatSpotsColour() {
        val clip = Uri.parse("content://media/external/video/media/7")
        // ShadowMediaPlayer only prepares sources registered here; MediaInfo gives a 5000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), clip), ShadowMediaPlayer.MediaInfo(5000, 0))
        val record = colourTab(ColorActivityType.colorPick).childFragmentManager.fragments.filterIsInstance<ColorRecordFragment>().single()
        // Switches the record screen to video before the album is opened.
        record.requireView().findViewById<View>(R.id.record_bottom_prepare_type_seg_video).performClick()
        pickFromGallery(record, clip)
        shadowOf(Looper.getMainLooper()).idle()
        val video = record.requireView().findViewById<TextureView>(R.id.video_surface_view_texture)
        // the clip, once prepared, plays, and the seek bar spans its 5 seconds
        waitFor(5000) { record.requireView().findViewById<SeekBar>(R.id.video_surface_view_preview_progress).max == 5 }
        // the player puts up the clip's frame: red on the left half, green on the right
        video.lockCanvas()!!.apply { drawColor(Color.rgb(230, 20, 20)); clipRect(width / 2, 0, width, height); drawColor(Color.rgb(20, 230, 20)) }.let(video::unlockCanvasAndPost)
        val now = SystemClock.uptimeMillis()
        // Three quarters across the view lands in the green half drawn above.
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, video.width * 0.75f, video.height / 2f, 0))
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, video.width * 0.75f, video.height / 2f, 0))
        waitFor { lastHue() in 100..140 }
        // the play button's word says what a tap does after each of two taps: Pause while the clip plays, Play while paused
        val player = record.viewModel.videoFragment!!.player
        val word = record.requireView().findViewById<TextView>(R.id.video_surface_view_play_or_pause_word)
        // Each click is paired with the word the player's state calls for and the word shown, so a
        // stale label shows up as a mismatched pair.
        val shown = List(2) { record.requireView().findViewById<View>(R.id.video_surface_view_play_or_pause_btn).performClick(); (if (player.isPlaying) "Pause" else "Play") to word.text.toString() }
        // Compared as a set, so either order passes, but both the playing and the paused state
        // must be seen.
        assertEquals(setOf("Pause" to "Pause", "Play" to "Play"), shown.toSet())
        // Closes the video view so the player is released before the next test.
        record.requireView().findViewById<View>(R.id.video_surface_view_close_img).performClick()
    }

    @Test
    fun rootPagesChangeByTheTabsAloneNotBySwipes() {
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        CLMainManager.operationType = CLProgramOperationType.bluetooth
        val root = Robolectric.buildActivity(CLRootActivity::class.java).setup().get()
        val pager = root.findViewById<NoScrollViewPager>(R.id.root_fragment_container)
        val now = SystemClock.uptimeMillis()
        // A leftward drag from x 900 to x 50 in steps 20 ms apart, which would turn a swipeable
        // pager to its next page.
        listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)
            .forEachIndexed { i, (action, x) -> pager.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, action, x, 400f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The pager must still be on its first page after the drag.
        assertEquals(0, pager.currentItem)
        root.findViewById<RadioButton>(R.id.tab_color_control).performClick()
        // Checked without idling the looper, so the tab's click must set the page directly.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun anEffectSliderShowsAndSendsTheValueItIsDraggedTo() {
        val effects = colourTab(ColorActivityType.effect).childFragmentManager.fragments.filterIsInstance<EffectSelectFragment>().single()
        // The tab index comes from diffientSourceList; a missing entry would leave a null tab and
        // fail on the !!.
        effects.tabLayout.getTabAt(effects.viewModel.diffientSourceList.indexOf(EffectType.club))!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val row = effects.childFragmentManager.fragments.filterIsInstance<CLEffectClubFragment>().single()
            .requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view)
        val slider = row.findViewById<SeekBar>(R.id.slider)
        // The light's count of received frames before the drag, compared once the drag's frame
        // arrives.
        val before = light("Orion675").received().size
        // Waits past the at-least-60 ms spacing the light keeps between frames, so the drag's
        // frame is not held back by the one before.
        Thread.sleep(70)
        // Calls the listener directly with fromUser true, which is what a real drag delivers.
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 40, true) // the user drags it to 40
        assertEquals("40%", row.findViewById<Button>(R.id.btn).text.toString())
        // The dragged value must reach the shared effect parameters as well as the label.
        assertEquals(40, CLMainManager.effectParam.subParam!!.sat)
        waitFor { light("Orion675").received().size > before }
    }
}
