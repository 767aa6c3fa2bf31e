/*
 * A ConstraintLayout that inflates custom_txt_arrow_button_view and, when built, gives its child
 * with id button a rounded, outlined background with a transparent fill, so only the theme_blue
 * stroke shows over what lies behind.
 */
package com.selrovel.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CustomTxtArrowButtonView: ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet){
        var inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_txt_arrow_button_view, this)
        // The layout's button child must be a ConstraintLayout, since findViewById is typed to
        // that class here.
        findViewById<ConstraintLayout>(R.id.button).setBackground(
            GradientDrawable().apply {
                cornerRadius = StaticUtils.dp2px(16).toFloat() // 弧度
                setStroke(
                    StaticUtils.dp2px(1),
                    resources.getColor(R.color.theme_blue)
                ) // 描边
                setColor(Color.TRANSPARENT)
            })
    }
}
