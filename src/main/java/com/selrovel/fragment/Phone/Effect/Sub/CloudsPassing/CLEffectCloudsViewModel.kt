/*
 * Empty view model for the clouds-passing effect; its behaviour comes from CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.CloudsPassing

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCloudsViewModel : CLViewModel() {
}
