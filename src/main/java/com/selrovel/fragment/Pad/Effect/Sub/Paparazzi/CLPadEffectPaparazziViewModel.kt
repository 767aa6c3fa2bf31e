/*
 * Holds the Paparazzi pad's title lists; they must be assigned before the fragment indexes them.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Paparazzi

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectPaparazziViewModel : CLViewModel() {

	lateinit var flashTypeTitleArr: ArrayList<String>

	lateinit var impulseFrequencyTitleArr: ArrayList<String>

	lateinit var impulseNumberTitleArr: ArrayList<String>
}
