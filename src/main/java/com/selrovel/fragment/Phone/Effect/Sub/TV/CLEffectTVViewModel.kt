/*
 * TV view model whose cctTitleArr is separate from the fragment's list.
 */
package com.selrovel.fragment.Phone.Effect.Sub.TV

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectTVViewModel : CLViewModel() {
    lateinit var cctTitleArr: ArrayList<String>
}
