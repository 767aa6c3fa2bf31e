/*
 * Builds the byte frames sent to lighting fixtures. Each builder fills a fixed-size ByteArray
 * whose byte 0 is 0x5F and byte 1 an opcode, then packs values into big-endian fields, nibbles and
 * bit fields. The values come from a CLBluetoothParam, the shared brightness in CLViewModel or a
 * CLCRMXObject. Kelvin values pass through getDifferentTemperature, which turns them into a step
 * index using the device range from CLMainManager, so frames depend on that global device data.
 * Several builders swap in the zero-brightness frame of lightOffCommand when isManuallyOn is set
 * and isManuallyPress is not. The object keeps no state of its own.
 */
package com.selrovel.mesh.commmad

import android.util.Log
import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.manager.getDeviceCCTMax
import com.selrovel.manager.getDeviceCCTMin
import com.selrovel.manager.getSpecificDifferentTypeCCTMin
import com.selrovel.mesh.manager.CLCRMXObject
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCRMXType
import com.selrovel.utils.CLExtensionOperationType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLRGBWACalibrationType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLViewModel
import kotlin.experimental.or
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.round

object CLMeshCommand {
    /**
     * The four device lists in these predicates share no type, so at most one of them is true for
     * a given device, and a type in none of the lists gets false from all four.
     */
    fun shouldUseMeshCommand(deviceType: CLFirmwareDeviceType): Boolean {
        return deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675 || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200
    }

    fun shouldUseNewBleCommand(deviceType: CLFirmwareDeviceType): Boolean {
        return deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOne || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderLite || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOnePro || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300 || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
    }

    fun shouldUseDedoCommand(deviceType: CLFirmwareDeviceType): Boolean {
        return deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN
    }

    fun shouldUseCasterCommand(deviceType: CLFirmwareDeviceType): Boolean {
        return deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster
    }

    /**
     * Maps a Kelvin value to a step count above the device minimum: 50 K steps up to 10000 and 100
     * K steps above. Each term is divided before subtracting, so remainders are dropped: with a
     * 2700 minimum, 5625 gives 112 - 54 = 58.
     */
    fun getDifferentTemperature(
        cct: Int,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675
    ): Int {
        if (cct <= 10000) {
            return cct / 50 - CLMainManager.getDeviceCCTMin(deviceType) / 50
        }
        // Above 10000 the 100 K step count is added to an offset built from the device range. With
        // min 2700 and max 20000, 15000 gives 200 - 54 - 100 + 150 = 196. Likewise 10100 gives
        // 147, one past the 146 that 10000 yields in the branch above.
        return (((CLMainManager.getDeviceCCTMax(deviceType) - 10000)
                / 50) - (CLMainManager.getDeviceCCTMin(deviceType)
                / 50)
                - ((CLMainManager.getDeviceCCTMax(deviceType)
                - 10000)
                / 100)) + floor(cct / 100f).toInt()
    }

    /**
     * Uses the same two step formulas as getDifferentTemperature, but picks the 50 K one when
     * isMin is true or cct is in 6550..10000. With isMin false, any other cct, including values
     * under 6550, takes the 100 K formula.
     */
    fun getFillCCTSweep(cct: Int, isMin: Boolean, deviceType: CLFirmwareDeviceType): Int {
        if (isMin) {
            return cct / 50 - CLMainManager.getDeviceCCTMin(deviceType) / 50
        }

        if (cct in 6550..10000) {
            return cct / 50 - CLMainManager.getDeviceCCTMin(deviceType) / 50
        }
        return (((CLMainManager.getDeviceCCTMax(deviceType) - 10000) / 50)
                - (CLMainManager.getDeviceCCTMin(deviceType)
                / 50)
                - ((CLMainManager.getDeviceCCTMax(deviceType)
                - 10000)
                / 100)
                + floor(cct / 100f).toInt())
    }

