/*
 * View model for the pulse effect pad, holding a list of type titles.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Pulse

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectPulseViewModel: CLViewModel() {
    lateinit var typeTitleArr: ArrayList<String>

}
