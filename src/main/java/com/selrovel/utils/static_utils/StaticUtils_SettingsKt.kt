/*
 * Supplies the picker options for a settings cell type as two parallel collections: localized
 * titles from getSelectTitlesArrWithCellType and numbers from getSelectTypeArrWithCellType. Both
 * list the options in the same order, so index i in one matches index i in the other. This lets
 * callers map a chosen title position to its number. Cell types without options give an empty
 * array and an empty list.
 */
package com.selrovel.utils.static_utils

import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingCellType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.CLSettingLostBehavior
import com.selrovel.utils.StaticUtils

fun StaticUtils.getSelectTitlesArrWithCellType(cellType: CLSettingCellType): Array<String> {
    // Stays empty when there is no current activity or the cell type has no options, since titles
    // need an activity to resolve string resources.
    var arr = arrayOf<String>()
    currentActivity?.also {
        when(cellType) {
            CLSettingCellType.SelectCurve -> {
                // Five blank slots are filled in the same order in which
                // getSelectTypeArrWithCellType lists the numbers.
                arr = Array(5) { "" }
                arr[0] = it.getString(CLSelectCurveType.Linear.title)
                arr[1] = it.getString(CLSelectCurveType.Exponent.title)
                arr[2] = it.getString(CLSelectCurveType.Logarithm.title)
                arr[3] = it.getString(CLSelectCurveType.S.title)
                arr[4] = it.getString(CLSelectCurveType.Gamma.title)
            }
            CLSettingCellType.SignalLossBehavior -> {
                arr = Array(3) { "" }
                arr[0] = it.getString(CLSettingLostBehavior.HoldLastCommand.title)
                arr[1] = it.getString(CLSettingLostBehavior.Blackout.title)
                arr[2] = it.getString(CLSettingLostBehavior.HoldLastCommandTwoMin.title)
            }
            CLSettingCellType.FanMode -> {
                arr = Array(5) { "" }
                arr[0] = it.getString(CLSettingFanMode.Auto.title)
                arr[1] = it.getString(CLSettingFanMode.Off.title)
                arr[2] = it.getString(CLSettingFanMode.Low.title)
                arr[3] = it.getString(CLSettingFanMode.Middle.title)
                arr[4] = it.getString(CLSettingFanMode.Full.title)
            }
            else -> {}
        }
    }

    return arr
}

/**
 * Needs no activity, so it can return numbers even when the titles array comes back empty; callers
 * that pair the two should check their sizes.
 */
fun StaticUtils.getSelectTypeArrWithCellType(cellType: CLSettingCellType) =
    when(cellType) {
        CLSettingCellType.SelectCurve -> listOf(
            CLSelectCurveType.Linear.num,
            CLSelectCurveType.Exponent.num,
            CLSelectCurveType.Logarithm.num,
            CLSelectCurveType.S.num,
            CLSelectCurveType.Gamma.num
        )
        CLSettingCellType.SignalLossBehavior -> listOf(
            CLSettingLostBehavior.HoldLastCommand.num,
            CLSettingLostBehavior.Blackout.num,
            CLSettingLostBehavior.HoldLastCommandTwoMin.num
        )
        CLSettingCellType.FanMode -> listOf(
            CLSettingFanMode.Auto.num,
            CLSettingFanMode.Off.num,
            CLSettingFanMode.Low.num,
            CLSettingFanMode.Middle.num,
            CLSettingFanMode.Full.num
        )
        else -> listOf()
    }
