/*
 * Holds the candle panel's localized color temperature titles, set by its fragment.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Candle

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectCandleViewModel : CLViewModel() {
    lateinit var cctTitleArr: ArrayList<String>
}
