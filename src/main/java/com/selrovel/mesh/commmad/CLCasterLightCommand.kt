/*
 * Builds the byte frames sent to the light. Every frame starts with 0x5A 0xA5 and four zero bytes.
 * Bytes 6–7 hold a big-endian length that counts from index 8 up to, but not including, the last
 * byte. Then come a function code and its data, and the frame ends with an XOR check byte from
 * getFinalResult. The colour modes (CCT, HSI, RGBW, XY, GEL) and blink pack a few value bytes and
 * pass them to createColorByteData. Effects pass theirs to createLightingEffectByteData, which
 * adds a start/stop byte. Auth, heartbeat, query and set fill fixed-size arrays directly. The
 * light value comes from CLViewModel.lightNumberValue times 10, not from the parameter object.
 */
package com.selrovel.mesh.commmad

import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.getDeviceCCTMax
import com.selrovel.model.CLCasterGelXYInfo
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCasterOrderType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLViewModel
import java.math.BigDecimal

/** 说明
 *      xxx发现体指令拼接工具类
 */
object CLCasterLightCommand {
    /**
     * 获取整个指令数据的校验字节的最终结果
     */
    fun getFinalResult(byteArray: ByteArray, length: Int): Byte {
        //字节异或(不含最后的校验字节)
        var finalResult: Byte = byteArray[0]
        // Starts from byte 0 and XORs bytes 1 through length-2, leaving out the last slot, where
        // the result is stored. For an 11-byte frame that covers bytes 0 to 9. Callers pass the
        // full array size, so the check covers the header and length field too. With length 1 the
        // result is byte 0 itself.
        for (i in 1 until length - 1) {
            finalResult = (finalResult.toInt() xor byteArray[i].toInt()).toByte()

        }
        return finalResult
    }

    /** 返回拼接授权指令byte[]
     */
    fun authCommand(): ByteArray {
        // Fixed 11-byte frame. The length field 0x0002 covers bytes 8 and 9 (function 0x01 and a
        // zero byte), and byte 10 receives the XOR of bytes 0–9.
        val authCodeData = ByteArray(11)
        authCodeData[0] = 0x5a.toByte()
        authCodeData[1] = 0xa5.toByte()
        authCodeData[2] = 0x0.toByte()
        authCodeData[3] = 0x0.toByte()
        authCodeData[4] = 0x0.toByte()
        authCodeData[5] = 0x0.toByte()
        authCodeData[6] = 0x0.toByte()
        authCodeData[7] = 0x2.toByte()
        authCodeData[8] = 0x01.toByte()
        authCodeData[9] = 0x0.toByte()
        authCodeData[10] = getFinalResult(authCodeData, authCodeData.size)

        return authCodeData
    }


    /** 返回拼接指令byte[]（非灯效类）
     * @param subLength  子数据数组长度(不包括之前字节)
     * @param fuc        号码
     * @param subData    子数据数组
     */
    fun createColorByteData(
        subLength: Int, fuc: Byte, subData: ByteArray
    ): ByteArray {
        // The size is 11 leading bytes, subLength data bytes and one check byte. The 5-byte CCT
        // payload therefore gives a 17-byte frame.
        var command: ByteArray =
            ByteArray(11 + subLength + 1)  // 最后多1字节的校验码，权限数据为0x00
        command[0] = 0x5a.toByte()
        command[1] = 0xa5.toByte()
        //加密 00 00 00 00
        command[2] = 0.toByte()
        command[3] = 0.toByte()
        command[4] = 0.toByte()
        command[5] = 0.toByte()
        // The big-endian length counts fuc, the 0x01 byte, the zero byte and the data, hence
        // subLength + 3. With subLength 5, bytes 6 and 7 become 0x00 and 0x08.
        command[6] = ((subLength + 3) shr 8).toByte()
        command[7] = (subLength + 3).toByte()
        command[8] = fuc
        command[9] = 0x01.toByte()
        command[10] = 0x0.toByte()
        // The payload is copied only when subData.size is at most subLength. A larger array is not
        // copied at all, leaving every data byte zero. A shorter one leaves the trailing data
        // bytes zero.
        if (subData.size < command.size - 11) {
            //遍历拼接载命令中
            for (i in subData.indices) {
                command[11 + i] = subData[i]
            }
        }
        // The check byte is computed after every other byte is set, so it covers the finished
        // frame.
        command[command.size - 1] = getFinalResult(command, command.size)
        return command
    }

