/*
 * Turns a light's colour parameters into a short text label and an RGB display colour, and writes
 * these onto every group and peripheral. desWithParam and colorWithParam both switch on the
 * command type. For CCT, colorWithParam maps the value through a two-segment gradient; for RGBWA
 * it blends the channels against fixed reference colours. For gel and source modes it looks the
 * colour up in fixture tables and caches the result in the param's selectedColorDict.
 * resetAllGroupAndPeripheralColorMode walks the group list and the ungrouped peripherals, stores
 * the results on each item and then emits the setup reload event.
 */
package com.selrovel.mesh.manager.main

import android.graphics.Color
import com.selrovel.Extension.round
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.bleSetupReloadFlowEmit
import com.selrovel.manager.isCurrentDifferentTypeOrion
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.xyToRGB

/**
 * Maps a colour temperature to a preview colour. cct is scaled linearly from 2700..10000 to a
 * ratio of 0..1 and clamped at both ends, so 2000 gives the same colour as 2700 and 12000 the same
 * as 10000.
 */
internal fun CLMeshManager.getCCTColor(cct: Int): Int {

    var ratio = (cct- 2700f) / (10000-2700f)

    if (ratio > 1f) {
        ratio = 1f
    }

    if (ratio <0) {
        ratio = 0f
    }


    val blueMax = 138
    val greenMax = 25

    // The warm half keeps red at 255 and raises green and blue with the ratio. For example, cct
    // 5600 gives a ratio of 2900/7300 ≈ 0.397, so g = 230 + 9 = 239 and b = 117 + 54 = 171, giving
    // rgb(255, 239, 171); cct 2700 gives rgb(255, 230, 117).
    if (ratio <= 0.5) {
        var g = 230 + (ratio * greenMax).toInt()
        var b = 117 + (ratio * blueMax).toInt()
        if (g > 255) {
            g = 255
        }
        if (g < 0) {
            g = 0
        }
        if (b > 255) {
            b = 255
        }
        if (b < 0) {
            b = 0
        }
        return Color.rgb(255, g, b)
    } else {
        val rDiff = 86 - 255
        val gDiff = 158 - 255
        var r = 255 + (ratio * rDiff).toInt()
        var g = 255 + (ratio * gDiff).toInt()
        if (r > 255) {
            r = 255
        }
        if (r < 0) {
            r = 0
        }
        if (g > 255) {
            g = 255
        }
        if (g < 0) {
            g = 0
        }
        return Color.rgb(r, g, 255)
    }

}

/**
 * Builds a label of the form "<command title>:<values>" from the current activity's resources. It
 * returns an empty string when there is no current activity or when the command type is not
 * listed.
 */
