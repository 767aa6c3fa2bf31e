/*
 * View model for the welding effect screen, holding only a list of type titles.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Welding

import com.selrovel.utils.mvvmBase.CLViewModel

import java.util.ArrayList

class CLPadEffectWeldingViewModel : CLViewModel() {
    lateinit var typeTitleArr: ArrayList<String>
}
