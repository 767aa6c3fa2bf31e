/*
 * Converts light settings (brightness, green–magenta shift and colour temperature) into 8-bit or
 * 16-bit DMX values, and builds a DMX frame for each universe. sendSpecificDMXData walks every
 * universe in CLFixtureManager's universe map and fetches that universe's byte buffer. It keeps
 * only the fixtures that are blinking or selected, and hands them to send8BitOr16BitMode. That
 * method has a writer for each fixture fill the one shared ByteArray, then sends the finished
 * frame; the buffer is saved only after that. The value helpers read shared state, namely
 * CLFixtureManager.intensity, CLViewModel.lightNumber and blinkNum, so their results change with
 * those globals.
 */
package com.selrovel.artnet.Manager

import com.selrovel.artnet.Manager.dmx.ForzaCCT8Command
import com.selrovel.artnet.Manager.dmx.LS300DIICCT8Command
import com.selrovel.artnet.Manager.dmx.LS300XCCT8Command
import com.selrovel.artnet.Manager.dmx.LightstarCCT8Command
import com.selrovel.artnet.Manager.dmx.LitepanelsCCT16Command
import com.selrovel.artnet.Manager.dmx.LitepanelsCCT8Command
import com.selrovel.artnet.Manager.dmx.LitepanelsGEL16Command
import com.selrovel.artnet.Manager.dmx.LitepanelsGEL8Command
import com.selrovel.artnet.Manager.dmx.LitepanelsHSI16Command
import com.selrovel.artnet.Manager.dmx.LitepanelsHSI8Command
import com.selrovel.artnet.Manager.dmx.LitepanelsRGBW16Command
import com.selrovel.artnet.Manager.dmx.LitepanelsRGBW8Command
import com.selrovel.artnet.Manager.dmx.NovaP300cCCT8Command
import com.selrovel.artnet.Manager.dmx.NovaP300cGEL8Command
import com.selrovel.artnet.Manager.dmx.NovaP300cHSI8Command
import com.selrovel.artnet.Manager.dmx.NovaP300cRGBW8Command
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.isArri
import com.selrovel.fixture.isNeoColor
import com.selrovel.fixture.isOrion
import com.selrovel.fixture.isOrion1200
import com.selrovel.fixture.isOrion675
import com.selrovel.fixture.isOrionFS
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLManuallyAputureFixType
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.CLViewModel
import java.math.BigDecimal
import kotlin.math.floor
import kotlin.math.round

/**
 * Brightness channel value: takes a light level with one decimal (0–100 scale implied by the /1000
 * after ×10), scales it by the global intensity, and maps it onto 0–255 or 0–65535.
 */
fun CLArtnetManager.getFillLight(param: CLBluetoothParam, is8Bit: Boolean): Int{
    val globelIntensity = CLFixtureManager.intensity.toFloat() / 100
    // The !! throws if lightNumber holds no value.
    var lightNum = CLViewModel.lightNumber.value!!.toFloat()
    // An individual light number set on the next line overrides this colour-pick value, because it
    // is applied second.
    if (param.activityType == ColorActivityType.colorPick) lightNum = param.recordLight
    if (param.shouldUseIndividualLight) lightNum = param.individualLightNumber
    val max8Bit = if (is8Bit) 255 else 65535
    // Tenths of a percent, floored: 12.37 becomes 123. This integer is also the "origin" that
    // preventZero checks.
    val preventZeroLight = (floor(lightNum * 10).toInt())
    // Example, 8-bit, level 50.0, intensity 100: 255 × 500 × 1.0 / 1000 = 127.5, and rint gives
    // 128 (half goes to the even neighbour).
    val lightDMX = Math.rint(((max8Bit * preventZeroLight * globelIntensity) / 1000).toDouble()).toInt()
    // Level 0.1 in 8-bit gives 255 × 1 / 1000 = 0.255, which rounds to 0; preventZero lifts it to
    // 1 so a non-zero setting never sends dark.
    var lightDmx = preventZero(preventZeroLight, lightDMX)
    // A manually switched-on fixture sends 0 brightness until it is pressed, whatever the level.
    if (param.isManuallyOn && param.isManuallyPress.not()) {
        lightDmx = 0
    }
    return lightDmx
}

