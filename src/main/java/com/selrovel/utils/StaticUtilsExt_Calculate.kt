/*
 * Color math helpers on StaticUtils that convert between 8-bit RGB, CIE XYZ, CIE xy chromaticity,
 * correlated color temperature (CCT) with Duv, and HSV, mostly in BigDecimal built through DN.
 * calculateCCTAndDuv drives the main path: it normalizes and linearizes each channel with
 * calculateTransfromRGB, mixes them into X, Y and Z, reduces those to x, y, estimates CCT with
 * calculateCCT, clamps it, then asks calculateDuv for a signed distance from the locus point that
 * CCTToXY and getCIExyFromCCT_Duv produce. calculateLight reads a brightness from a hue/saturation
 * table that getHS_YDic parses once from an asset and caches in HS_YDic, so the first call needs
 * currentActivity set. xyToRGB goes from chromaticity back to a packed color, and the remaining
 * helpers round, rescale or format single values.
 */
package com.selrovel.utils

import android.graphics.Color
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import com.selrovel.model.CLHSToYModel
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Expands one gamma-encoded channel in 0..1 to linear light, using the sRGB rule: a straight
 * division at or below 0.04045, a 2.4 power above it. The divide calls keep the dividend's scale,
 * so precision follows the scale DN gives the input.
 */
fun StaticUtils.calculateTransfromRGB(value: BigDecimal): BigDecimal {
    val cmpValue = value.compareTo(DN("0.04045"))
    return if (cmpValue <= 0) {
        value.divide(DN("12.92"), RoundingMode.HALF_EVEN)
    } else {
        DN(Math.pow(value.add(DN("0.055")).divide(DN("1.055"), RoundingMode.HALF_EVEN).toDouble(), 2.4))
    }
}

/**
 * The three rows of calculateX, calculateY and calculateZ form one matrix from linear channels to
 * XYZ, so inputs must already have passed through calculateTransfromRGB. For white (1, 1, 1) the Y
 * row sums to 1.0000001.
 */
fun StaticUtils.calculateX(sR: BigDecimal, sG: BigDecimal, sB: BigDecimal): BigDecimal {
    return DN("0.4124564").multiply(sR).add(DN("0.3575761").multiply(sG)).add(DN("0.1804375").multiply(sB))
}

fun StaticUtils.calculateY(sR: BigDecimal, sG: BigDecimal, sB: BigDecimal): BigDecimal {
    return DN("0.2126729").multiply(sR).add(DN("0.7151522").multiply(sG)).add(DN("0.0721750").multiply(sB))
}

fun StaticUtils.calculateZ(sR: BigDecimal, sG: BigDecimal, sB: BigDecimal): BigDecimal {
    return DN("0.0193339").multiply(sR).add(DN("0.1191920").multiply(sG)).add(DN("0.9503041").multiply(sB))
}


/**
 * Cubic in n = (x - 0.332) / (y - 0.1858). For x = 0.3127, y = 0.329, n is about -0.1348, giving
 * 1.1 + 64.0 + 919.6 + 5520.33, about 6505 K. At y equal to 0.1858 the BigDecimal divide throws
 * ArithmeticException.
 */
fun StaticUtils.calculateCCT(x: BigDecimal, y: BigDecimal): BigDecimal {
    val m1 = DN(-449) * DN(Math.pow((x - DN("0.332")).divide(y - DN("0.1858"), RoundingMode.HALF_EVEN).toDouble(), 3.0))
    val m2 = DN("3525") * DN(Math.pow((x - DN("0.332")).divide(y - DN("0.1858"), RoundingMode.HALF_EVEN).toDouble(), 2.0))
    val m3 = DN("6823.3") * ((x - DN("0.332")).divide(y - DN("0.1858"), RoundingMode.HALF_EVEN))
    val m4 = DN("5520.33")
    return m1 + m2 - m3 + m4
}