    /** 设置 => 灯效指令单独拼接(它又分开始和停止灯效两类指令)
     * @param subLength  子数据数组长度(不包括之前字节)
     * @param fuc        号码
     * @param subData    子数据数组
     * @param start      判断是开始灯效还是停止灯效
     */
    fun createLightingEffectByteData(
        subLength: Int, fuc: Byte, subData: ByteArray, start: Boolean
    ): ByteArray {
        // One byte longer than a colour frame because of the start/stop byte at index 9. A 4-byte
        // effect payload gives a 17-byte frame.
        var command: ByteArray =
            ByteArray(12 + subLength + 1)   // 最后多1字节的校验码
        command[0] = 0x5a.toByte()
        command[1] = 0xa5.toByte()
        //加密 00 00 00 00
        command[2] = 0.toByte()
        command[3] = 0.toByte()
        command[4] = 0.toByte()
        command[5] = 0.toByte()
        // The length counts fuc, the start flag, 0x01, the zero byte and the data, so it is
        // subLength + 4. With subLength 4 the field is 0x00 0x08.
        command[6] = ((subLength + 4) shr 8).toByte()
        command[7] = (subLength + 4).toByte()
        command[8] = fuc
        // 1 starts the effect and 0 stops it. EffectCommand passes true when the parameter's state
        // number is 0.
        command[9] = if (start) 0x01.toByte() else 0x0.toByte()
        command[10] = 0x01.toByte()
        command[11] = 0x0.toByte()
        // Same fit rule as the colour frame: data is copied from offset 12 only when it is no
        // longer than subLength.
        if (subData.size < command.size - 12) {
            //遍历拼接载命令中
            for (i in subData.indices) {
                command[12 + i] = subData[i]
            }
        }
        command[command.size - 1] = getFinalResult(command, command.size)

        return command
    }


    /** 心跳指令
     * @param signal 信号强度
     */
    fun heartbeatCommand(signal: Int): ByteArray {
        // The length field 0x0002 covers the heartbeat function code at byte 8 and the signal byte
        // at byte 9.
        var command: ByteArray = ByteArray(11)
        command[0] = 0x5a.toByte()
        command[1] = 0xa5.toByte()
        //加密 00 00 00 00
        command[2] = 0.toByte()
        command[3] = 0.toByte()
        command[4] = 0.toByte()
        command[5] = 0.toByte()
        command[6] = 0.toByte()
        command[7] = 0x02.toByte()
        command[8] = CLCasterOrderType.heartbeat.num.toByte()
        // Only the low 8 bits of signal are kept, so 300 would be sent as 44.
        command[9] = signal.toByte() // 信号强度
        command[10] = getFinalResult(command, command.size)

        return command
    }

    /** 查询 => 获取参数指令
     */
    fun getParamCommand(): ByteArray {
        // Shortest frame: the length field 0x0001 covers only the query function code, and byte 9
        // is the check byte.
        var command: ByteArray = ByteArray(10)
        command[0] = 0x5a.toByte()
        command[1] = 0xa5.toByte()
        //加密 00 00 00 00
        command[2] = 0.toByte()
        command[3] = 0.toByte()
        command[4] = 0.toByte()
        command[5] = 0.toByte()
        command[6] = 0.toByte()
        command[7] = 0x01.toByte()
        command[8] = CLCasterOrderType.query.num.toByte()
        command[9] = getFinalResult(command, command.size)

        return command
    }