/**
 * Returns 1 only when rounding turned a positive input into 0; every other transformed value,
 * including 0 from a 0 input, passes through.
 */
fun CLArtnetManager.preventZero(originNum: Int, transformNum: Int): Int{
    return if (transformNum == 0 && originNum > 0) 1 else transformNum
}

/**
 * Integer division truncates: blinkNum 50 in 8-bit gives 50 × 255 / 100 = 127, and in 16-bit gives
 * 32767.
 */
fun CLArtnetManager.getBlinkFillLight(is8Bit: Boolean): Int {
    val max8Bit = if (is8Bit) 255 else 65535
    return blinkNum * max8Bit / 100
}

fun CLArtnetManager.get8BitGMValue(gm: BigDecimal): Int {
    // rounded to the hundredth, so a float product just under a whole number keeps its step.
    var gmValue = round(gm.toFloat() * 100).toInt()
    // Uses hundredths of the G/M value. 0 maps to 120 and −100 to 11. Other negatives add 120 (−50
    // → 70, −99 → 21). Positives add 145 (1 → 146, 100 → 245).
    return if (gmValue == 0) 120
    else if (gmValue == -100) 11
    else if (gmValue < 0) {
        gmValue + 120
    }else {
        gmValue + 145
    }
}

/**
 * 16-bit G/M with fixed endpoints: −100 → 4588, 0 → 30146, 100 → 60293.
 */
fun CLArtnetManager.get16BitGMValue(gm: BigDecimal): Int {
    var gmValue = round(gm.toFloat() * 100).toInt()
    // Negatives run linearly from 9831 (−99) to 30145 (−1), and positives from 39977 (1) to 60292
    // (99). Multiplying before dividing keeps integer precision.
    return if (gmValue == 0) 30146
    else if (gmValue == -100) 4588
    else if (gmValue == 100) 60293
    else if (gmValue < 0) {
        (gmValue + 99)  * 20314 / 98 + 9831
    }else {
        (gmValue - 1)  * 20315 / 98 + 39977
    }
}

/**
 * Maps Kelvin onto the fixture family's CCT range: Orion/OrionFS 2000 K + 18000,
 * Orion675/NeoColor/Orion1200 1800 K + 18200, Arri 2800 K + 7300, others 2700 K + 7300.
 */
fun CLArtnetManager.getFillTemperature(temperatureNumber: Int, is8Bit: Boolean, fixture: CLFixtureDBEntity): Int {
    val maxValue = if (is8Bit) 255 else 65535
    // Temperatures below the base clamp to 0; no upper bound is applied. Example, Orion, 5600 K,
    // 8-bit: 3600 × 255 / 18000 = 51.
    return if (CLFixtureManager.isOrion(fixture) || CLFixtureManager.isOrionFS(fixture)) (maxOf((temperatureNumber - 2000), 0) * maxValue / 18000)
    else if (CLFixtureManager.isOrion675(fixture)  || CLFixtureManager.isNeoColor(fixture) || CLFixtureManager.isOrion1200(fixture))
        (maxOf((temperatureNumber - 1800), 0) * maxValue / 18200)
    else if (CLFixtureManager.isArri(fixture))
        (maxOf((temperatureNumber - 2800), 0) * maxValue / 7300)
    else (maxOf((temperatureNumber - 2700), 0) * maxValue / 7300)
}

/**
 * Like getFillTemperature, but for a sweep's two ends, each on its own narrower span; isMin
 * selects the lower end.
 */
