/*
 * Builds the DMX slot values for Litepanels fixtures in CCT, HSI, gel and RGBW modes, at 8-bit and
 * 16-bit resolution, writing into a shared frame byteArray at the fixture's start address. Each
 * command checks that the fixture's slots fit within 1..512, scales the parameter values to the
 * slot range, and writes the slots. It then either overwrites the intensity with the blink value
 * or copies the fixture's slots into backupDmxData. Gel mode turns a gel number into a category
 * value and an in-category value by searching the litePanelsRosco*Arr and litePanelsLee*Arr list
 * properties of CLArtnetManager.
 */
package com.selrovel.artnet.Manager.dmx

import android.util.Log

import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.get8BitGMValue
import com.selrovel.artnet.Manager.getBlinkFillLight
import com.selrovel.artnet.Manager.getFillLight
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam

//色温 2700-10000 映射到 8比特/16比特 取值
fun CLArtnetManager.getLitepanelsFillTemperture(temperatureNumber: Int, is8Bit: Boolean): Int {
    // Shifts the Kelvin value to an offset from 2700 and clamps it to 0..7300 so that it scales
    // linearly onto the output range.
    var temperature = temperatureNumber - 2700
    if (temperature < 0)
        temperature = 0

    if (temperature > 7300)
        temperature = 7300
    // Integer division truncates. For example, 5000 K gives 2300*255/7300 = 80 in 8-bit and
    // 2300*65535/7300 = 20648 in 16-bit. Values of 10000 K or more give 255 or 65535, and values
    // of 2700 K or less give 0.
    return temperature * (if (is8Bit)255 else 65535) / 7300
}

//Rosco 色纸分类
fun CLArtnetManager.getLitepanelsRoscoCategory1Arr(): List<Int> {
    // Each call builds a new list. Where a list like this is searched, a gel's position in it
    // decides the value getLitepanelsGelValue returns, so reordering entries changes the output.
    return listOf(3202, 3203, 3204, 3206, 3208, 3216, 3220, 3304, 3407, 3408, 3409, 3411, 3410, 3410, 3420, 3441, 3442, 3443, 3444, 3304, 3315, 3316, 3317, 3308, 3309, 3313, 3314, 3318, 3310, 3107, 3134, 3106, 3102, 3150, 3152)
}

fun CLArtnetManager.getLitepanelsRoscoCategory2Arr(): List<Int> {
    return listOf(4215, 4230, 4260, 4290, 4307, 4315, 4330, 4360, 4390, 4415, 4430, 4460, 4490, 4515, 4530, 4560, 4590, 4615, 4630, 4660, 4690, 4715, 4730, 4760, 4790, 4815, 4830, 4860, 4890, 4915, 4930, 4960, 4990)
}

fun CLArtnetManager.getLitepanelsRoscoCategory3Arr(): List<Int> {
    return listOf(2001, 2202, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010)
}

fun CLArtnetManager.getLitepanelsRoscoCategory4Arr(): List<Int> {
    return listOf(1, 2, 302, 6, 8, 9, 310, 12, 316, 16, 17, 18, 19, 318, 20, 21, 23, 24, 26, 325, 333, 31, 33, 36, 37, 40, 41, 42, 44, 45, 47, 51, 54, 57, 355, 60, 360, 62, 63, 362, 364, 65, 67, 68, 70, 365, 375, 376, 76, 77, 378, 80, 381, 83, 85, 86, 87, 88, 89, 90, 91, 92, 93, 95, 99, 213, 730)
}

//Lee 色纸分类
fun CLArtnetManager.getLitepanelsLeeCategory1Arr(): List<Int> {
    return listOf(200, 283, 201, 281, 202, 203, 218, 287, 286, 204, 207, 208, 285, 205, 206, 223, 441, 442, 443, 444, 212, 219, 230, 232, 236, 237, 238, 241, 242, 243, 244, 245, 246, 278, 247, 248, 249, 279)
}