    /** 设置 => xxx的风扇模式等
     * @param fanMode   风扇模式
     * @param curveType 版本号(通道曲线)
     */
    fun setParamCommand(
        fanMode: CLSettingFanMode, curveType: CLSelectCurveType
    ): ByteArray {
        // 30-byte frame whose length 0x15 (21) covers bytes 8 to 28. Only the curve number at byte
        // 10 and the fan mode at byte 17 are filled; all other data bytes go out as zero.
        var command: ByteArray = ByteArray(30)

        // The wire numbers do not follow speed order: Auto is 2, between Low (1) and Middle (3).
        // As a when expression with no else branch it must cover each mode, so a new mode needs a
        // number here before the code compiles.
        val fanModeNumber = when (fanMode) {
            CLSettingFanMode.Off -> 0
            CLSettingFanMode.Low -> 1
            CLSettingFanMode.Auto -> 2
            CLSettingFanMode.Middle -> 3
            CLSettingFanMode.Full -> 4
        }
        command[0] = 0x5a.toByte()
        command[1] = 0xa5.toByte()
        //加密 00 00 00 00
        command[2] = 0.toByte()
        command[3] = 0.toByte()
        command[4] = 0.toByte()
        command[5] = 0.toByte()
        command[6] = 0.toByte()
        command[7] = 0x15.toByte()
        command[8] = CLCasterOrderType.set.num.toByte()
        command[10] = curveType.num.toByte()
        command[17] = fanModeNumber.toByte()
        command[command.size - 1] = getFinalResult(command, command.size)

        return command
    }


    /** GM值乘以100后转为发送字节(负数加256)
     */
    fun getSendGMNumber(gm: BigDecimal): Byte {
        val gmSendNumber =
            0 + gm.round(2).multiply(DN(100)).toInt()
        // The value is gm x 100, rounded to the nearest whole number. A negative value is sent as its
        // two's-complement byte: -0.25 -> -25 -> 231 (0xE7). Outside -1.28 to 1.27 the value
        // wraps.
        return if (gmSendNumber >= 0) gmSendNumber.toByte() else (gmSendNumber + 256).toByte() // 负数则需+256
    }


    // 闪烁(不会改变任何状态的指令,就是快速单次改变亮度再改变回来即可)
    fun blinkCommand(isBlinkOn: Boolean, deviceType: CLFirmwareDeviceType): ByteArray {
        // Blink sends value 1000 (on) or 0 (off) at the device's maximum CCT with neutral GM. It
        // uses the CCT function code, so the frame is an ordinary 5-byte CCT command.
        var lightNumber: Int = if (isBlinkOn) 1000 else 0
        val cctMax: Int = CLMainManager.getDeviceCCTMax(deviceType)

        // Each 16-bit value is sent high byte first, so 1000 becomes 0x03 0xE8.
        var babyData = byteArrayOf(
            (cctMax shr 8).toByte(), cctMax.toByte(),                // CCT
            getSendGMNumber(BigDecimal.ZERO),   // GM
            (lightNumber shr 8).toByte(), lightNumber.toByte()
        )
        return createColorByteData(5, CLCasterOrderType.cct.num.toByte(), babyData)
    }

    // ----------颜色指令拼接: CCT 、HSI 、XY 、RGBW 、GEL----------
    // CCT主指令 1
    fun CCTCommand(
        param: CLBluetoothParam, deviceType: CLFirmwareDeviceType
    ): ByteArray {
        // 1、GM转发指令换算 2、手动开启未按下时光亮值为0
        val lightNumber =
            if (param.isManuallyOn && !param.isManuallyPress) 0 else (CLViewModel.lightNumberValue * 10).toInt()

        // The payload is CCT in two big-endian bytes, one GM byte from getSendGMNumber, and the
        // light value in two big-endian bytes. The light value is lightNumberValue times 10,
        // truncated, so 50.5 gives 505, sent as 0x01 0xF9. It is 0 while manual-on is set and not
        // pressed.
        val babyData = byteArrayOf(
            (param.cct shr 8).toByte(), param.cct.toByte(),           // CCT
            getSendGMNumber(param.gm),  // GM(需要换算)
            (lightNumber shr 8).toByte(), lightNumber.toByte()
        ) // LUX 是 10x
        return createColorByteData(5, CLCasterOrderType.cct.num.toByte(), babyData)
    }

