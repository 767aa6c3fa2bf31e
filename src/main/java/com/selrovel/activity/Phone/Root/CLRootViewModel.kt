/*
 * Declares CLRootViewModel, a CLViewModel subclass that adds no members.
 */
package com.selrovel.activity.Phone.Root

import com.selrovel.utils.mvvmBase.CLViewModel

class CLRootViewModel() : CLViewModel()
