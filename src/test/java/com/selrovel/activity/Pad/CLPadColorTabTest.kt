package com.selrovel.activity.Pad

import android.preference.PreferenceManager
import android.view.View
import android.os.Looper
import android.widget.SeekBar
import com.selrovel.R
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.SelectProgram.CLSelectProgramActivity
import com.selrovel.fragment.Pad.CCT.CLPadCCTFragment
import com.selrovel.fragment.Pad.ColorController.CLPadColorControlFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.CLMeshTestBase
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.refreshAllSelectPeripherals
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pad CCT tab, dragged on the pad root, reaches the selected stand-in light. */
class CLPadColorTabTest : CLMeshTestBase() {

    @Test
    fun padCCTSliderSendsToTheSelectedLight() {
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xlarge-land-mdpi")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("Cache_Key_Had_Show_Private_Key", true).commit()
        // Bluetooth is the launcher's default choice
        val select = Robolectric.buildActivity(CLSelectProgramActivity::class.java).setup().get()
        select.findViewById<View>(R.id.select_program_act_done_btn).performClick()
        val root = Robolectric.buildActivity(CLPadRootActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        scanAndAdd("Orion675")
        CLMeshManager.refreshAllSelectPeripherals()

        val colour = root.supportFragmentManager.findFragmentById(R.id.pad_wifi_root_color_control_container) as CLPadColorControlFragment
        colour.tabLayout.getTabAt(colour.viewModel.diffientSourceArr.indexOf(ColorActivityType.cct))!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val cct = colour.viewModel.getSpecificFragment(ColorActivityType.cct) as CLPadCCTFragment
        val slider = cct.requireView().findViewById<CLVerticalSliderView>(R.id.pad_cct_slider_view)
            .findViewById<CLVerticalSlider>(R.id.vertical_slider)

        val before = light("Orion675").received().size
        val drag = shadowOf(slider).onSeekBarChangeListener
        drag.onStartTrackingTouch(slider)
        slider.progress = slider.max
        drag.onProgressChanged(slider, slider.max, true)
        drag.onStopTrackingTouch(slider)
        waitFor { light("Orion675").received().size > before && light("Orion675").lastReceived(0x5F, 0x02) != null }

        assertEquals(CLViewModel.cctMax, CLMainManager.cctParam.cct)
        assertArrayEquals(CLMeshCommand.CCTCommand(CLMainManager.cctParam, model("Orion675").deviceType),
            light("Orion675").lastReceived(0x5F, 0x02))
    }
}
