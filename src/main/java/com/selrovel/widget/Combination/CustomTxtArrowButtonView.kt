/*
 * Inflates a button layout and gives its inner button container an outline: a 1dp theme_blue
 * stroke with 16dp rounded corners.
 */
package com.selrovel.widget.Combination

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CustomTxtArrowButtonView(context: Context, attributeSet: AttributeSet):
    ConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_txt_arrow_button_view, this)
        val border = GradientDrawable()
        border.cornerRadius = StaticUtils.dp2px(16).toFloat()
        border.setStroke(StaticUtils.dp2px(1), resources.getColor(R.color.theme_blue,null))
        // The transparent fill means only the stroke is drawn over whatever lies behind the
        // button.
        border.setColor(Color.TRANSPARENT)
        findViewById<ConstraintLayout>(R.id.button).background = border
    }
}
