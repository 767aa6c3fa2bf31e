/*
 * Holds lightning title lists for long pulses, short pulse types and counts; assign each before
 * reading.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Lightning

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectLightningViewModel: CLViewModel() {
    lateinit var longImpulesTitleArr: ArrayList<String>
    lateinit var shortImpulseTypeTitleArr: ArrayList<String>
    lateinit var shortImpulseNumberTitleArr: ArrayList<String>
}