    fun blinkCommand(isBlinkOn: Boolean, deviceType: CLFirmwareDeviceType): ByteArray {
        val timeInterval = if (isBlinkOn) 1000 else 0
        val differentTemperature =
            getDifferentTemperature(CLMainManager.getDeviceCCTMax(deviceType), deviceType)
        // Shares opcode 0x04 and layout with HSIWithLightCommand: hue 0, the 12-bit lumen field
        // holding the interval (1000 or 0), saturation bits 0 and the CCT index of the device
        // maximum.
        val bodyArray = ByteArray(7)
        bodyArray[0] = 0x5F.toByte()
        bodyArray[1] = 0x04
        bodyArray[2] = 0x00.toByte()
        // Infix and/shr bind left to right, so this is (x and 0xF00) shr 8, keeping bits 8-11:
        // 1000 is 0x3E8, so bytes 3-4 become 0x03 and 0xE8.
        bodyArray[3] = (timeInterval and 0xF00 shr 8).toByte()
        bodyArray[4] = timeInterval.toByte()
        bodyArray[5] = (differentTemperature and 0xFF00 shr 8).toByte()
        bodyArray[6] = differentTemperature.toByte()
        return bodyArray
    }

    // 亮度指令
    fun lightCommand(): ByteArray {
        // Brightness is read from the shared view model, not passed in, and toInt truncates, so
        // 45.67 becomes 456, sent as 0x01 0xC8.
        val lightNumber = CLViewModel.Companion.lightNumberValue

        Log.d("Mesh", "亮度为" + CLViewModel.Companion.lightNumber.value)

        val body = (lightNumber * 10).toInt()
        val lightNumberArray = ByteArray(4)
        lightNumberArray[0] = 0x5F.toByte()
        lightNumberArray[1] = 0x01
        lightNumberArray[2] = (body and 0xFF00 shr 8).toByte()
        lightNumberArray[3] = (body and 0xFF).toByte()
        return lightNumberArray
    }

    /**
     * Brightness frame with value 0. Several builders return it in place of their own frame when
     * the param is manually on but not pressed.
     */
    fun lightOffCommand(): ByteArray {
        val lightNumberArray = ByteArray(4)
        lightNumberArray[0] = 0x5F.toByte()
        lightNumberArray[1] = 0x01
        lightNumberArray[2] = 0.toByte()
        lightNumberArray[3] = 0.toByte()
        return lightNumberArray
    }

    // CCT命令
    fun CCTCommand(param: CLBluetoothParam, deviceType: CLFirmwareDeviceType): ByteArray {
        if (param.isManuallyOn && !param.isManuallyPress) {
            return lightOffCommand()
        }
        val differentTemperature = getDifferentTemperature(param.cct, deviceType)
        // gm 0.25 becomes 125, rounded to the hundredth. Only the low 8 bits are sent.
        val body1 = param.gm.round(2).multiply(
            DN(100)
        ).toInt() + 100
        val cctArray = ByteArray(5)
        cctArray[0] = 0x5F.toByte()
        cctArray[1] = 0x02
        // The CCT step index goes big-endian into bytes 2-3: 5600 K with a 2700 K minimum gives
        // 58, sent as 0x00 0x3A.
        cctArray[2] = (differentTemperature shr 8).toByte()
        cctArray[3] = differentTemperature.toByte()
        cctArray[4] = (body1.toByte())
        return cctArray
    }

    // HSI指令
    fun HSIWithLightCommand(
        param: CLBluetoothParam, isRecord: Boolean = false,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675
    ): ByteArray {
        // 设置亮度恢复记录
        var lightNumber: Float
        // Brightness source order: the recorded light when isRecord is true, else the shared
        // value, and individualLightNumber overrides both when shouldUseIndividualLight is set.
        if (isRecord) {
            lightNumber = param.recordLight
        } else {
            lightNumber = CLViewModel.lightNumberValue
        }
        if (param.shouldUseIndividualLight) {
            lightNumber = param.individualLightNumber
        }
        var lumen = (lightNumber * 10).toInt()
        // Unlike the builders that return lightOffCommand, the manual-off case here still sends a
        // full HSI frame with lumen 0, so hue, saturation and CCT still go out.
        if (param.isManuallyOn && !param.isManuallyPress) {
            lumen = 0
        }

        val differentTemperature = getDifferentTemperature(param.cct, deviceType)

        val body1 = param.hue.toInt()
        val body2 = param.sat.toInt()

        // Saturation sits in bits 9-15 above the CCT index, so the index must stay below 512 and
        // saturation below 128 to keep the fields apart. Sat 100 with index 58 gives 0xC83A.
        val body3 = differentTemperature or (body2 shl 9)
        // From here on the name param refers to the output array and shadows the parameter.
        val param = ByteArray(7)
        param[0] = 0x5F.toByte()
        param[1] = 0x04

        // Hue fills 12 bits across byte 2 and the high nibble of byte 3, and lumen fills the low
        // nibble of byte 3 plus byte 4. Hue 300 with lumen 500 gives 0x12, 0xC1, 0xF4.
        param[2] = (body1 and 0xFF0 shr 4).toByte()
        param[3] = (((body1 and 0xF) shl 4) or (lumen and 0xF00 shr 8)).toByte()
        param[4] = (lumen and 0xFF).toByte()
        param[5] = (body3 and 0xFF00 shr 8).toByte()
        param[6] = (body3 and 0xFF).toByte()
        return param
    }

