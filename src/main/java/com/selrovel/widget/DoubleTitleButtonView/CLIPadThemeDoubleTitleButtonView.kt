/*
 * Inflates the pad theme double-title layout and styles this view itself through setCornerRadius.
 */
package com.selrovel.widget.DoubleTitleButtonView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R

class CLIPadThemeDoubleTitleButtonView(context: Context, attributeSet: AttributeSet): ConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_pad_theme_double_title_view, this)
        // The arguments are a radius of 16, a transparent first colour, theme_blue and 1.
        setCornerRadius(16, Color.TRANSPARENT, context.getColor(R.color.theme_blue), 1)
    }
}
