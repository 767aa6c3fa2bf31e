/*
 * Holds the colour and pulse option titles, which the fragment fills before reading them.
 */
package com.selrovel.fragment.Pad.Effect.Sub.CopCar

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectCopCarViewModel : CLViewModel() {
    lateinit var colorsNumTitleArr: ArrayList<String>
    lateinit var pulseNumTitleArr: ArrayList<String>
}
