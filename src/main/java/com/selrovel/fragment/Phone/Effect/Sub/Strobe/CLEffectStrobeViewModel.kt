/*
 * Strobe view model that adds no members to CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Strobe

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectStrobeViewModel : CLViewModel() {
}
