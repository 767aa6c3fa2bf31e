/*
 * Encodes lighting parameters from a CLBluetoothParam into the DMX slots that one fixture occupies
 * in a shared byte array. There is one extension function per color mode, each in an 8-bit layout
 * and a 16-bit layout. Every writer follows the same path: return if the fixture is blinking,
 * check that its slot range fits within 512, compute values with CLArtnetManager helpers, and
 * write them at offsets from startAddress - 1. It then stores a copy of that span in
 * fix.backupDmxData. In the 8-bit layout, slot 0 holds the light level and slot 1 the mode code;
 * in the 16-bit layout, slots 0–1 hold the light level high byte first and slot 2 the mode code.
 * The RGBW writers hand off to the Orion RGBACL writers when CLFixtureManager reports that type,
 * and the gel-model packers feed the strobe and breathing effects.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.isCurrentDifferentTypeOrion
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType
import java.math.RoundingMode
import kotlin.experimental.or
import kotlin.math.max

/**
 * Maps a gel number to a category index by testing membership in four collections per brand, in
 * order, so the first collection that contains the number wins. A Rosco number found in none of
 * them falls back to 0, the same value as the first Rosco collection. An unmatched Lee number
 * yields 4, a value no collection produces. Example: isRosco false and gelNum present only in
 * lee3Arr gives 2.
 */
fun CLArtnetManager.getEffectGelCategoryNum(gelNum: Int, isRosco: Boolean): Int {
    return if (isRosco) {
        if (rosco1Arr.contains(gelNum)) {
            0
        } else if (rosco2Arr.contains(gelNum)) {
            1
        } else if (rosco3Arr.contains(gelNum)) {
            2
        } else if (rosco4Arr.contains(gelNum)) {
            3
        } else {
            0
        }
    } else {
        if (lee1Arr.contains(gelNum)) {
            0
        } else if (lee2Arr.contains(gelNum)) {
            1
        } else if (lee3Arr.contains(gelNum)) {
            2
        } else if (lee4Arr.contains(gelNum)) {
            3
        } else {
            4
        }
    }
}


/**
 * Packs an effect's gel settings into one byte. modeNumber times 64 puts modes 0 to 3 into the top
 * two bits. Only mode 2 adds more fields: gelNumber shifted left by 4, a temperature flag shifted
 * by 6, and the category index in the low bits. The same gelNumber decides the brand, with 0
 * selecting the Rosco collections. Example: mode 2, gelNumber 1, a temperature other than 3200 and
 * category 1 give 128 or 16 or 64 or 1 = 209, stored as byte -47.
 */
fun CLArtnetManager.get8BitGelModel(param: CLBluetoothParam): Byte {
    // Without a sub-parameter block there is nothing to encode, so the packed byte is 0.
    val subParam = param.subParam ?: return 0
    val fillModelValue = (subParam.modeNumber * 64).toByte()

    if (subParam.modeNumber == 2) {
        val gelCategoryNum = getEffectGelCategoryNum(subParam.gelSelectNumber, subParam.gelNumber == 0).toByte()
        val fillGelNum = (subParam.gelNumber and 0xff).toByte()
        // Only exactly 3200 maps to 0; any other temperature value, including 0, sets the flag to
        // 1.
        val fillTemperature = if (subParam.gelColorTemperatureNumber == 3200) 0 else 1

        val temperatureByte = ((fillTemperature and 0xff) shl 6).toByte()
        val gelNumByte = ((fillGelNum.toInt() and 0xff) shl 4).toByte()

        // Byte-to-byte or comes from the kotlin.experimental.or import; the fields are combined
        // bitwise, so bits that overlap merge rather than add.
        return fillModelValue or gelNumByte or temperatureByte or gelCategoryNum
    }
    return fillModelValue
}

/**
 * 16-bit counterpart of get8BitGelModel. For modes other than 2, the result is modeNumber times
 * 16129 (127 squared): mode 1 gives 16129, and mode 3 gives 48387, which toShort turns into -17149
 * with the same low 16 bits. Mode 2 builds a bit field instead, made of a 0x8000 marker, the
 * temperature flag at bit 14, gelNumber from bit 12 and the category from bit 8. The low byte
 * stays 0.
 */
fun CLArtnetManager.get16BitGelModel(param: CLBluetoothParam): Short {
    // A missing sub-parameter block yields 0, as in the 8-bit packer.
    val subParam = param.subParam ?: return 0.toShort()
    val fillModelValue = subParam.modeNumber * (127 * 127)

    if (subParam.modeNumber == 2) {
        val gelCategoryNum = getEffectGelCategoryNum(subParam.gelSelectNumber, subParam.gelNumber == 0)
        val fillGelNum = (subParam.gelNumber and 0xff)
        val fillTemperature = if (subParam.gelColorTemperatureNumber == 3200) 0 else 1

        val temperatureByte = (fillTemperature and 0xff) shl 14
        val gelNumByte = (fillGelNum and 0xff) shl 12
        val gelCategoryByte = (gelCategoryNum and 0xff) shl 8

        // Example: gelNumber 1, a non-3200 temperature and category 1 give 0x8000 + 0x4000 +
        // 0x1000 + 0x0100 = 53504, which as a Short is -12032 with the same bits.
        return (gelCategoryByte or gelNumByte or temperatureByte or 0x8000).toShort()
    }

    return fillModelValue.toShort()
}

///////////////////////// 8Bit Start /////////////////////////


/**
 * 8-bit CCT
 */
fun CLArtnetManager.UltimateCCT8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    // These three values are computed before the blink check, so the helpers run even when the
    // fixture is blinking and nothing gets written.
    val fillByte0 = getFillLight(param = param, is8Bit = true)
    val fillByte2 = getFillTemperature(temperatureNumber = param.cct, is8Bit = true, fixture = fix)
    val fillByte3 = get8BitGMValue(gm = param.gm)

    // A blinking fixture is left untouched: no slot is written and backupDmxData keeps its
    // previous contents.
    if (fix.isBlink) {
        return
    }

    // Start addresses are 1-based, so the first slot is array index startAddress - 1. The test
    // requires that index to be at least 0 and the 1-based last address, startAddress +
    // slotsLength - 1, to be at most 512. Example: startAddress 497 with slotsLength 16 ends at
    // 512 and passes; slotsLength 17 ends at 513 and only the log line runs.
    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = (fillByte0 and 0xff).toByte()
        // Slot 1 carries the mode code, 5 here. The other 8-bit writers use 10 for HSI, 20 for
        // RGB, 30 for gel, 40 for source match, 50 for both XY and skin, and 60 for effects.
        byteArray[fillStartIndex + 1] = 5.toByte()
        byteArray[fillStartIndex + 2] = (fillByte2 and 0xff).toByte()
        byteArray[fillStartIndex + 3] = (fillByte3 and 0xff).toByte()
        // Slot 4 is set to 0 instead of keeping whatever an earlier frame left in the shared
        // array.
        byteArray[fillStartIndex + 4] = 0.toByte()
        // Every 8-bit writer in this file sets offset 20 to 0; the effect writer also writes
        // offset 23.
        byteArray[fillStartIndex + 20] = 0.toByte()

        // The copy is taken after all writes, so it holds this frame. It starts at the fixture's
        // first slot, and its length comes from get8BitDMXLength().
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)
    } else {
        // An out-of-range fixture produces only a debug log; the array and backupDmxData stay
        // unchanged.
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

/**
 * 8-bit HSI
 */
fun CLArtnetManager.UltimateHSI8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    // Here the blink check comes first, so no helper runs for a blinking fixture, unlike in
    // UltimateCCT8Command.
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // The divisors below treat hue as 0–360 and sat as 0–100, with truncating integer
        // division. Hue 180 gives 45900 / 360 = 127, sat 50 gives 12750 / 100 = 127, and hue 360
        // or sat 100 reach 255.
        val fillHue = param.hue
        val fillSat = param.sat

        // Byte 0: Light
        val fillByte0 = getFillLight(param = param, is8Bit = true)
        // Byte 1: Mode (10)
        // Byte 2: Hue
        val fillByte2 = ((fillHue * 255) / 360)
        // Byte 3: Sat
        val fillByte3 = ((fillSat * 255) / 100)
        // Byte 4: Temperature
        val fillByte4 = getFillTemperature(temperatureNumber = param.cct, is8Bit = true, fixture = fix)

        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = (fillByte0 and 0xff).toByte()
        byteArray[fillStartIndex + 1] = 10.toByte()
        // These values are written without a mask. toByte keeps the low 8 bits, so 255 is stored
        // as -1 and reads back as 255 unsigned.
        byteArray[fillStartIndex + 2] = fillByte2.toByte()
        byteArray[fillStartIndex + 3] = fillByte3.toByte()
        byteArray[fillStartIndex + 4] = fillByte4.toByte()
        byteArray[fillStartIndex + 20] = 0.toByte()
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)

        print("")
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}