// Duv clamped to ±0.015 and scaled to -1 ~ 1
fun StaticUtils.calculateDuvToGM(DuvNumber: BigDecimal): BigDecimal {
    // Example: 0.0060 becomes 0.40, while 0.02 is clamped to 0.015 and gives 1.
    var duv_7 = DuvNumber
    if (DuvNumber >= DN("0.015")) {
        duv_7 = DN("0.015")
    }

    if (DuvNumber <= DN(-0.015)) {
        duv_7 = DN(-0.015)
    }

    val duv_rate = DN("0")
    val duv_value = duv_7.divide(DN("0.015"), RoundingMode.HALF_EVEN)

    return duv_value.round(2)
}

/**
 * Floors to a multiple of 50, so 3279 gives 3250 and -30 gives -50.
 */
fun StaticUtils.transfromCCT(cct: Int): Int {
    return (floor(cct / 50.0) * 50).toInt()
}

/**
 * x comes from a polynomial in 1/CCT and y from a cubic in that x, with coefficients chosen by the
 * temperature band. calculateDuv uses the result as its reference point on the locus.
 */
fun StaticUtils.CCTToXY(CCT: BigDecimal): CL_xy {
    var x = DN(0)
    var y = DN(0)
    if (CCT < DN("2222") && CCT >= DN("1667")) {
        // 1667k~2222k
        val m1 = DN(-0.2661239) * DN(10).pow(9) / CCT.pow(3)
        val m2 = DN(0.2343580) * DN(10).pow(6) / CCT.pow(2)
        val m3 = DN(0.8776956) * DN(10).pow(3) / CCT
        val m0 = DN(0.179910)

        x = m1 - m2 + m3 + m0

        val n1 = DN(-1.1063814) * x.pow(3)
        val n2 = DN(1.3481102) * x.pow(2)
        val n3 = DN(2.18555832) * x
        val n4 = DN(0.20219683)

        y = n1 - n2 + n3 - n4
    } else if (CCT <= DN(4000) && CCT >= DN(2222)) {
        // 2222k~4000k
        val k1 = DN(-0.2661239) * DN(10).pow(9) / CCT.pow(3)
        val k2 = DN(0.2343580) * DN(10).pow(6) / CCT.pow(2)
        val k3 = DN(0.8776956) * DN(10).pow(3) / CCT
        val k4 = DN(0.179910)

        x = k1 - k2 + k3 + k4

        val l1 = DN(-0.9549476) * x.pow(3)
        val l2 = DN(1.37418593) * x.pow(2)
        val l3 = DN(2.09137015) * x
        val l4 = DN(0.16748867)

        y = l1 - l2 + l3 - l4
    } else {
        // above 4000k, and every other value
        val i1 = DN(-3.0258469) * DN(10).pow(9) / CCT.pow(3)
        val i2 = DN(2.1070379) * DN(10).pow(6) / CCT.pow(2)
        val i3 = DN(0.2226347) * DN(10).pow(3) / CCT
        val i4 = DN(0.24039)

        x = i1 + i2 + i3 + i4

        val h1 = DN(3.0817580) * x.pow(3)
        val h2 = DN(5.8733867) * x.pow(2)
        val h3 = DN(3.75112997) * x
        val h4 = DN(0.37001483)

        y = h1 - h2 + h3 - h4
    }

    return CL_xy(x, y)
}

/**
 * u and v are CIE 1960 coordinates, and v_prime = 1.5 v is the 1976 v'. Because the 1960 u equals
 * the 1976 u', the inverse formulas give back the original x and y, apart from BigDecimal
 * rounding.
 */