    // 色彩指令
    fun GELCommand(param: CLBluetoothParam): ByteArray {
        if (param.isManuallyOn && !param.isManuallyPress) {
            return lightOffCommand()
        }
        val body1 = param.gelNumber
        val body1Array = ByteArray(2)
        // gelNumber goes into the high nibble. The OR below adds a low bit that is 0 for a 3200
        // gel temperature and 1 for any other value, so gel 2 at 5600 gives 0x21.
        body1Array[0] = (body1 shl 4).toByte()
        val body2 = param.gelColorCardNumber
        // Only the low 8 bits of the color card number are sent.
        body1Array[1] = ((body2 and 0xFF).toByte())
        val body3 = param.gelColorTemperatureNumber == 3200
        val body3_array = ByteArray(1)
        body3_array[0] = (if (body3) 0 else 1).toByte()
        val gelArray = ByteArray(4)
        gelArray[0] = 0x5F.toByte()
        gelArray[1] = 0x07
        gelArray[2] = (body1Array[0].toInt() or body3_array[0].toInt()).toByte()
        gelArray[3] = body1Array[1]
        return gelArray
    }

    // 色彩指令
    fun SOURCECommand(param: CLBluetoothParam): ByteArray {
        if (param.isManuallyOn && !param.isManuallyPress) {
            return lightOffCommand()
        }
        val body1 = param.sourceType.num
        // Source type takes bits 5-7 and the index bits 0-4, so the index must stay under 32 to
        // keep the fields apart: type 2 with index 3 gives 0x43.
        val body2 = (body1 shl 5) or param.sourceIndexNumber
        val gelArray = ByteArray(3)
        gelArray[0] = 0x5F.toByte()
        gelArray[1] = 0x08
        gelArray[2] = body2.toByte()
        return gelArray
    }