internal fun CLMeshManager.desWithParam(param: CLBluetoothParam): String {

    val currentActivity = StaticUtils.getCurrentActivity() ?: return ""

    val cmdtype = param.cmdType
    val name = cmdtype.getTitle(currentActivity.resources)
    val typeString = param.cmdType

    var des = ""

    when(typeString) {

        CLCMDType.rgbwa -> {
            var twoSting = ""

            // The Orion flag switches the channel set to six channels (R, G, B, A, C, L) instead
            // of five (R, G, B, W, A); each value is printed with two decimals.
            if (CLMainManager.isCurrentDifferentTypeOrion) {
                val R = String.format("%.2f", param.colorRNumber)
                val G = String.format("%.2f", param.colorGNumber)
                val B = String.format("%.2f", param.colorBNumber)
                val A = String.format("%.2f", param.colorANumber)
                val C = String.format("%.2f", param.colorCNumber)
                val L = String.format("%.2f", param.colorLNumber)


                twoSting =  "R:$R,G:$G,B:$B,A:$A,C:$C,L:$L"
            } else {
                val R = String.format("%.2f", param.colorRNumber)
                val G = String.format("%.2f", param.colorGNumber)
                val B = String.format("%.2f", param.colorBNumber)
                val W = String.format("%.2f", param.colorWNumber)
                val A = String.format("%.2f", param.colorANumber)

                twoSting = "R:$R,G:$G,B:$B,W:$W,A:$A"
            }

            des = name  + ":" + (twoSting)
        }

        CLCMDType.callbrated_rgbw -> {


            var twoSting = ""

            val R = String.format("%.2f", param.colorRNumber)
            val G = String.format("%.2f", param.colorGNumber)
            val B = String.format("%.2f", param.colorBNumber)
            val W = String.format("%.2f", param.colorWNumber)
            val A = String.format("%.2f", param.colorANumber)

            val cctString = param.cct
            val gmString = String.format("%.2f", param.gm)

            // The CCT value follows A after a comma, e.g. "...,A:0.00," + "5600K,G/M:0.50".
            twoSting = "R:$R,G:$G,B:$B,W:$W,A:$A,$cctString" + "K,G/M:$gmString"

            des = name + ":" + (twoSting)


        }

        CLCMDType.cct -> {
            val cctString = param.cct
            val gmString = String.format("%.2f", param.gm)

            val twoSting = "$cctString" + "K,G/M:$gmString"
            des = name + ":" + twoSting
        }

        CLCMDType.hsi -> {
            // Hue is printed with a degree sign and saturation as a percent, so hue 120 and sat 50
            // give "120º,50%"; if the page check below fails, the label stays empty.
            val twoSting = param.hue.toString() + "º," + param.sat.toString() + "%"

            // Only described when the HSI page is the active one
            if (param.activityType == ColorActivityType.hsi) {
                des = name + ":" + (twoSting)
            }
        }

        CLCMDType.xy -> {
            // Unlike the other modes, this label has no title prefix, and each coordinate is
            // rounded to three places.
            des = "X:" + param.x.round(3) + ",Y:" + param.y.round(3)
        }
        CLCMDType.skinTone -> {
            // A temperature number of 0 shows 3200K and any other value shows 5600K, followed by
            // the softness percent.
            des = name + ":" + (if (param.gelColorTemperatureNumber == 0) "3200" else "5600") + "K," + param.softness + "%"
        }
        CLCMDType.gel -> {
            var twoSting = ""
            // gelNumber 0 uses the Rosco index with an R prefix, and any other value uses the LEE
            // index with an L prefix. selectedFilterMap must be non-null here or the !! throws.
            // For example, Rosco index 12 at 3200 gives "<title>:R12,3200K".
            if (param.gelNumber == 0) {
                twoSting = "R"
                twoSting += param.selectedFilterMap!!["RoscoIndex"].toString()
            } else {
                twoSting = "L"
                twoSting += param.selectedFilterMap!!["LEEIndex"].toString()
            }
            des = "$name:" + (twoSting + "," + param.gelColorTemperatureNumber + "K")
        }
        CLCMDType.source -> {
            // sourceName is used as a string resource id; 0 means no name is set, so no label is
            // produced.
            if (param.sourceName == 0) {
                return ""
            }

            des = name + ":" + currentActivity.getString(param.sourceName)
        }
        CLCMDType.effect -> {
            // Without a sub-parameter, the effect label stays empty.
            param.subParam?.let {
                des = name + ":" + currentActivity.resources.getString(it.effectType.title)
            }
        }

        else -> {}
    }

    return des

}

/**
 * Computes a display colour for the param's mode. It starts from opaque black, which is also the
 * result for any command type not listed.
 */
