/*
 * Adds nothing to CLViewModel; the candle fragment uses only inherited members.
 */
package com.selrovel.fragment.Effect.Sub.Candle

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCandleViewModel : CLViewModel() {

}
