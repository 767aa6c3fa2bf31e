/*
 * Converts a colour temperature in kelvin to this fixture's 8-bit CCT code. It then writes a
 * six-slot frame: fill level, temperature code and four zero slots. Blink mode overrides the fill
 * slot, and otherwise the slots are saved to backupDmxData.
 */
package com.selrovel.artnet.Manager.dmx

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.getBlinkFillLight
import com.selrovel.artnet.Manager.getFillLight
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam

fun CLArtnetManager.getLS300XFillTemperture(temperatureNumber: Int): Int {
    // Integer division makes each 100 K step worth 5 units. For example, 3200 gives (500/100)*5+1
    // = 26 and 6500 gives 38*5+1 = 191. Anything above 6500 is pinned to 191. Only the upper end
    // is clamped.
    val value = if(temperatureNumber > 6500){ 191}else{(temperatureNumber - 2700) / 100 * 5 + 1}
    return value
}

fun CLArtnetManager.LS300XCCT8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity,byteArray: ByteArray) {
    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val fillLight = getFillLight(param, true)
    // The temperature code goes in the second slot, right after the fill level.
    val temperature = getLS300XFillTemperture(param.cct)
    byteArray[fix.startAddress - 1] = (fillLight).toByte()
    byteArray[fix.startAddress + 1 - 1] = (temperature).toByte()
    byteArray[fix.startAddress + 2 - 1] = (0).toByte()
    byteArray[fix.startAddress + 3 - 1] = (0).toByte()
    byteArray[fix.startAddress + 4 - 1] = (0).toByte()
    byteArray[fix.startAddress + 5 - 1] = (0).toByte()
    if(fix.isBlink){
        // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
        fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }


}
