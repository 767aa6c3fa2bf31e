/*
 * A slider whose track can be repainted with a horizontal gradient. switchGradientColor builds the
 * drawable and installs it as the SeekBar's progress drawable. The two presets call it with fixed
 * three-colour arrays whose middle stop is white. Each call builds a fresh drawable that replaces
 * the previous one.
 */
package com.selrovel.widget.Combination

import android.content.Context
import android.graphics.Color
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

class CustomNoBottomTitleSliderButtonView(context: Context, attributes: AttributeSet): ConstraintLayout(context, attributes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_no_bottom_title_slider_button_view,this)
    }

    /**
     * Colours run left to right in array order across the track. The 12 dp corner radius on a
     * layer fixed at 24 dp tall makes the ends fully rounded, and the layer is centred vertically
     * in the SeekBar's bounds.
     */
    fun switchGradientColor(colors: IntArray) {
        var gradientDrawable = GradientDrawable()
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        gradientDrawable.colors = colors
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.cornerRadius = StaticUtils.dp2px(12).toFloat()
        val layerList = LayerDrawable(arrayOf<Drawable>(gradientDrawable))
        layerList.setLayerHeight(0,StaticUtils.dp2px(24))
        layerList.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        findViewById<SeekBar>(R.id.slider).progressDrawable = layerList
    }

    /**
     * Preset gradient with white in the middle.
     */
    fun switchCCTGradient() {
        switchGradientColor(intArrayOf(Color.parseColor("#FFE675"),Color.parseColor("#FFFFFF"),Color.parseColor("#569EFF")))
    }

    /**
     * Preset gradient with white in the middle.
     */
    fun switchGMGradient() {
        switchGradientColor(intArrayOf(Color.parseColor("#FF1C30"),Color.parseColor("#FFFFFF"),Color.parseColor("#80FFD2")))
    }

}
