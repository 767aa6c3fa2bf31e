package com.selrovel.fragment.Effect.Sub.Fire

import com.selrovel.utils.mvvmBase.CLViewModel

/**
 * Empty subclass, so all of its behaviour comes from CLViewModel.
 */
class CLEffectFireViewModel : CLViewModel() {
}
