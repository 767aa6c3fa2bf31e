/*
 * Callbacks for the preview's retoPrepare, play-or-pause, play-times and read-record actions.
 */
package com.selrovel.widget.ColorRecord

interface CLColorRecordPreviewViewDelegate {
    fun retoPrepare()
    fun playOrPauseClick()
    fun playTimesClick()
    fun readRecord()
}
