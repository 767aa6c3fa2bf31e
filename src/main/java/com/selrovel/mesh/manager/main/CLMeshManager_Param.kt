/*
 * Extension functions on CLMeshManager that keep currentParam and the params of selected groups
 * and peripherals in step. The two reset functions replace currentParam or its subParam. When
 * isClick is true, they push the value onto every selected group, that group's peripherals and
 * each selected ungrouped peripheral, then refresh color modes. resetPeripheralParam and
 * resetGroupParam reassign an unselected model's param to its copy().
 * paramResetCurrentParamWithCurrentSelectedType chooses the source param from CLMainManager's
 * selected type.
 */
package com.selrovel.mesh.manager.main

import com.selrovel.Extension.copy
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.paramGetParam
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.ColorActivityType

/**
 * Update the current mesh param and refresh the color mode of all groups and peripherals
 */
fun CLMeshManager.resetCurrentParam(param: CLBluetoothParam,isClick:Boolean) {
    currentParam = param

    if(isClick)
    {
        // Only a click pushes the new param onto the selection, while color modes below are
        // refreshed either way.
        allSelectedGroupAndFixtureParamPointToCurrent()
    }
    resetAllGroupAndPeripheralColorMode()
}

/**
 * Update the current mesh sub param and refresh the color mode of all groups and peripherals
 */
fun CLMeshManager.resetCurrentSubParam(subParam: CLBluetoothParam,isClick:Boolean) {
    // When currentParam is null this store is skipped, and a click then sets selected models'
    // subParam to null.
    currentParam?.subParam = subParam
    if (isClick)
    {
        allSelectedGroupAndFixtureSubParamPointToCurrent()
    }
    resetAllGroupAndPeripheralColorMode()
}


fun CLMeshManager.allSelectedGroupAndFixtureParamPointToCurrent(){
    groupList.forEach {
        if (it.isSelected)
        {
            // Peripherals inside a selected group take the group's param even if they are not
            // selected themselves.
            it.param = currentParam
            it.peripheralsList.forEach { p->
                p.param = currentParam
            }
        }
    }
    // Ungrouped peripherals are handled on their own, since they belong to no group.
    notJoinGroupPeripheralsList.forEach {
        if (it.isSelected)
        {
            it.param = currentParam
        }
    }
}
fun CLMeshManager.allSelectedGroupAndFixtureSubParamPointToCurrent(){
    groupList.forEach { g->
        if (g.isSelected)
        {
            // Models whose param is null are skipped by the safe call.
            g.param?.subParam = currentParam?.subParam
            g.peripheralsList.forEach { p->
                p.param?.subParam = currentParam?.subParam
            }
        }
    }
    notJoinGroupPeripheralsList.forEach { p->
        if (p.isSelected)
        {
            p.param?.subParam = currentParam?.subParam
        }
    }
}

fun CLMeshManager.resetPeripheralParam(peripheralModel: CLPeripheralModel){
    if (!peripheralModel.isSelected)
    {
        peripheralModel.param = peripheralModel.param.copy()
    }
}


fun CLMeshManager.resetGroupParam(groupModel: CLPeripheralGroupModel){
    if (!groupModel.isSelected)
    {
        groupModel.param = groupModel.param.copy()
    }
}


fun CLMeshManager.paramResetCurrentParamWithCurrentSelectedType(){
    if (CLMainManager.currentSelectedType == ColorActivityType.effect)
    {
        // Param is set before subParam, because resetCurrentSubParam writes into the currentParam
        // stored here.
        CLMainManager.effectParam?.let { CLMeshManager.resetCurrentParam(it,isClick = true) }
        CLMainManager.effectParam?.subParam?.let { CLMeshManager.resetCurrentSubParam(it,isClick = true) }
    }else{
        // Other types take their param from paramGetParam for that type and never touch subParam
        // separately.
        CLMeshManager.resetCurrentParam(CLMainManager.paramGetParam(CLMainManager.currentSelectedType),isClick = true)
    }
}