/**
 * 8-bit XY Full
 */
fun CLArtnetManager.UltimateXY8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // The chromaticity is rounded to three decimals, scaled to thousandths and divided by 800,
        // so x = 0.8 maps to the full 255. Example: x = 0.3127 rounds to 0.313, 313 / 800 =
        // 0.39125, and times 255 that is about 99.8, so the coarse byte is about 100. The division
        // uses half-even rounding.
        val xDecimal = param.x.round(3).multiply(1000.0F.DN()).divide(800.0F.DN(), RoundingMode.HALF_EVEN).multiply(255.DN())
        val yDecimal = param.y.round(3).multiply(1000.0F.DN()).divide(800.0F.DN(), RoundingMode.HALF_EVEN).multiply(255.DN())

        val xFillInt = xDecimal.round(0).toInt()
        val yFillInt = yDecimal.round(0).toInt()

        // The fine values are the thousandths themselves, truncated by toInt rather than rounded,
        // and sent high byte then low byte. So 313 goes out as 0x01 then 0x39.
        val xFineDecimal = param.x.round(3).multiply(1000.0F.DN())
        val yFineDecimal = param.y.round(3).multiply(1000.0F.DN())

        val xFineInt = xFineDecimal.toInt()
        val yFineInt = yFineDecimal.toInt()

        // The light level is fetched only after the range check, so an out-of-range fixture never
        // calls getFillLight here.
        val byte0 = getFillLight(param = param, is8Bit = true)
        val fillStartIndex = fix.startAddress - 1

        //Byte 0: Light
        byteArray[fillStartIndex] = (byte0 and 0xff).toByte()
        //Byte 1: Mode (50)
        byteArray[fillStartIndex + 1] = 50.toByte()
        //Byte 2: Color: X
        byteArray[fillStartIndex + 2] = xFillInt.toByte()
        //Byte 3: Color: Y
        byteArray[fillStartIndex + 3] = yFillInt.toByte()
        //Byte 4: Fine: X
        byteArray[fillStartIndex + 4] = ((xFineInt and 0xff00) shr 8).toByte()
        //Byte 5: Fine: X
        byteArray[fillStartIndex + 5] = (xFineInt and 0xff).toByte()
        //Byte 6: Fine: Y
        byteArray[fillStartIndex + 6] = ((yFineInt and 0xff00) shr 8).toByte()
        //Byte 7: Fine: Y
        byteArray[fillStartIndex + 7] = (yFineInt and 0xff).toByte()
        byteArray[fillStartIndex + 20] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)

        print("")
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}


/**
 * Encodes six color channels (R, G, B, A, C, L) and is reached directly or through
 * UltimateRGBW8Command. Each channel number is multiplied by 10 and truncated, which gives tenths
 * in the range 0 to 1000 when the input runs from 0 to 100.
 */
fun CLArtnetManager.UltimateOrionRGBACL8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        val colorR = (param.colorRNumber * 10).toInt()
        val colorG = (param.colorGNumber * 10).toInt()
        val colorB = (param.colorBNumber * 10).toInt()
        val colorA = (param.colorANumber * 10).toInt()
        val colorC = (param.colorCNumber * 10).toInt()
        val colorL = (param.colorLNumber * 10).toInt()

        val byte0 = getFillLight(param = param, is8Bit = true)

        // Integer scaling to one byte: 50.5 becomes 505, and 505 * 255 / 1000 truncates to 128;
        // 100 becomes 1000 and gives 255.
        val fillColorR = (colorR * 255) / 1000
        val fillColorG = (colorG * 255) / 1000
        val fillColorB = (colorB * 255) / 1000
        val fillColorA = (colorA * 255) / 1000
        val fillColorC = (colorC * 255) / 1000
        val fillColorL = (colorL * 255) / 1000

        // preventZero receives both the unscaled tenths and the scaled byte value for each
        // channel, and its result is what gets written.
        val finalColorR = preventZero(colorR, fillColorR)
        val finalColorG = preventZero(colorG, fillColorG)
        val finalColorB = preventZero(colorB, fillColorB)
        val finalColorA = preventZero(colorA, fillColorA)
        val finalColorC = preventZero(colorC, fillColorC)
        val finalColorL = preventZero(colorL, fillColorL)
        val fillStartIndex = fix.startAddress - 1
        //Byte 0: Light
        byteArray[fillStartIndex] = (byte0 and 0xff).toByte()
        //Byte 1: Mode (20)
        byteArray[fillStartIndex + 1] = 20.toByte()
        //Byte 2: R
        byteArray[fillStartIndex + 2] = finalColorR.toByte()
        //Byte 3: G
        byteArray[fillStartIndex + 3] = finalColorG.toByte()
        //Byte 4: B
        byteArray[fillStartIndex + 4] = finalColorB.toByte()
        //Byte 5: A
        byteArray[fillStartIndex + 5] = finalColorA.toByte()
        //Byte 6: C
        byteArray[fillStartIndex + 6] = finalColorC.toByte()
        //Byte 7: L
        byteArray[fillStartIndex + 7] = finalColorL.toByte()
        byteArray[fillStartIndex + 20] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }

}

fun CLArtnetManager.UltimateRGBW8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {

    // The Orion check runs before the blink check and replaces this encoding entirely.
    // UltimateOrionRGBACL8Command then performs its own blink and range checks.
    if (CLFixtureManager.isCurrentDifferentTypeOrion()) {
        UltimateOrionRGBACL8Command(param, fix, byteArray)
        return
    }

    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // Red, green, blue and white are scaled by 10 to a 0–1000 range. Amber is scaled by 1000,
        // and the division by 100 below brings it back to 10 times the amber number.
        val colorR = (param.colorRNumber * 10)
        val colorG = (param.colorGNumber * 10)
        var colorB = (param.colorBNumber * 10)
        var colorW = (param.colorWNumber * 10)
        val colorA = (param.colorANumber * 1000)

        // amber is folded into red and green
        var finalR = colorA / 100 + colorR
        // Amber adds 10 units per point to red but 3.81 units per point to green (381 / 100). So
        // amber 100 adds 1000 to red and 381 to green before the channels' own values.
        var finalG = 381 * param.colorANumber / 100 + colorG
        val maxColor = max(finalR, finalG)

        // When red or green exceeds 1000 after the amber fold, all four channels are divided by
        // the same factor, the larger of the two over 1000. This keeps their ratios and brings the
        // larger one back to about 1000. Blue and white are scaled too, even though amber did not
        // change them.
        if (maxColor > 1000) {
            val adjustFactor = if (maxColor == finalR) finalR / 1000 else finalG / 1000

            finalR /= adjustFactor
            finalG /= adjustFactor

            colorB /= adjustFactor
            colorW /= adjustFactor
        }

        // Each channel is then mapped from 0–1000 to 0–255 and passed to preventZero together with
        // its unscaled value. For example, 1000 gives 255 and 400 gives 102.
        val byte0 = getFillLight(param = param, is8Bit = true)
        val byte2 = preventZero(finalR.toInt(), (finalR * 255 / 1000).toInt())
        val byte3 = preventZero(finalG.toInt(), (finalG * 255 / 1000).toInt())
        val byte4 = preventZero(colorB.toInt(), (colorB * 255 / 1000).toInt())
        val byte5 = preventZero(colorW.toInt(), (255 * colorW / 1000).toInt())
        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = (byte0 and 0xff).toByte()
        // This writer fills only slots 2 to 5. Slots 6 and 7, which the Orion layout uses, keep
        // whatever the shared array already held.
        byteArray[fillStartIndex + 1] = 20.toByte()
        byteArray[fillStartIndex + 2] = byte2.toByte()
        byteArray[fillStartIndex + 3] = byte3.toByte()
        byteArray[fillStartIndex + 4] = byte4.toByte()
        byteArray[fillStartIndex + 5] = byte5.toByte()
        byteArray[fillStartIndex + 20] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }

}