fun StaticUtils.getCIExyFromCCT_Duv(CCT: BigDecimal): CL_xy {

    // Planckian locus x, y for the given CCT, round-tripped through uv space

    var x = DN(0)
    var y = DN(0)

    if (CCT < DN(1667)) {
        var tempcct = DN(1667)
    } else if (CCT >= DN(1667)) {
        if (CCT >= DN(4000)) {
            x = ((DN(-3.0258469) * DN(10).pow(9)) / CCT.pow(3)) + ((DN(2.1070379) * DN(10).pow(6)) / CCT.pow(2)) + ((DN(0.2226347) * DN(10).pow(3)) / CCT) + DN(0.24039);
        } else {
            x = ((DN(-0.2661239) * DN(10).pow(9)) / CCT.pow(3)) - (DN(0.234358) * DN(10).pow(6) / CCT.pow(2)) + (DN(0.8776956) * DN(10).pow(3) / CCT) + DN(0.179910) // 1667 - 4000
        }
    }

    if (CCT > DN(1667)) {
        if (CCT > DN(2222)) {
            if (CCT > DN(4000)) {
                y = (DN(3.0817580) * x.pow(3)) - (DN(5.87338670) * x.pow(2)) + (DN(3.75112997) * x) - (DN(0.37001483))
            } else {
                y = (DN(-0.9549476) * x.pow(3)) - (DN(1.37418593) * x.pow(2)) + (DN(2.09137015) * x) - (DN(0.16748867))
            }
        } else {
            y = (DN(-1.1063814) * x.pow(3)) - (DN(1.3481102) * x.pow(2)) + (DN(2.18555832) * x) - (DN(0.20219683))
        }
    }


    val u = (DN(4) * x) / (DN(-2) * x + DN(12) * y + DN(3))
    val v = (DN(6) * y) / (DN(-2) * x + DN(12) * y + DN(3))
    val v_prime = v * DN(1.5)

    val new_x = (DN(9) * u) / (DN(6) * u - DN(16) * v_prime + DN(12))
    val new_y = (DN(4) * v_prime) / (DN(6) * u - DN(16) * v_prime + DN(12))

    return CL_xy(new_x, new_y)
}

/**
 * Duv is the Euclidean distance in 1960 uv between the sample and the CCTToXY point for the same
 * CCT. The magnitude comes from one locus routine and the sign from the other.
 */
fun StaticUtils.calculateDuv(CCT: BigDecimal, x: BigDecimal, y: BigDecimal): BigDecimal {
    val ref = CCTToXY(CCT)
    val refX = ref.x
    val refY = ref.y

    val u = (DN(4) * x) / (DN(-2) * x + DN(12) * y + DN(3))
    val v = (DN(6) * y) / (DN(-2) * x + DN(12) * y + DN(3))
    val refU = (DN(4) * refX) / (DN(-2) * refX + DN(12) * refY + DN(3))
    val refV = (DN(6) * refY) / (DN(-2) * refX + DN(12) * refY + DN(3))

    var duv = DN(Math.sqrt(((u - refU).pow(2) + (v - refV).pow(2)).toDouble()))

    val ciexy = getCIExyFromCCT_Duv(CCT)

    // A sample whose y lies below the locus y gets a negative Duv. A sample above it, or on it,
    // keeps a positive one.
    if (y < ciexy.y) {
        duv = DN(0) - duv
    }

    return duv
}

/*
# RGBtoHSI
@return HSI
*/
fun StaticUtils.calculateHSI(originR: Int, originG: Int, originB: Int): CL_HSI {
    // RGBToHSV fills hue in 0..360 and saturation and value in 0..1. Hue is truncated to an int,
    // saturation becomes a whole percent, and value stays a float. For (255, 128, 0) this gives
    // about (30, 100, 1.0).
    val hsi = FloatArray(3)
    Color.RGBToHSV(originR, originG, originB, hsi)

    return CL_HSI(hsi[0].toInt(), (hsi[1] * 100).toInt(), hsi[2])
}

/**
 * sat is a percent from 0 to 100. Value is fixed at 1, so the color is always at full brightness
 * and opaque.
 */
fun StaticUtils.calculateColorFromHSV(hue: Int, sat: Int): Int {
    val valueArr = floatArrayOf(hue.toFloat(), sat.toFloat() / 100.0f, 1f);
    return Color.HSVToColor(valueArr);
}


