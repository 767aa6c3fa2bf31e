/*
 * Callbacks for the recording bar's resume-or-pause, cancel and finish taps.
 */
package com.selrovel.widget.ColorRecord

interface CLColorRecordingBottomViewDelegate {
    fun resumeOrPauseClick()
    fun recordCancelClick()
    fun recordFinishClick()
}
