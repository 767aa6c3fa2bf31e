package com.selrovel.fragment.Phone.CallbratedRGBW

import android.view.View
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** A calibrated RGBW channel slider reaches the light as a calibration frame. */
class CLCalibratedRGBWFragmentTest : CLPhoneColorTestBase() {
    @Test
    fun aCalibratedChannelSliderReachesTheLight() {
        startOnColorTab("Orion675")
        openTab(R.string.title_callbrated_rgbw)
        val view = color.viewModel.currentFragment!!.requireView()
        drag(view.findViewById<View>(R.id.calibrated_rgbw_green_slider).findViewById(R.id.slider), 0.5f)
        // calibration frame: 5F 0B, channel (G = 1), level in tenths of a percent (500)
        assertEquals("5F 0B 01 01 F4", hex(light("Orion675").lastReceived(0x5F, 0x0B)))
    }

    @Test
    fun aTypedGreenMagentaReachesTheLightToTheHundredth() {
        startOnColorTab("Orion675")
        openTab(R.string.title_callbrated_rgbw)
        val button = color.viewModel.currentFragment!!.requireView().findViewById<View>(R.id.calibrated_rgbw_gm_slider).findViewById<View>(R.id.button)
        for ((typed, sent) in listOf("-0.60" to "28", "-0.54" to "2E")) {
            Thread.sleep(70)
            typeValue(button, typed)
            // calibration frame: 5F 0B, channel (G/M = 5), G/M + 100
            waitFor(2000) { hex(light("Orion675").lastReceived(0x5F, 0x0B, 5)) == "5F 0B 05 00 $sent" }
        }
    }
}