fun CLArtnetManager.getFillCCTSweep(temperatureNumber: Int, is8Bit: Boolean, fixture: CLFixtureDBEntity, isMin: Boolean): Int {
    val maxValue = if (is8Bit) 255 else 65535
    return if (CLFixtureManager.isOrion(fixture) || CLFixtureManager.isOrionFS(fixture)) {
        // Min end: Orion, 4000 K, 8-bit gives 2000 × 255 / 4500 = 113. Max end: counted from 5900
        // K over 13450 with no zero floor; 10000 K gives 4100 × 255 / 13450 = 77.
        if (isMin) (maxOf((temperatureNumber - 2000), 0) * maxValue / 4500)
        else (temperatureNumber - 5900) * maxValue / 13450
    }
     else if (CLFixtureManager.isOrion675(fixture)  || CLFixtureManager.isNeoColor(fixture) || CLFixtureManager.isOrion1200(fixture)) {
         if (isMin) (maxOf((temperatureNumber - 1800), 0) * maxValue / 4700)
         else (temperatureNumber - 5900) * maxValue / 13450
    }
    else if (CLFixtureManager.isArri(fixture)) {
        // Arri and the default family measure the max end from 6550 K over 3450 instead.
        if (isMin) (maxOf((temperatureNumber - 2800), 0) * maxValue / 3700)
        else (temperatureNumber - 6550) * maxValue / 3450
    }
    else {
        if (isMin) (maxOf((temperatureNumber - 2700), 0) * maxValue / 3800)
        else (temperatureNumber - 6550) * maxValue / 3450
    }
}

/**
 * Splits a 16-bit value into two DMX bytes, e.g. 0x1234 → [0x12, 0x34].
 */
fun CLArtnetManager.get8BitArrFrom16BitInt(temp: Short): List<Byte> {
    // 高字节在前，低字节在后
    val red = ((temp.toInt() shr 8) and 0x00FF).toShort().toByte()
    // Masking with 0xFF after toInt keeps only the low byte even for negative shorts, so −1 yields
    // [0xFF, 0xFF].
    val blue = (temp.toInt() and 0x0000FF).toShort().toByte()
    return listOf(red, blue)
}

/**
 * Refreshes every known universe. Universes with no selected or blinking fixture still send their
 * current buffer unchanged, but skip saveBuff.
 */
fun CLArtnetManager.sendSpecificDMXData() {

    for (key in CLFixtureManager.allFixUniverseDic.keys) {
        val universeNum = key.toShort()
        // 2. 拿到全场的每一组byte准备往里加
        var byteArray = getByte(universeNum)
        // 3. 获取到当前universe下的所有灯
        val currentUniverseFixtures = CLFixtureManager.allFixUniverseDic[universeNum]
        // 4. 所有选中的灯
        val selectFixtures = CLFixtureManager.allSelectFixArr
        // 5. 只发送这些灯(选择了的灯，和blink状态的灯)
        val sendingFixtures = arrayListOf<CLFixtureDBEntity>()
        // A universe with no entry in the map simply yields no sending fixtures.
        if (currentUniverseFixtures != null) {
            for (fix in currentUniverseFixtures) {
                // Membership uses the list's contains, i.e. equals on CLFixtureDBEntity.
                if (fix.isBlink || selectFixtures.contains(fix)) {
                    sendingFixtures.add(fix)
                }
            }
        }
        if (sendingFixtures.isEmpty()) {
            CLArtnetManager.sendDmxData(byteArray, universeNum)
            continue
        }
        // Writes and sends the frame. saveBuff runs only afterwards, so the saved buffer includes
        // these writes.
        send8BitOr16BitMode(byteArray, sendingFixtures, universeNum)
        saveBuff(byteArray, universeNum)
    }
}

/**
 * Every fixture writes into the same ByteArray, and one sendDmxData call after the loop sends the
 * combined frame. A command type matched by no branch writes nothing.
 */