fun CLArtnetManager.getLitepanelsLeeCategory2Arr(): List<Int> {
    return listOf(2, 3, 4, 7, 8, 9, 10, 13, 17, 19, 20, 21, 22, 24, 25, 26, 35, 36, 46, 48, 52, 1103, 53, 58, 61, 1101, 63, 68, 71, 8, 75, 79, 85, 88, 1101, 89, 90, 100, 101, 102, 103, 104, 1101, 106, 107, 108, 109, 110, 111, 113, 115, 116, 117, 118, 120, 121, 122, 124, 127, 128, 131, 134, 135, 136, 137, 138, 140, 142, 143, 144, 147, 148, 151, 152, 153, 154, 156, 157, 159, 161, 162, 164, 165, 169, 170, 174, 176, 180, 182, 192, 194, 195, 196, 197, 198, 199)
}

fun CLArtnetManager.getLitepanelsLeeCategory3Arr(): List<Int> {
    return listOf(600, 601, 602, 603, 604, 650, 651, 652, 653)
}

fun CLArtnetManager.getLitepanelsLeeCategory4Arr(): List<Int> {
    return listOf(184, 186, 187, 188, 189, 191, 705, 717, 718, 749, 774, 775, 791)
}

fun CLArtnetManager.getLitepanelsLeeCategory5Arr(): List<Int> {
    return listOf(700, 701, 702, 703, 704, 706, 708, 709, 710, 711, 712, 713, 714, 715, 716, 719, 721, 723, 724, 725, 728, 730, 731, 733, 738, 740, 742, 744, 747, 748, 763, 764, 765, 773, 776, 778, 779, 781, 789, 790, 794, 795)
}

/**
 * Returns the category value in steps of 51. Lists are checked in order and the first match wins.
 * For example, Rosco 2001 found in the third list gives 102. Any Lee number not found in the first
 * four lists gives 204, whether or not it is in a fifth list.
 */
fun CLArtnetManager.getGelLitepanelsCategoryNum(gelNum: Int, isRosco: Boolean): Int {
    if (isRosco) {
        if (litePanelsRosco1Arr.contains(gelNum)) {
            return 0
        } else if (litePanelsRosco2Arr.contains(gelNum)) {
            return 51
        } else if (litePanelsRosco3Arr.contains(gelNum)) {
            return 102
        } else if (litePanelsRosco4Arr.contains(gelNum)) {
            return 153
        }
    } else {
        if (litePanelsLee1Arr.contains(gelNum)) {
            return 0
        } else if (litePanelsLee2Arr.contains(gelNum)) {
            return 51
        } else if (litePanelsLee3Arr.contains(gelNum)) {
            return 102
        } else if (litePanelsLee4Arr.contains(gelNum)) {
            return 153
        } else {
            return 204
        }
    }
    // This line is reached only for Rosco numbers that match no list, which gives the same 0 as
    // the first category.
    return 0
}

/**
 * Returns twice the zero-based position of gelNum in the first list that contains it, searched in
 * the same order as getGelLitepanelsCategoryNum. For example, Lee 602 at position 2 of the third
 * list gives 4. An unmatched Rosco number gives 0.
 */
fun CLArtnetManager.getLitepanelsGelValue(gelNum: Int, isRosco: Boolean): Int {
    var index = 0
    if (isRosco) {
        if (litePanelsRosco1Arr.contains(gelNum)) {
            index = litePanelsRosco1Arr.indexOf(gelNum)
        } else if (litePanelsRosco2Arr.contains(gelNum)) {
            index = litePanelsRosco2Arr.indexOf(gelNum)
        } else if (litePanelsRosco3Arr.contains(gelNum)) {
            index = litePanelsRosco3Arr.indexOf(gelNum)
        } else if (litePanelsRosco4Arr.contains(gelNum)) {
            index = litePanelsRosco4Arr.indexOf(gelNum)
        }
    } else {
        if (litePanelsLee1Arr.contains(gelNum)) {
            index = litePanelsLee1Arr.indexOf(gelNum)
        } else if (litePanelsLee2Arr.contains(gelNum)) {
            index = litePanelsLee2Arr.indexOf(gelNum)
        } else if (litePanelsLee3Arr.contains(gelNum)) {
            index = litePanelsLee3Arr.indexOf(gelNum)
        } else if (litePanelsLee4Arr.contains(gelNum)) {
            index = litePanelsLee4Arr.indexOf(gelNum)
        } else {
            // indexOf returns -1 when the number is absent, so the result is clamped to 0 rather
            // than sending -2.
            index = litePanelsLee5Arr.indexOf(gelNum).coerceAtLeast(0)
        }
    }
    // toByte keeps only the low 8 bits, so a result above 255 would wrap when written to the slot.
    return index * 2
}

