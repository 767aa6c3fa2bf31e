package com.selrovel.widget.dialog

/**
 * Receives the tapped row: 0 intensity, 1 add, 2 blackout/awakening.
 */
interface CLSetupNavOptionDialogDelegate {
    fun selected(index: Int)
}