internal fun CLMeshManager.colorWithParam(param: CLBluetoothParam): Int {
    val typeString = param.cmdType
    var color = Color.parseColor("#000000")
    when(typeString) {
        CLCMDType.cct -> {
            color = getCCTColor(param.cct)
        }
        CLCMDType.hsi -> {
            // Saturation is given as a percent and scaled to 0..1, and brightness is fixed at
            // full, so only hue and saturation change the colour.
            color = Color.HSVToColor(floatArrayOf(param.hue.toFloat(), param.sat / 100f, 1f))
        }
        CLCMDType.xy -> {
            color = StaticUtils.xyToRGB(param.x, param.y)
        }
        CLCMDType.skinTone -> {
            // A temperature number of 0 selects a fixed skin tone. Otherwise softness 0..100 moves
            // the colour linearly from rgb(239, 168, 169) to rgb(197, 160, 155).
            if (param.gelColorTemperatureNumber == 0) {
                color = Color.parseColor("#F1C1A3")
            } else {
                val softness = param.softness / 100f
                color = Color.rgb((-42 * softness).toInt() + 239, (-8 * softness).toInt() + 168, (-14 * softness).toInt() + 169)
            }

        }
        CLCMDType.gel -> {
            // The lookup runs only when no colour is cached; once selectedColorDict is set, later
            // calls reuse it until something clears it. A failed lookup or a missing key gives 0
            // for that channel.
            if (param.selectedColorDict == null) {
                getGelColorWithParam(param)
            }

            val r = param.selectedColorDict?.get("r") as Int? ?: 0
            val g = param.selectedColorDict?.get("g") as Int? ?: 0
            val b = param.selectedColorDict?.get("b") as Int? ?: 0

            color = Color.rgb(r, g, b)
        }
        CLCMDType.source -> {
            if (param.selectedColorDict == null) {

                // This uses the same caching as the gel branch, but fills the colour from the
                // source-match table.
                getSourceMatchColorWithParam(param)
            }
            val r = param.selectedColorDict?.get("r") as Int? ?: 0
            val g = param.selectedColorDict?.get("g") as Int? ?: 0
            val b = param.selectedColorDict?.get("b") as Int? ?: 0


            color = Color.rgb(r, g, b)
        }
        CLCMDType.rgbwa -> {
            if (CLMainManager.isCurrentDifferentTypeOrion) {
                val totalValue = param.colorRNumber +
                        param.colorGNumber +
                        param.colorBNumber +
                        param.colorANumber +
                        param.colorCNumber +
                        param.colorLNumber

                // toInt() truncates, so any total below 1 (for example 0.6) counts as zero and
                // gives black; this also prevents the division by zero below.
                if (totalValue.toInt() == 0) {
                    color = Color.parseColor("#000000")
                    return color
                }


                // Each channel becomes its share of the total, so the shares add up to 1 and the
                // output is a weighted average of the reference colours below. For non-negative
                // inputs, each component stays within 0..255.
                val redPersent = param.colorRNumber / totalValue
                val greenPersent = param.colorGNumber / totalValue
                val bluePersent = param.colorBNumber / totalValue
                val yellowPersent = param.colorANumber / totalValue
                val purplePersent = param.colorCNumber / totalValue
                val whitePersent = param.colorLNumber / totalValue

                val redPercentRed = 255.0f
                val redPercentGreen = 30.0f
                val redPercentBlue = 50.0f

                val greenPercentRed = 37.0f
                val greenPercentGreen = 226.0f
                val greenPercentBlue = 159.0f

                val bluePercentRed = 48.0f
                val bluePercentGreen = 66.0f
                val bluePercentBlue = 255.0f

                val yellowPercentRed = 254f
                val yellowPercentGreen = 219f
                val yellowPercentBlue = 0f

                val purplePercentRed = 13f
                val purplePercentGreen = 158f
                val purplePercentBlue = 215f


                val whitePercentRed = 0
                val whitePercentGreen = 255
                val whitePercentBlue = 0

                // Each output component adds up every channel's share times that channel's
                // reference component. For example, R alone gives rgb(255, 30, 50), and equal R
                // and G give rgb(146, 128, 104).
                val redColorF = redPercentRed * redPersent + greenPercentRed * greenPersent + bluePercentRed * bluePersent + yellowPercentRed * yellowPersent + purplePercentRed * purplePersent + whitePercentRed * whitePersent
                val greenColorF = redPercentGreen * redPersent + greenPercentGreen * greenPersent + bluePercentGreen * bluePersent + yellowPercentGreen * yellowPersent + purplePercentGreen * purplePersent + whitePercentGreen * whitePersent
                val blueColorF = redPercentBlue * redPersent + greenPercentBlue * greenPersent + bluePercentBlue * bluePersent + yellowPercentBlue * yellowPersent + purplePercentBlue * purplePersent + whitePercentBlue * whitePersent

                color = Color.rgb(redColorF.toInt(), greenColorF.toInt(), blueColorF.toInt())

            } else {
                // The five-channel variant uses the same normalisation, and R, G and B use the
                // same reference colours as the six-channel case.
                val totalValue = param.colorRNumber + param.colorGNumber + param.colorBNumber + param.colorWNumber + param.colorANumber

                if (totalValue.toInt() == 0) {
                    color = Color.parseColor("#000000")
                    return color
                }


                val redPersent = param.colorRNumber / totalValue
                val greenPersent = param.colorGNumber / totalValue
                val bluePersent = param.colorBNumber / totalValue
                val whitePersent = param.colorWNumber / totalValue
                val amberPersent = param.colorANumber / totalValue

                val redPercentRed = 255.0f
                val redPercentGreen = 30.0f
                val redPercentBlue = 50.0f

                val greenPercentRed = 37.0f
                val greenPercentGreen = 226.0f
                val greenPercentBlue = 159.0f

                val bluePercentRed = 48.0f
                val bluePercentGreen = 66.0f
                val bluePercentBlue = 255.0f

                val whitePercent = 255.0f

                // The amber share weights the reference (254,219,0)
                val amberRed = 254 * amberPersent
                // White adds its share times 255 equally to all three components, so W alone gives
                // rgb(255, 255, 255).
                val whiteValue = whitePersent * whitePercent

                val redColorF = redPersent * redPercentRed + greenPercentRed * greenPersent + bluePercentRed * bluePersent + amberRed + whiteValue
                val greenColorF = redPersent * redPercentGreen + greenPersent * greenPercentGreen + bluePercentGreen * bluePersent + whiteValue + 219 * amberPersent
                val blueColorF = redPersent * redPercentBlue + greenPersent * greenPercentBlue + bluePersent * bluePercentBlue + whiteValue + amberPersent * 0

                color = Color.rgb(redColorF.toInt(), greenColorF.toInt(), blueColorF.toInt())
            }


        }
        else -> {}
    }
    return color
}

