package com.selrovel.widget.Combination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

/**
 * The effect button of the layout fragment_effect: an image and a title, from
 * custom_img_text_arrow_view, like its neighbour CustomTxtArrowButtonView.
 */
class CustomImgTextArrowView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_img_text_arrow_view, this)
    }
}
