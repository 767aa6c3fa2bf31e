/*
 * Saves the manager's peripherals, groups and auto-reconnect flag to the cache under fixed keys,
 * and rebuilds the in-memory lists from it. Each load clears its lists first, so repeated loads do
 * not pile up duplicates. Peripherals must be loaded before groups, because group loading attaches
 * peripherals already in allPeripheralsList to their group by UUID and sets their back reference
 * and selection. Deleting a peripheral removes it from every list that can hold it, and drops its
 * group once that group is empty.
 */
package com.selrovel.mesh.manager.main

import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralGroupSaveInfo
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLPeripheralSaveInfo
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.saveCacheValue
import java.lang.ref.WeakReference

// 缓存的保存与加载；加载前先清空内存列表，避免重复累加

fun CLMeshManager.saveAllPeripherals() {
    // Only each peripheral's saveInfo is stored, as an ArrayList, because the loader reads back
    // nothing but an ArrayList.
    StaticUtils.saveCacheValue("CL_Key_Ble_All_Peripherals", allPeripheralsList.map { it.saveInfo }.toCollection(ArrayList<CLPeripheralSaveInfo>()))
}

fun CLMeshManager.saveAllGroupPeripherals() {
    StaticUtils.saveCacheValue("CL_Key_Ble_All_Peripheral_Group", groupList.map { it.saveInfo }.toCollection(ArrayList<CLPeripheralGroupSaveInfo>()))
}

fun CLMeshManager.saveAllAttribute() {
    StaticUtils.saveCacheValue("CL_Key_Ble_Auto_Reconnect", shouldBleAutoReconnect)
}

fun CLMeshManager.loadAllPeripherals() {
    allPeripheralsList.clear()
    notJoinGroupPeripheralsList.clear()
    allSelectedPeripheralList.clear()
    val data = StaticUtils.getCacheValue("CL_Key_Ble_All_Peripherals")
    // A missing key or any non-ArrayList value leaves the lists empty after the clears above.
    if (data != null && data is ArrayList<*>) {
        data.forEach { saveInfo ->
            var infoItem = saveInfo as CLPeripheralSaveInfo
            // Manual on and press flags are reset on each load, so that state is never restored
            // from the cache.
            infoItem.param?.isManuallyOn = false
            infoItem.param?.isManuallyPress = false
            val peripheral = CLPeripheralModel(infoItem)
            // 缓存里没有 param 时补建一个
            if (peripheral.saveInfo.param == null) {
                peripheral.saveInfo.createBluetoothParam()
            }
            allPeripheralsList.add(peripheral)
            if (peripheral.isSelected) {
                allSelectedPeripheralList.add(peripheral)
            }
            // Peripherals that belong to a group stay out of this list and are attached in
            // loadAllGroupPeripherals.
            if (!peripheral.isBelongGroup) {
                notJoinGroupPeripheralsList.add(peripheral)
            }
        }
    }
}

fun CLMeshManager.loadAllGroupPeripherals() {
    groupList.clear()
    val data = StaticUtils.getCacheValue("CL_Key_Ble_All_Peripheral_Group")
    if (data != null && data is ArrayList<*>) {
        data.forEach { saveInfo ->
            var infoItem = saveInfo as CLPeripheralGroupSaveInfo
            infoItem.param?.isManuallyOn = false
            infoItem.param?.isManuallyPress = false
            val groupModel = CLPeripheralGroupModel(infoItem)
            if (groupModel.saveInfo.param == null) {
                groupModel.saveInfo.createBluetoothParam()
            }
            groupList.add(groupModel)
        }
    }
    // This step needs loadAllPeripherals to have run first, or every group ends up with no
    // members.
    if (groupList.isNotEmpty()) {
        groupList.forEach { group ->
            val groupPeripherals = allPeripheralsList.filter { it.isBelongGroup && it.saveInfo.groupUUID == group.uuidStr }
            group.peripheralsList.addAll(groupPeripherals)
            groupPeripherals.forEach { peripheral ->
                peripheral.belongGroup = WeakReference(group)
                // The group's selection replaces the peripheral's cached flag, but
                // allSelectedPeripheralList was filled earlier from the cached flag.
                peripheral.isSelected = group.isSelected
            }
        }
    }
}

fun CLMeshManager.loadAllAttribute() {
    val data = StaticUtils.getCacheValue("CL_Key_Ble_Auto_Reconnect")
    // The current value is kept if the key is missing or not a Boolean.
    if (data != null && data is Boolean) {
        shouldBleAutoReconnect = data
    }
}

fun CLMeshManager.deleteGroupModel(groupModel: CLPeripheralGroupModel) {
    groupList.remove(groupModel)
}

fun CLMeshManager.deletePeripheralModel(peripheralModel: CLPeripheralModel) {
    if (peripheralModel.belongGroup != null) {
        // If the group has already been collected, get() returns null and no group list changes.
        peripheralModel.belongGroup?.get()?.let { group ->
            group.peripheralsList.remove(peripheralModel)
            if (group.peripheralsList.isEmpty()) {
                CLMeshManager.deleteGroupModel(group)
            }
        }
    } else {
        notJoinGroupPeripheralsList.remove(peripheralModel)
    }
    // In every case the peripheral leaves the selected and full lists.
    allSelectedPeripheralList.remove(peripheralModel)
    allPeripheralsList.remove(peripheralModel)
}
