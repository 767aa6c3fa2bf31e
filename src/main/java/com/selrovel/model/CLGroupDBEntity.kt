/*
 * Holds one group record keyed by a numeric uid, with a name, owning set ID, fixture list and
 * Bluetooth parameters. instance() builds one keyed by the current timestamp and assigned to the
 * database manager's default set.
 */
package com.selrovel.model

import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

class CLGroupDBEntity(val groupUid: Long) {

    var name: String = ""
    var belongSetID: String = ""

    var circleViewNum = 0
    var isAddToCurrent = false
    var isBlink = false
    var fixtureList: MutableList<CLFixtureDBEntity> = ArrayList()
    var colorModelDes = ""
    var param = CLBluetoothParam()

    companion object {
        fun instance(): CLGroupDBEntity {
            return CLGroupDBEntity(StaticUtils.getCurrentTimestamp()).apply {
                belongSetID = CLDataBaseManager.defaultSetUniqueId
            }
        }
    }
}
