/*
 * Callback that receives the group the user picked in the join-group dialog.
 */
package com.selrovel.fragment.Phone.Setup.JoinGroupSelectDialog

import com.selrovel.model.CLPeripheralGroupModel

interface CLBleJoinGroupSelectDialogDelegate {
    fun selectGroup(groupModel: CLPeripheralGroupModel)
}
