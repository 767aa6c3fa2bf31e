/*
 * Declares a view model that adds no members to CLViewModel.
 */
package com.selrovel.fragment.HSI

import com.selrovel.utils.mvvmBase.CLViewModel

class CLHSIViewModel : CLViewModel()
