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
}
