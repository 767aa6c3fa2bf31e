/*
 * Empty ViewModel base class that this package's view models can extend.
 */
package com.selrovel.utils.mvvmBase

import androidx.lifecycle.ViewModel

open class CLBaseViewModel : ViewModel() {}
