/*
 * View model for the strobe pad: the base CLViewModel plus a late-set title list.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Strobe

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectStrobeViewModel: CLViewModel()  {
    lateinit var typeTitleArr: ArrayList<String>
}
