/*
 * Holds the Club color-count titles that the fragment builds and reads.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Club

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectClubViewModel : CLViewModel() {
    /**
     * This throws if it is read before configureLocalizedString fills it.
     */
    lateinit var colorNumberTitleArr: ArrayList<String>
}
