/*
 * Callback the group picker uses to report the group a user tapped.
 */
package com.selrovel.fragment.Pad.JoinGroup

import com.selrovel.model.CLGroupDBEntity

interface CLJoinGroupSelectDelegate {
   fun selectGroup(group: CLGroupDBEntity)
}
