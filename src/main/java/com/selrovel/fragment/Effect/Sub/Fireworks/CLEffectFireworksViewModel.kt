package com.selrovel.fragment.Effect.Sub.Fireworks

import com.selrovel.utils.mvvmBase.CLViewModel

/**
 * No members of its own; it relies entirely on CLViewModel.
 */
class CLEffectFireworksViewModel : CLViewModel() {
}