    // 特效命令
    fun EffectCommand(
        param: CLBluetoothParam,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675
    ): ByteArray {
        // A null subParam falls back to fire here.
        val effectType = param.subParam?.effectType ?: EffectType.fire
        val speedNumber = param.speedNumber
        val switchNumber = param.state.num
        // Nine bytes: byte 2 is the effect id, byte 3 holds speed and state, and bytes 4-8 hold
        // effect fields. Any byte an effect does not set stays 0.
        var data = ByteArray(9)
        data[0] = 0x5F.toByte()
        data[1] = 0x09

        // Speed takes the high nibble and state the low one, so both must stay below 16: speed 5
        // with state 1 gives 0x51.
        data[3] =
            (((speedNumber shl 4) or ((switchNumber)))).toByte()

        // With no subParam the frame returns here with byte 2 still 0, the same id fire uses, and
        // bytes 4-8 zero.
        val subParam = param.subParam ?: return data

        // 100 is the encoding of a green-magenta of 0 under the offset-by-100 rule.
        val default = 100
        when (effectType) {
            EffectType.fire -> {
                data[2] = 0
                // Negative colorTemperatureType values are sent as 0.
                data[4] =
                    (if (subParam.colorTemperatureType >= 0) subParam.colorTemperatureType else 0).toByte()

            }

            EffectType.candle -> {
                data[2] = 1
                data[4] =
                    (if (subParam.colorTemperatureType >= 0) subParam.colorTemperatureType else 0).toByte()
            }

            EffectType.paparazzi -> {
                data[2] = 2
                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                // Green-magenta is offset by 100 so negatives fit one unsigned byte, rounded to
                // the hundredth: -0.6 becomes 40.
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100
                val eps = subParam.phaseNumber
                // Byte 8 packs flash type in bits 6-7, frequency in bits 4-5 and pulse count in
                // bits 0-3: flash 1, frequency 2 and pulses 5 give 0x65.
                val flash = subParam.flashTypeNumber shl 6
                val freq = subParam.frequencyNumber shl 4
                val pulse = subParam.pulsesNumber
                data[4] = (differentTemperature and 0xFF00 shr 8).toByte()
                data[5] = differentTemperature.toByte()
                data[6] = gm.toByte()
                data[7] = eps.toByte()
                data[8] = (flash or freq or pulse).toByte()
            }

            EffectType.lightning -> {
                data[2] = 3
                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100
                // These three are Bytes, so the OR below is the Byte or from kotlin.experimental.
                // Long pulses take bits 6-7, short pulse mode bits 4-5 and short pulse count the
                // low bits.
                val longFlash = (subParam.longPulsesNumber shl 6).toByte() // 长脉冲
                val shortFlash = (subParam.shortPulseModeNumber shl 4).toByte() // 短脉冲
                val shortFlashCount = subParam.shortPulsesNumber.toByte() // 短脉冲次数
                val intervalCount = subParam.syncNumber

                data[4] = (differentTemperature and 0xFF00 shr 8).toByte()
                data[5] = (differentTemperature and 0xFF).toByte()
                data[6] = gm.toByte()
                data[7] = intervalCount.toByte()
                data[8] = (longFlash or shortFlash or shortFlashCount).toByte()
            }

            EffectType.club -> {
                data[2] = 4
                // The colors count becomes groups of three minus one: 6 gives 1, 3 gives 0, and 0
                // to 2 give -1, sent as 0xFF.
                val density = (subParam.colorsNumber / 3) - 1
                val delta = subParam.sat
                data[4] = density.toByte()
                data[5] = delta.toByte()
            }

            EffectType.copcar -> {
                data[2] = 5
                val hueOffset  = subParam.colorsNumber
                val pulseWidth = subParam.pulsesNumber
                data[4] = hueOffset.toByte()
                data[5] = pulseWidth.toByte()
            }

            EffectType.fireworks -> {
                data[2] = 6
                val type = subParam.modeNumber
                val sat = subParam.sat

                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100

                data[4] = type.toByte() // 类型数据
                // Mode 0 sends the CCT index and gm in bytes 5-7; any other mode sends only
                // saturation in byte 5.
                if (type == 0) {
                    data[5] = (differentTemperature and 0xFF00 shr 8).toByte()
                    data[6] = differentTemperature.toByte()
                    data[7] = gm.toByte()
                } else {
                    data[5] = sat.toByte()
                }
            }

            EffectType.strobe -> {
                data[2] = 7
                val type = subParam.modeNumber // 类型数据
                val hue = subParam.hue
                val sat = subParam.sat


                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100

                val gelColorCardNumber = subParam.gelColorCardNumber
                val gelNumber = subParam.gelNumber
                // The 3200 check reads the top-level param, not subParam, and becomes the
                // low-nibble flag of the gel byte.
                val body3 = param.gelColorTemperatureNumber == 3200
                val body3_array = if (body3) 0 else 1
                data[4] = type.toByte() // 类型数据

                // Mode 0 sends CCT plus gm, mode 1 sends a 16-bit hue plus saturation, and any
                // other mode sends the gel byte and the color card number.
                when (type) {
                    0 -> {
                        data[5] = (differentTemperature and 0xFF00 shr 8).toByte()
                        data[6] = differentTemperature.toByte()
                        data[7] = gm.toByte()
                    }

                    1 -> {
                        data[5] = (hue and 0xFF00 shr 8).toByte()
                        data[6] = hue.toByte()
                        data[7] = sat.toByte()
                    }

                    else -> {
                        data[5] = getGelLastValue(gelNumber, body3_array)
                        data[6] = gelColorCardNumber.toByte()
                    }
                }
            }

            EffectType.tv -> {
                data[2] = 8
                val type = subParam.colorTemperatureType.toByte() // 类型数据
                data[4] = type
            }

            EffectType.party -> {
                data[2] = 9
                val hue = subParam.sat // 类型数据
                data[4] = hue.toByte()
            }

            EffectType.skin -> {
                data[2] = 10
                // Only the low 8 bits of subParam.cct go out here, whereas the other effects
                // convert cct to a step index.
                val type = subParam.cct.toByte() // 类型数据
                data[4] = type
            }

            EffectType.sweep -> {
                data[2] = 11
                // Sweep uses 10 K steps from the minimum of CLMainManager's current type, not from
                // deviceType: 3200 with a 2700 minimum gives 50. The minimum goes big-endian in
                // bytes 4-5 and the maximum in bytes 6-7.
                val minCCT =
                    (subParam.minNumber - CLMainManager.getSpecificDifferentTypeCCTMin(CLMainManager.currentDifferentType())) / 10
                val maxCCT =
                    (subParam.maxNumber - CLMainManager.getSpecificDifferentTypeCCTMin(CLMainManager.currentDifferentType())) / 10
                data[4] = (minCCT and 0xFF00 shr 8).toByte()
                data[5] = (minCCT.toByte())
                data[6] = (maxCCT and 0xFF00 shr 8).toByte()
                data[7] = (maxCCT.toByte())
            }

            EffectType.fluorescentFlicker -> {
                data[2] = 12
                val type = subParam.modeNumber // 类型数据
                val hue = subParam.hue
                val sat = subParam.sat

                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100

                // Frequency goes into byte 8 in both modes.
                val eps = subParam.frequencyNumber

                data[4] = type.toByte() // 类型数据
                if (type == 0) {
                    data[5] = (differentTemperature and 0xFF00 shr 8).toByte()
                    data[6] = differentTemperature.toByte()
                    data[7] = gm.toByte()
                    data[8] = eps.toByte()
                } else {
                    data[5] = (hue and 0xFF00 shr 8).toByte()
                    data[6] = hue.toByte()
                    data[7] = sat.toByte()
                    data[8] = eps.toByte()
                }

            }

            EffectType.explosion -> {
                data[2] = 13
                val type = subParam.modeNumber // 类型数据
                val hue = subParam.hue
                val sat = subParam.sat

                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100

                data[4] = type.toByte() // 类型数据
                // Same split as the other mode-based effects: mode 0 writes CCT and gm, and any
                // other mode writes a 16-bit hue and saturation.
                if (type == 0) {
                    data[5] = (differentTemperature and 0xFF00 shr 8).toByte()
                    data[6] = differentTemperature.toByte()
                    data[7] = gm.toByte()
                } else {
                    data[5] = (hue and 0xFF00 shr 8).toByte()
                    data[6] = hue.toByte()
                    data[7] = sat.toByte()
                }

            }

            EffectType.pulsing -> {
                data[2] = 14
                val type = subParam.modeNumber // 类型数据
                val hue = subParam.hue
                val sat = subParam.sat

                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100

                data[4] = type.toByte() // 类型数据
                if (type == 0) {
                    data[5] = (differentTemperature and 0xFF00 shr 8).toByte()
                    data[6] = differentTemperature.toByte()
                    data[7] = gm.toByte()
                } else {
                    data[5] = (hue and 0xFF00 shr 8).toByte()
                    data[6] = hue.toByte()
                    data[7] = sat.toByte()
                }
            }

            EffectType.welding -> {
                data[2] = 15
                // minIntensity is written to byte 8 whatever the mode.
                val intensity = subParam.minIntensity

                val type = subParam.modeNumber // 类型数据
                val hue = subParam.hue
                val sat = subParam.sat

                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                val gm = round(100 * (subParam.gm.toFloat())).toInt() + 100

                data[4] = type.toByte() // 类型数据
                if (type == 0) {
                    data[5] = (differentTemperature and 0xFF00 shr 8).toByte()
                    data[6] = differentTemperature.toByte()
                    data[7] = gm.toByte()
                } else {
                    data[5] = (hue and 0xFF00 shr 8).toByte()
                    data[6] = hue.toByte()
                    data[7] = sat.toByte()
                }
                data[8] = (intensity.toByte())
            }

            EffectType.colorChase -> {
                data[2] = 16
                val delta = subParam.sat
                val densityBase = subParam.syncNumber

                data[4] = delta.toByte()
                data[5] = densityBase.toByte()
            }

            EffectType.cloudsPassing -> {
                data[2] = 17
                data[4] = subParam.syncNumber.toByte()
            }

            EffectType.breathing -> {
                data[2] = 18
                val type = subParam.modeNumber
                val hue = subParam.hue
                val sat = subParam.sat

                val differentTemperature = getDifferentTemperature(subParam.cct, deviceType)
                // gm keeps the default unless the mode is 0, and only mode 0 writes it into the
                // frame.
                var gm: Int = default
                if (type == 0) {
                    gm = round(100 * (subParam.gm.toFloat())).toInt() + 100
                }

                val gelColorCardNumber = subParam.gelColorCardNumber
                val gelNumber = subParam.gelNumber
                val body3 = param.gelColorTemperatureNumber == 3200
                val body3_array = if (body3) 0 else 1

                data[4] = type.toByte() // 类型数据

                when (type) {
                    0 -> {
                        data[5] = (differentTemperature and 0xFF00 shr 8).toByte()
                        data[6] = differentTemperature.toByte()
                        data[7] = gm.toByte()
                    }

                    1 -> {
                        data[5] = (hue and 0xFF00 shr 8).toByte()
                        data[6] = hue.toByte()
                        data[7] = sat.toByte()
                    }

                    else -> {
                        data[5] = getGelLastValue(gelNumber, body3_array)
                        data[6] = gelColorCardNumber.toByte()
                    }
                }
            }

            else -> {}
        }

        // Effect types with no branch above come back with byte 2 and bytes 4-8 still zero.
        return data
    }

