/*
 * Receives the list position of a tapped model from CLAddManuallyModelView.
 */
package com.selrovel.widget.Manually.Model

interface CLAddManuallyModelViewDelegate {
    fun selected(position: Int)
}