fun CLArtnetManager.UltimateGEL8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // isColorTemperature holds the temperature number itself, and isRosco holds gelNumber,
        // whose value 0 selects the Rosco side.
        val isColorTemperature = param.gelColorTemperatureNumber
        val isRosco = param.gelNumber
        val fillByte0 = getFillLight(param = param, is8Bit = true)
        // The category and the value both come from the same gel number and brand choice, and each
        // result is cut to one byte with toByte.
        val fillByte1 = getGelCategoryNum(gelNum = param.gelSelectNumber, isRosco = isRosco == 0).toByte()
        val fillByte3 = getGelValue(gelNum = param.gelSelectNumber, isRosco = isRosco == 0).toByte()

        // Brand and temperature are each sent as 0 or 128; only exactly 3200 gives the 0
        // temperature byte.
        val isRoscoByte = if (isRosco == 0) 0 else 128
        val isColorTemperatureByte = if (isColorTemperature == 3200) 0 else 128

        // fill dmx data

        val fillStartIndex = fix.startAddress - 1
        //Byte 0: Light
        byteArray[fillStartIndex] = (fillByte0 and 0xff).toByte()
        //Byte 1: Mode (30)
        byteArray[fillStartIndex + 1] = 30.toByte()
        //Byte 2: 3200K/6500K
        byteArray[fillStartIndex + 2] = isColorTemperatureByte.toByte()
        //Byte 3: mark
        byteArray[fillStartIndex + 3] = 0.toByte()
        //Byte 4: Rosco/Lee
        byteArray[fillStartIndex + 4] = isRoscoByte.toByte()
        //Byte 5: GEL category
        byteArray[fillStartIndex + 5] = fillByte1
        //Byte 6: GEL value
        byteArray[fillStartIndex + 6] = fillByte3
        byteArray[fillStartIndex + 20] = 0.toByte()
        // finish setting data
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateSkin8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // softness is copied into a var because the middle branch below decrements it.
        var softness = param.softness
        val isColorTemperature = param.gelColorTemperatureNumber
        val fillByte0 = getFillLight(param = param, is8Bit = true)
        // Here a temperature value of 0 yields 0 and any other value yields 128; the gel writers
        // test against 3200 instead.
        val fillByte1 = if (isColorTemperature == 0) 0 else 128
        // Softness falls into three cases: 0 gives 125, 100 gives 255, and 1 to 99 give 146 +
        // (softness - 1) * 98 / 98, which equals 145 + softness. For example, 50 gives 195 and 99
        // gives 244.
        val fillByte2 = if (softness == 0) {
            125
        } else if (softness == 100) {
            255
        } else {
            softness -= 1
            146 + (softness * 98) / 98
        }

        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = (fillByte0 and 0xff).toByte()
        // Mode code 50 is the same value the XY writer uses; slot 2 holds the temperature flag and
        // slot 3 the softness byte.
        byteArray[fillStartIndex + 1] = 50.toByte()
        byteArray[fillStartIndex + 2] = fillByte1.toByte()
        byteArray[fillStartIndex + 3] = fillByte2.toByte()
        byteArray[fillStartIndex + 20] = 0.toByte()
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateSourceMatch8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // The source type's num is multiplied by 51, so nums 0 to 5 cover 0 to 255 in steps of 51.
        val currentSourceType = param.sourceType
        val currentIndex = param.sourceIndexNumber

        // Byte 0: light
        val fillByte0 = getFillLight(param = param, is8Bit = true)

        // Byte 2: source type
        val fillByte2 = (currentSourceType.num * 51)

        // 255 / 85 is integer division and equals exactly 3, so the index is tripled: index 10
        // gives 30 and index 85 gives 255.
        var fillByte3 = (currentIndex * (255 / 85))

        val fillStartIndex = fix.startAddress - 1

        byteArray[fillStartIndex] = (fillByte0 and 0xff).toByte()
        byteArray[fillStartIndex + 1] = 40.toByte()
        byteArray[fillStartIndex + 2] = fillByte2.toByte()
        byteArray[fillStartIndex + 3] = fillByte3.toByte()
        byteArray[fillStartIndex + 20] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}


/**
 * Builds an effect frame: light in slot 0, mode 60 in slot 1 and an effect code in slot 2.
 * Effect-specific bytes start at slot 3, speed goes at slot 9, slot 20 is cleared and the run
 * state goes at slot 23.
 */