fun StaticUtils.calculateCCTAndDuv(originR: Int, originG: Int, originB: Int, maxCCT: Int, minCCT: Int): CLCCT_DUV_xy {

    var sR = DN((originR.toFloat() / 255.0).toFloat())
    var sG = DN((originG.toFloat() / 255.0).toFloat())
    var sB = DN((originB.toFloat() / 255.0).toFloat())

    // Pure black has no chromaticity, since X + Y + Z would be zero and the divisions below would
    // fail. It returns minCCT, Duv 0 and x = y = 1 instead.
    if (sR == DN(0) && sG == DN(0) && sB == DN(0)) {
        return CLCCT_DUV_xy(minCCT, DN(0), DN(1), DN(1))
    }

    sR = calculateTransfromRGB(sR)
    sG = calculateTransfromRGB(sG)
    sB = calculateTransfromRGB(sB)

    val rawX = calculateX(sR, sG, sB)
    val rawY = calculateY(sR, sG, sB)
    val rawZ = calculateZ(sR, sG, sB)

    // BigDecimal divide keeps rawX's (or rawY's) scale, so the precision of x and y depends on the
    // scale carried through the matrix products.
    val x = rawX.divide(rawX + rawY + rawZ, RoundingMode.HALF_EVEN)
    val y = rawY.divide(rawX + rawY + rawZ, RoundingMode.HALF_EVEN)

    var cct = calculateCCT(x, y).round(0)
    // Clamps into [minCCT, maxCCT]. For example, 6505 with a range of 2700..6500 becomes 6500, and
    // 2100 becomes 2700.
    if (cct <= DN(maxCCT)) {
        if (cct <= DN(minCCT)) {
            cct = minCCT.toBigDecimal()
        } else {
            cct = cct.toInt().toBigDecimal()
        }
    } else {
        cct = maxCCT.toBigDecimal()
    }
    // Duv is measured against the clamped CCT, so a sample outside the range is compared with the
    // locus point at the nearest bound.
    val duv = calculateDuv(DN(cct.toInt()), x, y).round(4)
    return CLCCT_DUV_xy(cct.toInt(), duv, x, y)
}

/**
 * Builds the map from H to S to Y on the first call and caches it in HS_YDic. Later calls return
 * the cached map without touching assets.
 */
fun StaticUtils.getHS_YDic(): Map<Int, Map<Int, BigDecimal>> {
    if (HS_YDic != null) {
        return HS_YDic!!
    }

    // The cache is filled only inside this block. The first call therefore needs currentActivity
    // to be non-null, or the final return has nothing to unwrap.
    currentActivity?.let { context ->
        var inputStream: InputStream? = null
        try {
            inputStream = context.resources.assets.open("HS_Y.json")
        } catch (exception: IOException) {
            val msg = exception.message
            if (msg != null) {
                Log.e("tag", msg)
            }
        }
        val json = inputStream?.let { CLFixtureManager.readTextFile(it) }
        val gson = Gson()
        val type = object : TypeToken<List<CLHSToYModel>>() {}.type
        val cLHSToYModelArr = gson.fromJson<List<CLHSToYModel>>(json, type)
        val hs_YDicRes = mutableMapOf<Int, MutableMap<Int, BigDecimal>>()
        // Groups rows by H into inner maps keyed by S. A repeated (H, S) pair keeps the Y of the
        // last row.
        for (model in cLHSToYModelArr) {
            val s_ydic = hs_YDicRes[model.H]
            if (s_ydic != null) {
                s_ydic[model.S] = DN(model.Y)
                hs_YDicRes[model.H] = s_ydic
            } else {
                var new_s_ydic = mutableMapOf<Int, BigDecimal>()
                new_s_ydic[model.S] = DN(model.Y)
                hs_YDicRes[model.H] = new_s_ydic
            }
        }
        HS_YDic = hs_YDicRes
    }
    return HS_YDic!!
}


