/*
 * Builds the fixed 19-byte control frames sent to the fixtures. Every frame starts with bytes 95
 * and 245, carries a command code in byte 2 and a payload after it, and ends with a 16-bit
 * checksum split over bytes 17 (high) and 18 (low). The CCT, HSI, XY, skin, GEL, source, effect
 * and RGBWA builders read values from a CLBluetoothParam and brightness from the shared
 * CLViewModel.lightNumberValue, scaled by ten. Colour temperatures pass through
 * getDiffientTemperature, and the Orion check decides whether that code takes one byte or two,
 * which moves every later field by one position. The GEL, source and effect builders rebuild the
 * frame with light 999 when the checksum comes out as exactly 256 at full brightness, while the
 * fan, curve and heartbeat frames sum their own bytes instead of calling getSum.
 */
package com.selrovel.mesh.commmad

import android.util.Log
import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.isCurrentDifferentTypeOrion
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.manager.getSpecificDifferentTypeCCTMin
import com.selrovel.manager.isSpecificTypeOrion
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.DataProcess
import com.selrovel.utils.EffectType
import com.selrovel.utils.mvvmBase.CLViewModel
import kotlin.math.floor
import kotlin.math.round

/**
 * Holds no state of its own, and every builder allocates a new array, so the caller owns each
 * returned frame. Most Orion checks go through CLMainManager with the deviceType argument, which
 * defaults to an Orion type. The two empty builders ask CLFixtureManager about the current fixture
 * instead.
 */
@OptIn(ExperimentalUnsignedTypes::class)
object CLBleCommand {

    // 根据色温算出fixture的色温
    fun getDiffientTemperature(
        cct: Int,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
    ): Int {
        // Orion types use 50 K steps up to 10000 K and 100 K steps above it, and the two pieces
        // join: 5600 gives 112 - 40 = 72, 10000 gives 160, 10100 gives 101 + 60 = 161 and 20000
        // gives 260. Codes above 255 are why Orion frames spend two bytes on this value. Integer
        // division truncates, so 5620 also gives 72.
        return if (CLMainManager.isSpecificTypeOrion(deviceType)) {
            if (cct <= 10000) {
                cct / 50 - 40
            } else {
                //向下取整
                floor((cct.toFloat() / 100)).toInt() + 60
            }
        } else {
            // Other types subtract 54 instead of 40, so 2700 K maps to 0 and 10000 K to 146, which
            // fits in the single CCT byte those frames use.
            cct / 50 - 54
        }
    }

    /**
     * This is the sweep variant of the same mapping. On Orion types, the minimum always uses the
     * 50 K formula. The maximum uses that formula only between 6550 and 10000 K and switches to
     * the 100 K formula outside that range. For example, a maximum of 12000 gives 120 + 60 = 180,
     * whereas a minimum of 12000 gives 240 - 40 = 200.
     */
    fun getFillCCTSweep(cct: Int, isMin: Boolean, deviceType: CLFirmwareDeviceType): Int {
        return if (CLMainManager.isSpecificTypeOrion(deviceType)) {
            if (isMin) {
                cct / 50 - 40
            } else {
                if (cct in 6550..10000) {
                    cct / 50 - 40
                } else {
                    //向下取整
                    floor((cct.toFloat() / 100)).toInt() + 60
                }
            }
        } else {
            // Non-Orion types subtract 40 here rather than the 54 used by getDiffientTemperature,
            // so 6000 K gives 80 from this method but 66 from that one.
            cct / 50 - 40
        }
    }

    /// 获取校验和
    //From byte 2 to 15 inclusive
    fun getSum(byteArray: ByteArray): Int {
        // The sum skips the two header bytes and adds each byte as converted by
        // DataProcess.convertHexToInt. The size check lets a shorter array be summed without an
        // index error, and every builder here passes 19 bytes. Callers must set every payload byte
        // before calling it, because a byte written afterwards is not reflected in bytes 17 and
        // 18.
        var sum = 0
        for (i in 2..15) {
            if(byteArray.size > i) {
                sum += DataProcess.convertHexToInt(byteArray[i].toInt())
            }
        }
        return sum
    }

    //功率，色温，亮度
    fun emptyCCTCommand(): ByteArray {
        // Builds a CCT frame with zero light, CCT and GM, so the command code 1 in byte 2 is the
        // only non-zero byte the checksum sees.
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 1.toByte() // Light number and power are controlled by CCT command [0-3]
        data[3] = 0.toByte()
        data[4] = 0.toByte() // Light: 0 - 1000 -> 0% - 100%
        // Both branches write zeros, so the choice only decides which positions the CCT and GM
        // fields occupy. The Orion test reads the current fixture from CLFixtureManager, not a
        // deviceType argument.
        if (CLFixtureManager.isCurrentDifferentTypeOrion()) {
            data[5] = 0.toByte() // CCT + Orion diffient
            data[6] = 0.toByte() // CCT + Orion diffient
            data[7] = 0.toByte() // CCT GM + 100
        } else {
            data[5] = 0.toByte() // CCT [2700K-20000k]
            data[6] = 0.toByte() // CCT GM + 100
        }
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        val sum = getSum(data)
        // Byte 17 takes the high byte of the sum and byte 18 the low byte. toByte keeps only the
        // low eight bits of each value.
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum
        return data
    }

