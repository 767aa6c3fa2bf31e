/*
 * Builds 8-bit DMX frames for one fixture in four modes (CCT, HSI, GEL and RGB), each writing into
 * the shared universe buffer at the fixture's 1-based startAddress. Each mode validates the
 * address span, writes its slots, and then either overwrites the first slot with the blink level
 * or snapshots slotsLength slots into backupDmxData. The conversion helpers here and the imported
 * ones only turn UI values into slot bytes; they hold no state.
 */
package com.selrovel.artnet.Manager.dmx

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.get8BitGMValue
import com.selrovel.artnet.Manager.getBlinkFillLight
import com.selrovel.artnet.Manager.getFillLight
import com.selrovel.artnet.Manager.getGelCategoryNum
import com.selrovel.artnet.Manager.getGelValue
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam

fun CLArtnetManager.getNovaP300cFillTemperture(temperatureNumber: Int): Int {
    // The kelvin value is clamped to 2000..10000 before scaling. For example, 5600 K gives
    // 3600*255/8000 = 114.
    var temp = temperatureNumber - 2000
    if(temp < 0){
        temp = 0
    }
    if(temp > 8000){
        temp = 8000
    }
    val value = temp * 255 / 8000
    return value
}


fun CLArtnetManager.NovaP300cCCT8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity,byteArray: ByteArray) {
    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val fillLight = getFillLight(param, true)
    val temperature = getNovaP300cFillTemperture(param.cct)
    // get8BitGMValue maps the green/magenta shift to the byte written into the third slot below.
    val gm = get8BitGMValue(param.gm)
    byteArray[fix.startAddress - 1] = (fillLight).toByte()
    byteArray[fix.startAddress + 1 - 1] = (temperature).toByte()
    // The third slot carries the green/magenta value.
    byteArray[fix.startAddress + 2 - 1] = (gm).toByte()
    if(fix.isBlink){
        // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
        fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }
}

fun CLArtnetManager.NovaP300cHSI8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity,byteArray: ByteArray) {
    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val hue = param.hue
    val sat = param.sat
    val fillLight = getFillLight(param, true)
    val fillLight2 = if(fillLight == 0){0}else{fillLight}
    // Hue 0..360 and saturation 0..100 are both scaled onto 0..255. For example, hue 180 gives 127
    // and sat 50 gives 127.
    val hue8Bit = hue * 255 / 360
    val sat8Bit = sat * 255 / 100
    byteArray[fix.startAddress - 1] = (fillLight2).toByte()
    // Values 128..255 become negative Kotlin bytes, but the low 8 bits keep the unsigned DMX
    // level.
    byteArray[fix.startAddress + 1 - 1] = (hue8Bit).toByte()
    byteArray[fix.startAddress + 2 - 1] = (sat8Bit).toByte()

    if(fix.isBlink){
        // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
        fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }
}

fun CLArtnetManager.NovaP300cGEL8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity,byteArray: ByteArray) {
    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val colorTemperatureNumber = param.gelColorTemperatureNumber
    val gelNumber = param.gelNumber
    val fillLight = getFillLight(param, true)
    // Gel family 0 is treated as CTO. The same flag selects the category and value tables for
    // gelSelectNumber and also drives the third slot.
    val isCTO = gelNumber == 0
    val fillTemp = getGelCategoryNum(param.gelSelectNumber,isCTO)
    val gelValue = getGelValue(param.gelSelectNumber,isCTO)

    // The second slot acts as a two-state switch: 0 when the base temperature is exactly 3200, and
    // 128 for every other value.
    var isTem32 = 0
    if(colorTemperatureNumber == 3200){
        isTem32 = 0
    }else{
        isTem32 = 128
    }

    // The third slot is 0 for CTO (gelNumber 0) and 128 for any other gel family.
    var isCTOLight = 0
    if(gelNumber == 0){
        isCTOLight = 0
    }else{
        isCTOLight = 128
    }

    byteArray[fix.startAddress - 1] = (fillLight).toByte()
    byteArray[fix.startAddress + 1 - 1] = (isTem32).toByte()
    byteArray[fix.startAddress + 2 - 1] = (isCTOLight).toByte()
    byteArray[fix.startAddress + 3 - 1] = (fillTemp).toByte()
    byteArray[fix.startAddress + 4 - 1] = (gelValue).toByte()

    if(fix.isBlink){
        // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
        fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }
}

fun CLArtnetManager.NovaP300cRGBW8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    // Each channel works out to number*255/100 truncated, so 50 gives 127 and 100 gives 255. These
    // values are computed before the address check, but nothing is written if the check fails.
    val R = param.colorRNumber * 10f
    val G = param.colorGNumber * 10f
    val B = param.colorBNumber * 10f
    val eightBitR = (R * 255 / 1000f).toInt()
    val eightBitG = (G * 255 / 1000f).toInt()
    val eightBitB = (B * 255 / 1000f).toInt()

    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }

    byteArray[fix.startAddress - 1] = (eightBitR).toByte()
    byteArray[fix.startAddress + 1 - 1] = (eightBitG).toByte()
    byteArray[fix.startAddress + 2 - 1] = (eightBitB).toByte()

    // In this mode the first slot holds red, so blinking replaces the red level with the blink
    // level.
    if(fix.isBlink){
        // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
         fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }
}
