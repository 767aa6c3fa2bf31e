package com.selrovel.fragment.Phone.RGBWA

import android.view.View
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** An RGBWA(CL) channel slider reaches the light as a channel frame. */
class CLRGBWAFragmentTest : CLPhoneColorTestBase() {
    @Test
    fun aChannelSliderReachesTheLight() {
        startOnColorTab("Orion675")
        openTab(R.string.title_rgba)
        val view = color.viewModel.currentFragment!!.requireView()
        drag(view.findViewById<View>(R.id.g_slider).findViewById(R.id.slider), 0.5f)
        // channel frame: 5F 0A, channel (G = 1), level in tenths of a percent (500)
        assertEquals("5F 0A 01 01 F4", hex(light("Orion675").lastReceived(0x5F, 0x0A)))
    }
}