/**
 * Finds a gel colour in one of four fixture tables, chosen by gelNumber (0 for the Rosco tables,
 * any other value for LEE) and by temperature (exactly 3200 picks the 3200 table, anything else
 * the 5600 table). It stores the entry's r, g and b in selectedColorDict. An out-of-range card
 * number or a null entry leaves the dict unchanged.
 */
internal fun CLMeshManager.getGelColorWithParam(param: CLBluetoothParam) {
    val searchArray = ArrayList<Any>()

    val colorCardArray = if(param.gelNumber == 0) {
        if(param.gelColorTemperatureNumber == 3200) {
            CLFixtureManager.rosco3200Arr
        } else {
            CLFixtureManager.rosco5600Arr
        }
    } else {
        if(param.gelColorTemperatureNumber == 3200) {
            CLFixtureManager.lee3200Arr
        } else {
            CLFixtureManager.lee5600Arr
        }
    }

    if (colorCardArray.size > param.gelColorCardNumber) {
        colorCardArray[param.gelColorCardNumber]?.let {
            val colorDic = mutableMapOf("r" to it.r, "g" to it.g, "b" to it.b)
            param.selectedColorDict = colorDic
        }
    }
}

/**
 * Performs a two-level lookup: sourceType.num picks a category list, and sourceIndexNumber picks
 * an entry in that list. Each index is checked against its list size, and if either is too large,
 * selectedColorDict is left unchanged.
 */
internal fun CLMeshManager.getSourceMatchColorWithParam(param: CLBluetoothParam) {
    if (CLFixtureManager.sourceMatchArr.size > param.sourceType.num) {
        CLFixtureManager.sourceMatchArr[param.sourceType.num].let {
            if (it.size > param.sourceIndexNumber) {
                val category = it[param.sourceIndexNumber]
                val colorDict = mutableMapOf("r" to category.R, "g" to category.G, "b" to category.B)
                param.selectedColorDict = colorDict
            }
        }
    }
}

/**
 * Recomputes display values from each item's param and skips any item whose param is null. Groups
 * get only a label, peripherals inside groups get only an icon colour, and ungrouped peripherals
 * get both.
 */
fun CLMeshManager.resetAllGroupAndPeripheralColorMode() {
    for (group in groupList) {
        val groupParam = group.param ?: continue
        val groupDes = desWithParam(groupParam)
        group.colorModelDes = groupDes

        for (peripheral in group.peripheralsList) {
            val peripheralParam = peripheral.param ?: continue
            val peripheralColor = colorWithParam(peripheralParam)
            peripheral.iconColor = peripheralColor
        }
    }

    for (peripheral in notJoinGroupPeripheralsList) {
        val peripheralParam = peripheral.param ?: continue
        val peripheralDes = desWithParam(peripheralParam)
        peripheral.colorModelDes = peripheralDes

        val peripheralColor = colorWithParam(peripheralParam)
        peripheral.iconColor = peripheralColor
    }

    // Emitted once, after every item has been updated, so observers reload with the complete set
    // of new values.
    CLMainManager.bleSetupReloadFlowEmit()
}
