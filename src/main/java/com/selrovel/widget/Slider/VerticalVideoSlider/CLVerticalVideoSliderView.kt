/*
 * A compound view that does nothing but inflate its layout when constructed.
 */
package com.selrovel.widget.Slider.VerticalVideoSlider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

/**
 * Vertical slider (vertical_slider) over its percentage label (vertical_bottom_txt).
 */
class CLVerticalVideoSliderView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    init {
        // With this as root, the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.custom_vertical_video_slider_view, this)
    }
}
