/*
 * Same CCT scheme as the other fixtures, over five slots: the fill level goes in the first slot
 * and the other four are forced to zero. The startAddress check, the blink override and the
 * backupDmxData snapshot all follow the same order.
 */
package com.selrovel.artnet.Manager.dmx

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.getBlinkFillLight
import com.selrovel.artnet.Manager.getFillLight
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam

fun CLArtnetManager.LS300DIICCT8Command(param: CLBluetoothParam, fix: CLFixtureDBEntity,byteArray: ByteArray) {
    if(fix.startAddress - 1 < 0 || (fix.startAddress + fix.slotsLength - 1) > 512){
        Log.d(TAG, "范围少于0或者大于512，不处理")
        return
    }
    val fillLight = getFillLight(param, true)
    byteArray[fix.startAddress - 1] = (fillLight).toByte()
    byteArray[fix.startAddress + 1 - 1] = (0).toByte()
    byteArray[fix.startAddress + 2 - 1] = (0).toByte()
    byteArray[fix.startAddress + 3 - 1] = (0).toByte()
    byteArray[fix.startAddress + 4 - 1] = (0).toByte()

    // backupDmxData is refreshed only when not blinking. While a fixture blinks, the backup keeps
    // the last steady frame written before blinking began.
    if(fix.isBlink){
        // 闪烁
        byteArray[fix.startAddress - 1] = (getBlinkFillLight(true)).toByte()
    }else{
        fix.backupDmxData = byteArray.copyOfRange( fix.startAddress - 1, fix.startAddress - 1 + fix.slotsLength)
    }
}
