/*
 * Declares an empty view model for the new main screen that adds nothing to CLViewModel.
 */
package com.selrovel.activity.NewMain

import com.selrovel.utils.mvvmBase.CLViewModel

class CLNewMainViewModel: CLViewModel() {
}
