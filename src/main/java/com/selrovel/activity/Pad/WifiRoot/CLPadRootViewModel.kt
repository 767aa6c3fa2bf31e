/*
 * Gives CLPadRootActivity a view model with no members of its own.
 */
package com.selrovel.activity.Pad.WifiRoot

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadRootViewModel : CLViewModel()
