/*
 * Adds no members of its own; everything comes from CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Welding

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectWeldingViewModel: CLViewModel() {



}