fun CLArtnetManager.send8BitOr16BitMode(byteArray: ByteArray, fixtureList: List<CLFixtureDBEntity>, universe: Short) {
    for (fix: CLFixtureDBEntity in fixtureList) {
        val param = fix.param
        if (param != null) {
            // prefer16BitModel picks the 16-bit writer family, otherwise the 8-bit one.
            if (fix.prefer16BitModel.not()) {
                // A blinking fixture always enters this CCT branch, whatever its cmdType.
                if (param.cmdType == CLCMDType.cct || fix.isBlink) {
                    // Manual brand/model checks come before isBlink, so a blinking manual
                    // Litepanels, Aputure, NANLITE or Lightstar fixture gets its brand's CCT
                    // writer, not blinkCCT8Command. isManually == true treats null as not manual.
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsCCT8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Aputure.num && fix.manuallyFixType == CLManuallyAputureFixType.LS300D.num) {
                        LS300DIICCT8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Aputure.num && fix.manuallyFixType == CLManuallyAputureFixType.Aputure600dPro.num) {
                        // Aputure600dPro shares the LS300DII writer with LS300D.
                        LS300DIICCT8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Aputure.num && fix.manuallyFixType == CLManuallyAputureFixType.LS300X.num) {
                        LS300XCCT8Command(param, fix, byteArray)
                    }
                    else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Aputure.num && fix.manuallyFixType == CLManuallyAputureFixType.NovaP300C.num) {
                        NovaP300cCCT8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.NANLITE.num) {
                        ForzaCCT8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Lightstar.num) {
                        LightstarCCT8Command(param, fix, byteArray)
                    }
                    else if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                    else UltimateCCT8Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.hsi) {
                    // Only Litepanels and the Aputure NovaP300C have brand-specific HSI writers;
                    // other fixtures use the Ultimate writer.
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsHSI8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Aputure.num && fix.manuallyFixType == CLManuallyAputureFixType.NovaP300C.num) {
                        NovaP300cHSI8Command(param, fix, byteArray)
                    }else  if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                    else UltimateHSI8Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.xy) {
                        if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                        else UltimateXY8Command(param, fix, byteArray)
                    }
                else if (param.cmdType == CLCMDType.rgbwa) {
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsRGBW8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Aputure.num && fix.manuallyFixType == CLManuallyAputureFixType.NovaP300C.num) {
                        NovaP300cRGBW8Command(param, fix, byteArray)
                    }else if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                    else UltimateRGBW8Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.gel) {
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsGEL8Command(param, fix, byteArray)
                    }else if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Aputure.num && fix.manuallyFixType == CLManuallyAputureFixType.NovaP300C.num) {
                        NovaP300cGEL8Command(param, fix, byteArray)
                    }else if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                    else UltimateGEL8Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.skinTone) {
                        if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                        else UltimateSkin8Command(param, fix, byteArray)
                    }
                else if (param.cmdType == CLCMDType.source) {
                        if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                        else UltimateSourceMatch8Command(param, fix, byteArray)
                    }
                else if (param.cmdType == CLCMDType.effect) {
                        if (fix.isBlink) blinkCCT8Command(fix, byteArray)
                        else UltimateEffect8Command(param, fix, byteArray)
                    }
            }
            else {
                // In 16-bit mode only Litepanels manual fixtures have brand writers; other manual
                // brands fall through to blinkCCT16Command or the Ultimate writers.
                if (param.cmdType == CLCMDType.cct || fix.isBlink) {
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsCCT16Command(param, fix, byteArray)
                    }
                    else if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateCCT16Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.hsi) {
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsHSI16Command(param, fix, byteArray)
                    }else if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateHSI16Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.xy) {
                    if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateXY16Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.rgbwa) {
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsRGBW16Command(param, fix, byteArray)
                    }else if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateRGBW16Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.gel) {
                    if (fix.isManually == true && fix.manuallyBrand == CLManuallyBrandType.Litepanels.num) {
                        LitepanelsGEL16Command(param, fix, byteArray)
                    }else if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateGEL16Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.skinTone) {
                    if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateSkin16Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.source) {
                    if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateSourceMatch16Command(param, fix, byteArray)
                }
                else if (param.cmdType == CLCMDType.effect) {
                    if (fix.isBlink) blinkCCT16Command(fix, byteArray)
                    else UltimateEffect16Command(param, fix, byteArray)
                }
            }
        }
        
        
        // 没有param的灯只发送blink数据
        if (fix.param == null) {
            // A fixture without a param writes only if it is blinking, using the same bit depth
            // preference.
            if (fix.prefer16BitModel.not()) {
                if (fix.isBlink) blinkCCT8Command(fix, byteArray)
            }else {
                if (fix.isBlink) blinkCCT16Command(fix, byteArray)
            }
        }
        
    }
    // Sent once per universe after all fixtures have written.
    sendDmxData(byteArray, universe)
}

fun CLArtnetManager.getFanMode(fix: CLFixtureDBEntity): Int {
    return 0
}
