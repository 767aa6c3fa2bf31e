/*
 * Declares the HSI pad view model, which adds nothing to CLViewModel.
 */
package com.selrovel.fragment.Pad.HSI

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadHSIViewModel: CLViewModel() {

}
