/*
 * Holds the type and frequency title lists for the fluorescent-flicker page; both are lateinit, so
 * reading one before it is assigned throws.
 */
package com.selrovel.fragment.Pad.Effect.Sub.FF

import com.selrovel.utils.mvvmBase.CLViewModel

import java.util.ArrayList

class CLPadEffectFFViewModel : CLViewModel() {
    lateinit var typeTitleArr: ArrayList<String>
    lateinit var frequencyTitleArr: ArrayList<String>
}
