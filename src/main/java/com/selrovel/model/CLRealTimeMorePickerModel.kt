package com.selrovel.model

import com.selrovel.utils.CLRealTimePickerSizeType

/**
 * Lists default to empty rather than null. Defaults are Small size, num 1, CCT 6500 and
 * lightAdjust 50.
 */
class CLRealTimeMorePickerModel {

    var sizeType = CLRealTimePickerSizeType.Small
    var num = 1
    var meshPeripheralsArr: List<CLPeripheralModel> = ArrayList()
    var meshGroupsArr: List<CLPeripheralGroupModel> = ArrayList()
    var wifiFixturesArr: List<CLFixtureDBEntity> = ArrayList()
    var wifiGroupArr: List<CLGroupDBEntity> = ArrayList()

    var selectCCT = 6500
    var lightAdjust = 50.0f
}
