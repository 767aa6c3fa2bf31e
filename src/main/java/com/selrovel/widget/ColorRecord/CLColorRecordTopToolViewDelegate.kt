/*
 * Callback for the top toolbar's read-record button tap.
 */
package com.selrovel.widget.ColorRecord

interface CLColorRecordTopToolViewDelegate {
    fun readRecordClick()
}
