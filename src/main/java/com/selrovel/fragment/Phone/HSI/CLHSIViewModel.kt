/*
 * HSI view model with no behavior beyond CLViewModel.
 */
package com.selrovel.fragment.Phone.HSI

import com.selrovel.utils.mvvmBase.CLViewModel

class CLHSIViewModel : CLViewModel() {

}