fun CLArtnetManager.UltimateEffect8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // The null check sits inside the range check, so a missing sub-parameter block returns
        // without writing any slot or updating backupDmxData.
        val subParam = param.subParam ?: return

        val fillByte0 = getFillLight(param = param, is8Bit = true)
        // Holds the effect code written to slot 2; it stays 0 for effect types not handled below.
        var fillByte1 = 0
        // Each branch appends its own bytes here, and they are copied from slot 3 onward. No
        // branch appends more than six, so the stream ends by slot 8, before the speed byte in
        // slot 9.
        val bytesStream = mutableListOf<Byte>()

        when (subParam.effectType) {
            EffectType.fire -> {
                fillByte1 = 70
                // Fire maps temperature type 0, 1 or 2 to 0, 85 or -85, and any other type to 0.
                // -85 as a byte is 0xAB, which reads as 171 unsigned.
                val fillByte3 = when (subParam.colorTemperatureType) {
                    0 -> 0
                    1 -> 85
                    2 -> -85
                    else -> 0
                }

                bytesStream.add(fillByte3.toByte())
            }

            EffectType.candle -> {
                fillByte1 = 20
                // Candle multiplies the temperature type by 86, so types 0, 1 and 2 give 0, 86 and
                // 172.
                bytesStream.add((subParam.colorTemperatureType * 86).toByte())
            }

            EffectType.paparazzi -> {
                fillByte1 = 110

                var fillByte3 = 0
                var fillByte4 = 0

                // frequencyNumber 1 takes priority: it sets the frequency byte to 138 and leaves
                // the pulse byte at 0. Otherwise 3 pulses give 85, 4 give 170 and any other count
                // gives 0.
                if (subParam.frequencyNumber == 1) {
                    fillByte4 = 138
                } else {
                    if (subParam.pulsesNumber == 3) {
                        fillByte3 = 85
                    } else if (subParam.pulsesNumber == 4) {
                        fillByte3 = 170
                    }
                }

                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte6 = get8BitGMValue(gm = subParam.gm)
                // Flash type 0 or 1 gives 0 or 128, and phase percent scales to 0–255 (50 gives
                // 127).
                val fillByte7 = subParam.flashTypeNumber * 128
                val fillByte8 = (subParam.phaseNumber * 255) / 100

                // The send order is temperature, G/M, flash type, frequency byte, pulse byte, then
                // phase. The variable numbers do not follow the slot order, since fillByte4 is
                // sent before fillByte3.
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte8.toByte())
            }

            EffectType.lightning -> {
                fillByte1 = 100

                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte6 = get8BitGMValue(gm = subParam.gm)

                // Long pulses count from 1 in steps of 85 (1 gives 0, 4 gives 255). Short-pulse
                // mode 0 or 1 gives 0 or 128, and short pulses count from 2 in steps of 19 (10
                // pulses give 152). Sync percent scales to 0–255.
                val fillByte7 = (subParam.longPulsesNumber - 1) * 85
                val fillByte8 = subParam.shortPulseModeNumber * 128
                val fillByte9 = (subParam.shortPulsesNumber - 2) * 19
                val fillByte10 = (subParam.syncNumber * 255) / 100

                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
                bytesStream.add(fillByte8.toByte())
                bytesStream.add(fillByte9.toByte())
                bytesStream.add(fillByte10.toByte())
            }

            EffectType.club -> {
                fillByte1 = 40

                // Color counts 3 to 24 in steps of 3 map to 0 to 224 in steps of 32. Any other
                // count, such as 4, falls to 0, the same as 3.
                val fillByte3 = when (subParam.colorsNumber) {
                    3 -> 0
                    6 -> 32
                    9 -> 64
                    12 -> 96
                    15 -> 128
                    18 -> 160
                    21 -> 192
                    24 -> 224
                    else -> 0
                }

                val fillByte4 = (subParam.sat * 255) / 100

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
            }

            EffectType.copcar -> {
                fillByte1 = 60

                // Colors are multiplied by 28, and pulses count from 1 in steps of 42. For
                // example, 2 colors and 3 pulses give 56 and 84.
                val fillByte3 = (subParam.colorsNumber * 28)
                val fillByte4 = (subParam.pulsesNumber - 1) * 42

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
            }

            EffectType.fireworks -> {
                fillByte1 = 80

                // Mode times 64 places modes 0 to 3 on quarter steps of the byte range, followed
                // by saturation, temperature and G/M.
                val fillByte3 = (subParam.modeNumber * 64)
                val fillByte4 = (subParam.sat * 255) / 100
                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte6 = get8BitGMValue(gm = subParam.gm)

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte6.toByte())
            }

            EffectType.strobe -> {
                fillByte1 = 90

                // The gel model byte comes from get8BitGelModel, which reads param.subParam, the
                // same block as subParam here. The send order is gel model, temperature, G/M, hue,
                // saturation, and then half of the getGelValue result.
                val fillByte3 = get8BitGelModel(param)
                val fillByte4 = (subParam.hue * 255) / 360
                val fillByte5 = (subParam.sat * 255) / 100
                val fillByte6 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte7 = get8BitGMValue(gm = subParam.gm)
                val fillByte8 = getGelValue(gelNum = subParam.gelSelectNumber, isRosco = subParam.gelNumber == 0) / 2

                bytesStream.add(fillByte3)
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte8.toByte())

                Log.d("Mesh", "fillColor = $fillByte3,fillCardNumber = $fillByte8")
            }

            EffectType.tv -> {
                fillByte1 = 130

                // TV uses the same times-86 mapping of the temperature type as candle.
                val fillByte3 = (subParam.colorTemperatureType * 86)

                bytesStream.add(fillByte3.toByte())
            }

            EffectType.colorChase -> {
                fillByte1 = 15

                // Color chase sends saturation and sync, each scaled from percent to 0–255.
                val fillByte3 = (subParam.sat * 255) / 100
                val fillByte4 = (subParam.syncNumber * 255) / 100

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
            }

            EffectType.skin -> {
                fillByte1 = 180

                // Skin multiplies cct by 128, so values 0 and 1 give 0 and 128.
                val fillByte3 = (subParam.cct * 128)

                bytesStream.add(fillByte3.toByte())
            }

            EffectType.party -> {
                fillByte1 = 50

                val fillByte3 = (subParam.sat * 255) / 100

                bytesStream.add(fillByte3.toByte())
            }

            EffectType.fluorescentFlicker -> {
                fillByte1 = 150

                // Mode and frequency each become 0 or 128 for values 0 or 1. They surround
                // temperature, G/M, hue and saturation, for six bytes in total.
                val fillByte3 = subParam.modeNumber * 128
                val fillByte4 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte5 = get8BitGMValue(gm = subParam.gm)
                val fillByte6 = (subParam.hue * 255) / 360
                val fillByte7 = (subParam.sat * 255) / 100
                val fillByte8 = subParam.frequencyNumber * 128

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
                bytesStream.add(fillByte8.toByte())
            }

            EffectType.explosion -> {
                fillByte1 = 140

                // Same five-byte layout as pulsing: mode flag, temperature, G/M, hue, saturation.
                val fillByte3 = subParam.modeNumber * 128
                val fillByte4 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte5 = get8BitGMValue(gm = subParam.gm)
                val fillByte6 = (subParam.hue * 255) / 360
                val fillByte7 = (subParam.sat * 255) / 100

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
            }

            EffectType.pulsing -> {
                fillByte1 = 120

                val fillByte3 = subParam.modeNumber * 128
                val fillByte4 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte5 = get8BitGMValue(gm = subParam.gm)
                val fillByte6 = (subParam.hue * 255) / 360
                val fillByte7 = (subParam.sat * 255) / 100

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
            }

            EffectType.welding -> {
                fillByte1 = 170

                // minIntensity is scaled against 75 rather than 100, so 75 gives 255 and 30 gives
                // 102. It is sent before the mode flag.
                val fillByte3 = (subParam.minIntensity * 255) / 75
                val fillByte4 = subParam.modeNumber * 128
                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte6 = get8BitGMValue(gm = subParam.gm)
                val fillByte7 = (subParam.hue * 255) / 360
                val fillByte8 = (subParam.sat * 255) / 100

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
                bytesStream.add(fillByte8.toByte())
            }

            EffectType.cloudsPassing -> {
                fillByte1 = 30

                // Clouds passing sends only the sync percent scaled to 0–255.
                val fillByte3 = (subParam.syncNumber * 255) / 100

                bytesStream.add(fillByte3.toByte())
            }

            EffectType.breathing -> {
                fillByte1 = 200

                // Breathing uses the same values and send order as strobe, differing only in its
                // effect code.
                val fillByte3 = get8BitGelModel(param)
                val fillByte4 = (subParam.hue * 255) / 360
                val fillByte5 = (subParam.sat * 255) / 100
                val fillByte6 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = true, fixture = fix)
                val fillByte7 = get8BitGMValue(gm = subParam.gm)
                val fillByte8 = getGelValue(gelNum = subParam.gelSelectNumber, isRosco = subParam.gelNumber == 0) / 2

                bytesStream.add(fillByte3)
                bytesStream.add(fillByte6.toByte())
                bytesStream.add(fillByte7.toByte())
                bytesStream.add(fillByte4.toByte())
                bytesStream.add(fillByte5.toByte())
                bytesStream.add(fillByte8.toByte())
            }

            EffectType.sweep -> {
                fillByte1 = 190

                // The sweep bounds come from getFillCCTSweep, with isMin marking which end each
                // call encodes. The minimum is sent before the maximum.
                val fillByte3 = getFillCCTSweep(temperatureNumber = subParam.minNumber, is8Bit = true, fixture = fix, isMin = true)
                val fillByte4 = getFillCCTSweep(temperatureNumber = subParam.maxNumber, is8Bit = true, fixture = fix, isMin = false)

                bytesStream.add(fillByte3.toByte())
                bytesStream.add(fillByte4.toByte())
            }

            else -> {}
        }

        // The header is written after the switch, so the effect code chosen above is known here.
        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = (fillByte0 and 0xff).toByte()
        byteArray[fillStartIndex + 1] = 60.toByte()
        byteArray[fillStartIndex + 2] = fillByte1.toByte()

        // Stream bytes are copied one by one from slot 3; slots past the stream keep whatever the
        // shared array held.
        var fillNum = fillStartIndex + 3
        for (byte in bytesStream) {
            byteArray[fillNum] = byte
            fillNum += 1
        }

        // Slot 9 holds speedNumber times 20 (speed 5 gives 100), except for paparazzi, which
        // always sends 40 whatever the speed.
        byteArray[fillStartIndex + 9] = (if (subParam.effectType == EffectType.paparazzi) {
            40
        } else {
            (param.speedNumber * 20)
        }).toByte()

        byteArray[fillStartIndex + 20] = 0.toByte()

        // The run state goes to slot 23: play 10, pause 30, stop 50. Stop also overwrites the
        // light byte in slot 0 with 0. Any other state leaves slot 23 as the array had it.
        when (param.state) {
            EffectRunType.play -> {
                byteArray[fillStartIndex + 23] = 10.toByte()
            }
            EffectRunType.pause -> {
                byteArray[fillStartIndex + 23] = 30.toByte()
            }
            EffectRunType.stop -> {
                byteArray[fillStartIndex + 23] = 50.toByte()
                byteArray[fillStartIndex] = 0.toByte()
            }
            else -> {}
        }

        // The copy is taken after the run state, so a stopped effect is stored with its light byte
        // already zeroed.
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get8BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

