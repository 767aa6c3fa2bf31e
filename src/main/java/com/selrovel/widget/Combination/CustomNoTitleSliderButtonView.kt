/*
 * A slider whose track can be repainted in one solid colour through switchSliderColor. The track
 * is a 24 dp tall, vertically centred rounded layer set as the SeekBar's progress drawable.
 */
package com.selrovel.widget.Combination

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

class CustomNoTitleSliderButtonView(context: Context, attributes: AttributeSet): ConstraintLayout(context, attributes) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_no_title_slider_button_view,this)
    }

    /**
     * Builds a new drawable on each call. A 12 dp radius on the 24 dp high layer gives fully
     * rounded ends, and the result replaces any earlier progress drawable.
     */
    fun switchSliderColor(color: Int) {
        var gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadius = StaticUtils.dp2px(12).toFloat()
        val layerList = LayerDrawable(arrayOf<Drawable>(gradientDrawable))
        layerList.setLayerHeight(0,StaticUtils.dp2px(24))
        layerList.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        findViewById<SeekBar>(R.id.slider).progressDrawable = layerList
    }

}
