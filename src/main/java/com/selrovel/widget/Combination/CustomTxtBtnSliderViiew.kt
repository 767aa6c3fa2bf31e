package com.selrovel.widget.Combination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

/**
 * Title, value button and slider in one row; callers reach title_txt, btn, slider and mid_button
 * by id.
 */
class CustomTxtBtnSliderViiew(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_txt_button_slider_view, this)
    }
}