/*
'''RGB to i'''
# RGB_TO_i
    @return i(light)
*/
fun StaticUtils.calculateLight(hue: Int, sat: Int): Float {
    // Hue is rounded to the nearest 10, with ties going up: 15 becomes 20 and 14 becomes 10.
    val rounded_hue = (hue.toFloat() / 10.0f).roundToInt() * 10
    // Saturation snaps by its last digit to a step of 5. For example, 44 becomes 45, 47 becomes
    // 50, and 98 becomes 100, which the cap below keeps at 100.
    val fix_sat = if (sat % 10 < 3) {
        0
    } else if (3 <= (sat % 10) && (sat % 10) < 7) {
        5
    } else {
        10
    }
    val s = (sat / 10 * 10) + fix_sat
    val rounded_sat = if (s >= 100) {
        100
    } else {
        s
    }

    val temp_dics = getHS_YDic()
    // A hue or saturation with no entry in the table returns 100.
    var your_list_y: Float = 100.0f

    val s_ydic = temp_dics[rounded_hue]
    if (s_ydic != null) {
        var y = s_ydic[rounded_sat]
        if (y != null) {
            // Table Y values are scaled by 100 before being returned as a float.
            your_list_y = (y * DN(100)).toFloat()
        }
    }
    return your_list_y
}

/*
'''xyTOrgb0-255'''
# xyTO_RGB
    @return  0-255  rgb
*/
fun StaticUtils.xyToRGB(x: BigDecimal, y: BigDecimal): Int {
    // x, y and z are used directly as XYZ with a sum of 1. Absolute brightness is lost here and
    // restored only as the relative scaling below.
    val z = DN(1) - x - y

    // matrix
    var m_r_x = DN(3.2404542)
    var m_r_y = DN(1.5371385)
    var m_r_z = DN(0.4985314)

    var m_g_x = DN(-0.9692660)
    var m_g_y = DN(1.8760108)
    var m_g_z = DN(0.0415560)

    var m_b_x = DN(0.0556434)
    var m_b_y = DN(0.2040259)
    var m_b_z = DN(1.0572252)

    // xyTOrgb0-255
    var dirty_r = (m_r_x * x - m_r_y * y - m_r_z * z)
    var dirty_g = (m_g_x * x + m_g_y * y + m_g_z * z)
    var dirty_b = (m_b_x * x - m_b_y * y + m_b_z * z)


    // Picks the largest channel and scales all three so it becomes 255. For x = y = 1/3, the
    // channels are about 0.402, 0.316 and 0.303, which gives roughly (255, 200, 192).
    var max_dirty = dirty_r
    if (dirty_g > dirty_r) {
        max_dirty = dirty_g
    }
    if (max_dirty <= dirty_b) {
        max_dirty = dirty_b
    }

    dirty_r = (dirty_r / max_dirty * DN(255))
    dirty_g = (dirty_g / max_dirty * DN(255))
    dirty_b = (dirty_b / max_dirty * DN(255))

    // clamp to 0-255
    if (dirty_r <= DN(0)) {
        // Negative channels come from chromaticities outside the matrix's gamut and are set to 0.
        dirty_r = DN(0)
    }

    if (dirty_g <= DN(0)) {
        dirty_g = DN(0)
    }

    if (dirty_b <= DN(0)) {
        dirty_b = DN(0)
    }

    if (dirty_r > DN(255)) {
        dirty_r = DN(255)
    }
    if (dirty_g > DN(255)) {
        dirty_g = DN(255)
    }
    if (dirty_b > DN(255)) {
        dirty_b = DN(255)
    }

    // toInt drops the fraction, so 200.7 gives 200. Color.rgb packs the result with alpha 255.
    return Color.rgb(dirty_r.toInt(), dirty_g.toInt(), dirty_b.toInt())
}

// Uppercase hex string of the bytes
fun StaticUtils.bytesToHex(bytes: ByteArray): String {
    // Each byte gives exactly two digits, and negative bytes are formatted as unsigned: [0x0A, -1]
    // gives "0AFF". An empty array gives "".
    var temp = ""
    for (bt in bytes) {
        val str = String.format("%02X", bt)
        temp += str
    }
    return temp
}
