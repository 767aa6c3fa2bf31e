/*
 * Fills one fixture's three slots in a shared DMX universe buffer for CCT mode: the first slot
 * gets the fill level from getFillLight and the next two are zeroed. Afterwards, blink mode
 * replaces the first slot, and otherwise the fixture's slots are copied into backupDmxData.
 */
package com.selrovel.artnet.Manager.dmx

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.getBlinkFillLight
import com.selrovel.artnet.Manager.getFillLight
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam

fun CLArtnetManager.ForzaCCT8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity, byteArray: ByteArray) {
    // Start addresses are 1-based, so startAddress 1 maps to index 0. A fixture whose last slot
    // would pass 512 is skipped, and nothing is written.
    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val fillLight = getFillLight(param, true)
    byteArray[fix.startAddress - 1] = (fillLight).toByte()
    byteArray[fix.startAddress + 1 - 1] = (0).toByte()
    byteArray[fix.startAddress + 2 - 1] = (0).toByte()
    if(fix.isBlink){
       // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
        fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }
}
