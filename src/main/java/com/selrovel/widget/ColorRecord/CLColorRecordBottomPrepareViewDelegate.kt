/*
 * Callbacks for the bottom prepare view's start, area and media-type segment taps.
 */
package com.selrovel.widget.ColorRecord

import com.selrovel.utils.CLColorRecordMediaType

interface CLColorRecordBottomPrepareViewDelegate {
    fun startClick()
    fun areaBtnClick()
    fun segClick(type: CLColorRecordMediaType)
}
