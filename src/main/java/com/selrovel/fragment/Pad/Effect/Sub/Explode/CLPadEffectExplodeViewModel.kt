/*
 * Holds the explosion panel's mode titles, indexed by modeNumber.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Explode

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectExplodeViewModel: CLViewModel() {

    lateinit var typeTitleArr:ArrayList<String>


}
