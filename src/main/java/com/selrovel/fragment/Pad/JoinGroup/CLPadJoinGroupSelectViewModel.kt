/*
 * View model for the group picker; it adds nothing to CLViewModel.
 */
package com.selrovel.fragment.Pad.JoinGroup

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadJoinGroupSelectViewModel : CLViewModel() {
}