//CCT 8Bit
fun CLArtnetManager.LitepanelsCCT8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    // startAddress is a 1-based DMX address, and the fixture's last slot is
    // startAddress+slotsLength-1. For example, start 508 with 6 slots reaches 513 and is skipped.
    // The writes below go up to offset 5, so the range check assumes slotsLength is at least 6.
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val light = getFillLight(param, true)
    val cctFactor = getLitepanelsFillTemperture(param.cct, true)
    val gmFactor = get8BitGMValue(param.gm)

    // Converts the 1-based DMX address to a 0-based array index.
    val index = fix.startAddress - 1

    // Slot 0 is intensity, 1 is CCT and 2 is green-magenta. Offset 3 is not written, so it keeps
    // whatever value the frame already holds.
    byteArray[index + 0] = light.toByte()
    byteArray[index + 1] = cctFactor.toByte()
    byteArray[index + 2] = gmFactor.toByte()

    // Across the 8-bit commands, only offset 4 differs: 0x0A for CCT, 0x35 for HSI, 0x60 for gel
    // and 0x8A for RGBW. Offset 5 is always 0x0A.
    byteArray[index + 4] = 0x0A.toByte()
    byteArray[index + 5] = 0x0A.toByte()

    // When blinking, only the intensity slot is replaced and the backup is skipped, so
    // backupDmxData keeps the last non-blink slots. Otherwise it receives a copy of slotsLength
    // bytes starting at index.
    if (fix.isBlink) {
        byteArray[index + 0] = getBlinkFillLight(true).toByte()
    } else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}

fun CLArtnetManager.LitepanelsHSI8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val h = param.hue
    val s = param.sat
    val light = getFillLight(param, true)

    // Scales hue 0..360 and saturation 0..100 to 0..255 with truncation. For example, hue 180
    // gives 127 and saturation 50 gives 127.
    val hFactor = h * 255 / 360
    val sFactor = s * 255 / 100

    val index = fix.startAddress - 1

    byteArray[index + 0] = light.toByte()
    byteArray[index + 1] = hFactor.toByte()
    byteArray[index + 2] = sFactor.toByte()

    byteArray[index + 4] = 0x35.toByte()
    byteArray[index + 5] = 0x0A.toByte()

    if (fix.isBlink) {
        byteArray[index + 0] = getBlinkFillLight(true).toByte()
    } else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}

fun CLArtnetManager.LitepanelsGEL8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }

    // A white value of exactly 3200 sends 0, and any other value sends 128. The Rosco/Lee flag
    // similarly sends 0 or 128.
    val needWhite = param.gelColorTemperatureNumber
    val gelSelect = param.gelNumber  //0: Rosco，其它: Lee

    val light = getFillLight(param, true)
    // Both lookups use gelSelectNumber as the gel number and gelNumber only to choose between the
    // Rosco and Lee lists.
    val gelCategoryNum = getGelLitepanelsCategoryNum(param.gelSelectNumber, gelSelect == 0)
    val gelNumValue = getLitepanelsGelValue(param.gelSelectNumber, gelSelect == 0)
    val gelNeedWhiteValue = if (needWhite == 3200) 0 else 128
    val gelLeeRoscoValue = if (gelSelect == 0) 0 else 128

    val index = fix.startAddress - 1

    // The layout is intensity, white, brand, category, two constants, then the in-category gel
    // value at offset 6, so slotsLength must cover 7 slots.
    byteArray[index + 0] = light.toByte()
    byteArray[index + 1] = gelNeedWhiteValue.toByte()
    byteArray[index + 2] = gelLeeRoscoValue.toByte()
    byteArray[index + 3] = gelCategoryNum.toByte()
    byteArray[index + 4] = 0x60.toByte()
    byteArray[index + 5] = 0x0A.toByte()
    byteArray[index + 6] = gelNumValue.toByte()

    if (fix.isBlink) {
        byteArray[index + 0] = getBlinkFillLight(true).toByte()
    } else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}

