/*
 * Two-slot CCT frame: the fill level goes first, then colour temperature scaled linearly onto
 * 0..255 across the 2800–6500 K span. As in the other fixtures, the start/end address check runs
 * first, and blink mode either overrides the level slot or the frame is saved as backupDmxData.
 */
package com.selrovel.artnet.Manager.dmx

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.getBlinkFillLight
import com.selrovel.artnet.Manager.getFillLight
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam

fun CLArtnetManager.getLightstarFillTemperature(temperatureNumber: Int): Int {
    // The kelvin value is offset and clamped to 0..3700, so anything below 2800 gives 0 and
    // anything above 6500 gives 255.
    var temp = temperatureNumber - 2800
    if(temp < 0){
        temp = 0
    }
    if(temp > 3700){
        temp = 3700
    }
    // Worked example: 5600 K gives 2800*255/3700 = 192 after integer truncation.
    val value = temp * 255 / 3700
    return value
}


fun CLArtnetManager.LightstarCCT8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val fillLight = getFillLight(param, true)
    val temperature = getLightstarFillTemperature(param.cct)
    byteArray[fix.startAddress - 1] = (fillLight).toByte()
    byteArray[fix.startAddress + 1  - 1] = (temperature).toByte()
    if(fix.isBlink){
        // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
        fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }
}
