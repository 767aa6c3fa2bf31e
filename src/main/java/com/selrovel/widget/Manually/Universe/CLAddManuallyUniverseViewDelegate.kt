/*
 * Declares the callback that reports which universe row the user tapped.
 */
package com.selrovel.widget.Manually.Universe

interface CLAddManuallyUniverseViewDelegate {
    fun selected(position: Int)
}
