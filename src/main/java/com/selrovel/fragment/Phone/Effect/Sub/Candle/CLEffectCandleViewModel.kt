/*
 * Empty view model for the candle effect; its behaviour comes from CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Candle

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCandleViewModel : CLViewModel() {
}
