/*
 * Declares the record-screen ViewModel, which adds nothing to CLViewModel.
 */
package com.selrovel.fragment.ColorRecord

import com.selrovel.utils.mvvmBase.CLViewModel

class CLColorRecordViewModel:CLViewModel()
