package com.selrovel.fragment.Pad.Effect.Sub.Clouds

import com.selrovel.utils.mvvmBase.CLViewModel

/**
 * View model for the clouds panel, adding nothing beyond CLViewModel.
 */
class CLPadEffectCloudsViewModel : CLViewModel() {
}