fun CLArtnetManager.LitepanelsRGBW8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }

    // Multiplying by 10 before truncating keeps one decimal place. A channel value of 50.5 becomes
    // 505, and 505*255/1000 gives 128. A value of 100 gives 1000, which scales to 255.
    val r = (param.colorRNumber * 10).toInt()
    val g = (param.colorGNumber * 10).toInt()
    val b = (param.colorBNumber * 10).toInt()
    val w = (param.colorWNumber * 10).toInt()

    val light = getFillLight(param, true)
    val rFactor = r * 255 / 1000
    val gFactor = g * 255 / 1000
    val bFactor = b * 255 / 1000
    val wFactor = w * 255 / 1000

    val index = fix.startAddress - 1

    byteArray[index + 0] = light.toByte()
    // Offset 1 is always 0xFF in this mode. W is written before R, and G and B follow the two
    // constants.
    byteArray[index + 1] = 0xFF.toByte()
    byteArray[index + 2] = wFactor.toByte()
    byteArray[index + 3] = rFactor.toByte()
    byteArray[index + 4] = 0x8A.toByte()
    byteArray[index + 5] = 0x0a.toByte()
    byteArray[index + 6] = gFactor.toByte()
    byteArray[index + 7] = bFactor.toByte()

    if (fix.isBlink){
        byteArray[index + 0] = getBlinkFillLight(true).toByte()
    }else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}

//CCT 16Bit
fun CLArtnetManager.LitepanelsCCT16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val light = getFillLight(param, false)
    val cctFactor = getLitepanelsFillTemperture(param.cct, false)
    // The result of the 8-bit GM helper is still split into two slots, so any result below 256
    // puts 0 in offset 4.
    val gmFactor = get8BitGMValue(param.gm)

    val index = fix.startAddress - 1

    // Kotlin infix functions share one precedence and group left to right, so this is (light and
    // 0xFF00) shr 8, the high byte. For example, 20648 = 0x50A8 is written as 0x50 then 0xA8.
    byteArray[index + 0] = (light and 0xFF00 shr 8).toByte()
    byteArray[index + 1] = light.toByte()
    byteArray[index + 2] = (cctFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 3] = cctFactor.toByte()

    byteArray[index + 4] = (gmFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 5] = gmFactor.toByte()

    // Offsets 6 and 7 hold the same constants that the 8-bit CCT writes at offsets 4 and 5.
    byteArray[index + 6] = 0x0A.toByte()
    byteArray[index + 7] = 0x0A.toByte()
    if (fix.isBlink) {
        val blinkLight = getBlinkFillLight(false)
        byteArray[index + 0] = (blinkLight and 0xFF00 shr 8).toByte()
        byteArray[index + 1] = blinkLight.toByte()
    } else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}

fun CLArtnetManager.LitepanelsHSI16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val h = param.hue
    val s = param.sat

    val light = getFillLight(param, false)
    // Hue 180 gives 180*65535/360 = 32767. Saturation 100 gives 65535. Both products stay well
    // within Int range.
    val hFactor = h * 65535 / 360
    val sFactor = s * 65535 / 100

    val index = fix.startAddress - 1

    byteArray[index + 0] = (light and 0xFF00 shr 8).toByte()
    byteArray[index + 1] = light.toByte()
    // Offsets 2 and 3 carry the hue.
    byteArray[index + 2] = (hFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 3] = hFactor.toByte()
    byteArray[index + 4] = (sFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 5] = sFactor.toByte()

    byteArray[index + 6] = 0x35.toByte()
    byteArray[index + 7] = 0x0A.toByte()
    if (fix.isBlink) {
        // Unlike the other 16-bit commands, the blink value here comes from the 8-bit form of
        // getBlinkFillLight and is written only to offset 0.
        byteArray[index + 0] = getBlinkFillLight(true).toByte()
    } else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}

