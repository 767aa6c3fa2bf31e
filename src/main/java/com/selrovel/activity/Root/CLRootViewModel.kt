/*
 * Empty view model for the root activity, inheriting everything from CLViewModel.
 */
package com.selrovel.activity.Root

import com.selrovel.utils.mvvmBase.CLViewModel

class CLRootViewModel : CLViewModel()
