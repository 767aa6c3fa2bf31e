package com.selrovel.mesh.manager.main

import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel

/**
 * Rebuilds both lists from scratch so repeated calls never duplicate entries.
 */
internal fun CLMeshManager.refreshAllSelectPeripherals() {
    allSelectedPeripheralList.clear()
    allSelectedGroupList.clear()

    groupList.forEach() { group ->
        if (group.isSelected) {
            allSelectedGroupList.add(group)
            allSelectedPeripheralList.addAll(group.peripheralsList)
        }
    }
    notJoinGroupPeripheralsList.forEach() { device ->
        if (device.isSelected) {
            allSelectedPeripheralList.add(device)
        }
    }
}

internal fun CLMeshManager.filterBelongGroupFixture() {
    notJoinGroupPeripheralsList.clear()
    notJoinGroupPeripheralsList = allPeripheralsList.filter { !it.isBelongGroup }.toMutableList()
}

internal fun CLMeshManager.isGroupNameExist(name: String): Boolean {
    // Exact, case-sensitive match.
    return groupList.filter { it.name == name }.isNotEmpty()
}

internal fun CLMeshManager.shouldSelectPeripheral(peripheral: CLDiscoveredPeripheral, selectArr: List<CLDiscoveredPeripheral>): Boolean {
    val bluetoothPeripheralsMaxNum = this.bluetoothPeripheralsMaxNum

    // Strict less-than leaves room for this peripheral. With a max of 10, 6 known and 3 selected
    // gives 9 and allows it, while 4 selected gives 10 and refuses.
    val shouldSelect = selectArr.size + allPeripheralsList.size < bluetoothPeripheralsMaxNum
    return shouldSelect
}

internal fun CLMeshManager.shouldShowEditCRMXNavBtn() {
}
