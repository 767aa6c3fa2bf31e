package com.selrovel.activity.Pad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.preference.PreferenceManager
import android.view.View
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.fragment.Pad.ColorController.CLPadColorControlFragment
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.refreshAllSelectPeripherals
import com.selrovel.model.CLPreinstallInfo
import com.selrovel.utils.CLIndividualSelectType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The pad colour panel's tabs, touched at their controls' places on the pad root, reach the selected stand-in light. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the camera stand-in's picture is drawn for real
class CLPadColorTabTest : CLMeshTestBase() {
    private lateinit var colour: CLPadColorControlFragment

    /** Selects the mode's tab and returns the control with this id on its page. */
    private fun tab(type: ColorActivityType, id: Int): View {
        colour.tabLayout.getTabAt(colour.viewModel.diffientSourceArr.indexOf(type))!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return colour.requireView().findViewById(id)
    }

    /** Touches the view at (fx, fy) of its size and returns the frame with this start that the light takes next. */
    private fun sends(view: View, fx: Float, fy: Float, vararg prefix: Int): ByteArray {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // sends the app puts off a little go out first
        Thread.sleep(70) // the app drops a send that comes within 60 ms of the one before
        val old = light("Orion675").lastReceived(*prefix)
        touch(view, fx, fy)
        waitFor { light("Orion675").lastReceived(*prefix) !== old }
        return light("Orion675").lastReceived(*prefix)
    }

