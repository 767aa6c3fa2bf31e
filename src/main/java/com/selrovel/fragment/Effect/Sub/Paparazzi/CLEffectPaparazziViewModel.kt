package com.selrovel.fragment.Effect.Sub.Paparazzi

import com.selrovel.utils.mvvmBase.CLViewModel

/**
 * Empty subclass of CLViewModel with no members of its own.
 */
class CLEffectPaparazziViewModel : CLViewModel() {
}
