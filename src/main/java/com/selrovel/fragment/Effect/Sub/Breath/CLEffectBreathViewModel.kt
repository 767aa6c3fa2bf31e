/*
 * Declares an empty CLViewModel subclass; all behaviour comes from its base class.
 */
package com.selrovel.fragment.Effect.Sub.Breath

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectBreathViewModel: CLViewModel() {

}
