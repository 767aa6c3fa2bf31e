/*
 * View model for the breathing sub screen, adding a title list.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Breath

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectBreathViewModel : CLViewModel() {
    lateinit var typeTitleArr: ArrayList<String>
}
