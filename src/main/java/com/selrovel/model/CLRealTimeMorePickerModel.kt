/*
 * Holds a picker's size type and count, lists of mesh peripherals and groups and of wifi fixtures
 * and groups, and the selected CCT and light adjustment.
 */
package com.selrovel.model

import com.selrovel.utils.CLRealTimePickerSizeType

class CLRealTimeMorePickerModel {

    var sizeType = CLRealTimePickerSizeType.Small
    var num = 1
    var meshPeripheralsArr: MutableList<CLPeripheralModel> = ArrayList()
    var meshGroupsArr: MutableList<CLPeripheralGroupModel> = ArrayList()
    var wifiFixturesArr: MutableList<CLFixtureDBEntity> = ArrayList()
    var wifiGroupArr: MutableList<CLGroupDBEntity> = ArrayList()

    var selectCCT = 6500
    var lightAdjust = 50.0f
}