    // HSI colour empty
    fun emptyHSICommand(): ByteArray {
        // This is the HSI counterpart of emptyCCTCommand: it sends command code 2 with zero light,
        // hue, saturation and CCT. Its layout branch also uses the current fixture from
        // CLFixtureManager.
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 2.toByte() // Light number and power are controlled by HSI command [0-8]
        data[3] = 0.toByte()
        data[4] = 0.toByte() // Light: 0 - 1000 -> 0% - 100%
        data[5] = 0.toByte() // HSI [0 - sat - 23]
        data[6] = 0.toByte() // HSI [0 - sat - 23]
        data[7] = 0.toByte() // HSI [0 - sat - 23]
        if (CLFixtureManager.isCurrentDifferentTypeOrion()) {
            data[8] = 0.toByte() // CCT + Orion diffient
            data[9] = 0.toByte() // CCT + Orion diffient
        } else {
            data[8] = 0.toByte() // CCT + Orion diffient
        }
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        val sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum
        return data
    }

    // Flash control command
    fun blinkCommand(isBlinkOn: Boolean, deviceType: CLFirmwareDeviceType): ByteArray {
        // Blinking on sends full light 1000, which becomes bytes 3 and 232 in positions 3 and 4.
        // Blinking off sends 0.
        val lightNumber = if (isBlinkOn) 1000 else 0
        // Orion frames get 20000 K, which maps to code 260 and is written as bytes 1 and 4. Other
        // types get 10000 K, which maps to code 146 in a single byte.
        val cct = if (CLMainManager.isSpecificTypeOrion(deviceType)) 20000 else 10000
        val cctNumber = getDiffientTemperature(cct, deviceType)
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 1.toByte() // Light number and power are controlled by CCT command [0-3]
        data[3] = (lightNumber shr 8).toByte()
        data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        if (CLMainManager.isSpecificTypeOrion(deviceType)) {
            data[5] = (cctNumber shr 8).toByte() // CCT + Orion diffient
            data[6] = cctNumber.toByte() // CCT + Orion diffient
            // 100 is the GM byte for a GM offset of zero, because GM goes out as GM × 100 + 100.
            data[7] = 100.toByte() // CCT GM + 100
        } else {
            data[5] = cctNumber.toByte() // CCT [2700K-20000k]
            data[6] = 100.toByte() // CCT GM + 100
        }
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        val sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum
        return data
    }

    // CCT control Command
    fun CCTCommand(
        param: CLBluetoothParam,
        isRecord: Boolean = false,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
    ): ByteArray {
        // Brightness comes from the shared CLViewModel.lightNumberValue, or from the param's
        // recordLight when isRecord is set. It is then scaled by ten and truncated, so 45.67
        // becomes 456 and is sent as bytes 1 and 200.
        val lightNumberValue = CLViewModel.lightNumberValue
        var lightNumber = ((if (isRecord) param.recordLight else lightNumberValue) * 10).toInt()
        //如果灯是关闭状态,发送数据前,将亮度值进行转换
        if (param.isManuallyOn && !param.isManuallyPress) lightNumber = 0

        // The deviceType argument is used for this conversion and also picks the byte layout
        // below, so one value must describe the fixture for both.
        val cctNumber = getDiffientTemperature(param.cct, deviceType)

        // GM is rounded to two decimals, scaled by 100 and offset by 100, so a negative shift
        // still fits an unsigned byte. For example, -0.5 gives 50 and 0.25 gives 125.
        val gmNumber = (param.gm.round(2) * 100.DN()).toInt() + 100
        // The log shows the requested Kelvin value, not the converted code that goes into the
        // frame.
        Log.d("Mesh", "发送色温指令为${param.cct}K")

        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 1.toByte() // Light number and power are controlled by CCT command [0-3]
        data[3] = (lightNumber shr 8).toByte()
        data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        // Orion frames hold the CCT code in bytes 5 and 6, high byte first, with GM in byte 7.
        // Other types fit the code into byte 5 and move GM to byte 6.
        if (CLMainManager.isSpecificTypeOrion(deviceType)) {
            data[5] = (cctNumber shr 8).toByte() // CCT + Orion diffient
            data[6] = cctNumber.toByte() // CCT + Orion diffient
            data[7] = gmNumber.toByte() // CCT GM + 100
        } else {
            data[5] = cctNumber.toByte() // CCT [2700K-20000k]
            data[6] = gmNumber.toByte() // CCT GM + 100
        }

        // [10][11][12][13][14][15][16]: 0x0 set to 0
        val sum = getSum(data)
        // Bytes 7 to 16 that are not written stay zero and count as zero in the sum above.
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum
        return data
    }