///////////////////////// 8Bit End ////////////////////////////

///////////////////////// 16Bit Start /////////////////////////

fun CLArtnetManager.UltimateCCT16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {

        // These come back as Int values whose low 16 bits are split into high and low bytes below.
        val fillByte0 = getFillLight(param = param, is8Bit = false)
        val fillByte2 = getFillTemperature(temperatureNumber = param.cct, is8Bit = false, fixture = fix)
        val fillByte3 = get16BitGMValue(gm = param.gm)

        // fill dmx data
        val fillStartIndex = fix.startAddress - 1
        // 16-bit values are sent high byte first. Light takes slots 0 and 1, which moves the mode
        // to slot 2, where CCT sends 0; CCT takes slots 3 and 4, G/M 5 and 6, and slot 7 is cleared.
        byteArray[fillStartIndex] = ((fillByte0 and 0xff00) shr 8).toByte()
        byteArray[fillStartIndex + 1] = (fillByte0 and 0xff).toByte()
        byteArray[fillStartIndex + 2] = 0.toByte()
        byteArray[fillStartIndex + 3] = ((fillByte2 and 0xff00) shr 8).toByte()
        byteArray[fillStartIndex + 4] = (fillByte2 and 0xff).toByte()
        byteArray[fillStartIndex + 5] = ((fillByte3 and 0xff00) shr 8).toByte()
        byteArray[fillStartIndex + 6] = (fillByte3 and 0xff).toByte()
        byteArray[fillStartIndex + 7] = 0.toByte()
        // Offset 38 is the slot every 16-bit writer here clears, as offset 20 is in the 8-bit
        // layout.
        byteArray[fillStartIndex + 38] = 0.toByte()

        // finish setting data
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateHSI16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // Hue and saturation are scaled to the full 16-bit range with truncation. Hue 180 gives
        // 11796300 / 360 = 32767, sent as 0x7F then 0xFF; sat 100 gives 65535, sent as 0xFF twice.
        val fillHue: Int = param.hue
        val fillSat: Int = param.sat

        //Byte 0,1 : Light
        val fillByte0 = getFillLight(param = param, is8Bit = false)
        //Byte 3,4 : Hue
        val fillByte2 = fillHue * 65535 / 360
        //Byte 5,6 : Sat
        val fillByte4 = fillSat * 65535 / 100
        //Byte 7,8: Temperature
        val fillByte6 = getFillTemperature(temperatureNumber = param.cct, is8Bit = false, fixture = fix)

        val fillStartIndex = fix.startAddress - 1
        //Byte 0: Light
        byteArray[fillStartIndex] = ((fillByte0 and 0xff00) shr 8).toByte()
        //Byte 1: Light
        byteArray[fillStartIndex + 1] = (fillByte0 and 0xff).toByte()
        //Byte 2: Mode (10)
        byteArray[fillStartIndex + 2] = 10.toByte()
        //Byte 3: Color: Hue
        byteArray[fillStartIndex + 3] = ((fillByte2 and 0xff00) shr 8).toByte()
        //Byte 4: Color: Hue
        byteArray[fillStartIndex + 4] = (fillByte2 and 0xff).toByte()
        //Byte 5: Color: Sat
        byteArray[fillStartIndex + 5] = ((fillByte4 and 0xff00) shr 8).toByte()
        //Byte 6: Color: Sat
        byteArray[fillStartIndex + 6] = (fillByte4 and 0xff).toByte()
        //Byte 7: Temperature
        byteArray[fillStartIndex + 7] = ((fillByte6 and 0xff00) shr 8).toByte()
        //Byte 8: Temperature
        byteArray[fillStartIndex + 8] = (fillByte6 and 0xff).toByte()
        byteArray[fillStartIndex + 38] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateXY16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // Same as the 8-bit XY writer but scaled to 65535: x = 0.3127 gives 313 / 800 * 65535 ≈
        // 25640.6, so about 25641 is sent high byte first. The fine thousandths follow at offsets
        // 7 to 10, laid out as at 4 to 7 in the 8-bit frame.
        val xDecimal = param.x.round(3).multiply(1000.0F.DN()).divide(800.0F.DN(), RoundingMode.HALF_EVEN).multiply(65535.0F.DN())
        val yDecimal = param.y.round(3).multiply(1000.0F.DN()).divide(800.0F.DN(), RoundingMode.HALF_EVEN).multiply(65535.0F.DN())

        val xFillInt = xDecimal.round(0).toInt()
        val yFillInt = yDecimal.round(0).toInt()

        val xFineDecimal = param.x.round(3).multiply(1000.0F.DN())
        val yFineDecimal = param.y.round(3).multiply(1000.0F.DN())

        val xFineInt = xFineDecimal.toInt()
        val yFineInt = yFineDecimal.toInt()

        val byte0 = getFillLight(param = param, is8Bit = false)
        val fillStartIndex = fix.startAddress - 1

        //Byte 0: Light
        byteArray[fillStartIndex] = ((byte0 and 0xff00) shr 8).toByte()
        //Byte 1: Light
        byteArray[fillStartIndex + 1] = (byte0 and 0xff).toByte()
        //Byte 2: Mode (50)
        byteArray[fillStartIndex + 2] = 50.toByte()
        //Byte 3: Color: X
        byteArray[fillStartIndex + 3] = ((xFillInt and 0xff00) shr 8).toByte()
        //Byte 4: Color: X
        byteArray[fillStartIndex + 4] = (xFillInt and 0xff).toByte()
        //Byte 5: Color: Y
        byteArray[fillStartIndex + 5] = ((yFillInt and 0xff00) shr 8).toByte()
        //Byte 6: Color: Y
        byteArray[fillStartIndex + 6] = (yFillInt and 0xff).toByte()
        //Byte 7: Fine: X
        byteArray[fillStartIndex + 7] = ((xFineInt and 0xff00) shr 8).toByte()
        //Byte 8: Fine: X
        byteArray[fillStartIndex + 8] = (xFineInt and 0xff).toByte()
        //Byte 9: Fine: Y
        byteArray[fillStartIndex + 9] = ((yFineInt and 0xff00) shr 8).toByte()
        //Byte 10: Fine: Y
        byteArray[fillStartIndex + 10] = (yFineInt and 0xff).toByte()
        byteArray[fillStartIndex + 38] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateOrionRGBACL16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        val colorR = (param.colorRNumber * 10).toInt()
        val colorG = (param.colorGNumber * 10).toInt()
        val colorB = (param.colorBNumber * 10).toInt()
        val colorA = (param.colorANumber * 10).toInt()
        val colorC = (param.colorCNumber * 10).toInt()
        val colorL = (param.colorLNumber * 10).toInt()

        val byte0 = getFillLight(param = param, is8Bit = false)

        // Each channel in tenths is scaled to 16 bits: 505 gives 33095 and 1000 gives 65535. The
        // largest product, 1000 * 65535 = 65535000, fits in an Int.
        val fillColorR = (colorR * 65535) / 1000
        val fillColorG = (colorG * 65535) / 1000
        val fillColorB = (colorB * 65535) / 1000
        val fillColorA = (colorA * 65535) / 1000
        val fillColorC = (colorC * 65535) / 1000
        val fillColorL = (colorL * 65535) / 1000

        val finalColorR = preventZero(colorR, fillColorR)
        val finalColorG = preventZero(colorG, fillColorG)
        val finalColorB = preventZero(colorB, fillColorB)
        val finalColorA = preventZero(colorA, fillColorA)
        val finalColorC = preventZero(colorC, fillColorC)
        val finalColorL = preventZero(colorL, fillColorL)
        // The low bytes are written with toByte alone, which keeps only the low 8 bits, so no 0xff
        // mask is needed there.
        val fillStartIndex = fix.startAddress - 1
        //Byte 0: Light
        byteArray[fillStartIndex] = ((byte0 and 0xff00) shr 8).toByte()
        //Byte 1: Light
        byteArray[fillStartIndex + 1] = (byte0 and 0xff).toByte()
        //Byte 2: Mode (20)
        byteArray[fillStartIndex + 2] = 20.toByte()
        //Byte 3: R
        byteArray[fillStartIndex + 3] = ((finalColorR and 0xff00) shr 8).toByte()
        //Byte 4: R
        byteArray[fillStartIndex + 4] = finalColorR.toByte()
        //Byte 5: G
        byteArray[fillStartIndex + 5] = ((finalColorG and 0xff00) shr 8).toByte()
        //Byte 6: G
        byteArray[fillStartIndex + 6] = finalColorG.toByte()
        //Byte 7: B
        byteArray[fillStartIndex + 7] = ((finalColorB and 0xff00) shr 8).toByte()
        //Byte 8: B
        byteArray[fillStartIndex + 8] = finalColorB.toByte()
        //Byte 9: A
        byteArray[fillStartIndex + 9] = ((finalColorA and 0xff00) shr 8).toByte()
        //Byte 10: A
        byteArray[fillStartIndex + 10] = finalColorA.toByte()
        //Byte 11: C
        byteArray[fillStartIndex + 11] = ((finalColorC and 0xff00) shr 8).toByte()
        //Byte 12: C
        byteArray[fillStartIndex + 12] = finalColorC.toByte()
        //Byte 13: L
        byteArray[fillStartIndex + 13] = ((finalColorL and 0xff00) shr 8).toByte()
        //Byte 14: L
        byteArray[fillStartIndex + 14] = finalColorL.toByte()
        byteArray[fillStartIndex + 38] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateRGBW16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    // As in the 8-bit writer, the Orion type takes over before the blink and range checks.
    if (CLFixtureManager.isCurrentDifferentTypeOrion()) {
        UltimateOrionRGBACL16Command(param, fix, byteArray)
        return
    }

    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // All arithmetic here is in Float, so the amber share of green, 381 * colorANumber / 100,
        // keeps its fraction.
        val colorR: Float = param.colorRNumber * 10F
        val colorG: Float = param.colorGNumber * 10F
        var colorB: Float = param.colorBNumber * 10F
        var colorW: Float = param.colorWNumber * 10F
        val colorA = param.colorANumber * 1000.0F

        // amber is folded into red and green
        var finalR = colorA / 100.0F + colorR
        var finalG = 381 * param.colorANumber / 100.0F + colorG

        val maxColor = max(finalR, finalG)
        // Example: amber 100, red 50 and green 0 give finalR = 1000 + 500 = 1500 and finalG = 381.
        // The factor 1.5 brings red to 1000 and green to 254, and divides blue and white by 1.5 as
        // well.
        if (maxColor > 1000) {
            var adjustFactor: Float = if (maxColor == finalR) {
                finalR / 1000.0F
            } else {
                finalG / 1000.0F
            }
            finalR = finalR / adjustFactor
            finalG = finalG / adjustFactor

            colorB = colorB / adjustFactor
            colorW = colorW / adjustFactor
        }

        // Each channel maps from 0–1000 to 0–65535 through (value * 65535 / 1000).toInt(), so 1000
        // gives 65535 and 254 gives 16645.
        val byte0 = getFillLight(param = param, is8Bit = false)
        val byte2 = preventZero(finalR.toInt(), (finalR * 65535 / 1000).toInt())
        val byte3 = preventZero(finalG.toInt(), (finalG * 65535 / 1000).toInt())
        val byte4 = preventZero(colorB.toInt(), (colorB * 65535 / 1000).toInt())
        val byte5 = preventZero(colorW.toInt(), (65535 * colorW / 1000).toInt())


        val fillStartIndex = fix.startAddress - 1
        //Byte 0: Light
        byteArray[fillStartIndex] = ((byte0 and 0xff00) shr 8).toByte()
        //Byte 1: Light
        byteArray[fillStartIndex + 1] = (byte0 and 0xff).toByte()
        //Byte 2: Mode (20)
        byteArray[fillStartIndex + 2] = 20.toByte()
        //Byte 3: R
        byteArray[fillStartIndex + 3] = ((byte2 and 0xff00) shr 8).toByte()
        //Byte 4: R
        byteArray[fillStartIndex + 4] = byte2.toByte()
        //Byte 5: G
        byteArray[fillStartIndex + 5] = ((byte3 and 0xff00) shr 8).toByte()
        //Byte 6: G
        byteArray[fillStartIndex + 6] = byte3.toByte()
        //Byte 7: B
        byteArray[fillStartIndex + 7] = ((byte4 and 0xff00) shr 8).toByte()
        //Byte 8: B
        byteArray[fillStartIndex + 8] = byte4.toByte()
        //Byte 9: W
        byteArray[fillStartIndex + 9] = ((byte5 and 0xff00) shr 8).toByte()
        //Byte 10: W
        byteArray[fillStartIndex + 10] = byte5.toByte()
        byteArray[fillStartIndex + 38] = 0.toByte()

        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}


