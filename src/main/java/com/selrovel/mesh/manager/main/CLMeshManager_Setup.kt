/*
 * Tracks which mesh groups and lights are currently selected, and whether the CRMX edit button is
 * shown, by reading and writing the list fields on CLMeshManager. The selection lists are derived
 * from groupList and notJoinGroupPeripheralsList, so callers should refresh after changing
 * selection flags.
 */
package com.selrovel.mesh.manager.main

import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.activity.Phone.Root.CLRootActivity
import com.selrovel.fragment.Phone.Setup.Main.shouldShowCRMXBtn
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLDiscoveredPeripheral
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.StaticUtils

/**
 * Clearing first rebuilds the selection from scratch, and every peripheral of a selected group is
 * added whatever its own flag.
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
    // Clearing empties the old list object, which anyone still holding that reference sees, before
    // a new list replaces it.
    notJoinGroupPeripheralsList = allPeripheralsList.filter { !it.isBelongGroup }.toMutableList()
}

internal fun CLMeshManager.isGroupNameExist(name: String): Boolean {
    return groupList.filter { it.name == name }.isNotEmpty()
}

internal fun CLMeshManager.shouldSelectPeripheral(peripheral: CLDiscoveredPeripheral, selectArr: List<CLDiscoveredPeripheral>): Boolean {
    val bluetoothPeripheralsMaxNum = this.bluetoothPeripheralsMaxNum

    // With a max of 10 and 3 known peripherals, 6 selected gives 9 < 10, which allows selection,
    // while 7 selected refuses it.
    return selectArr.size + allPeripheralsList.size < bluetoothPeripheralsMaxNum
}

internal fun CLMeshManager.shouldShowEditCRMXNavBtn() {
    // The CRMX button shows while a selected light takes CRMX settings (an Orion675, as CLCRMXViewModel sends).
    val show = allSelectedPeripheralList.any { it.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675 }
    // Other activities change nothing, and the phone fragment is only updated once its view
    // exists.
    when (val activity = StaticUtils.currentActivity) {
        is CLPadRootActivity -> activity.shouldShowCRMXBtn(show)
        is CLRootActivity -> activity.getSetupFragment()?.takeIf { it.view != null }?.shouldShowCRMXBtn(show)
    }
}