    // HSI colour control Command
    fun HSICommand(
        param: CLBluetoothParam,
        isRecord: Boolean = false,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
    ): ByteArray {
        // Brightness is chosen in order: the shared value first, then recordLight when isRecord is
        // set, then individualLightNumber when shouldUseIndividualLight is set. The last
        // assignment wins, so the individual value overrides a recorded one.
        var lightNumberValue = CLViewModel.lightNumberValue
        if (isRecord) lightNumberValue = param.recordLight
        if (param.shouldUseIndividualLight) lightNumberValue = param.individualLightNumber
        var lightNumber = (lightNumberValue * 10).toInt()
        //如果灯是关闭状态,发送数据前,将亮度值进行转换
        if (param.isManuallyOn && !param.isManuallyPress) lightNumber = 0
        // The CCT code is converted with the deviceType argument and sent after hue and
        // saturation.
        val cctNumber = getDiffientTemperature(param.cct, deviceType)
        val H = param.hue
        val S = param.sat
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 2.toByte() // Light number and power are controlled by HSI command [0-8]
        data[3] = (lightNumber shr 8).toByte()
        data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        // Hue takes two bytes, high byte first, so values above 255 survive: 300 is sent as 1 and
        // 44. Saturation gets only byte 7.
        data[5] = (H shr 8).toByte() // HSI [0 - sat - 23]
        data[6] = H.toByte() // HSI [0 - sat - 23]
        data[7] = S.toByte()
        // Orion frames place the CCT code in bytes 8 and 9. Other types use byte 8 alone, and
        // everything from byte 10 onward stays zero.
        if (CLMainManager.isSpecificTypeOrion(deviceType)) {
            data[8] = (cctNumber shr 8).toByte() // CCT + Orion diffient
            data[9] = cctNumber.toByte() // CCT [2700K-20000k]
        } else {
            data[8] = cctNumber.toByte() // CCT + Orion diffient
        }
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        val sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum
        return data
    }

    //XY模式
    fun XYCommand(param: CLBluetoothParam): ByteArray {
        // The XY frame uses command code 8 and reads brightness only from the shared value, never
        // from recordLight. It is zeroed when the light is manually on but not pressed.
        val lightNumberValue = CLViewModel.lightNumberValue
        var lightNumber = (lightNumberValue * 10).toInt()
        //如果灯是关闭状态,发送数据前,将亮度值进行转换
        if (param.isManuallyOn && !param.isManuallyPress) lightNumber = 0

        // 四舍五入并保留3位小数
        val xNumber = (param.x.round(3) * 1000.DN()).toInt()
        // Coordinates are rounded to three decimals and scaled by 1000, so 0.5 becomes 500 and is
        // sent as 1 and 244. x fills bytes 5 and 6 and y fills bytes 7 and 8.
        val yNumber = (param.y.round(3) * 1000.DN()).toInt()

        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 8.toByte()
        data[3] = (lightNumber shr 8).toByte()
        data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        // 0-1000 -> 0.000 -> 1.000
        data[5] = (xNumber shr 8).toByte()
        data[6] = xNumber.toByte()
        data[7] = (yNumber shr 8).toByte()
        data[8] = yNumber.toByte()
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        val sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum
        return data
    }

    // Skin control command
    fun skinCommand(param: CLBluetoothParam): ByteArray {
        // The skin frame uses command code 3 and sends the shared brightness without the manual-on
        // zeroing the other builders apply. gelColorTemperatureNumber supplies the skin type in
        // byte 5.
        val lightNumberValue = CLViewModel.lightNumberValue
        val lightNumber = (lightNumberValue * 10).toInt()
        val typeNumber = param.gelColorTemperatureNumber
        // Softness is moved onto the 0-200 scale with integer arithmetic, multiplying before
        // dividing: 50 becomes 100 and 33 becomes 66.
        val softnessNumber = param.softness * 200 / 100
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 3.toByte()
        data[3] = (lightNumber shr 8).toByte()
        data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        data[5] = typeNumber.toByte() // Skin type
        data[6] = (softnessNumber shr 8).toByte() // Skin softness: 0 - 200 - > 0% - 100%
        data[7] = softnessNumber.toByte() // Skin softness: 0 - 200 - > 0% - 100%
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        val sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum
        return data
    }

