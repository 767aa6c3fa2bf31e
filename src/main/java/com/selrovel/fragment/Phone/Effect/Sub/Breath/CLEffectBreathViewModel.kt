/*
 * Adds nothing of its own to CLViewModel for the breathing screen.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Breath

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectBreathViewModel: CLViewModel() {

}