fun CLArtnetManager.UltimateGEL16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        val isColorTemperature = param.gelColorTemperatureNumber
        val isRosco = param.gelNumber
        // The gel values are the same single bytes as in the 8-bit gel writer. Only the light
        // level is 16-bit, which moves every later field one slot on: mode at 2, temperature at 3,
        // brand at 5, category at 6, value at 7.
        val fillByte0 = getFillLight(param = param, is8Bit = false)
        val fillByte1 = getGelCategoryNum(gelNum = param.gelSelectNumber, isRosco = isRosco == 0).toByte()
        val fillByte3 = getGelValue(gelNum = param.gelSelectNumber, isRosco = isRosco == 0).toByte()

        val isRoscoByte = if (isRosco == 0) 0 else 128
        val isColorTemperatureByte = if (isColorTemperature == 3200) 0 else 128

        // fill dmx data

        val fillStartIndex = fix.startAddress - 1
        //Byte 0 : Light
        byteArray[fillStartIndex] = ((fillByte0 and 0xff00) shr 8).toByte()
        //Byte 1 : Light
        byteArray[fillStartIndex + 1] = (fillByte0 and 0xff).toByte()
        //Byte 2: Mode (30)
        byteArray[fillStartIndex + 2] = 30.toByte()
        //Byte 3: 3200K/6500K
        byteArray[fillStartIndex + 3] = isColorTemperatureByte.toByte()
        //Byte 4: mark
        byteArray[fillStartIndex + 4] = 0.toByte()
        //Byte 5: Rosco/Lee
        byteArray[fillStartIndex + 5] = isRoscoByte.toByte()
        //Byte 6: GEL category
        byteArray[fillStartIndex + 6] = fillByte1
        //Byte 7: GEL value
        byteArray[fillStartIndex + 7] = fillByte3
        byteArray[fillStartIndex + 38] = 0.toByte()

        // finish setting data
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateSkin16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        var softness = param.softness
        val isColorTemperature = param.gelColorTemperatureNumber
        val fillByte0 = getFillLight(param = param, is8Bit = false)
        // Same 0-or-128 flag as the 8-bit skin writer: 0 gives 0, anything else gives 128.
        val fillByte1 = if (isColorTemperature == 0) 0 else 128
        // 软度的三段区间
        val fillByte2 = if (softness == 0) { // [0,0]
            30156
        } else if (softness == 100) { // [100,100]
            60293
        } else { // [1,99]
            softness -= 1
            // The Float division is truncated by toInt. Softness 1 gives 39977, 50 gives 39977 +
            // 49 * 20315 / 98 = 39977 + 10157 = 50134, and 99 gives 60292, one below the value for
            // 100.
            39977 + (softness * 20315.0F / 98).toInt()
        }

        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = ((fillByte0 and 0xff00) shr 8).toByte()
        byteArray[fillStartIndex + 1] = (fillByte0 and 0xff).toByte()
        // The mode is 50 as in the 8-bit layout; the flag sits in slot 3 and the softness word in
        // slots 4 and 5, high byte first.
        byteArray[fillStartIndex + 2] = 50.toByte()
        byteArray[fillStartIndex + 3] = fillByte1.toByte()
        byteArray[fillStartIndex + 4] = ((fillByte2 and 0xff00) shr 8).toByte()
        byteArray[fillStartIndex + 5] = (fillByte2 and 0xff).toByte()
        byteArray[fillStartIndex + 38] = 0.toByte()
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

