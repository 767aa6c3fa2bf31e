/*
 * Builds fixed 19-byte command frames from a CLBluetoothParam, one method per light mode, and each
 * call returns a newly allocated array. Every frame starts with 0x5F 0xF5 and has a command code
 * 0x01 to 0x07 at index 2, an address taken from CLViewModel.lightNumberValue times ten, a mode
 * payload, and a two-byte checksum at 17..18 from getSum, written after the payload.
 * CLFixtureManager.diffientType is read at build time. Orion and OrionFS get their own temperature
 * scale from getDiffientTemperature and two-byte temperature fields, which in most layouts move
 * the later payload bytes one index up. Bytes that are not written stay zero.
 */
package com.selrovel.manager

import com.selrovel.Extension.DN
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.DataProcess
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLViewModel
import kotlin.math.floor

object CLBleCommand {

    /**
     * Converts a colour temperature to the value sent in the frame, using integer division. For
     * Orion and OrionFS up to 10000 the value is cct/50 - 40, so 5600 gives 72 and 10000 gives
     * 160. Above 10000 it is floor(cct/100) + 60, so 10100 gives 161 and 20000 gives 260. Other
     * fixture types use cct/50 - 54, so 5600 gives 58 and 2700 gives 0. There is no clamping, so
     * small inputs give negative results.
     */
    fun getDiffientTemperature(cct: Int): Int {
        return if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
            CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
        ) {
            if (cct <= 10000) {
                (cct / 50) - 40
            } else {
                // Inputs between two hundreds fall onto the lower step: 10050 gives floor(100.5) +
                // 60 = 160, the same value as 10000.
                floor((cct / 100f)).toInt() + 60
            }
        } else {
            (cct / 50) - 54
        }
    }

    /**
     * Converts the sweep effect's minimum or maximum temperature. Unlike getDiffientTemperature,
     * non-Orion types subtract 40 rather than 54, so 5600 gives 72 here. On Orion and OrionFS a
     * maximum inside 6550..10000 uses cct/50 - 40, so 8000 gives 120. A maximum outside that range
     * uses floor(cct/100) + 60, so 12000 gives 180 and 6500 gives 125.
     */
    fun getFillCCTSweep(cct: Int, isMin: Boolean): Int {
        return if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
            CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
        ) {
            // isMin changes the formula only on Orion and OrionFS; on other types both ends are
            // encoded the same way.
            if (isMin) {
                // Min
                (cct / 50) - 40
            } else {
                // Max
                if (cct in 6550..10000) {
                    (cct / 50) - 40
                } else {
                    floor((cct / 100f)).toInt() + 60
                }
            }
        } else {
            (cct / 50) - 40
        }
    }

    /**
     * Builds the CCT frame (command 0x01): the address at 3..4, then the converted temperature and
     * the GM offset. The temperature passes through getDiffientTemperature, so the bytes depend on
     * the current fixture type as well as on param.cct.
     */
    fun CCTCommand(param: CLBluetoothParam): ByteArray {
        val command1Byte = 0x01.toByte()

        // The address is lightNumberValue times ten, truncated to Int and split big-endian. A
        // light number of 100 becomes 1000 and is sent as 0x03, 0xE8. Every builder derives the
        // address the same way.
        val idValue = (CLViewModel.lightNumberValue * 10).toInt()
        val cctValue = getDiffientTemperature(param.cct)
        // GM is scaled through the DN extension and truncated. Adding 100 makes it an offset, so a
        // gmNumber of -30 is sent as 70 and 0 as 100. Only the low eight bits reach the frame.
        val gmNumber = (param.gm * 100.DN()).toInt()
        val gmValue = gmNumber + 100
        //：帧头+端口+命令+ID+CCT+GM+CheckSum(2byte)
        val commandArr = ByteArray(19).apply {
            this[0] = 0x5F.toByte()
            this[1] = 0xF5.toByte()
            this[2] = command1Byte
            this[3] = (idValue shr 8).toByte()  // 地址控制高位
            this[4] = idValue.toByte()  // 地址控制低位
            // Orion and OrionFS temperatures can go above 255 (20000 gives 260), so they take two
            // big-endian bytes and GM moves to index 7. Other types send the temperature in one
            // byte and GM at index 6.
            if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
            ) {
                this[5] = (cctValue shr 8).toByte()  // 色温数据高位
                this[6] = cctValue.toByte()  // 色温数据低位
                this[7] = gmValue.toByte()  // GM偏移数据
            } else {
                this[5] = cctValue.toByte()  // 色温数据
                this[6] = gmValue.toByte()   // GM偏移数据
            }
            // The checksum has to come after every payload byte is set, because getSum reads the
            // array as it stands at that moment. It is stored big-endian in the last two bytes.
            val checkSum = getSum(this)
            this[17] = (checkSum shr 8).toByte()
            this[18] = (checkSum).toByte()
        }

        return commandArr
    }

    /**
     * Builds the HSI frame (command 0x02): hue as two big-endian bytes at 5..6, saturation at 7,
     * and the converted temperature from index 8. A hue of 300 is sent as 0x01, 0x2C.
     */
    fun HSICommand(param: CLBluetoothParam): ByteArray {
        val command2Byte = 0x02.toByte()

        val idValue = (CLViewModel.lightNumberValue * 10).toInt()
        val cctValue = getDiffientTemperature(param.cct)
        val hueValue = param.hue
        val satValue = param.sat
        //：帧头+端口+命令+ID+ (hueHigh)+(hueLow)+sat+cct+CheckSum(2byte)
        val commandArr = ByteArray(19).apply {
            this[0] = 0x5F.toByte()
            this[1] = 0xF5.toByte()
            this[2] = command2Byte
            this[3] = (idValue shr 8).toByte()  // 地址控制高位
            this[4] = idValue.toByte()  // 地址控制低位

            this[5] = (hueValue shr 8).toByte() // hue 高位
            this[6] = hueValue.toByte()  // hue 低位
            this[7] = satValue.toByte()  // 饱和度

            // Only the temperature width depends on the fixture type here, because it is the last
            // field: Orion and OrionFS use 8..9, other types use only 8.
            if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion || CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS) {
                this[8] = (cctValue shr 8).toByte()  // 色温数据高位
                this[9] = cctValue.toByte()  // 色温数据低位
            } else {
                this[8] = cctValue.toByte()  // 色温数据
            }
            val checkSum = getSum(this)
            this[17] = (checkSum shr 8).toByte()
            this[18] = (checkSum).toByte()
        }

        return commandArr
    }

    /**
     * Builds the skin frame (command 0x03). param.gelColorTemperatureNumber goes out as one raw
     * byte with no temperature conversion, and softness is doubled into a two-byte value.
     */
    fun skinCommand(param: CLBluetoothParam): ByteArray {
        val command3Byte = 0x03.toByte()

        val idValue = (CLViewModel.lightNumberValue * 10).toInt()
        val skinValue = param.gelColorTemperatureNumber
        // Multiplying by 200 and then dividing by 100 doubles softness, so 50 becomes 100 and is
        // sent as 0x00, 0x64. The result is truncated to Int.
        val smoothValue = (param.softness * 200 / 100).toInt()
        //：帧头+端口+命令+ID+skin+smooth+CheckSum(2byte)
        val commandArr = ByteArray(19).apply {
            this[0] = 0x5F.toByte()
            this[1] = 0xF5.toByte()
            this[2] = command3Byte
            this[3] = (idValue shr 8).toByte()  // 地址控制高位
            this[4] = idValue.toByte()  // 地址控制低位
            this[5] = skinValue.toByte()  // 色温数据低位
            this[6] = (smoothValue shr 8).toByte() // 平滑数据高位
            this[7] = smoothValue.toByte() // 平滑数据低位
            val checkSum = getSum(this)
            this[17] = (checkSum shr 8).toByte()
            this[18] = (checkSum).toByte()
        }

        return commandArr
    }

    /**
     * Builds the GEL frame (command 0x04): brand index at 5, colour number at 6 and temperature
     * index at 7. After the checksum, one specific checksum value triggers an address rewrite.
     */
    fun GELCommand(param: CLBluetoothParam): ByteArray {
        val command4Byte = 0x04.toByte()

        val idValue = (CLViewModel.lightNumberValue * 10).toInt()
        val brandIndex = param.gelNumber
        val gelNumber = param.gelColorCardNumber
        // Only exactly 3200 maps to index 0; any other value, such as 5600 or 0, maps to 1.
        val cctIndex = if (param.gelColorTemperatureNumber == 3200) 0 else 1
        //：帧头+端口+命令+ID+ brandIndex + gelNumber + newByte + CheckSum(2byte)
        val commandArr = ByteArray(19).apply {
            this[0] = 0x5F.toByte()
            this[1] = 0xF5.toByte()
            this[2] = command4Byte
            this[3] = (idValue shr 8).toByte()  // 地址控制高位
            this[4] = idValue.toByte()  // 地址控制低位
            this[5] = brandIndex.toByte()  // GEL 品牌值
            this[6] = gelNumber.toByte()  // 具体的GEL颜色编号
            this[7] = cctIndex.toByte()  // CCTIndex
            val checkSum = getSum(this)
            this[17] = (checkSum shr 8).toByte()
            this[18] = (checkSum).toByte()

            // A sum of exactly 0x0100 would go out as checksum bytes 0x01, 0x00. In that case the
            // address is replaced with 0x03E7 (999) and the sum is recomputed. As in the source and
            // effect commands, this only happens at address 1000. The
            // payload bytes are written again with the same values, and the new sum is not tested
            // again.
            if (checkSum.toInt() == 0x0100 && idValue == 1000) {
                this[3] = 0x03.toByte() // 地址控制高位
                this[4] = 0xE7.toByte() // 地址控制低位
                this[5] = brandIndex.toByte()  // GEL 品牌值
                this[6] = gelNumber.toByte()  // 具体的GEL颜色编号
                this[7] = cctIndex.toByte()  // CCTIndex
                val fixedCheckSum = getSum(this)
                this[17] = (fixedCheckSum shr 8).toByte()
                this[18] = (fixedCheckSum).toByte()
            }
        }

        return commandArr
    }

    /**
     * Builds the source frame (command 0x05), with the source type's num at index 5 and the source
     * index at 6, each truncated to one byte.
     */
    fun sourceCommand(param: CLBluetoothParam): ByteArray {
        val command5Byte = 0x05.toByte()

        val idValue = (CLViewModel.lightNumberValue * 10).toInt()
        val sourceTypeValue = param.sourceType.num
        val sourceIndex = param.sourceIndexNumber
        //：帧头+端口+命令+ID+ sourceTypeValue + sourceIndex + CheckSum(2byte)
        val commandArr = ByteArray(19).apply {
            this[0] = 0x5F.toByte()
            this[1] = 0xF5.toByte()
            this[2] = command5Byte
            this[3] = (idValue shr 8).toByte()  // 地址控制高位
            this[4] = idValue.toByte()  // 地址控制低位
            this[5] = sourceTypeValue.toByte()
            this[6] = sourceIndex.toByte()
            val checkSum = getSum(this)
            this[17] = (checkSum shr 8).toByte()
            this[18] = (checkSum).toByte()

            // This is the same address rewrite as in the GEL and effect frames, but it applies
            // only to source type 3 with index 13. Other type and index pairs that also sum to
            // 0x0100 keep that checksum.
            if (checkSum.toInt() == 0x0100 &&
                sourceTypeValue == 3 &&
                sourceIndex == 13 &&
                idValue == 1000
            ) {
                this[3] = 0x03.toByte() // 地址控制高位
                this[4] = 0xE7.toByte() // 地址控制低位
                this[5] = sourceTypeValue.toByte()
                this[6] = sourceIndex.toByte()
                val fixedCheckSum = getSum(this)
                this[17] = (fixedCheckSum shr 8).toByte()
                this[18] = (fixedCheckSum).toByte()
            }
        }

        return commandArr
    }

    /**
     * Builds the effect frame (command 0x06). Its common fields are the effect type, the address,
     * the speed at 6 and the state at 7. Effect-specific fields follow from index 8 up to 16. The
     * when block chooses the fields and their positions for Orion versus other fixtures. An effect
     * type that is not listed reaches the empty else, so only the common fields are sent.
     */
    fun effectCommand(param: CLBluetoothParam): ByteArray {
        val command6Byte = 0x06.toByte()

        val idValue = (CLViewModel.lightNumberValue * 10).toInt()
        // A missing subParam or effect type is sent as type 0.
        val effectType = param.subParam?.effectType?.num ?: 0
        val speed = param.speedNumber
        val state = param.state.num
        //：帧头+端口+命令+id+ effectType + effectSpeed + state + CheckSum(2 byte)
        val commandArr = ByteArray(19).apply {
            this[0] = 0x5F.toByte()
            this[1] = 0xF5.toByte()
            this[2] = command6Byte
            // Here index 3 carries the effect type, while in every other builder it holds the
            // address high byte.
            this[3] = effectType.toByte() // 特效类型
            this[4] = (idValue shr 8).toByte()  // 地址控制高位
            this[5] = idValue.toByte()  // 地址控制低位
            this[6] = speed.toByte() // 速度
            this[7] = state.toByte() // 开关
            // Without effect parameters the payload stays empty
            if (param.subParam != null) when (param.subParam?.effectType) {
                EffectType.candle -> {
                    // 1.火焰颜色字段值: type
                    val candleValue = param.subParam?.colorTemperatureType ?: 0
                    // Negative colour types are clamped to 0 before the byte is written; candle
                    // and fire are handled alike.
                    this[8] = (if (candleValue < 0) 0 else candleValue).toByte()
                }

                EffectType.fire -> {
                    // 1.火焰颜色字段值: type
                    val fireValue = param.subParam?.colorTemperatureType ?: 0
                    this[8] = (if (fireValue < 0) 0 else fireValue).toByte()
                }

                EffectType.party -> {
                    // 1.饱和度: sat
                    val partyValue = param.subParam?.sat ?: 0
                    this[8] = partyValue.toByte()
                }

                EffectType.club -> {
                    // 1.颜色数量: colorsNumber
                    val clubColorsValue = param.subParam?.colorsNumber ?: 0
                    // The colour count is sent as count/3 - 1 with integer division, so 3 becomes
                    // 0, 6 becomes 1 and 9 becomes 2. A count below 3 gives -1, which is sent as
                    // 0xFF.
                    this[8] = (clubColorsValue / 3 - 1).toByte()
                    // 2.饱和度: sat
                    val clubSatValue = param.subParam?.sat ?: 0
                    this[9] = clubSatValue.toByte()
                }

                EffectType.fluorescentFlicker -> {
                    // 1.模式: mode
                    val flickerMode = param.subParam?.modeNumber ?: 0
                    this[8] = flickerMode.toByte()
                    // 2.CCT: cct
                    val flickerCCT = param.subParam?.cct ?: 0
                    val flickerTemp = getDiffientTemperature(flickerCCT)
                    // 3.GM
                    val flickerGmNumber = floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                    val flickerGmValue = flickerGmNumber.toInt() + 100
                    // 4.色调
                    val flickerHue = param.subParam?.hue ?: 0
                    // 5.饱和度
                    val flickerSat = param.subParam?.sat ?: 0
                    // 6.频率
                    val flickerFrequency = param.subParam?.frequencyNumber ?: 0

                    // Mode stays at index 8 in both layouts. From the temperature on, Orion and
                    // OrionFS fields sit one index later because the temperature takes two bytes,
                    // so frequency lands at 15 instead of 14.
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[9] = (flickerTemp shr 8).toByte()
                        this[10] = flickerTemp.toByte()
                        this[11] = flickerGmValue.toByte()  // GM偏移数据
                        this[12] = (flickerHue shr 8).toByte()
                        this[13] = (flickerHue).toByte()
                        this[14] = flickerSat.toByte()
                        this[15] = flickerFrequency.toByte()
                    } else {
                        this[9] = flickerTemp.toByte()
                        this[10] = flickerGmValue.toByte()  // GM偏移数据
                        this[11] = (flickerHue shr 8).toByte()
                        this[12] = (flickerHue).toByte()
                        this[13] = flickerSat.toByte()
                        this[14] = flickerFrequency.toByte()
                    }
                }

                EffectType.cloudsPassing -> {
                    // 1.同步方式: sync
                    val cloudSync = param.subParam?.syncNumber ?: 0
                    this[8] = cloudSync.toByte()
                }

                EffectType.lightning -> {
                    // 1.CCT: cct
                    val lightningCCT = param.subParam?.cct ?: 0
                    val lightningTemp = getDiffientTemperature(lightningCCT)
                    // 2.GM
                    val lightningGmNumber =
                        floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                    val lightningGmValue = lightningGmNumber.toInt() + 100
                    // 3.长脉冲时间
                    val lightningLongPulsesNumber = param.subParam?.longPulsesNumber ?: 0
                    // 4.短脉冲模式时间
                    val lightningShortPulseModeNumber =
                        param.subParam?.shortPulseModeNumber ?: 0
                    // 5.短脉冲时间
                    val lightningShortPulsesNumber = param.subParam?.shortPulsesNumber ?: 0
                    // 6.同步
                    val lightningSyncNumber = param.subParam?.syncNumber ?: 0

                    // Lightning has no mode byte, so the temperature starts at index 8. The sync
                    // byte ends at 14 on Orion and OrionFS and at 13 on other types.
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = (lightningTemp shr 8).toByte()
                        this[9] = lightningTemp.toByte()
                        this[10] = lightningGmValue.toByte()  // GM偏移数据
                        this[11] = lightningLongPulsesNumber.toByte()
                        this[12] = lightningShortPulseModeNumber.toByte()
                        this[13] = lightningShortPulsesNumber.toByte()
                        this[14] = lightningSyncNumber.toByte()
                    } else {
                        this[8] = lightningTemp.toByte()
                        this[9] = lightningGmValue.toByte()  // GM偏移数据
                        this[10] = lightningLongPulsesNumber.toByte()
                        this[11] = lightningShortPulseModeNumber.toByte()
                        this[12] = lightningShortPulsesNumber.toByte()
                        this[13] = lightningSyncNumber.toByte()
                    }
                }

                EffectType.strobe -> {
                    // 1.模式: mode
                    val strobeMode = param.subParam?.modeNumber ?: 0
                    // 2.CCT: cct
                    val strobeCCT = param.subParam?.cct ?: 0
                    val strobeTemp = getDiffientTemperature(strobeCCT)
                    // 3.GM
                    val strobeGmNumber: Int = if (strobeMode == 0) {
                        floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                            .toInt() + 100
                    } else {
                        100
                    }
                    val strobeGmValue = strobeGmNumber
                    // 4.色调
                    val strobeHue = param.subParam?.hue ?: 0
                    // 5.饱和度
                    val strobeSat = param.subParam?.sat ?: 0
                    // 6.GEL系列：gelColorCardNumber
                    val strobeGel = param.subParam?.gelColorCardNumber ?: 0
                    // 7.GEL品牌: gelNumber
                    val strobeGelNumber = param.subParam?.gelNumber ?: 0
                    // A missing temperature number defaults to 3200 and so to index 0; any other
                    // value gives 1.
                    val strobeCctNumber =
                        if ((param.subParam?.gelColorTemperatureNumber
                                ?: 3200) == 3200
                        ) 0 else 1
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = strobeMode.toByte()
                        this[9] = (strobeTemp shr 8).toByte()
                        this[10] = strobeTemp.toByte()
                        this[11] = strobeGmValue.toByte()
                        this[12] = (strobeHue shr 8).toByte()
                        this[13] = strobeHue.toByte()
                        this[14] = strobeSat.toByte()
                        this[15] = strobeGel.toByte()
                        // getGelLastValue packs the GEL brand and the temperature index into one
                        // byte. On Orion and OrionFS it goes to index 16, the last byte before the
                        // checksum.
                        val gelLastValue = getGelLastValue(strobeGelNumber, strobeCctNumber)
                        this[16] = gelLastValue.toByte()
                    } else {
                        this[8] = strobeMode.toByte()
                        this[9] = strobeTemp.toByte()
                        this[10] = strobeGmValue.toByte()
                        this[11] = (strobeHue shr 8).toByte()
                        this[12] = strobeHue.toByte()
                        this[13] = strobeSat.toByte()
                        this[14] = strobeGel.toByte()
                        val gelLastValue = getGelLastValue(strobeGelNumber, strobeCctNumber)
                        this[15] = gelLastValue.toByte()
                    }
                }

                // Pulsing and explosion share one field layout: mode at 8, then temperature, GM,
                // hue and saturation. It ends at 14 on Orion and OrionFS and at 13 on other types.
                EffectType.pulsing -> {
                    // 1.模式: mode
                    val pulsingMode = param.subParam?.modeNumber ?: 0
                    // 2.CCT: cct
                    val pulsingCCT = param.subParam?.cct ?: 0
                    val pulsingTemp = getDiffientTemperature(pulsingCCT)
                    // 3.GM
                    val pulsingGmNumber =
                        floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                    val pulsingGmValue = pulsingGmNumber.toInt() + 100
                    // 4.色调
                    val pulsingHue = param.subParam?.hue ?: 0
                    // 5.饱和度
                    val pulsingSat = param.subParam?.sat ?: 0
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = pulsingMode.toByte()
                        this[9] = (pulsingTemp shr 8).toByte()
                        this[10] = pulsingTemp.toByte()
                        this[11] = pulsingGmValue.toByte()  // GM偏移数据
                        this[12] = (pulsingHue shr 8).toByte()
                        this[13] = (pulsingHue).toByte()
                        this[14] = pulsingSat.toByte()
                    } else {
                        this[8] = pulsingMode.toByte()
                        this[9] = pulsingTemp.toByte()
                        this[10] = pulsingGmValue.toByte()  // GM偏移数据
                        this[11] = (pulsingHue shr 8).toByte()
                        this[12] = (pulsingHue).toByte()
                        this[13] = pulsingSat.toByte()
                    }

                }

                EffectType.explosion -> {
                    // 1.模式: mode
                    val explosionMode = param.subParam?.modeNumber ?: 0
                    // 2.CCT: cct
                    val explosionCCT = param.subParam?.cct ?: 0
                    val explosionTemp = getDiffientTemperature(explosionCCT)
                    // 3.GM
                    val explosionGmNumber =
                        floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                    val explosionGmValue = explosionGmNumber.toInt() + 100
                    // 4.色调
                    val explosionHue = param.subParam?.hue ?: 0
                    // 5.饱和度
                    val explosionSat = param.subParam?.sat ?: 0
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = explosionMode.toByte()
                        this[9] = (explosionTemp shr 8).toByte()
                        this[10] = explosionTemp.toByte()
                        this[11] = explosionGmValue.toByte()  // GM偏移数据
                        this[12] = (explosionHue shr 8).toByte()
                        this[13] = (explosionHue).toByte()
                        this[14] = explosionSat.toByte()
                    } else {
                        this[8] = explosionMode.toByte()
                        this[9] = explosionTemp.toByte()
                        this[10] = explosionGmValue.toByte()  // GM偏移数据
                        this[11] = (explosionHue shr 8).toByte()
                        this[12] = (explosionHue).toByte()
                        this[13] = explosionSat.toByte()
                    }
                }

                // Fireworks puts saturation before the temperature, so on Orion and OrionFS the
                // temperature occupies 10..11 and GM sits at 12.
                EffectType.fireworks -> {
                    // 1.模式: mode
                    val fireworksMode = param.subParam?.modeNumber ?: 0
                    // 2.饱和度: sat
                    val fireworksSat = param.subParam?.sat ?: 0
                    // 3.CCT: cct
                    val fireworksCCT = param.subParam?.cct ?: 0
                    val fireworksTemp = getDiffientTemperature(fireworksCCT)
                    // 4.GM
                    val fireworksGmNumber =
                        floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                    val fireworksGmValue = fireworksGmNumber.toInt() + 100
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = fireworksMode.toByte()
                        this[9] = fireworksSat.toByte()
                        this[10] = (fireworksTemp shr 8).toByte()
                        this[11] = fireworksTemp.toByte()
                        this[12] = fireworksGmValue.toByte()  // GM偏移数据
                    } else {
                        this[8] = fireworksMode.toByte()
                        this[9] = fireworksSat.toByte()
                        this[10] = fireworksTemp.toByte()
                        this[11] = fireworksGmValue.toByte()  // GM偏移数据
                    }
                }

                EffectType.paparazzi -> {
                    // 1.CCT: cct
                    val paparazziCCT = param.subParam?.cct ?: 0
                    val paparazziTemp = getDiffientTemperature(paparazziCCT)
                    // 2.GM
                    val paparazziGmNumber =
                        floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                    val paparazziGmValue = paparazziGmNumber.toInt() + 100
                    // 3.频闪模式
                    val paparazziFlashNumber = param.subParam?.flashTypeNumber ?: 0
                    // 4.频率
                    val paparazziFrequencyNumber = param.subParam?.frequencyNumber ?: 0
                    // 5.脉冲
                    val paparazziPulsesNumber = param.subParam?.pulsesNumber ?: 0
                    // 6.相位
                    val paparazziPhaseNumber = param.subParam?.phaseNumber ?: 0
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = (paparazziTemp shr 8).toByte()
                        this[9] = paparazziTemp.toByte()
                        this[10] = paparazziGmValue.toByte()  // GM偏移数据
                        this[11] = paparazziFlashNumber.toByte()
                        this[12] = paparazziFrequencyNumber.toByte()
                        this[13] = paparazziPulsesNumber.toByte()
                        this[14] = paparazziPhaseNumber.toByte()
                    } else {
                        this[8] = paparazziTemp.toByte()
                        this[9] = paparazziGmValue.toByte()  // GM偏移数据
                        this[10] = paparazziFlashNumber.toByte()
                        this[11] = paparazziFrequencyNumber.toByte()
                        this[12] = paparazziPulsesNumber.toByte()
                        this[13] = paparazziPhaseNumber.toByte()
                    }
                }

                // Welding starts with the minimum intensity at 8 and mode at 9. This pushes the
                // temperature to index 10 and saturation to 15 on Orion and OrionFS, or to 14 on
                // other types.
                EffectType.welding -> {
                    // 1.最小亮度
                    val weldingMinValue = param.subParam?.minIntensity ?: 0
                    // 2.模式: mode
                    val weldingMode = param.subParam?.modeNumber ?: 0
                    // 3.CCT: cct
                    val weldingCCT = param.subParam?.cct ?: 0
                    val weldingTemp = getDiffientTemperature(weldingCCT)
                    // 4.GM
                    val weldingGmNumber =
                        floor((param.subParam?.gm?.toFloat() ?: 0f) * 100f)
                    val weldingGmValue = weldingGmNumber.toInt() + 100
                    // 5.色调
                    val weldingHue = param.subParam?.hue ?: 0
                    // 6.饱和度
                    val weldingSat = param.subParam?.sat ?: 0
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = weldingMinValue.toByte()
                        this[9] = weldingMode.toByte()
                        this[10] = (weldingTemp shr 8).toByte()
                        this[11] = weldingTemp.toByte()
                        this[12] = weldingGmValue.toByte()  // GM偏移数据
                        this[13] = (weldingHue shr 8).toByte()
                        this[14] = (weldingHue).toByte()
                        this[15] = weldingSat.toByte()
                    } else {
                        this[8] = weldingMinValue.toByte()
                        this[9] = weldingMode.toByte()
                        this[10] = weldingTemp.toByte()
                        this[11] = weldingGmValue.toByte()  // GM偏移数据
                        this[12] = (weldingHue shr 8).toByte()
                        this[13] = (weldingHue).toByte()
                        this[14] = weldingSat.toByte()
                    }
                }

                EffectType.sweep -> {
                    // 1.最小色温
                    val sweepMinValue = param.subParam?.minNumber ?: 0
                    // Minimum and maximum are converted separately because getFillCCTSweep encodes
                    // them differently on Orion and OrionFS.
                    val sweepMinValuePro = getFillCCTSweep(sweepMinValue, true)
                    // 2.最大色温
                    val sweepMaxValue = param.subParam?.maxNumber ?: 0
                    val sweepMaxValuePro = getFillCCTSweep(sweepMaxValue, false)
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        // Only the maximum gets two bytes on Orion and OrionFS; the minimum stays
                        // a single byte at index 8 in both layouts.
                        this[8] = sweepMinValuePro.toByte()
                        this[9] = (sweepMaxValuePro shr 8).toByte()
                        this[10] = sweepMaxValuePro.toByte()
                    } else {
                        this[8] = sweepMinValuePro.toByte()
                        this[9] = sweepMaxValuePro.toByte()
                    }
                }

                EffectType.tv -> {
                    // 1.TV的种类: type
                    val tvType = param.subParam?.colorTemperatureType ?: 0
                    // TV reads colorTemperatureType like candle and fire, but it does not clamp
                    // negative values.
                    this[8] = tvType.toByte()
                }

                EffectType.skin -> {
                    // 1.skin值: cct
                    val skinValue = param.subParam?.cct ?: 0
                    // Unlike the other effects, the skin value is read from subParam.cct and sent
                    // as one raw byte with no temperature conversion, so only its low eight bits
                    // are kept.
                    this[8] = skinValue.toByte()
                }

                EffectType.breathing -> {
                    // 1.模式: mode
                    val breathingMode = param.subParam?.modeNumber ?: 0
                    // 2.色调
                    val breathingHue = param.subParam?.hue ?: 0
                    // 3.饱和度
                    val breathingSat = param.subParam?.sat ?: 0
                    // 4.CCT: cct
                    val breathingCCT = param.subParam?.cct ?: 0
                    val breathingTemp = getDiffientTemperature(breathingCCT)
                    // 5.GM
                    val breathingGmNumber: Int
                    // Mode 0 uses the GM slider as 100 + floor(100 * gm), so -0.25 gives 75. Other
                    // modes send the neutral 100, as strobe does.
                    if (breathingMode == 0) {
                        val sliderValue = param.subParam?.gm ?: 0
                        breathingGmNumber =
                            100 + (floor(100f * sliderValue.toFloat())).toInt()
                    } else {
                        breathingGmNumber = 100
                    }
                    // 6.GEL系列：gelColorCardNumber
                    val breathingGel = param.subParam?.gelColorCardNumber ?: 0
                    // 7.GEL品牌: gelNumber
                    val breathingGelNumber = param.subParam?.gelNumber ?: 0
                    // 8.色温
                    val breathingCctNumber =
                        if ((param.subParam?.gelColorTemperatureNumber
                                ?: 3200) == 3200
                        ) 0 else 1

                    // The byte layout here is the same as strobe's in both fixture branches: mode,
                    // temperature, GM, hue, saturation, GEL number and the packed
                    // brand/temperature byte.
                    if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                        CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
                    ) {
                        this[8] = (breathingMode).toByte()
                        this[9] = (breathingTemp shr 8).toByte()
                        this[10] = breathingTemp.toByte()
                        this[11] = (breathingGmNumber).toByte()
                        this[12] = (breathingHue shr 8).toByte()
                        this[13] = (breathingHue).toByte()
                        this[14] = (breathingSat).toByte()
                        this[15] = breathingGel.toByte()
                        val gelLastValue =
                            getGelLastValue(breathingGelNumber, breathingCctNumber)
                        this[16] = gelLastValue.toByte()
                    } else {
                        this[8] = (breathingMode).toByte()
                        this[9] = (breathingTemp).toByte()
                        this[10] = (breathingGmNumber).toByte()
                        this[11] = (breathingHue shr 8).toByte()
                        this[12] = (breathingHue).toByte()
                        this[13] = (breathingSat).toByte()
                        this[14] = breathingGel.toByte()
                        val gelLastValue =
                            getGelLastValue(breathingGelNumber, breathingCctNumber)
                        this[15] = gelLastValue.toByte()
                    }
                }

                EffectType.colorChase -> {
                    // 1.饱和度: sat
                    val colorChaseSat = param.subParam?.sat ?: 0
                    this[8] = colorChaseSat.toByte()
                    // 2.同步方式: sync
                    val colorChaseSync = param.subParam?.syncNumber ?: 0
                    this[9] = colorChaseSync.toByte()
                }

                // Colour count and pulse count are sent raw at indices 8 and 9, without the
                // count/3 - 1 conversion that club uses.
                EffectType.copcar -> {
                    // 1.颜色: colorsNumber
                    val copcarColor = param.subParam?.colorsNumber ?: 0
                    val copcarPluse = param.subParam?.pulsesNumber ?: 0
                    this[8] = copcarColor.toByte()
                    this[9] = copcarPluse.toByte()
                }

                else -> {}
            }

            // The sum is taken after the when block so that it covers whatever payload the chosen
            // effect wrote. When subParam is null, only the common fields contribute.
            val checkSum = getSum(this)
            this[17] = (checkSum shr 8).toByte()
            this[18] = (checkSum).toByte()

            // In the effect layout the address sits at indices 4 and 5, which is why the rewrite
            // targets them rather than 3 and 4. With address 1000 the recomputed sum is 0x00FF.
            // This also applies when subParam was null.
            if (checkSum.toInt() == 0x0100 && idValue == 1000) {
                this[4] = 0x03.toByte() // 地址控制高位
                this[5] = 0xE7.toByte() // 地址控制低位
                val fixedCheckSum = getSum(this)
                this[17] = (fixedCheckSum shr 8).toByte()
                this[18] = (fixedCheckSum).toByte()
            }
        }
        return commandArr
    }

    /**
     * Builds the RGBWA frame (command 0x07). Each channel is multiplied by ten, truncated and sent
     * as two big-endian bytes, so a value of 100 becomes 1000 and goes out as 0x03, 0xE8.
     */
    fun RGBWACommand(param: CLBluetoothParam): ByteArray {
        val command7Byte = 0x07.toByte()

        val idValue = (CLViewModel.lightNumberValue * 10).toInt()
        val rValue = (param.colorRNumber * 10).toInt()
        val gValue = (param.colorGNumber * 10).toInt()
        val bValue = (param.colorBNumber * 10).toInt()
        val wValue = (param.colorWNumber * 10).toInt()
        val aValue = (param.colorANumber * 10).toInt()
        val cValue = (param.colorCNumber * 10).toInt()
        val lValue = (param.colorLNumber * 10).toInt()

        // 帧头+端口+命令+id+ R(2byte) + G (2byte) + B(2byte) + W(2byte) + A(2byte) + 2byte校验和
        val commandArr = ByteArray(19).apply {
            this[0] = 0x5F.toByte()
            this[1] = 0xF5.toByte()
            this[2] = command7Byte
            this[3] = (idValue shr 8).toByte()  // 地址控制高位
            this[4] = idValue.toByte()  // 地址控制低位
            this[5] = (rValue shr 8).toByte() // 红色控制高位
            this[6] = rValue.toByte()  // 红色控制低位
            this[7] = (gValue shr 8).toByte() // 绿色控制高位
            this[8] = gValue.toByte()  // 绿色控制低位
            this[9] = (bValue shr 8).toByte() // 蓝色控制高位
            this[10] = bValue.toByte()  // 蓝色控制
            // Orion and OrionFS send amber, C and L after blue and leave out the white channel.
            // Other types send white and then amber, and they leave indices 15 and 16 zero.
            if (CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.Orion ||
                CLFixtureManager.diffientType.value == CLFixtureSelectDiffientType.OrionFS
            ) {
                this[11] = (aValue shr 8).toByte() // 琥珀色控制高位
                this[12] = aValue.toByte()  // 琥珀色控制低位
                this[13] = (cValue shr 8).toByte() // C 控制高位
                this[14] = cValue.toByte()  // C 控制低位
                this[15] = (lValue shr 8).toByte() // L 控制高位
                this[16] = lValue.toByte()  // L 控制低位
            } else {
                this[11] = (wValue shr 8).toByte() // 白色控制高位
                this[12] = wValue.toByte()  // 白色控制低位
                this[13] = (aValue shr 8).toByte() // 琥珀色控制高位
                this[14] = aValue.toByte()  // 琥珀色控制低位
            }
            val checkSum = getSum(this)
            this[17] = (checkSum shr 8).toByte()
            this[18] = (checkSum).toByte()
        }

        return commandArr
    }

    /**
     * Packs the brand into the high nibble and the temperature index into the low nibble, keeping
     * four bits of each. Brand 5 with index 1 gives 0x51, and brand 17 is masked to 1.
     */
    fun getGelLastValue(brandNumber: Int, tempertureNumber: Int): Byte {
        return (((brandNumber and 0xF) shl 4) or (tempertureNumber and 0xF)).toByte()
    }

    /**
     * Returns 1 when a positive input has been transformed to 0, which keeps a positive input from
     * ending as zero; in every other case the transformed value is returned unchanged. For
     * example, (3, 0) gives 1, (0, 0) gives 0 and (3, 5) gives 5. The non-short-circuit and
     * evaluates both comparisons.
     */
    fun preventZero(originNum: Int, transformNum: Int): Int {
        return if ((transformNum == 0) and (originNum > 0)) {
            1
        } else {
            transformNum
        }
    }

    /**
     * Adds the DataProcess.convertHexToInt results for indices 2 through 15, which cover the
     * command code, address and payload. The header bytes and indices 16, 17 and 18 are left out,
     * so a byte written at index 16 does not change the sum. Callers keep only the low sixteen
     * bits when they split the result into two bytes.
     */
    fun getSum(byteArray: ByteArray): Int {
        // Sums bytes 2..15, skipping frame header and checksum
        var sum = 0
        for (i in 2..<16) {
            // The size check lets a shorter array be summed over the indices it has; for a 19-byte
            // frame all fourteen indices are included.
            if (byteArray.size > i) {
                sum += DataProcess.convertHexToInt(byteArray[i].toInt())
            }
        }
        return sum
    }
}