    // GEL color control command
    fun GELCommand(param: CLBluetoothParam): ByteArray {
        // The GEL frame uses command code 4 and takes brightness from the shared value only.
        var lightNumber = (CLViewModel.lightNumberValue * 10).toInt()
        if (param.isManuallyOn && !param.isManuallyPress) lightNumber = 0
        val brandNumber = param.gelNumber
        val colorNumber = param.gelColorCardNumber
        // Only exactly 3200 selects 0. Any other value, such as 5600 or an unset 0, selects 1.
        val colorTempNumber = if (param.gelColorTemperatureNumber == 3200) 0 else 1
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 4.toByte()
        data[3] = (lightNumber shr 8).toByte()
        data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        // Bytes 5 to 7 hold the gel brand, the colour card index and the temperature flag, one
        // byte each.
        data[5] = brandNumber.toByte()
        data[6] = colorNumber.toByte()
        data[7] = colorTempNumber.toByte()
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        var sum = getSum(data)
        // The checksum is written once here and may be replaced by the branch that follows.
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum

        // a checksum of 256 is avoided by sending light 999 instead
        if (sum == 256 && lightNumber == 1000) {
            // The light is rewritten as 999, so bytes 3 and 4 become 3 and 231 instead of 3 and
            // 232, and the checksum is computed again. Only full brightness 1000 qualifies,
            // because the replacement value is fixed.
            data[3] = 3.toByte()
            data[4] = 231.toByte()
            data[5] = brandNumber.toByte()
            data[6] = colorNumber.toByte()
            data[7] = colorTempNumber.toByte()
            sum = getSum(data)
            data[17] = (sum shr 8).toByte()
            data[18] = sum.toByte()
        }
        return data
    }

    // SOURCE control command
    fun sourceCommand(param: CLBluetoothParam): ByteArray {
        // The source frame uses command code 5. Byte 5 carries the source type's num and byte 6
        // the index within that type.
        var lightNumber = (CLViewModel.lightNumberValue * 10).toInt()
        if (param.isManuallyOn && !param.isManuallyPress) lightNumber = 0
        val typeNumber = param.sourceType.num
        val numberValue = param.sourceIndexNumber
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 5.toByte()
        data[3] = (lightNumber shr 8).toByte()
        data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        data[5] = typeNumber.toByte()
        data[6] = numberValue.toByte()
        // [10][11][12][13][14][15][16]: 0x0 set to 0
        var sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum

        // a checksum of 256 is avoided by sending light 999 instead
        if (sum == 256 && typeNumber == 3 && numberValue == 13 && lightNumber == 1000) {
            // The light-999 rewrite here applies to just one combination: source type 3, index 13,
            // full light and a sum of 256. Any other frame keeps the checksum computed above.
            data[3] = 3.toByte()
            data[4] = 231.toByte()
            data[5] = typeNumber.toByte()
            data[6] = numberValue.toByte()
            sum = getSum(data)
            data[17] = (sum shr 8).toByte()
            data[18] = sum.toByte()
        }
        return data
    }