fun CLArtnetManager.UltimateSourceMatch16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        val currentSourceType = param.sourceType
        val currentIndex = param.sourceIndexNumber

        // Byte 0,1: light
        val fillByte0 = getFillLight(param = param, is8Bit = false)

        // Byte 3: source type
        val fillByte3 = (currentSourceType.num * 51)
        // Byte 4: Index
        var fillByte4 = currentIndex * (255 / 85)

        // Source type and index keep their 8-bit values and occupy single bytes at slots 3 and 4,
        // one later than in the 8-bit frame.
        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = ((fillByte0 and 0xff00) shr 8).toByte()
        byteArray[fillStartIndex + 1] = (fillByte0 and 0xff).toByte()
        byteArray[fillStartIndex + 2] = 40.toByte()
        byteArray[fillStartIndex + 3] = fillByte3.toByte()
        byteArray[fillStartIndex + 4] = fillByte4.toByte()
        byteArray[fillStartIndex + 38] = 0.toByte()
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

/**
 * Builds a 16-bit effect frame: light in slots 0–1 and mode 60 in slot 2. Instead of a separate
 * effect-code byte, each branch starts its stream with a fixed per-effect word. The stream starts
 * at slot 3, speed goes at slot 17, slot 38 is cleared and the run state goes at slot 41.
 */
