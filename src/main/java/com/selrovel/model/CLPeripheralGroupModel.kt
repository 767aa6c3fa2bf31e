/*
 * Wraps a serializable group save record and forwards reads and writes of uuid, name, selection,
 * icon colour, colour description and parameters to it. The circle count, blink flag and
 * peripheral list live only on the wrapper and are not part of that record. instance() builds a
 * new record with the mesh manager's current parameters and a timestamp as its uuid string, then
 * sets the name and marks the group selected.
 */
package com.selrovel.model

import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

class CLPeripheralGroupModel(val saveInfo: CLPeripheralGroupSaveInfo) {

    var circleViewNum = 0
    var isBlink = false

    var peripheralsList: MutableList<CLPeripheralModel> = ArrayList()

    /**
     * Each forwarding property writes straight into saveInfo, so the wrapper keeps no copy of
     * these values.
     */
    var uuidStr
        get() = saveInfo.uuidStr
        set(value) { saveInfo.uuidStr = value }
    var name
        get() = saveInfo.name
        set(value) { saveInfo.name = value }
    var isSelected
        get() = saveInfo.isSelected
        set(value) { saveInfo.isSelected = value }
    var iconColor
        get() = saveInfo.iconColor
        set(value) { saveInfo.iconColor = value }
    var colorModelDes
        get() = saveInfo.colorModelDes
        set(value) { saveInfo.colorModelDes = value }
    var param
        get() = saveInfo.param
        set(value) { saveInfo.param = value }


    companion object {

        @JvmStatic
        fun instance(name: String): CLPeripheralGroupModel {

            return CLPeripheralGroupSaveInfo().also { info ->
                info.param = CLMeshManager.currentParam
                info.uuidStr = StaticUtils.getCurrentTimestamp().toString()
            }.let { saveInfo ->
                CLPeripheralGroupModel(saveInfo).apply {
                    this.name = name
                    this.isSelected = true
                }
            }
        }
    }

}
