/*
 * Callback through which the group-join dialog reports the group the user tapped.
 */
package com.selrovel.widget.dialog

import com.selrovel.model.CLGroupDBEntity

interface CLJoinGroupSelectDialogDelegate {
    fun selectGroup(group: CLGroupDBEntity)
}