fun CLArtnetManager.UltimateEffect16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.isBlink) {
        return
    }

    if (fix.startAddress - 1 >= 0 && fix.startAddress + fix.slotsLength - 1 <= 512) {
        // As in the 8-bit effect writer, a missing sub-parameter block returns inside the range
        // check with nothing written and backupDmxData untouched.
        val subParam = param.subParam ?: return
        val fillByte0 = getFillLight(param = param, is8Bit = false)
        // Every appended value goes through get8BitArrFrom16BitInt. The longest branches append
        // seven words, the same count as strobe, so they end before the speed slot at 17.
        val bytesStream = mutableListOf<Byte>()

        when (subParam.effectType) {
            EffectType.fire -> {
                bytesStream.addAll(get8BitArrFrom16BitInt(17665.toShort()))
                // Fire maps temperature type 1 to 21805 and type 2 to -22015, which toShort keeps
                // as the 16-bit pattern 43521 unsigned. Type 0 and other types give 0.
                val fillByte3 = when (subParam.colorTemperatureType) {
                    0 -> 0
                    1 -> 21805
                    2 -> -22015.toShort().toInt()
                    else -> 0
                }
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
            }

            EffectType.candle -> {
                bytesStream.addAll(get8BitArrFrom16BitInt(4865.toShort()))
                // Candle uses 21815 and -22005 for types 1 and 2. -22005 has the 16-bit pattern
                // 43531, the same word TV sends for type 2.
                val fillByte3 = when (subParam.colorTemperatureType) {
                    0 -> 0
                    1 -> 21815
                    2 -> -22005.toShort().toInt()
                    else -> 0
                }
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
            }

            EffectType.paparazzi -> {
                val fillByte3 = 27905.toShort()

                var fillByte4 = 0
                var fillByte5 = 0

                // frequencyNumber 1 takes priority and sets the frequency word to 32768. Otherwise
                // 3 pulses give 21845 and 4 give 43690 (one and two thirds of 65535), and other
                // counts give 0.
                if (subParam.frequencyNumber == 1) {
                    fillByte4 = 32768
                } else {
                    if (subParam.pulsesNumber == 3) {
                        fillByte5 = 21845
                    } else if (subParam.pulsesNumber == 4) {
                        fillByte5 = 43690
                    }
                }

                val fillByte6 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte7 = get16BitGMValue(gm = subParam.gm)
                // Flash type 0 or 1 gives 0 or 32768. toShort turns 32768 into -32768 but keeps
                // the bit pattern 0x8000.
                val fillByte8 = subParam.flashTypeNumber * 32768
                val fillByte9 = (subParam.phaseNumber * 65535) / 100

                // The send order matches the 8-bit paparazzi: temperature, G/M, flash, frequency
                // word, pulse word, then phase, after the leading effect word.
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte9.toShort()))
            }

            EffectType.lightning -> {
                val fillByte3 = 25345.toShort()
                // Short pulses count from 2 in steps of 5041, and long pulses from 1 in steps of
                // 21845, so 4 long pulses give 65535. The send order puts temperature and G/M
                // first, then long pulses, short-pulse mode, short pulses and sync.
                val fillByte9 = (subParam.shortPulsesNumber - 2) * 5041

                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte6 = get16BitGMValue(gm = subParam.gm)

                val fillByte7 = (subParam.longPulsesNumber - 1) * 21845
                val fillByte8 = subParam.shortPulseModeNumber * 32768
                val fillByte10 = (subParam.syncNumber * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte9.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte10.toShort()))
            }

            EffectType.club -> {
                val fillByte3 = 9985
                // Color counts 3 to 24 in steps of 3 select fixed words from the table; any other
                // count gives 0, the same as 3.
                val fillByte4 = when (subParam.colorsNumber) {
                    3 -> 0
                    6 -> 7947
                    9 -> 16139
                    12 -> 24331
                    15 -> 32778
                    18 -> 40715
                    21 -> 48907
                    24 -> 57099
                    else -> 0
                }

                var fillByte5 = (subParam.sat * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
            }

            EffectType.copcar -> {
                val fillByte3 = 15105
                // Colors 0 to 8 and pulses 2 to 6 select fixed words from these tables; any value
                // outside those ranges gives 0.
                val fillByte4 = when (subParam.colorsNumber) {
                    0 -> 10
                    1 -> 6923
                    2 -> 14091
                    3 -> 21259
                    4 -> 28427
                    5 -> 35595
                    6 -> 42763
                    7 -> 49931
                    8 -> 57099
                    else -> 0
                }

                val fillByte5 = when (subParam.pulsesNumber) {
                    2 -> 4598
                    3 -> 9841
                    4 -> 30156
                    5 -> 39987
                    6 -> 60303
                    else -> 0
                }

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
            }

            EffectType.fireworks -> {
                val fillByte3 = 20225
                // Mode steps of 16219 give 0, 16219, 32438 and 48657 for modes 0 to 3.
                val fillByte4 = subParam.modeNumber * 16219
                val fillByte5 = (subParam.sat * 65535) / 100
                val fillByte6 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte7 = get16BitGMValue(gm = subParam.gm)

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
            }

            EffectType.strobe -> {
                val fillByte3 = 22785.toShort()
                // The gel model comes from get16BitGelModel, which reads the same param.subParam
                // block.
                val fillByte4 = get16BitGelModel(param)
                val fillByte5 = (subParam.hue * 65535) / 360
                val fillByte6 = (subParam.sat * 65535) / 100
                val fillByte7 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte8 = get16BitGMValue(gm = subParam.gm)
                val fillByte9 = getGelValue(gelNum = subParam.gelSelectNumber, isRosco = subParam.gelNumber == 0) / 2

                // The send order is effect code, gel model, temperature, GM, hue, saturation and
                // the halved gel value: seven values filling offsets 3 to 16.
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte9.toShort()))
            }

            EffectType.tv -> {
                val fillByte3 = 33035
                // TV maps temperature type 1 and 2 to fixed words and anything else to 0.
                val fillByte4 = when (subParam.colorTemperatureType) {
                    0 -> 0
                    1 -> 21515
                    2 -> 43531
                    else -> 0
                }
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
            }

            EffectType.colorChase -> {
                val fillByte3 = 2305
                val fillByte4 = (subParam.sat * 65535) / 100
                val fillByte5 = (subParam.syncNumber * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
            }

            EffectType.skin -> {
                var fillByte3 = 45825
                // Skin multiplies cct by 32768, so 0 or 1 gives 0 or 0x8000.
                var fillByte4 = (subParam.cct * 32768)

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
            }

            EffectType.party -> {
                var fillByte3 = 12545
                var fillByte4 = (subParam.sat * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
            }

            EffectType.fluorescentFlicker -> {
                val fillByte3 = 38145
                // Mode and frequency each become 0 or 32768 for values 0 or 1. They surround
                // temperature, G/M, hue and saturation, for seven words with the effect word.
                val fillByte4 = subParam.modeNumber * 32768
                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte6 = get16BitGMValue(gm = subParam.gm)
                val fillByte7 = (subParam.hue * 65535) / 360
                val fillByte8 = (subParam.sat * 65535) / 100
                val fillByte9 = (subParam.frequencyNumber) * 32768

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte9.toShort()))
            }

            EffectType.explosion -> {
                val fillByte3 = 35585
                // Same six-word layout as pulsing: effect word, mode, temperature, G/M, hue,
                // saturation.
                val fillByte4 = (subParam.modeNumber * 32768)
                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte6 = get16BitGMValue(gm = subParam.gm)
                val fillByte7 = (subParam.hue * 65535) / 360
                val fillByte8 = (subParam.sat * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
            }

            EffectType.pulsing -> {
                val fillByte3 = 30465
                val fillByte4 = subParam.modeNumber * 32768
                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte6 = get16BitGMValue(gm = subParam.gm)
                val fillByte7 = (subParam.hue * 65535) / 360
                val fillByte8 = (subParam.sat * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
            }

            EffectType.welding -> {
                val fillByte3 = 43265
                // minIntensity is scaled against 75, so 75 gives 65535. It is sent before the mode
                // word.
                val fillByte4 = (subParam.minIntensity * 65535) / 75
                val fillByte5 = subParam.modeNumber * 32768
                val fillByte6 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte7 = get16BitGMValue(gm = subParam.gm)
                val fillByte8 = (subParam.hue * 65535) / 360
                val fillByte9 = (subParam.sat * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte9.toShort()))
            }

            EffectType.cloudsPassing -> {
                var fillByte3 = 7425
                var fillByte4 = (subParam.syncNumber * 65535) / 100

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
            }

            EffectType.breathing -> {
                val fillByte3 = 50945
                // Breathing sends the same fields in the same order as strobe.
                val fillByte4 = get16BitGelModel(param)
                val fillByte5 = getFillTemperature(temperatureNumber = subParam.cct, is8Bit = false, fixture = fix)
                val fillByte6 = get16BitGMValue(gm = subParam.gm)
                val fillByte7 = (subParam.hue * 65535) / 360
                val fillByte8 = (subParam.sat * 65535) / 100
                val fillByte9 = getGelValue(gelNum = subParam.gelSelectNumber, isRosco = subParam.gelNumber == 0) / 2

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte6.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte7.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte8.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte9.toShort()))
            }

            EffectType.sweep -> {
                val fillByte3 = 48385
                // Minimum and maximum sweep bounds follow the effect word, in that order.
                val fillByte4 = getFillCCTSweep(temperatureNumber = subParam.minNumber, is8Bit = false, fixture = fix, isMin = true)
                val fillByte5 = getFillCCTSweep(temperatureNumber = subParam.maxNumber, is8Bit = false, fixture = fix, isMin = false)

                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte3.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte4.toShort()))
                bytesStream.addAll(get8BitArrFrom16BitInt(fillByte5.toShort()))
            }

            else -> {}
        }

        // The header is written after the switch. Here the slot-2 mode code is the only byte not
        // built from the stream.
        val fillStartIndex = fix.startAddress - 1
        byteArray[fillStartIndex] = ((fillByte0 and 0xff00) shr 8).toByte()
        byteArray[fillStartIndex + 1] = (fillByte0 and 0xff).toByte()
        byteArray[fillStartIndex + 2] = 60.toByte()

        var fillNum = fillStartIndex + 3
        for (byte in bytesStream) {
            byteArray[fillNum] = byte
            fillNum += 1
        }

        // Slot 17 holds speedNumber times 20 as one byte (speed 5 gives 100), or a fixed 40 for
        // paparazzi.
        byteArray[fillStartIndex + 17] = (if (subParam.effectType == EffectType.paparazzi) {
            40
        } else {
            (param.speedNumber * 20)
        }).toByte()

        byteArray[fillStartIndex + 38] = 0.toByte()

        // The run state goes to slot 41: play 10, pause 30, stop 50. Stop also zeroes both light
        // bytes already written in slots 0 and 1.
        when (param.state) {
            EffectRunType.play -> {
                byteArray[fillStartIndex + 41] = 10.toByte()
            }
            EffectRunType.pause -> {
                byteArray[fillStartIndex + 41] = 30.toByte()
            }
            EffectRunType.stop -> {
                byteArray[fillStartIndex + 41] = 50.toByte()
                byteArray[fillStartIndex] = 0.toByte()
                byteArray[fillStartIndex + 1] = 0.toByte()
            }
            else -> {}
        }

        // The copy is taken after the run state, using get16BitDMXLength() for its length.
        fix.backupDmxData = byteArray.copyOfRange(fillStartIndex, fillStartIndex + get16BitDMXLength() - 1)
    } else {
        Log.d(TAG, "范围少于0或者大于512，不处理")
    }
}

///////////////////////// 16Bit End //////////////////////////
