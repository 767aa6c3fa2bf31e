/*
 * A ConstraintLayout that inflates custom_no_bottom_title_slider_button_view and restyles the
 * SeekBar with id slider inside it. switchGradientColor builds a rounded linear gradient and
 * installs it as that bar's progress drawable, and the CCT and GM presets each pass it three fixed
 * stops. The layout must contain a SeekBar with that id, or the drawable assignment fails.
 */
package com.selrovel.widget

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

class CustomNoBottomTitleSliderButtonView: ConstraintLayout {

    constructor(context: Context, attributes: AttributeSet): super(context, attributes){
        var inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_no_bottom_title_slider_button_view, this)
    }

    /**
     * Colors are spread evenly in array order, so colors[0] is the left end; each call replaces
     * the previous drawable.
     */
    fun switchGradientColor(colors: IntArray){
        var progressDrawable = GradientDrawable()
        progressDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        progressDrawable.colors = colors
        progressDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        progressDrawable.cornerRadius = BubbleUtils.dp2px(12).toFloat()
        var clipDrawable = LayerDrawable(arrayOf<Drawable>(progressDrawable))
        // The one layer is held at dp2px(24) high and centred vertically, so the band does not
        // stretch to the bar's height.
        clipDrawable.setLayerHeight(0, BubbleUtils.dp2px(24))
        clipDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        findViewById<SeekBar>(R.id.slider).progressDrawable = clipDrawable
    }

    fun switchCCTGradient(){
        // Indexes 0, 1 and 2 become left, middle and right stops.
        switchGradientColor(IntArray(3, fun(index: Int): Int = when(index){
            0-> {
                Color.parseColor("#FFE675")
            }
            1 -> {
                Color.parseColor("#FFFFFF")
            }
            2 -> {
                Color.parseColor("#569EFF")
            }
            else -> 0
        }))
    }

    fun switchGMGradient(){
        // Same three-stop shape as the CCT preset, with other colours.
        switchGradientColor(IntArray(3, fun(index: Int): Int = when(index){
            0-> {
                Color.parseColor("#FF1C30")
            }
            1 -> {
                Color.parseColor("#FFFFFF")
            }
            2 -> {
                Color.parseColor("#80FFD2")
            }
            else -> 0
        }))
    }
}
