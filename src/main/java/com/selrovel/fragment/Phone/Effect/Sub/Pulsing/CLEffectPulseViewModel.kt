/*
 * Empty view model for the pulse screen; CLViewModel supplies its behaviour.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Pulsing

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectPulseViewModel : CLViewModel() {

}
