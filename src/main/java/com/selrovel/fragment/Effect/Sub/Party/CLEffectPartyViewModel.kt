/*
 * Declares a view model that adds no members to CLViewModel, so it inherits its behavior
 * unchanged.
 */
package com.selrovel.fragment.Effect.Sub.Party

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectPartyViewModel : CLViewModel() {
}
