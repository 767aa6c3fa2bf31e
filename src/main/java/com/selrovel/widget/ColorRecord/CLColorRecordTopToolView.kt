/*
 * Inflates the color-record top toolbar. Once initialize receives a delegate, taps on the
 * read-record button are forwarded to it as readRecordClick.
 */
package com.selrovel.widget.ColorRecord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

class CLColorRecordTopToolView(context: Context,attributes: AttributeSet): ConstraintLayout(context,attributes) {

    var delegate: CLColorRecordTopToolViewDelegate? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_c_l_color_record_top_tool,this)
    }

    fun initialize(delegate: CLColorRecordTopToolViewDelegate) {
        this.delegate = delegate
        // The listener captures the parameter, so reassigning the delegate field afterwards has no
        // effect on this tap.
        findViewById<ImageView>(R.id.read_record_btn).setOnClickListener {
            delegate.readRecordClick()
        }
    }
}
