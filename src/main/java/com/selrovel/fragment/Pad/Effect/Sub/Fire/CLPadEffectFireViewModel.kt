/*
 * Holds the fire page's colour-temperature titles; lateinit, so the fragment must assign them
 * before reading.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Fire

import com.selrovel.utils.mvvmBase.CLViewModel

import java.util.ArrayList

class CLPadEffectFireViewModel : CLViewModel() {
    lateinit var cctTitleArr: ArrayList<String>
}