    // HSI主指令 2
    fun HSICommand(
        param: CLBluetoothParam, deviceType: CLFirmwareDeviceType
    ): ByteArray {
        // 手动开启未按下时光亮值为0
        val lightNumber =
            if (param.isManuallyOn && !param.isManuallyPress) 0 else (CLViewModel.lightNumberValue * 10).toInt()

        // Hue takes two bytes, so values up to 65535 fit. Sat is a single byte and keeps only its
        // low 8 bits.
        val babyData = byteArrayOf(
            (param.hue shr 8).toByte(), param.hue.toByte(), param.sat.toByte(),
            (lightNumber shr 8).toByte(), lightNumber.toByte()
        ) // LUX 是 10x
        return createColorByteData(5, CLCasterOrderType.hsi.num.toByte(), babyData)
    }

    // RGBW主指令 3
    fun RGBWCommand(
        param: CLBluetoothParam, deviceType: CLFirmwareDeviceType
    ): ByteArray {
        // 1、颜色值换算到 0到 255 2、手动开启未按下时光亮值为0
        val lightNumber =
            if (param.isManuallyOn && !param.isManuallyPress) 0 else (CLViewModel.lightNumberValue * 10).toInt()

        // Each channel is multiplied by 10/1000 and then by 255, so 0–100 maps to 0–255 with
        // truncation: 50 gives 127.5 and is sent as 127. With the two light bytes the payload is 6
        // bytes, matching the subLength of 6 below.
        val babyData: ByteArray = byteArrayOf(
            (param.colorRNumber * 10.0f / 1000.0f * 255.0f).toInt().toByte(),
            (param.colorGNumber * 10.0f / 1000.0f * 255.0f).toInt().toByte(),
            (param.colorBNumber * 10.0f / 1000.0f * 255.0f).toInt().toByte(),
            (param.colorWNumber * 10.0f / 1000.0f * 255.0f).toInt().toByte(),
            (lightNumber shr 8).toByte(), lightNumber.toByte()
        ) // LUX 是 10x
        return createColorByteData(6, CLCasterOrderType.rgbw.num.toByte(), babyData)
    }

    // XY主指令 4
    fun XYCommand(
        param: CLBluetoothParam, deviceType: CLFirmwareDeviceType
    ): ByteArray {
        // 手动开启未按下时光亮值为0
        val lightNumber =
            if (param.isManuallyOn && !param.isManuallyPress) 0 else (CLViewModel.lightNumberValue * 10).toInt()

        // x and y are each rounded with round(4), multiplied by DN(10000) and sent as two
        // big-endian bytes. A result of 3127 goes out as 0x0C 0x37. The light bytes follow, as in
        // the other colour commands.
        val babyData = byteArrayOf(
            ((param.x.round(4) * DN(10000)).toInt() shr 8).toByte(),
            (param.x.round(4) * DN(10000)).toInt().toByte(),        // x * 10000
            ((param.y.round(4) * DN(10000)).toInt() shr 8).toByte(),
            (param.y.round(4) * DN(10000)).toInt().toByte(),        // y * 10000
            (lightNumber shr 8).toByte(), lightNumber.toByte()
        ) // LUX 是 10x
        return createColorByteData(6, CLCasterOrderType.xy.num.toByte(), babyData)
    }