    // EFFECT control model
    fun effectCommand(
        param: CLBluetoothParam,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
    ): ByteArray {

        // light: 0-1000, bytes: 4 to 5
        val lightNumber = (CLViewModel.lightNumberValue * 10).toInt()

        // effect type: byte 3
        val typeNumber = param.subParam?.effectType?.num ?: 0

        // effect speed: byte 6
        val speedNumber = param.speedNumber

        // effect state: byte 7
        val stateNumber = param.state.num

        // Effect frames use their own header layout: effect type in byte 3, light in bytes 4 and
        // 5, speed in byte 6 and state in byte 7. Each effect's fields start at byte 8.
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 6.toByte()

        data[3] = typeNumber.toByte() // effect type
        data[4] = (lightNumber shr 8).toByte() // Light: 0 - 1000 -> 0% - 100%
        data[5] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
        data[6] = speedNumber.toByte() // effect speed
        data[7] = stateNumber.toByte() // effect state

        var subParam = param.subParam
        // With no subParam, the frame keeps effect type 0 and no payload.
        if (subParam != null) {
            // Each branch writes a fixed field order. Orion types spend an extra byte on the CCT
            // code, so every field after it moves one position later. Effect types without a
            // branch leave bytes 8 to 16 zero.
            when (subParam.effectType) {
                EffectType.strobe -> {
                    // The strobe effect takes GM from subParam only in mode 0; any other mode
                    // sends the neutral 100. In mode 0, a gm of 0.25 gives 25 + 100 = 125.
                    val modeNumber = subParam.modeNumber
                    val hue = subParam.hue
                    val satNumber = subParam.sat
                    val colorCardNumber = subParam.gelColorCardNumber
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    var gmNumber = 100
                    if (modeNumber == 0) {
                        gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    }
                    val brandNumber = subParam.gelNumber
                    val colorTempNumber = if (subParam.gelColorTemperatureNumber == 3200) 0 else 1
                    // The gel brand and the 3200-or-not flag are packed into one byte by
                    // getGelLastValue, so brand 2 with flag 1 gives 0x21.
                    val gelByte = getGelLastValue(brandNumber, colorTempNumber)
                    // In Orion strobe frames, mode, the two-byte CCT code, GM, the two-byte hue,
                    // saturation, colour card and the gel byte fill bytes 8 to 16.
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = modeNumber.toByte()
                        data[9] = (cctNumber shr 8).toByte()
                        data[10] = cctNumber.toByte()
                        data[11] = gmNumber.toByte()
                        data[12] = (hue shr 8).toByte()
                        data[13] = hue.toByte()
                        data[14] = satNumber.toByte()
                        data[15] = colorCardNumber.toByte()
                        data[16] = gelByte
                    } else {
                        data[8] = modeNumber.toByte()
                        data[9] = cctNumber.toByte()
                        data[10] = gmNumber.toByte()
                        data[11] = (hue shr 8).toByte()
                        data[12] = hue.toByte()
                        data[13] = satNumber.toByte()
                        data[14] = colorCardNumber.toByte()
                        data[15] = gelByte
                    }
                }
                // Pulsing always sends the subParam's GM, unlike strobe, and has no gel or colour
                // card fields.
                EffectType.pulsing -> {

                    val modeNumber = subParam.modeNumber
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    val gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100

                    val hue = subParam.hue
                    val sat = subParam.sat

                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = modeNumber.toByte()
                        data[9] = (cctNumber shr 8).toByte()
                        data[10] = cctNumber.toByte()
                        data[11] = gmNumber.toByte()
                        data[12] = (hue shr 8).toByte()
                        data[13] = hue.toByte()
                        data[14] = sat.toByte()
                    } else {
                        data[8] = modeNumber.toByte()
                        data[9] = cctNumber.toByte()
                        data[10] = gmNumber.toByte()
                        data[11] = (hue shr 8).toByte()
                        data[12] = hue.toByte()
                        data[13] = sat.toByte()
                    }

                }

                // Sweep limits are Kelvin values, offset by the minimum CCT of
                // CLMainManager.currentDifferentType() rather than the deviceType argument and
                // then divided by 10. If that minimum were 2700, a limit of 5600 would become 290
                // and be sent as bytes 1 and 34.
                EffectType.sweep -> {
                    var minNumber = subParam.minNumber
                    minNumber -= CLMainManager.getSpecificDifferentTypeCCTMin(CLMainManager.currentDifferentType())
                    minNumber /= 10
                    var maxNumber = subParam.maxNumber
                    maxNumber -= CLMainManager.getSpecificDifferentTypeCCTMin(CLMainManager.currentDifferentType())
                    maxNumber /= 10

                    // Masking with 0xFF00 before the shift keeps only the second byte of each
                    // limit. The low-byte lines rely on toByte to keep the low eight bits.
                    data[8] = ((minNumber and 0xFF00) shr 8).toByte()
                    data[9] = minNumber.toByte()
                    data[10] = ((maxNumber and 0xFF00) shr 8).toByte()
                    data[11] = maxNumber.toByte()
                }
                // TV, candle and fire send only colorTemperatureType in byte 8. Candle and fire
                // clamp a negative type to 0, while TV sends it as it is.
                EffectType.tv -> {
                    val cctTag = subParam.colorTemperatureType.toByte()
                    data[8] = cctTag
                }
                EffectType.candle -> {
                    val candleTag = subParam.colorTemperatureType
                    data[8] = (if (candleTag < 0) 0 else candleTag).toByte()
                }
                EffectType.fire -> {
                    val fireTag = subParam.colorTemperatureType
                    data[8] = (if (fireTag < 0) 0 else fireTag).toByte()
                }
                // The skin effect sends subParam.cct without getDiffientTemperature, so only its
                // low eight bits reach byte 8.
                EffectType.skin -> {
                    val skinTag = subParam.cct
                    data[8] = skinTag.toByte()
                }
                // Paparazzi sends CCT and GM, followed by flash power, frequency, burst count and
                // interval, one byte each.
                EffectType.paparazzi -> {
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    val gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    val flashPower = subParam.flashTypeNumber
                    val freqNumber = subParam.frequencyNumber
                    val bursNumber = subParam.pulsesNumber
                    val intervalNumber = subParam.phaseNumber
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = (cctNumber shr 8).toByte()
                        data[9] = cctNumber.toByte()
                        data[10] = gmNumber.toByte()
                        data[11] = flashPower.toByte()
                        data[12] = freqNumber.toByte()
                        data[13] = bursNumber.toByte()
                        data[14] = intervalNumber.toByte()
                    } else {
                        data[8] = cctNumber.toByte()
                        data[9] = gmNumber.toByte()
                        data[10] = flashPower.toByte()
                        data[11] = freqNumber.toByte()
                        data[12] = bursNumber.toByte()
                        data[13] = intervalNumber.toByte()
                    }
                }
                // Lightning has the same shape as paparazzi, with long-pulse power, short-pulse
                // mode, short-pulse power and syncNumber after GM.
                EffectType.lightning -> {
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    val gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    val longPower = subParam.longPulsesNumber
                    val shortModeNumber = subParam.shortPulseModeNumber
                    val shortPower = subParam.shortPulsesNumber
                    val intervalNumber = subParam.syncNumber
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = (cctNumber shr 8).toByte()
                        data[9] = cctNumber.toByte()
                        data[10] = gmNumber.toByte()
                        data[11] = longPower.toByte()
                        data[12] = shortModeNumber.toByte()
                        data[13] = shortPower.toByte()
                        data[14] = intervalNumber.toByte()
                    } else {
                        data[8] = cctNumber.toByte()
                        data[9] = gmNumber.toByte()
                        data[10] = longPower.toByte()
                        data[11] = shortModeNumber.toByte()
                        data[12] = shortPower.toByte()
                        data[13] = intervalNumber.toByte()
                    }
                }
                // Fireworks puts the mode and an effect number taken from sat ahead of the colour,
                // so its CCT code starts at byte 10.
                EffectType.fireworks -> {
                    val modelNumber = subParam.modeNumber
                    val effectNumber = subParam.sat
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    val gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = modelNumber.toByte()
                        data[9] = effectNumber.toByte()
                        data[10] = (cctNumber shr 8).toByte()
                        data[11] = cctNumber.toByte()
                        data[12] = gmNumber.toByte()
                    } else {
                        data[8] = modelNumber.toByte()
                        data[9] = effectNumber.toByte()
                        data[10] = cctNumber.toByte()
                        data[11] = gmNumber.toByte()
                    }
                }
                // Clouds passing sends only syncNumber, in byte 8.
                EffectType.cloudsPassing -> {
                    val effectNumber = subParam.syncNumber
                    data[8] = effectNumber.toByte()
                }
                // Welding leads with minIntensity and a flash number taken from modeNumber,
                // followed by CCT, GM, two-byte hue and saturation.
                EffectType.welding -> {
                    val minNumber = subParam.minIntensity
                    val flashNumber = subParam.modeNumber
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    val gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    val hue = subParam.hue
                    val sat = subParam.sat
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = minNumber.toByte()
                        data[9] = flashNumber.toByte()
                        data[10] = (cctNumber shr 8).toByte()
                        data[11] = cctNumber.toByte()
                        data[12] = gmNumber.toByte()
                        data[13] = (hue shr 8).toByte()
                        data[14] = hue.toByte()
                        data[15] = sat.toByte()
                    } else {
                        data[8] = minNumber.toByte()
                        data[9] = flashNumber.toByte()
                        data[10] = cctNumber.toByte()
                        data[11] = gmNumber.toByte()
                        data[12] = (hue shr 8).toByte()
                        data[13] = hue.toByte()
                        data[14] = sat.toByte()
                    }
                }
                // Club turns colorsNumber into a pattern index by dividing by 3 and subtracting 1,
                // so 3 colours give 0 and 6 give 1. Integer division also sends 7 as 1.
                EffectType.club -> {
                    // patternType / 3 - 1
                    val patternNumber = subParam.colorsNumber / 3 - 1
                    val sat = subParam.sat

                    data[8] = patternNumber.toByte()
                    data[9] = sat.toByte()
                }
                // Colour chase takes its pattern from sat and its effect number from syncNumber.
                EffectType.colorChase -> {
                    val patternNumber = subParam.sat
                    val effectNumber = subParam.syncNumber

                    data[8] = patternNumber.toByte()
                    data[9] = effectNumber.toByte()
                }
                // Party sends only sat, in byte 8.
                EffectType.party -> {
                    val effectNumber = subParam.sat
                    data[8] = effectNumber.toByte()
                }
                // Cop car sends colorsNumber directly, without club's division, and sends
                // pulsesNumber in byte 9.
                EffectType.copcar -> {
                    val patternNumber = subParam.colorsNumber
                    val effectNumber = subParam.pulsesNumber
                    data[8] = patternNumber.toByte()
                    data[9] = effectNumber.toByte()
                }
                // Explosion uses the same field order as pulsing: mode, CCT, GM, two-byte hue and
                // saturation.
                EffectType.explosion -> {
                    val modeNumber = subParam.modeNumber
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    val gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    val hue = subParam.hue
                    val sat = subParam.sat
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = modeNumber.toByte()
                        data[9] = (cctNumber shr 8).toByte()
                        data[10] = cctNumber.toByte()
                        data[11] = gmNumber.toByte()
                        data[12] = (hue shr 8).toByte()
                        data[13] = hue.toByte()
                        data[14] = sat.toByte()
                    } else {
                        data[8] = modeNumber.toByte()
                        data[9] = cctNumber.toByte()
                        data[10] = gmNumber.toByte()
                        data[11] = (hue shr 8).toByte()
                        data[12] = hue.toByte()
                        data[13] = sat.toByte()
                    }
                }
                // Fluorescent flicker uses the pulsing layout plus frequencyNumber as a trailing
                // type byte.
                EffectType.fluorescentFlicker -> {
                    val modeNumber = subParam.modeNumber
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    val gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    val hue = subParam.hue
                    val sat = subParam.sat
                    val typeNumber = subParam.frequencyNumber
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = modeNumber.toByte()
                        data[9] = (cctNumber shr 8).toByte()
                        data[10] = cctNumber.toByte()
                        data[11] = gmNumber.toByte()
                        data[12] = (hue shr 8).toByte()
                        data[13] = hue.toByte()
                        data[14] = sat.toByte()
                        data[15] = typeNumber.toByte()
                    } else {
                        data[8] = modeNumber.toByte()
                        data[9] = cctNumber.toByte()
                        data[10] = gmNumber.toByte()
                        data[11] = (hue shr 8).toByte()
                        data[12] = hue.toByte()
                        data[13] = sat.toByte()
                        data[14] = typeNumber.toByte()
                    }
                }
                // Breathing builds the same layout as strobe, including GM from subParam only in
                // mode 0 and the packed gel byte.
                EffectType.breathing -> {
                    val modeNumber = subParam.modeNumber
                    val hue = subParam.hue
                    val satNumber = subParam.sat
                    val colorCardNumber = subParam.gelColorCardNumber
                    val cctNumber = getDiffientTemperature(subParam.cct, deviceType)
                    var gmNumber = 100
                    if (modeNumber == 0) {
                        gmNumber = round(subParam.gm.toFloat() * 100).toInt() + 100
                    }
                    val brandNumber = subParam.gelNumber
                    val colorTempNumber = if (subParam.gelColorTemperatureNumber == 3200) 0 else 1
                    val gelByte = getGelLastValue(brandNumber, colorTempNumber)
                    if (CLMainManager.isSpecificTypeOrion(deviceType)) {
                        data[8] = modeNumber.toByte()
                        data[9] = (cctNumber shr 8).toByte()
                        data[10] = cctNumber.toByte()
                        data[11] = gmNumber.toByte()
                        data[12] = (hue shr 8).toByte()
                        data[13] = hue.toByte()
                        data[14] = satNumber.toByte()
                        data[15] = colorCardNumber.toByte()
                        data[16] = gelByte
                    } else {
                        data[8] = modeNumber.toByte()
                        data[9] = cctNumber.toByte()
                        data[10] = gmNumber.toByte()
                        data[11] = (hue shr 8).toByte()
                        data[12] = hue.toByte()
                        data[13] = satNumber.toByte()
                        data[14] = colorCardNumber.toByte()
                        data[15] = gelByte
                    }
                }
                else -> {}
            }
        }
        // The checksum is taken only once the payload is complete, because getSum reads the effect
        // fields written above.
        var sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum
        data[18] = sum.toByte() // sum

        // a checksum of 256 is avoided by sending light 999 instead
        if (sum == 256 && lightNumber == 1000) {
            // Light sits in bytes 4 and 5 in effect frames, so the 999 rewrite targets those
            // positions instead of bytes 3 and 4.
            data[4] = 3.toByte()
            data[5] = 231.toByte()
            sum = getSum(data)
            data[17] = (sum shr 8).toByte()
            data[18] = sum.toByte()
        }

        return data
    }

    // RGBWA control Command
    fun RGBWACommand(
        param: CLBluetoothParam,
        deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
    ): ByteArray {
        // The RGBWA frame uses command code 7 and zeroes light the same way the CCT builder does
        // when the light is manually on but not pressed.
        val lightNumberValue = CLViewModel.lightNumberValue
        var lightNumber = (lightNumberValue * 10).toInt()
        //如果灯是关闭状态,发送数据前,将亮度值进行转换
        if (param.isManuallyOn && !param.isManuallyPress) lightNumber = 0
        // Each channel is scaled by ten and truncated, then sent as two bytes, high byte first:
        // 50.5 becomes 505 and is sent as 1 and 249.
        val colorRNumber = (param.colorRNumber * 10).toInt()
        val colorGNumber = (param.colorGNumber * 10).toInt()
        val colorBNumber = (param.colorBNumber * 10).toInt()
        val colorWNumber = (param.colorWNumber * 10).toInt()
        val colorANumber = (param.colorANumber * 10).toInt()
        val colorCNumber = (param.colorCNumber * 10).toInt()
        val colorLNumber = (param.colorLNumber * 10).toInt()
        val data = ByteArray(19)
        data[0] = 95.toByte()
        data[1] = 245.toByte()
        data[2] = 7.toByte()
        // Orion frames carry R, G, B, A, C and L in bytes 5 to 16 and do not send W. Other types
        // carry R, G, B, W and A in bytes 5 to 14 and do not send C or L.
        if (CLMainManager.isSpecificTypeOrion(deviceType)) {
            data[3] = (lightNumber shr 8).toByte()
            data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
            data[5] = (colorRNumber shr 8).toByte()
            data[6] = colorRNumber.toByte()
            data[7] = (colorGNumber shr 8).toByte()
            data[8] = colorGNumber.toByte()
            data[9] = (colorBNumber shr 8).toByte()
            data[10] = colorBNumber.toByte()
            data[11] = (colorANumber shr 8).toByte()
            data[12] = colorANumber.toByte()
            data[13] = (colorCNumber shr 8).toByte()
            data[14] = colorCNumber.toByte()
            data[15] = (colorLNumber shr 8).toByte()
            data[16] = colorLNumber.toByte()
        } else {
            data[3] = (lightNumber shr 8).toByte()
            data[4] = lightNumber.toByte() // Light: 0 - 1000 -> 0% - 100%
            data[5] = (colorRNumber shr 8).toByte()
            data[6] = colorRNumber.toByte()
            data[7] = (colorGNumber shr 8).toByte()
            data[8] = colorGNumber.toByte()
            data[9] = (colorBNumber shr 8).toByte()
            data[10] = colorBNumber.toByte()
            data[11] = (colorWNumber shr 8).toByte()
            data[12] = colorWNumber.toByte()
            data[13] = (colorANumber shr 8).toByte()
            data[14] = colorANumber.toByte()
        }
        val sum = getSum(data)
        data[17] = (sum shr 8).toByte() // sum takes 2 bytes (uint16), use [17] as the most significant byte (MSB)
        data[18] = sum.toByte() // sum takes 2 bytes (uint16), use [18] as the least significant byte (LSB)
        return data
    }

    // 风扇模式
    fun setFanMode(mode: CLSettingFanMode): ByteArray {
        // The fan mode frame uses command code 32, with the mode's num in byte 3 and zeros after
        // it.
        val data = ByteArray(19)
        data[0] = 95.toUByte().toByte()
        data[1] = 245.toUByte().toByte()
        data[2] = 32.toUByte().toByte()
        data[3] = mode.num.toByte()
        // [4][5][6][7][8][9][10][11][12][13][14][15][16]: 0 set to 0
        var sum = 0
        // This loop runs to byte 16 with no size check; the array is created with 19 bytes just
        // above.
        for (i in 2..16) {
            sum += DataProcess.convertHexToInt(data[i].toInt())
        }
        // Masking with 0xFF spells out the split into high and low bytes.
        data[17] = ((sum shr 8) and 0xFF).toByte() // sum takes 2 bytes (uint16), use [17] as the most significant byte (MSB)
        data[18] = (sum and 0xFF).toByte() // sum takes 2 bytes (uint16), use [18] as the least significant byte (LSB)
        return data
    }

    // 调光曲线 Dimming Curve
    fun setCurveType(type: CLSelectCurveType): ByteArray {
        // The dimming curve frame uses command code 36 and has the same shape as the fan frame,
        // with the curve type's num in byte 3.
        val data = ByteArray(19)
        data[0] = 95.toUByte().toByte()
        data[1] = 245.toUByte().toByte()
        data[2] = 36.toUByte().toByte()
        data[3] = type.num.toByte()
        // [4][5][6][7][8][9][10][11][12][13][14][15][16]: 0 set to 0
        var sum = 0
        for (i in 2..16) {
            sum += DataProcess.convertHexToInt(data[i].toInt())
        }
        data[17] = ((sum shr 8) and 0xFF).toByte() // sum takes 2 bytes (uint16), use [17] as the most significant byte (MSB)
        data[18] = (sum and 0xFF).toByte() // sum takes 2 bytes (uint16), use [18] as the least significant byte (LSB)
        return data
    }

    // 发送心跳包
    fun bluetoothHeartbeatCommand(): ByteArray {
        // The heartbeat frame uses command code 48 and carries no payload, so byte 2 is the only
        // non-zero byte in its checksum range.
        val data = ByteArray(19)
        data[0] = 95.toUByte().toByte()
        data[1] = 245.toUByte().toByte()
        data[2] = 48.toUByte().toByte()
        // [3][4][5][6][7][8][9][10][11][12][13][14][15][16]: 0 set to 0
        var sum = 0
        for (i in 2..16) {
            sum += DataProcess.convertHexToInt(data[i].toInt())
        }
        data[17] = ((sum shr 8) and 0xFF).toByte() // sum takes 2 bytes (uint16), use [17] as the most significant byte (MSB)
        data[18] = (sum and 0xFF).toByte() // sum takes 2 bytes (uint16), use [18] as the least significant byte (LSB)
        return data
    }

    // brand number in the high 4 bits, colour temperature number in the low 4 bits
    fun getGelLastValue(brandNumber: Int, tempertureNumber: Int): Byte {
        // Each input is masked to four bits before packing, so brand 18 is sent as 2. A result
        // above 127 becomes negative as a Kotlin Byte; for example, brand 9 with temperature 1
        // gives 0x91.
        val tempRaw = ((brandNumber and 0x0F) shl 4) or (tempertureNumber and 0x0F)
        return tempRaw.toByte()
    }

    fun preventZero(originNum: Int, transformNum: Int): Int {
        // Keeps a positive input from vanishing when scaling turns it into zero: origin 3 with
        // transform 0 returns 1. A zero origin, or any non-zero transform, passes through
        // unchanged.
        return if (transformNum == 0 && originNum > 0) 1 else transformNum
    }
}
