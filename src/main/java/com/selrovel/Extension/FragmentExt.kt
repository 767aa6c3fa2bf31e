/*
 * Adds, replaces or removes a fragment with synchronous commits, skipping the transaction when the
 * fragment is already in the wanted state.
 */
package com.selrovel.Extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.replace(layout: Int, manager: FragmentManager) {
    if (!this.isAdded) {
        val beginTransaction = manager.beginTransaction()
        beginTransaction.replace(layout, this)
        // commitNow runs this transaction immediately; executePendingTransactions then also
        // flushes any other transactions queued on the manager.
        beginTransaction.commitNow()
        manager.executePendingTransactions()
    }
}

fun Fragment.add(layout: Int, manager: FragmentManager) {
    if (!this.isAdded) {
        val beginTransaction = manager.beginTransaction()
        beginTransaction.add(layout, this)
        beginTransaction.commitNow()
        manager.executePendingTransactions()
    }
}


fun Fragment.remove() {
    parentFragmentManager.beginTransaction().apply {
        // When the fragment is not added, the begun transaction is left uncommitted and has no
        // effect.
        if (this@remove.isAdded) {
            remove(this@remove)
            commitNow()
        }
    }
}

fun Fragment.removeFrom(manager: FragmentManager) {
    manager.beginTransaction().apply {
        if (this@removeFrom.isAdded) {
            remove(this@removeFrom)
            commitNow()
        }
    }
}
