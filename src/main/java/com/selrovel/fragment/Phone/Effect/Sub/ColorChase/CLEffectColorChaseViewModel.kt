/*
 * Declares no members; all behavior is inherited from CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.ColorChase

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectColorChaseViewModel: CLViewModel() {
}
