/*
 * Adds nothing of its own to CLViewModel for the CCT sweep screen.
 */
package com.selrovel.fragment.Phone.Effect.Sub.CCTSweep

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCCTSweepViewModel: CLViewModel() {

}
