package com.selrovel.fragment.Effect.Sub.Lightning

import com.selrovel.utils.mvvmBase.CLViewModel

/**
 * Adds nothing to CLViewModel, so all of its behaviour is inherited.
 */
class CLEffectLightningViewModel : CLViewModel() {
}
