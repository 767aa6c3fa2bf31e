/*
 * Declares a CLViewModel subclass with no members, used by the CCT sweep fragment.
 */
package com.selrovel.fragment.Effect.Sub.CCTSweep

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCCTSweepViewModel:CLViewModel() {
}
