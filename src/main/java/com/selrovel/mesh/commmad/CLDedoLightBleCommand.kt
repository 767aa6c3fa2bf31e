/*
 * Builds bare 3-byte payloads with no header or check byte. Byte 0 selects what is written, byte 1
 * is 2, and byte 2 is the value scaled to 0–255 and clamped.
 */
package com.selrovel.mesh.commmad

import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCurrentOperateType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.mvvmBase.CLViewModel

/** 说明
 *      xxx灯指令拼接工具类
 */
object CLDedoLightBleCommand {

    fun CCTCommand(
        param: CLBluetoothParam,
        deviceType: CLFirmwareDeviceType
    ): ByteArray {
        val babyData = ByteArray(3)
        val lightNumber =
            (CLViewModel.lightNumberValue * 10).toInt()
        val cctDL = (param.cct)
        var lightT = (lightNumber / 1000f * 255.0f).toInt()
        if (lightT > 255) lightT = 255
        if (lightT < 0) lightT = 0
        // CCT 2700 maps to 0 and 6600 to 255 over a range of 3900, so 4650 gives 127. Light uses
        // 1000 as full scale: lightNumberValue 50 gives 500, which becomes 127.
        var cctT = ((cctDL - 2700f) / 3900.0f * 255.0f).toInt()
        if (cctT > 255) cctT = 255
        if (cctT < 0) cctT = 0


        // 0为亮度写入 1为CCT写入
        babyData[1] = 0x2.toByte()
        // If the operate type is neither Light nor CCT, bytes 0 and 2 stay zero.
        if (param.currentOperateType == CLCurrentOperateType.Light) {
            babyData[0] = 0x0.toByte()
            babyData[2] = (lightT).toByte()
        } else if (param.currentOperateType == CLCurrentOperateType.CCT) {
            babyData[0] = 0x1.toByte()
            babyData[2] = (cctT).toByte()
        }

        return babyData
    }

    // 闪烁(不会改变任何状态的指令,就是快速单次改变亮度再改变回来即可)
    fun blinkCommand(isBlinkOn: Boolean, deviceType: CLFirmwareDeviceType): ByteArray {
        val lightNumber: Int = if (isBlinkOn) 1000 else 0
        var lightT: Int = (lightNumber / 1000f * 255.0f).toInt()
        if (lightT > 255) lightT = 255
        if (lightT < 0) lightT = 0

        val babyData = byteArrayOf(0x0.toByte(), 0x2.toByte(), (lightT).toByte())

        return babyData
    }
}
