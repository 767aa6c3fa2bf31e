/*
 * Constraint layout that inflates custom_arrow_btn into itself and gives the inflated
 * arrow_btn_container a rounded outline with 16dp corners and a 1dp theme_blue stroke.
 */
package com.selrovel.widget.Button

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CLCustomArrowBtn(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_arrow_btn, this)

        val background = GradientDrawable()
        background.cornerRadius = StaticUtils.dp2px(16).toFloat()
        background.setStroke(StaticUtils.dp2px(1), context.getColor(R.color.theme_blue))
        // Color 0 is fully transparent ARGB, so only the stroke is drawn.
        background.setColor(0)

        // This lookup only succeeds after the inflate above has added the container.
        val container = findViewById<ConstraintLayout>(R.id.arrow_btn_container)
        container.background = background
    }
}
