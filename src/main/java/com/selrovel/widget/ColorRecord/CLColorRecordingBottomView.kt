/*
 * Inflates the recording-time bottom bar and forwards its resume/pause, cancel and finish taps to
 * a delegate set through initialize. pause and start only restyle the resume/pause button and its
 * caption. They do not call the delegate, so the owner chooses which look matches the current
 * recording state.
 */
package com.selrovel.widget.ColorRecord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

class CLColorRecordingBottomView(context: Context,attributes: AttributeSet): ConstraintLayout(context, attributes) {

    var delegate: CLColorRecordingBottomViewDelegate? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_c_l_color_recording_bottom,this)
    }

    fun initialize(delegate: CLColorRecordingBottomViewDelegate) {
        this.delegate = delegate
        findViewById<ImageView>(R.id.resume_or_pause_btn).setOnClickListener {
            delegate.resumeOrPauseClick()
        }
        findViewById<ImageView>(R.id.cancel_btn).setOnClickListener {
            delegate.recordCancelClick()
        }
        findViewById<ImageView>(R.id.finish_btn).setOnClickListener {
            delegate.recordFinishClick()
        }
    }

    /**
     * Shows the pause icon with the effect_pause caption; the null check skips both updates when
     * the button is not in this view's hierarchy.
     */
    fun pause() {
        if (findViewById<ImageView>(R.id.resume_or_pause_btn) != null) {
            findViewById<ImageView>(R.id.resume_or_pause_btn).setImageResource(R.mipmap.common_color_record_pause)
            findViewById<TextView>(R.id.resume_or_pause_word).setText(R.string.effect_pause)
        }
    }

    /**
     * Shows the start icon with the button_word_resume caption, under the same null guard as
     * pause.
     */
    fun start() {
        if (findViewById<ImageView>(R.id.resume_or_pause_btn) != null) {
            findViewById<ImageView>(R.id.resume_or_pause_btn).setImageResource(R.mipmap.common_color_record_start)
            findViewById<TextView>(R.id.resume_or_pause_word).setText(R.string.button_word_resume)
        }
    }
}
