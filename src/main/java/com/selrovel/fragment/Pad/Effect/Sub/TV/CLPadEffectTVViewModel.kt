/*
 * Declares a CLViewModel subclass that adds no state or behaviour.
 */
package com.selrovel.fragment.Pad.Effect.Sub.TV

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectTVViewModel: CLViewModel() {
}
