/*
 * Holds a late-set list of fireworks type titles; reading it before it is assigned throws.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Fireworks

import com.selrovel.utils.mvvmBase.CLViewModel

import java.util.ArrayList

class CLPadEffectFireworksViewModel : CLViewModel(){
    lateinit var typeTitleArr: ArrayList<String>
}
