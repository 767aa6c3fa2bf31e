/*
 * Checks StaticUtils colour math against reference values: CCT and Duv from RGB with the result
 * clamped to a given range, CCT to chromaticity along the Planckian locus, Duv to a green-magenta
 * value, HSI and HSV conversions, xy back to RGB, and a light level. Robolectric supplies
 * android.graphics.Color and the activity that calculateLight is given.
 */
package com.selrovel.utils

import android.app.Activity
import android.graphics.Color
import com.selrovel.Extension.DN
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaticUtilsExtCalculateTest {

    @Test
    fun whiteIsDaylightOnTheLocusAndClampedToTheRange() {
        // The last two arguments act as the upper and lower bounds of the returned CCT, as the
        // clamped cases below show.
        val white = StaticUtils.calculateCCTAndDuv(255, 255, 255, 10000, 2700)
        // Full white lands on the D65 white point, x 0.3127 and y 0.3290, with a CCT near 6504 K
        // just above the locus.
        assertEquals(0.3127, white.x.toDouble(), 0.0005)
        assertEquals(0.3290, white.y.toDouble(), 0.0005)
        assertEquals(6505.0, white.CCT.toDouble(), 15.0)
        assertEquals(0.003, white.DUV.toDouble(), 0.002)
        // White's CCT of about 6505 exceeds the 5600 bound, so the bound itself is returned.
        assertEquals(5600, StaticUtils.calculateCCTAndDuv(255, 255, 255, 5600, 2700).CCT)
        // Black gives the lower bound, 2700.
        assertEquals(2700, StaticUtils.calculateCCTAndDuv(0, 0, 0, 10000, 2700).CCT)
    }

    @Test
    fun cctToXyFollowsThePlanckianLocus() {
        val warm = StaticUtils.CCTToXY(DN(3200))
        assertEquals(0.4234, warm.x.toDouble(), 0.002)
        assertEquals(0.3990, warm.y.toDouble(), 0.002)
        val cool = StaticUtils.CCTToXY(DN(5600))
        assertEquals(0.3296, cool.x.toDouble(), 0.002)
        assertEquals(0.3391, cool.y.toDouble(), 0.002)
        // Exact matches with a tolerance of 0: Duv 0.0075 gives 0.5 and −0.03 gives −1.0.
        assertEquals(0.5, StaticUtils.calculateDuvToGM(DN("0.0075")).toDouble(), 0.0)
        assertEquals(-1.0, StaticUtils.calculateDuvToGM(DN("-0.03")).toDouble(), 0.0)
    }

    @Test
    fun hsiAndXyGiveTheColourTheyName() {
        // Pure green gives hue 120 at full saturation 100 and intensity 1.
        assertEquals(CL_HSI(120, 100, 1f), StaticUtils.calculateHSI(0, 255, 0))
        assertEquals(Color.rgb(255, 0, 0), StaticUtils.calculateColorFromHSV(0, 100))
        // The D65 point should convert back to near-full white, within one or two levels per
        // channel.
        val white = StaticUtils.xyToRGB(DN("0.3127"), DN("0.3290"))
        assertEquals(255.0, Color.red(white).toDouble(), 1.0)
        assertEquals(255.0, Color.green(white).toDouble(), 2.0)
        assertEquals(255.0, Color.blue(white).toDouble(), 2.0)
        // Set first so calculateLight has an activity to work with.
        StaticUtils.setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(100f, StaticUtils.calculateLight(200, 0), 0.01f)
        assertEquals(21.27f, StaticUtils.calculateLight(0, 100), 0.05f)
    }
}