    // GEL主指令 5
    fun GELCommand(
        param: CLBluetoothParam, deviceType: CLFirmwareDeviceType
    ): ByteArray {
        // 手动开启未按下时光亮值为0
        val lightNumber =
            if (param.isManuallyOn && !param.isManuallyPress) 0 else (CLViewModel.lightNumberValue * 10).toInt()

        // Starts with an empty series and a default CLCasterGelXYInfo, which is what gets encoded
        // when no matching entry is found.
        var currentGELColorArray = listOf<CLCasterGelXYInfo>()
        var gelInfoModel =
            CLCasterGelXYInfo()
        // XY[0] ---> 3200K  XY[1] ---> 其他色温
        val currentGELArray =
            if (param.gelNumber == 0) CLMainManager.caster_roscoArr else CLMainManager.caster_leeArr
        // gelNumber 0 selects caster_roscoArr and any other value selects caster_leeArr. A
        // gelColorCardNumber beyond the list keeps the series empty.
        if (currentGELArray.size > param.gelColorCardNumber) {
            currentGELColorArray =
                currentGELArray[param.gelColorCardNumber].series //当前的具体色卡 多个series色温数组型
        }
        // Exactly 3200 takes series[0] and any other temperature takes series[1]. When the series
        // is too short, the default model is kept.
        if (param.gelColorTemperatureNumber == 3200) {
            if (currentGELColorArray.isNotEmpty()) {
                gelInfoModel = currentGELColorArray[0]
            }
        } else {
            if (currentGELColorArray.size > 1) {
                gelInfoModel = currentGELColorArray[1]
            }
        }

        // The chosen entry's x and y go through DN and are then encoded like XYCommand: rounded,
        // times 10000, two big-endian bytes each.
        val babyData = byteArrayOf(
            ((DN(gelInfoModel.x).round(4) * DN(10000)).toInt() shr 8).toByte(),
            (DN(gelInfoModel.x).round(4) * DN(10000)).toInt()
                .toByte(),        // x * 10000
            ((DN(gelInfoModel.y).round(4) * DN(10000)).toInt() shr 8).toByte(),
            (DN(gelInfoModel.y).round(4) * DN(10000)).toInt()
                .toByte(),        // y * 10000
            (lightNumber shr 8).toByte(), lightNumber.toByte()
        )          // LUX 是 10x
        return createColorByteData(6, CLCasterOrderType.gel.num.toByte(), babyData)
    }