    /**
     * Sets one channel: colorIndex goes in byte 2 and the value times ten, floored, goes
     * big-endian in bytes 3-4. 12.34 gives 123, sent as 0x00 0x7B.
     */
    fun individualCommand(colorIndex: Int, colorNum: Float): ByteArray {
        val body2 = floor(colorNum * 10).toInt()
        val colorCommand = ByteArray(5)
        colorCommand[0] = 0x5F.toByte()
        colorCommand[1] = 0x0A
        colorCommand[2] = colorIndex.toByte()
        colorCommand[3] = (body2 and 0xFF00 shr 8).toByte()
        colorCommand[4] = (body2 and 0xFF).toByte()
        return colorCommand
    }

    fun individualWithLightCommand(
        param: CLBluetoothParam,
        deviceType: CLFirmwareDeviceType
    ): ByteArray {
        // 设置亮度
        val lightNumber = CLViewModel.lightNumberValue
        var lumen = (lightNumber * 10).toInt()
        if (param.isManuallyOn && !param.isManuallyPress) {
            return lightOffCommand()
        }

        // Each channel is scaled by ten and truncated, and only 12 bits per channel fit, so a
        // channel value of 409.5 is the largest that survives intact.
        val body2 = (param.colorRNumber * 10).toInt()
        val body3 = (param.colorGNumber * 10).toInt()
        val body4 = (param.colorBNumber * 10).toInt()
        val body5 = (param.colorANumber * 10).toInt()
        val body6 = (param.colorCNumber * 10).toInt()
        val body7 = (param.colorLNumber * 10).toInt()

        val param = ByteArray(13)
        param[0] = 0x5F.toByte()
        param[1] = 0x0D

        // Brightness here is a plain 16-bit big-endian value, not the 12-bit field of the HSI
        // frame.
        param[2] = (lumen and 0xFF00 shr 8).toByte()
        param[3] = (lumen and 0xFF).toByte()
        // Channels are packed in pairs into three bytes: the first of a pair fills byte 4 plus the
        // high nibble of byte 5, the second the low nibble of byte 5 plus byte 6. R 100.0 and G
        // 50.0 (1000 and 500) give 0x3E, 0x81, 0xF4.
        param[4] = (body2 and 0xFF0 shr 4).toByte()
        param[5] = (((body2 and 0xF) shl 4) or ((body3 and 0xF00) shr 8)).toByte()
        param[6] = (body3 and 0xFF).toByte()
        param[7] = (body4 and 0xFF0 shr 4).toByte()
        param[8] = (((body4 and 0xF) shl 4) or ((body5 and 0xF00) shr 8)).toByte()
        param[9] = (body5 and 0xFF).toByte()
        param[10] = (body6 and 0xFF0 shr 4).toByte()
        param[11] = (((body6 and 0xF) shl 4) or ((body7 and 0xF00) shr 8)).toByte()
        param[12] = (body7 and 0xFF).toByte()
        return param
    }


