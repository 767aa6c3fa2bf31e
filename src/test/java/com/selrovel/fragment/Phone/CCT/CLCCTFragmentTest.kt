package com.selrovel.fragment.Phone.CCT

import android.widget.Button
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import com.selrovel.fragment.Phone.ColorExtension.CLColorExtensionDialogFragment
import com.selrovel.widget.Combination.CustomSliderButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The CCT tab's sliders, typed values and colour correction reach the selected mesh light. */
class CLCCTFragmentTest : CLPhoneColorTestBase() {
    private fun sliderView(id: Int) = color.requireView().findViewById<CustomSliderButtonView>(id)
    private fun slider(id: Int) = sliderView(id).findViewById<SeekBar>(R.id.slider)
    private fun valueButton(id: Int) = sliderView(id).findViewById<Button>(R.id.button)
    private fun last(vararg prefix: Int) = hex(light("Orion675").lastReceived(*prefix))

    @Test
    fun cctGreenMagentaAndIntensitySlidersReachTheLight() {
        startOnColorTab("Orion675")
        openTab(R.string.title_cct)
        drag(slider(R.id.cct_slider), 0.25f)
        assertEquals("3900K", valueButton(R.id.cct_slider).text)
        // CCT frame: 5F 02, temperature index ((3900 - 1800) / 50 = 42), G/M + 100
        assertEquals("5F 02 00 2A 64", last(0x5F, 0x02))
        drag(slider(R.id.gm_slider), 0.75f)
        assertEquals("5F 02 00 2A 96", last(0x5F, 0x02))
        // G/M -0.60 dragged and 0.30 typed go out as 40 and 130 (this narrow track has no pixel for step 40: set it)
        slider(R.id.gm_slider).let { shadowOf(it).onSeekBarChangeListener.onProgressChanged(it, 40, true) }
        settle()
        assertEquals("-0.60G/M", valueButton(R.id.gm_slider).text)
        assertEquals("5F 02 00 2A 28", last(0x5F, 0x02))
        typeValue(valueButton(R.id.gm_slider), "0.30")
        assertEquals("5F 02 00 2A 82", last(0x5F, 0x02))
        drag(slider(R.id.light_slider), 0.5f)
        // intensity in tenths of a percent: 500
        assertEquals("5F 01 01 F4", last(0x5F, 0x01))
    }

    @Test
    fun typedGreenMagentaReachesAnOrionAndACasterToTheHundredth() {
        startOnColorTab("Orion675", "SUNNYXIAO")
        openTab(R.string.title_cct)
        fun casterGM() = light("SUNNYXIAO").received().lastOrNull { it.size > 13 && it[8] == 0x11.toByte() }?.get(13)
        for ((typed, gm) in listOf("-0.60" to -60, "-0.54" to -54)) {
            Thread.sleep(70)
            typeValue(valueButton(R.id.gm_slider), typed)
            // mesh: G/M + 100; Caster: G/M as a signed byte after the CCT
            waitFor(2000) { light("Orion675").lastReceived(0x5F, 0x02)?.get(4) == (gm + 100).toByte() && casterGM() == gm.toByte() }
        }
        // the app's CCT parameters outlive a test: G/M back to 0 for the others
        Thread.sleep(70)
        typeValue(valueButton(R.id.gm_slider), "0")
    }

    @Test
    fun typedIntensityIsRefusedWhenEmptyOrOutOfRange() {
        startOnColorTab("Orion675")
        openTab(R.string.title_cct)
        fun intensityFrames() = light("Orion675").received().count { it[0] == 0x5F.toByte() && it[1] == 0x01.toByte() }
        val before = intensityFrames()
        assertTrue(typeValue(valueButton(R.id.light_slider), "").isShowing)
        assertTrue(typeValue(valueButton(R.id.light_slider), "150").isShowing)
        // a lone "." or "-" is refused the same way
        assertTrue(typeValue(valueButton(R.id.light_slider), ".").isShowing)
        assertTrue(typeValue(valueButton(R.id.gm_slider), "-").isShowing)
        assertEquals(before, intensityFrames())
        assertFalse(typeValue(valueButton(R.id.light_slider), "25").isShowing)
        assertEquals("5F 01 00 FA", last(0x5F, 0x01))
    }

    @Test
    fun colourCorrectionOffsetReachesTheLight() {
        startOnColorTab("Orion675")
        openTab(R.string.title_cct)
        color.requireView().findViewById<Button>(R.id.manually_press_extension_btn).performClick()
        waitFor(2000) { root.supportFragmentManager.fragments.any { it is CLColorExtensionDialogFragment && it.isResumed } }
        val dialog = root.supportFragmentManager.fragments.first { it is CLColorExtensionDialogFragment }.requireView()
        // the tiles: red, green, blue, …; picking green resets its offset (255)
        dialog.findViewById<RecyclerView>(R.id.color_extension_recyclerview).getChildAt(1).performClick()
        waitFor { last(0x5F, 0x0C) == "5F 0C 01 FF" }
        Thread.sleep(70)
        drag(dialog.findViewById<CustomSliderButtonView>(R.id.color_extension_slider).findViewById(R.id.slider), 0.75f)
        // offset + 0.5 sent as 150
        assertEquals("5F 0C 01 96", last(0x5F, 0x0C))
        // shown when the screen is recreated, it closes without a crash
        assertTrue(recreateRoot().none { it is CLColorExtensionDialogFragment })
    }
}
