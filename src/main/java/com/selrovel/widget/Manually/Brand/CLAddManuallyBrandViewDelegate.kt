/*
 * Receives the grid position of a tapped brand from CLAddManuallyBrandView.
 */
package com.selrovel.widget.Manually.Brand

interface CLAddManuallyBrandViewDelegate {
    fun selected(position: Int)
}