    fun RGBWACalibrationCommand(
        colorIndex: Int,
        colorNum: Float,
        deviceType: CLFirmwareDeviceType
    ): ByteArray {
        val colorCommand = ByteArray(5)
        colorCommand[0] = 0x5F.toByte()
        colorCommand[1] = 0x0B
        colorCommand[2] = colorIndex.toByte()
        var body2 = 0
        // The encoding depends on what colorIndex names. CCT becomes a step index, GM is rounded
        // to hundredths and offset by 100 (-0.25 gives 75), and every other index uses floored
        // tenths (55.55 gives 555). Each result goes big-endian in bytes 3-4.
        when (CLRGBWACalibrationType.findByValue(colorIndex)) {
            CLRGBWACalibrationType.CCT -> {
                body2 = getDifferentTemperature(colorNum.toInt(), deviceType)
                colorCommand[3] = (body2 and 0xFF00 shr 8).toByte()
                colorCommand[4] = (body2 and 0xFF).toByte()
            }

            // 绿品
            CLRGBWACalibrationType.GM -> {
                body2 = Math.round((colorNum * 100).toDouble()).toInt() + 100
                colorCommand[3] = (body2 and 0xFF00 shr 8).toByte()
                colorCommand[4] = (body2 and 0xFF).toByte()
            }

            else -> {
                body2 = Math.floor((colorNum * 10).toDouble()).toInt()
                colorCommand[3] = (body2 and 0xFF00 shr 8).toByte()
                colorCommand[4] = (body2 and 0xFF).toByte()
            }
        }

        return colorCommand
    }

