package com.selrovel.fragment.Phone.HSI

import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLPhoneColorTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import top.defaults.colorpicker.ColorPickerView

/** A touch on the HSI colour wheel reaches the selected mesh light as an HSI frame. */
class CLHSIFragmentTest : CLPhoneColorTestBase() {
    @Test
    fun aTouchOnTheWheelSendsItsHueAndSaturation() {
        startOnColorTab("Orion675")
        openTab(R.string.title_hsi)
        val view = color.viewModel.currentFragment!!.requireView()
        val wheel = view.findViewById<ColorPickerView>(R.id.color_picker)
        // straight above the centre, near the rim: hue 90°
        tap(wheel, wheel.width / 2f, wheel.height / 2f - Math.min(wheel.width, wheel.height) * 0.45f)
        val hue = view.findViewById<android.view.View>(R.id.hue_button).findViewById<TextView>(R.id.deputytitle_txt).text
        val sat = view.findViewById<android.view.View>(R.id.sat_button).findViewById<TextView>(R.id.deputytitle_txt).text
        assertEquals("90°", hue)
        // HSI frame: 5F 04, hue (12 bits), intensity (12 bits, 1000 = 100 %), saturation << 9 | temperature index
        val f = light("Orion675").lastReceived(0x5F, 0x04)!!.map { it.toInt() and 0xFF }
        assertEquals(90, (f[2] shl 4) or (f[3] shr 4))
        assertEquals(1000, ((f[3] and 0xF) shl 8) or f[4])
        assertEquals("$sat", "${((f[5] shl 8) or f[6]) shr 9}%")
    }
}
