/*
 * A ConstraintLayout that inflates custom_no_title_slider_button_view and, on request, repaints
 * its SeekBar with id slider as one flat, rounded colour band. Each call builds a new drawable and
 * replaces the previous one.
 */
package com.selrovel.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.R
import com.selrovel.utils.StaticUtils

/// 没有 title 的滑块
class CustomNoTitleSliderButtonView: ConstraintLayout {
    constructor(context: Context, attributes: AttributeSet): super(context, attributes){
        var inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_no_title_slider_button_view, this)
    }

    /// 切换滑杆的颜色
    fun switchSliderColor(color: Int){
        var progressDrawable = GradientDrawable()
        progressDrawable.setColor(color)
        progressDrawable.cornerRadius = BubbleUtils.dp2px(12).toFloat()
        var clipDrawable = LayerDrawable(arrayOf<Drawable>(progressDrawable))
        // The only layer is fixed at dp2px(24) high and centred vertically, so the band keeps that
        // height however tall the bar is laid out.
        clipDrawable.setLayerHeight(0, StaticUtils.dp2px(24))
        clipDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        findViewById<SeekBar>(R.id.slider).progressDrawable = clipDrawable
    }
}