    fun RGBWACalibrationWithLightCommand(
        param: CLBluetoothParam,
        deviceType: CLFirmwareDeviceType
    ): ByteArray {
        // 设置亮度
        if (param.isManuallyOn && !param.isManuallyPress) {
            return lightOffCommand()
        }
        val lightNumber = CLViewModel.lightNumberValue
        var lumen = (lightNumber * 10).toInt()
        val differentTemperature = getDifferentTemperature(param.cct, deviceType)
        // gm is rounded to hundredths plus 100, as in CCTCommand, and only its low 8 bits are
        // sent.
        val body1 = param.gm.round(2).multiply(
            DN(100)
        ).toInt() + 100

        val body2 = (param.colorRNumber * 10).toInt()
        val body3 = (param.colorGNumber * 10).toInt()
        val body4 = (param.colorBNumber * 10).toInt()
        val body5 = (param.colorWNumber * 10).toInt()


        // R, G, B and W use the same lumen field and 12-bit channel pairing as
        // individualWithLightCommand. The CCT step index follows in bytes 10-11 and the offset gm
        // in byte 12.
        val param = ByteArray(13)
        param[0] = 0x5F.toByte()
        param[1] = 0x0E

        param[2] = (lumen and 0xFF00 shr 8).toByte()
        param[3] = (lumen and 0xFF).toByte()
        param[4] = (body2 and 0xFF0 shr 4).toByte()
        param[5] = (((body2 and 0xF) shl 4) or ((body3 and 0xF00) shr 8)).toByte()
        param[6] = (body3 and 0xFF).toByte()
        param[7] = (body4 and 0xFF0 shr 4).toByte()
        param[8] = (((body4 and 0xF) shl 4) or ((body5 and 0xF00) shr 8)).toByte()
        param[9] = (body5 and 0xFF).toByte()
        param[10] = (differentTemperature and 0xFF00 shr 8).toByte()
        param[11] = (differentTemperature and 0xFF).toByte()
        param[12] = (body1 and 0xFF).toByte()
        return param
    }

    // XY命令
    fun XYCommand(param: CLBluetoothParam): ByteArray {
        if (param.isManuallyOn && !param.isManuallyPress) {
            return lightOffCommand()
        }
        // Chromaticity is rounded to four decimals and sent as ten-thousandths: x 0.3456 becomes
        // 3456, sent as 0x0D 0x80.
        val x = param.x.round(4).multiply(DN(10000)).toInt()
        val y = param.y.round(4).multiply(DN(10000)).toInt()
        val mXYArray = ByteArray(6)
        mXYArray[0] = 0x5F.toByte()
        mXYArray[1] = 0x05
        mXYArray[2] = (x and 0xFF00 shr 8).toByte()
        mXYArray[3] = (x and 0xFF).toByte()
        mXYArray[4] = (y and 0xFF00 shr 8).toByte()
        mXYArray[5] = (y and 0xFF).toByte()
        return mXYArray
    }

    // 扩展指令
    fun correctCommand(
        param: CLBluetoothParam,
        deviceType: CLFirmwareDeviceType,
        reselect: Boolean = false
    ): ByteArray {
        // extensionNum is floored to hundredths and offset by 100, so 0.25 gives 125 and -0.5
        // gives 50. The value byte therefore covers -1.00 to 1.55.
        val extensionNumber = floor(100 * (param.extensionNum.toFloat())).toInt() + 100
        val extensionCommand = ByteArray(4)
        extensionCommand[0] = 0x5F.toByte()
        extensionCommand[1] = 0x0C
        extensionCommand[2] = param.extensionType.toByte()
        extensionCommand[3] = (extensionNumber.toByte())
        // 重新选择时发255
        if (reselect) {
            extensionCommand[3] = 255.toByte()
        }

        Log.d(
            "Mesh",
            "正在发送correctCommand,extensionNumber为" + extensionNumber + ",extensionType为" + param.extensionType
        )
        return extensionCommand
    }

