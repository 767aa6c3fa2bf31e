/*
 * Declares a view model that adds no members to CLViewModel, so it inherits its behavior
 * unchanged.
 */
package com.selrovel.fragment.Effect.Sub.FF

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectFFViewModel : CLViewModel() {
}
