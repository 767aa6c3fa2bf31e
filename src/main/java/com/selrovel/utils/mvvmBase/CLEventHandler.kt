/*
 * Keeps a weak reference to a view model and calls initialize, then bindViewModel, on
 * construction; both are empty here.
 */
package com.selrovel.utils.mvvmBase

import java.lang.ref.WeakReference

open class CLEventHandler<T>(val viewModel: WeakReference<T>) {
    init {
        initialize()
        bindViewModel()
    }

    fun initialize() { }
    fun bindViewModel() { }
}
