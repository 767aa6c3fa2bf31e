/*
 * Inflates the color-record progress layout into this ConstraintLayout; the view keeps no state
 * and wires no listeners.
 */
package com.selrovel.widget.ColorRecord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

class CLColorRecordTopProgressView(context: Context,attributes: AttributeSet): ConstraintLayout(context,attributes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_c_l_color_record_progress_view,this)
    }

    /**
     * Takes no action; the inflated layout alone defines what is shown.
     */
    fun initialize() {

    }

}