    // 灯效指令类 独立的 Effect主指令
    fun EffectCommand(param: CLBluetoothParam, deviceType: CLFirmwareDeviceType): ByteArray {
        // Unlike the colour commands, this light value is not set to 0 by the manual-on flags.
        val lightNumber = (CLViewModel.lightNumberValue * 10).toInt()
        // The fire default applies only to the when below. With subParam null, the let block never
        // runs, so data stays empty and funcNumber and dataLength stay 0. The result is a 13-byte
        // frame with function 0.
        val effectTypeEvent = param.subParam?.effectType ?: EffectType.fire
        // State number 0 builds a start frame; any other number builds a stop frame.
        val isStartEffect = param.state.num == 0
        // The speed setting is multiplied by 25, so 4 becomes 100. Results above 255 keep only
        // their low 8 bits when stored with toByte.
        val newSpeedNumber = param.speedNumber * 25
        var data: ByteArray = ByteArray(0)
        var funcNumber: Byte = 0
        var dataLength = 0
        param.subParam?.let {
            run {
                when (effectTypeEvent) {
                    EffectType.candle -> {
                        funcNumber = CLCasterOrderType.candle.num.toByte()
                        data = ByteArray(4)
                        // A negative colour temperature type is raised to 0 before it is sent;
                        // fire below does the same.
                        val currentColorType =
                            if (it.colorTemperatureType < 0) 0 else it.colorTemperatureType
                        data[0] = newSpeedNumber.toByte()
                        data[1] = currentColorType.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.club -> {
                        funcNumber = CLCasterOrderType.club.num.toByte()
                        data = ByteArray(4)
                        // Integer division maps colorsNumber 3, 6 and 9 to 0, 1 and 2, and 7 gives
                        // 1. Values below 3 give -1 or less and are raised to 0.
                        var colorIndex: Int = (it.colorsNumber / 3) - 1              //0、1、2
                        if (colorIndex < 0) colorIndex = 0
                        data[0] = newSpeedNumber.toByte()
                        data[1] = colorIndex.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.fire -> {
                        funcNumber = CLCasterOrderType.fire.num.toByte()
                        data = ByteArray(4)
                        val currentColorType =
                            if (it.colorTemperatureType < 0) 0 else it.colorTemperatureType
                        data[0] = newSpeedNumber.toByte()
                        data[1] = currentColorType.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.fireworks -> {
                        funcNumber = CLCasterOrderType.firework.num.toByte()
                        data = ByteArray(4)
                        var typeNumber: Int
                        // Mode 0 is sent as 1 and every other mode as 0.
                        if (it.modeNumber == 0) typeNumber = 1
                        else typeNumber = 0
                        data[0] = newSpeedNumber.toByte()
                        data[1] = typeNumber.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.party -> {
                        funcNumber = CLCasterOrderType.party.num.toByte()
                        data = ByteArray(4)
                        data[0] = newSpeedNumber.toByte()
                        // Party sends sat as its second byte, between speed and light.
                        data[1] = it.sat.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.paparazzi -> {
                        funcNumber = CLCasterOrderType.paparazzi.num.toByte()
                        // Paparazzi has no speed byte. Its 7 bytes are phase, flash type, CCT high
                        // and low, GM from getSendGMNumber, and the two light bytes.
                        data = ByteArray(7)
                        val newCCTNumber = it.cct
                        val newGMNumber = getSendGMNumber(it.gm)
                        data[0] = it.phaseNumber.toByte()
                        data[1] = it.flashTypeNumber.toByte()
                        data[2] = (newCCTNumber shr 8).toByte()
                        data[3] = newCCTNumber.toByte()
                        data[4] = newGMNumber
                        data[5] = (lightNumber shr 8).toByte()
                        data[6] = lightNumber.toByte()
                        dataLength = 7
                    }
                    EffectType.pulsing -> {
                        funcNumber = CLCasterOrderType.pulsing.num.toByte()
                        data = ByteArray(5)
                        val modeNumber = it.modeNumber
                        data[0] = newSpeedNumber.toByte()
                        // The second pulsing byte is always 50; the mode goes in byte 2.
                        data[1] = 50.toByte()
                        data[2] = modeNumber.toByte()
                        data[3] = (lightNumber shr 8).toByte()
                        data[4] = lightNumber.toByte()
                        dataLength = 5
                    }
                    EffectType.strobe -> {
                        funcNumber = CLCasterOrderType.strobe.num.toByte()
                        data = ByteArray(4)
                        val modeNumber = it.modeNumber
                        data[0] = newSpeedNumber.toByte()
                        data[1] = modeNumber.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.tv -> {
                        funcNumber = CLCasterOrderType.tv.num.toByte()
                        data = ByteArray(4)
                        // TV sends colorTemperatureType unchanged, without the raise to 0 that
                        // candle and fire apply.
                        val flashTypeNumber = it.colorTemperatureType
                        data[0] = newSpeedNumber.toByte()
                        data[1] = flashTypeNumber.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.copcar -> {
                        funcNumber = CLCasterOrderType.copcar.num.toByte()
                        data = ByteArray(4)
                        // pulsesNumber 1, 2 and 3 are sent as 0, 1 and 2. colorsNumber goes out
                        // unchanged, and there is no speed byte.
                        val currentLightNumber = it.pulsesNumber - 1      //1、2、3 改为 0、1、2
                        val colorsType = it.colorsNumber
                        data[0] = currentLightNumber.toByte()
                        data[1] = colorsType.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.explosion -> {
                        funcNumber =
                            CLCasterOrderType.explosion.num.toByte()
                        data = ByteArray(4)
                        val flashTypeNumb = it.modeNumber
                        data[0] = newSpeedNumber.toByte()
                        data[1] = flashTypeNumb.toByte()
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                    }
                    EffectType.welding -> {
                        funcNumber = CLCasterOrderType.welding.num.toByte()
                        data = ByteArray(5)
                        // minIntensity goes in byte 1 and the mode in byte 2, between speed and
                        // light.
                        val currentLightNumber = it.minIntensity
                        val flashTypeNumb = it.modeNumber
                        data[0] = newSpeedNumber.toByte()
                        data[1] = currentLightNumber.toByte()
                        data[2] = flashTypeNumb.toByte()
                        data[3] = (lightNumber shr 8).toByte()
                        data[4] = lightNumber.toByte()
                        dataLength = 5
                    }
                    EffectType.lightning -> {
                        data = ByteArray(5)
                        // Lightning puts syncNumber first and speed second, and its third byte is
                        // always 0.
                        val currentSpeedNumber = it.syncNumber
                        val flashTypeNumb = 0
                        data[0] = currentSpeedNumber.toByte()
                        data[1] = newSpeedNumber.toByte()
                        data[2] = flashTypeNumb.toByte()
                        data[3] = (lightNumber shr 8).toByte()
                        data[4] = lightNumber.toByte()
                        dataLength = 5
                        funcNumber = CLCasterOrderType.lightning.num.toByte()
                    }
                    EffectType.fluorescentFlicker -> {
                        data = ByteArray(5)
                        val currentValue: Int
                        val orangeValue = it.modeNumber
                        // Any nonzero frequencyNumber is sent as 100. modeNumber follows as the
                        // third byte.
                        if (it.frequencyNumber == 0) currentValue = 0 else currentValue = 100
                        data[0] = newSpeedNumber.toByte()
                        data[1] = currentValue.toByte()
                        data[2] = orangeValue.toByte()
                        data[3] = (lightNumber shr 8).toByte()
                        data[4] = lightNumber.toByte()
                        dataLength = 5
                        funcNumber = CLCasterOrderType.ff.num.toByte()
                    }
                    EffectType.colorChase -> {
                        data = ByteArray(5)
                        val hueValue = it.sat
                        // syncNumber is scaled by 50/100 with truncation, so 0–100 becomes 0–50;
                        // 60 is sent as 30.
                        val colorsValue =
                            ((it.syncNumber.toFloat() / 100f) * 50f).toInt().toByte()
                        data[0] = newSpeedNumber.toByte()
                        data[1] = hueValue.toByte()
                        data[2] = colorsValue
                        data[3] = (lightNumber shr 8).toByte()
                        data[4] = lightNumber.toByte()
                        dataLength = 5
                        funcNumber = CLCasterOrderType.colorchase.num.toByte()
                    }
                    EffectType.cloudsPassing -> {
                        // Uses the same 50/100 scaling of syncNumber as colour chase, but with a
                        // 4-byte payload and no sat byte.
                        data = ByteArray(4)
                        val clouldsValue =
                            ((it.syncNumber.toFloat() / 100f) * 50f).toInt().toByte()
                        data[0] = newSpeedNumber.toByte()
                        data[1] = clouldsValue
                        data[2] = (lightNumber shr 8).toByte()
                        data[3] = lightNumber.toByte()
                        dataLength = 4
                        funcNumber = CLCasterOrderType.clouds.num.toByte()
                    }
                    else -> {}
                }
            }
        }

        // In each listed branch dataLength equals data.size, so the payload passes the fit check.
        // An effect type not listed above leaves function 0 and an empty payload.
        return createLightingEffectByteData(
            dataLength,
            funcNumber,
            data,
            isStartEffect
        )   // 单独拼接命令
    }

}