    // 扩展指令
    fun correctForceResetCommand(): ByteArray {
        // Extension frame carrying the reset operation with value byte 0, built without a param.
        val extensionCommand = ByteArray(4)
        extensionCommand[0] = 0x5F.toByte()
        extensionCommand[1] = 0x0C
        extensionCommand[2] = CLExtensionOperationType.reset.num.toByte()
        extensionCommand[3] = (0.toByte())
        return extensionCommand
    }

    // setParam命令
    fun setParam(fanMode: CLSettingFanMode, curveType: CLSelectCurveType): ByteArray {
        val fan = fanMode.num
        val curve = curveType.num
        // Eight bytes, with everything after byte 2 left zero. Fan mode takes the high nibble of
        // byte 2 and curve the low one, so both must be under 16: fan 1 with curve 2 gives 0x12.
        val protocolArray = ByteArray(8)
        protocolArray[0] = 0x5F.toByte()
        protocolArray[1] = 0x20.toByte()
        protocolArray[2] = ((fan shl 4) or (curve)).toByte()
        return protocolArray
    }

    // getParam命令
    fun getParam(): ByteArray {
        // Query frame: opcode 0x21 followed by six zero bytes.
        val protocolArray = ByteArray(8)
        protocolArray[0] = 0x5F.toByte()
        protocolArray[1] = 0x21.toByte()
        return protocolArray
    }

    // crmx命令
    fun CRMXCommand(CRMXObject: CLCRMXObject): ByteArray {
        val protocolArray = ByteArray(11)
        protocolArray[0] = 0x5F.toByte()
        protocolArray[1] = 0x23.toByte()
        // Bits 0-3 are set, so this byte is 0x0F.
        protocolArray[2] =
            ((2.0.pow(0.0).toInt() or 2.0.pow(1.0).toInt() or 2.0.pow(2.0).toInt() or 2.0.pow(3.0).toInt())).toByte() // 四个数据

        // The DMX start address goes big-endian in bytes 3-4: 512 gives 0x02 0x00.
        protocolArray[3] = ((CRMXObject.DMXStartAddress and 0xFF00) shr 8).toByte()
        protocolArray[4] = (CRMXObject.DMXStartAddress).toByte()

        protocolArray[5] = CRMXObject.DMXProtocolMode.toByte()

        // The Classic type sends universe times 2 minus 1, so universe 3 becomes 5, and other
        // types send universe unchanged. The result shares byte 6 with the type number at bit 5
        // and lost behaviour at bit 6, so it must stay under 32.
        var protocol = (if (CRMXObject.CRMXType == CLCRMXType.CRMXClassic) CRMXObject.universe.times(
            2
        ).minus(1) else CRMXObject.universe)

        protocol =
            protocol or (CRMXObject.CRMXType.num shl 5)

        protocol =
            protocol or (CRMXObject.DMXLostBehaviour shl 6)

        protocolArray[6] = protocol.toByte()

        // 逻辑值填充
        if (CRMXObject.linkKeyList.size >= 8) {
            protocolArray[7] =
                (((CRMXObject.linkKeyList[0].toInt()) shl 4) or (CRMXObject.linkKeyList[1].toInt())).toByte()
            protocolArray[8] =
                (((CRMXObject.linkKeyList[2].toInt()) shl 4) or (CRMXObject.linkKeyList[3].toInt())).toByte()
            protocolArray[9] =
                (((CRMXObject.linkKeyList[4].toInt()) shl 4) or (CRMXObject.linkKeyList[5].toInt())).toByte()
            protocolArray[10] =
                (((CRMXObject.linkKeyList[6].toInt()) shl 4) or (CRMXObject.linkKeyList[7].toInt())).toByte()
        }

        return protocolArray
    }

    /**
     * Brand goes in the high nibble and the temperature flag in the low one, each masked to four
     * bits: brand 3 with flag 1 gives 0x31.
     */
    fun getGelLastValue(brandNumber: Int, tempertureNumber: Int): Byte {
        return ((((brandNumber) and 0xF) shl 4) or ((tempertureNumber) and 0xF)).toByte()
    }

    /**
     * Eight-byte frame with opcode 0x30 and every payload byte zero.
     */
    fun heartbeatCommand(): ByteArray {
        val hearCommand = ByteArray(8)
        hearCommand[0] = 0x5F.toByte()
        hearCommand[1] = 0x30
        hearCommand[2] = 0.toByte()
        return hearCommand
    }
}