fun CLArtnetManager.LitepanelsGEL16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val needWhite = param.gelColorTemperatureNumber
    val gelSelect = param.gelNumber  //0: Rosco，其它: Lee

    val light = getFillLight(param, false)
    val gelCategoryNum = getGelLitepanelsCategoryNum(param.gelSelectNumber, gelSelect == 0)
    val gelNumValue = getLitepanelsGelValue(param.gelSelectNumber, gelSelect == 0)
    val gelNeedWhiteValue = if (needWhite == 3200) 0 else 128
    val gelLeeRoscoValue = if (gelSelect == 0) 0 else 128

    val index = fix.startAddress - 1

    // The layout matches the 8-bit gel command, with the two-byte intensity shifting every
    // following field up by one. The gel value lands at offset 7.
    byteArray[index + 0] = (light and 0xFF00 shr 8).toByte()
    byteArray[index + 1] = light.toByte()
    byteArray[index + 2] = gelNeedWhiteValue.toByte()
    byteArray[index + 3] = gelLeeRoscoValue.toByte()
    byteArray[index + 4] = gelCategoryNum.toByte()
    byteArray[index + 5] = 0x60.toByte()
    byteArray[index + 6] = 0x0A.toByte()
    byteArray[index + 7] = gelNumValue.toByte()
    if (fix.isBlink) {
        val blinkLight = getBlinkFillLight(false)
        byteArray[index + 0] = (blinkLight and 0xFF00 shr 8).toByte()
        byteArray[index + 1] = blinkLight.toByte()
    } else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}

fun CLArtnetManager.LitepanelsRGBW16Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if (fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512) {
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val r = (param.colorRNumber * 10).toInt()
    val g = (param.colorGNumber * 10).toInt()
    val b = (param.colorBNumber * 10).toInt()
    val w = (param.colorWNumber * 10).toInt()

    val light = getFillLight(param, false)
    // The largest product, 1000*65535, fits in an Int. A value of 500 gives 32767.
    val rFactor = r * 65535 / 1000
    val gFactor = g * 65535 / 1000
    val bFactor = b * 65535 / 1000
    val wFactor = w * 65535 / 1000

    val index = fix.startAddress - 1

    // This mode uses 14 slots: coarse/fine intensity, two zero slots, W, two constants, then R, G
    // and B, each as a high byte followed by a low byte.
    byteArray[index + 0] = (light and 0xFF00 shr 8).toByte()
    byteArray[index + 1] = light.toByte()
    byteArray[index + 2] = 0x00.toByte()
    byteArray[index + 3] = 0x00.toByte()
    byteArray[index + 4] = (wFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 5] = wFactor.toByte()
    byteArray[index + 6] = 0x8A.toByte()
    byteArray[index + 7] = 0x0a.toByte()
    byteArray[index + 8] = (rFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 9] = rFactor.toByte()
    byteArray[index + 10] = (gFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 11] = gFactor.toByte()
    byteArray[index + 12] = (bFactor and 0xFF00 shr 8).toByte()
    byteArray[index + 13] = bFactor.toByte()

    // The two-byte blink intensity replaces only offsets 0 and 1. All colour slots keep the values
    // just written.
    if (fix.isBlink){
        val blinkLight = getBlinkFillLight(false)
        byteArray[index + 0] = (blinkLight and 0xFF00 shr 8).toByte()
        byteArray[index + 1] = blinkLight.toByte()
    }else
        fix.backupDmxData = byteArray.copyOfRange(index, index + fix.slotsLength)
}