    /** The list's row once it is laid out in the window (the lists are filled again after they open). */
    private fun row(list: RecyclerView, i: Int): View {
        waitFor(5000) { list.findViewHolderForAdapterPosition(i)?.itemView?.isShown == true }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun slider(sliderView: View) = sliderView.findViewById<View>(R.id.vertical_slider)

    /** Types a lone decimal point into the slider's value dialog and confirms: the error shows and the dialog stays open. */
    private fun refusesLoneDecimalPoint(sliderView: View) {
        sliderView.findViewById<View>(R.id.vertical_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CLInputDialog
        dialog.editTxt.setText(".")
        dialog.confirmBtn.performClick()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
    }

    @Test
    fun padColourControlsSendToTheSelectedLight() {
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xlarge-land-mdpi")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("Cache_Key_Had_Show_Private_Key", true).commit()
        cameraSees(64, 48) { _, _ -> Color.rgb(20, 40, 220) }
        // Bluetooth is the launcher's default choice
        val select = Robolectric.buildActivity(CLSelectProgramActivity::class.java).setup().get()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        val root = Robolectric.buildActivity(CLPadRootActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        scanAndAdd("Orion675")
        CLMeshManager.refreshAllSelectPeripherals()
        colour = root.supportFragmentManager.findFragmentById(R.id.pad_wifi_root_color_control_container) as CLPadColorControlFragment

        // CCT: a quick button, then the slider touched 10 px below its top end, near the top of the range
        sends(tab(ColorActivityType.cct, R.id.pad_cct_3200k_button), 0.5f, 0.5f, 0x5F, 0x02)
        assertEquals(3200, CLMainManager.cctParam.cct)
        val cctSlider = slider(colour.requireView().findViewById(R.id.pad_cct_slider_view))
        val cct = sends(cctSlider, 0.5f, 10f / cctSlider.height, 0x5F, 0x02)
        assertTrue(CLMainManager.cctParam.cct > CLViewModel.cctMax - (CLViewModel.cctMax - CLViewModel.cctMin) / 10)
        assertArrayEquals(CLMeshCommand.CCTCommand(CLMainManager.cctParam, model("Orion675").deviceType), cct)

        // HSI wheel and xy area: two places give two different frames
        for ((open, prefix) in listOf<Pair<() -> View, Int>>({ tab(ColorActivityType.hsi, R.id.pad_hsi_color_picker) } to 0x04,
                { tab(ColorActivityType.xy, R.id.xy_coordinateClearView) } to 0x05)) {
            val control = open()
            val first = sends(control, 0.3f, 0.6f, 0x5F, prefix)
            assertFalse(first.contentEquals(sends(control, 0.6f, 0.3f, 0x5F, prefix)))
        }
        // RGBWA's and calibrated RGBW's channel sliders: near the top end, then near the bottom end
        for ((type, id, prefix) in listOf(Triple(ColorActivityType.rgbwa, R.id.pad_rgbwa_a_slider_view, 0x0A),
                Triple(ColorActivityType.callbrated_rgbw, R.id.pad_calibrated_rgbw_b_slider_view, 0x0B))) {
            val channel = slider(tab(type, id))
            val top = sends(channel, 0.5f, 0.05f, 0x5F, prefix)
            assertFalse(top.contentEquals(sends(channel, 0.5f, 0.95f, 0x5F, prefix)))
        }
        // a channel touched again where it stands, after another one moved, ends its touch with its own value
        val red = slider(tab(ColorActivityType.rgbwa, R.id.pad_rgbwa_r_slider_view))
        sends(red, 0.5f, 0.7f, 0x5F, 0x0A)
        sends(slider(colour.requireView().findViewById(R.id.pad_rgbwa_g_slider_view)), 0.5f, 0.05f, 0x5F, 0x0A)
        assertArrayEquals(CLMeshCommand.individualCommand(CLIndividualSelectType.R.num, CLMainManager.rgbwaParam.colorRNumber),
            sends(red, 0.5f, 0.7f, 0x5F, 0x0A))
        // a lone decimal point typed into a value dialog shows the error and leaves the dialog open
        for ((type, id) in listOf(ColorActivityType.cct to R.id.pad_light_slider_view, ColorActivityType.cct to R.id.pad_gm_slider_view,
                ColorActivityType.hsi to R.id.pad_hsi_light_slider_view, ColorActivityType.callbrated_rgbw to R.id.pad_calibrated_rgbw_light_slider_view,
                ColorActivityType.callbrated_rgbw to R.id.pad_calibrated_rgbw_r_slider_view, ColorActivityType.source to R.id.pad_source_light_slider_view))
            refusesLoneDecimalPoint(tab(type, id))

        // a gel row and a light-source row
        sends(row(tab(ColorActivityType.gel, R.id.pad_gel_recyclerview) as RecyclerView, 1), 0.5f, 0.5f, 0x5F, 0x07)
        assertEquals(1, CLMainManager.gelParam.gelColorCardNumber)
        val source = CLMainManager.sourceParam.sourceName
        sends(row(tab(ColorActivityType.source, R.id.pad_source_recyclerview) as RecyclerView, 2), 0.5f, 0.5f, 0x5F, 0x08)
        assertTrue(source != CLMainManager.sourceParam.sourceName)

        // an effect's parameter page: strobe's CCT slider (effect frame 5F 09, strobe's id 7)
        tab(ColorActivityType.effect, R.id.pad_effect_tab)
        val effect = colour.viewModel.getSpecificFragment(ColorActivityType.effect) as CLPadEffectFragment
        effect.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.pad_effect_tab)
            .getTabAt(effect.viewModel.diffientSourceList.indexOf(EffectType.strobe))!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        refusesLoneDecimalPoint(effect.requireView().findViewById(R.id.pad_effect_light_slider_view))
        val strobe = slider(effect.requireView().findViewById(R.id.pad_effect_strobe_cct_slider_view))
        val first = sends(strobe, 0.5f, 0.9f, 0x5F, 0x09, 0x07)
        assertFalse(first.contentEquals(sends(strobe, 0.5f, 0.1f, 0x5F, 0x09, 0x07)))
        // play, pause and stop, each tapped on its word: the run state goes out in the low half of byte 3
        for ((word, state) in listOf(R.id.pad_effect_start_txt to EffectRunType.play,
                R.id.pad_effect_pause_txt to EffectRunType.pause, R.id.pad_effect_stop_txt to EffectRunType.stop))
            assertEquals(state.num, sends(effect.requireView().findViewById(word), 0.5f, 0.5f, 0x5F, 0x09, 0x07)[3].toInt() and 0x0F)

        // the colour picker tab: its photo button, tapped at its place, sends the blue the camera sees
        val photo = tab(ColorActivityType.colorPick, R.id.record_start_btn)
        val seen = colour.requireView().findViewById<View>(R.id.color_record_color_btn) // the colour the camera sees
        waitFor(2000) { Color.blue((seen.background as ColorDrawable).color) > 200 }
        touch(photo)
        waitFor(5000) { lastHue() in 230..238 }

        // a saved preset of a mode the light lacks (skin tone): the error shows, the list closes, and the preset is not applied
        StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", arrayListOf(CLPreinstallInfo().apply { type = ColorActivityType.skin.num }))
        root.findViewById<View>(R.id.pad_wifi_root_nav_list).performClick()
        val presets = ShadowDialog.getLatestDialog() as CLPreinstallSelectDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        touch(presets.listView.getChildAt(0))
        waitFor(2000) { !presets.isShowing }
        assertFalse(CLMainManager.currentSelectedType == ColorActivityType.skin)
    }
}
