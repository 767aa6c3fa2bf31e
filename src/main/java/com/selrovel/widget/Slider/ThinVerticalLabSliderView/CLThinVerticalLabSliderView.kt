/*
 * A compound view whose only code inflates its layout at construction.
 */
package com.selrovel.widget.Slider.ThinVerticalLabSliderView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

/**
 * Thin vertical slider (thin_vertical_slider) with its value label (thin_vertical_value_txt).
 */
class CLThinVerticalLabSliderView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    init {
        // Passing this as root attaches the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.custom_cl_thin_vertical_lab_slider_view, this)
    }
}
