/*
 * Builds a new real-time colour picker for CLRealTimeCreateMorePickerDialog.
 * filterCreatePickerDataSource collects the groups and ungrouped devices not yet bound to a
 * picker, using the WiFi fixture lists or the mesh lists depending on CLMainManager.operationType.
 * createColorPicker then takes the lowest free picker number from 1 to 8, inserts the new model at
 * the front of CLMeshManager.morePickerModelList, and posts a change. It then binds the items
 * whose positions are in selectSet. The filter must run first, because the selection indexes refer
 * to positions in the lists it fills. Those lists are only appended to, never cleared.
 */
package com.selrovel.fragment.Phone.ColorPick.CreatePick

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLMorePickerLiveModel
import com.selrovel.model.CLRealTimeMorePickerModel
import com.selrovel.utils.CLProgramOperationType

/**
 * A circleViewNum of 0 marks an item as bound to no picker; every other item is skipped. Any
 * operation type other than wifi uses the mesh lists.
 */
fun CLRealTimeCreateMorePickerDialog.filterCreatePickerDataSource() {
    when(CLMainManager.operationType) {
        CLProgramOperationType.wifi -> {
            for (group in CLFixtureManager.realGroupsArr) {
                if (group.circleViewNum == 0) {
                    wifiGroupList.add(group)
                }
            }
            for (fixture in CLFixtureManager.notJoinGroupFixtureArr) {
                if (fixture.circleViewNum == 0) {
                    wifiFixtureList.add(fixture)
                }
            }
        }
        else -> {
            for (group in CLMeshManager.groupList) {
                if (group.circleViewNum == 0) {
                    bleGroupList.add(group)
                }
            }
            for (peripheral in CLMeshManager.notJoinGroupPeripheralsList) {
                if (peripheral.circleViewNum == 0) {
                    blePeripheralList.add(peripheral)
                }
            }
        }
    }
}

fun CLRealTimeCreateMorePickerDialog.createColorPicker() {
    val numSet = mutableSetOf<Int>()

    // The candidate picker numbers are 1 to 8.
    for (num in 1..8) {
        numSet.add(num)
    }

    // Pick the smallest picker number not yet in use
    for (model in CLMeshManager.morePickerModelList) {
        numSet.remove(model.num)
    }
    // When all eight numbers are in use the set is empty, and the number defaults to 1.
    val minNum = if (numSet.isNotEmpty()) numSet.elementAt(0) else 1
    var minNumber = minNum

    // Scans for the minimum free number. For example, if 1 and 3 are used, the free set is {2,
    // 4..8} and 2 is chosen.
    for (number in numSet) {
        if (minNumber > number) {
            minNumber = number
        }
    }

    val pickerModel = CLRealTimeMorePickerModel().apply {
        num = minNumber
        sizeType = selectSizeType
    }

    CLMeshManager.morePickerModelList.add(0, pickerModel)
    // The posted live model carries index 0, matching the insert position above.
    CLMeshManager.morePickerSubject.postValue(CLMorePickerLiveModel(0, true))

    // Selection indexes cover the groups first, then the ungrouped devices
    when(CLMainManager.operationType) {
        CLProgramOperationType.wifi -> {
            var index0 = 0
            for (group in wifiGroupList) {
                index0 += 1
                // index0 - 1 is the group's zero-based position. Setting circleViewNum binds the
                // group to this picker, so a later filter leaves it out.
                if (selectSet.contains(index0 - 1)) {
                    group.circleViewNum = pickerModel.num
                    pickerModel.wifiGroupArr.add(group)
                }
            }
            var index1 = 0
            for (fixture in wifiFixtureList) {
                index1 += 1
                // Fixture positions follow the groups. With 2 groups, the first fixture matches
                // selection index 2.
                if (selectSet.contains(index1 - 1 + wifiGroupList.size)) {
                    fixture.circleViewNum = pickerModel.num
                    pickerModel.wifiFixturesArr.add(fixture)
                }
            }
        }
        else -> {
            var index0 = 0
            for (group in bleGroupList) {
                index0 += 1
                if (selectSet.contains(index0 - 1)) {
                    group.circleViewNum = pickerModel.num
                    pickerModel.meshGroupsArr.add(group)
                }
            }
            var index1 = 0
            for (peripheral in blePeripheralList) {
                index1 += 1
                // Peripheral positions are offset by the mesh group count, in the same way as the
                // WiFi fixtures.
                if (selectSet.contains(index1 - 1 + bleGroupList.size)) {
                    peripheral.circleViewNum = pickerModel.num
                    pickerModel.meshPeripheralsArr.add(peripheral)
                }
            }
        }
    }
}
