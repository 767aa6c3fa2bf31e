/*
 * Inflates the pad effect arrow button layout and styles its inner button container, not this
 * outer view.
 */
package com.selrovel.widget.Custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R

class CustomPadEffectArrowBtnView(context: Context, attributeSet: AttributeSet): ConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_pad_effect_arrow_btn_view,this)
        val button = findViewById<ConstraintLayout>(R.id.custom_pad_effect_button)
        // The four-argument setCornerRadius receives a radius of 16, the button_bg colour, the
        // theme_blue colour and 1.
        button.setCornerRadius(16, context.getColor(R.color.button_bg), context.getColor(R.color.theme_blue), 1)
    }
}
