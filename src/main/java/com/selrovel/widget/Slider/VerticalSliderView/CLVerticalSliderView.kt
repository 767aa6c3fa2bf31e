/*
 * Hosts a CLVerticalSlider from an inflated layout and swaps its progress drawable between styles.
 * Each switch method builds a new LayerDrawable and assigns it, replacing the previous style. Its
 * layers are dp2px(24) high, vertically centered and have dp2px(12) rounded corners.
 * switchToNormal is the only style with a clipped fill that follows progress; the gradient and
 * solid-color styles draw one layer across the whole track. Because the slider draws rotated, the
 * horizontal layer axis runs bottom to top on screen, and the layer height becomes the track's
 * on-screen width.
 */
package com.selrovel.widget.Slider.VerticalSliderView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider

class CLVerticalSliderView(ctx: Context,attributeSet: AttributeSet): ConstraintLayout(ctx, attributeSet) {

    init {
        LayoutInflater.from(ctx).inflate(R.layout.custom_vertical_lab_slider_view,this)
    }

    fun switchToNormal() {
        // Both ends use slider_bg, so this gradient draws as a flat color.
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        backgroundDrawable.colors = intArrayOf(
            context.getColor(R.color.slider_bg),
            context.getColor(R.color.slider_bg)
        )
        backgroundDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        // Paired with the dp2px(24) layer height set below, this radius rounds the short ends of
        // the track.
        backgroundDrawable.cornerRadius = StaticUtils.dp2px(12).toFloat()


        val progressDrawable = GradientDrawable()
        progressDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        progressDrawable.colors = intArrayOf(
            context.getColor(R.color.theme_blue),
            context.getColor(R.color.theme_blue)
        )
        progressDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        progressDrawable.cornerRadius = StaticUtils.dp2px(12).toFloat()

        // Clipped from the left along the horizontal axis, so the progress level shows the fill
        // from the bottom upward on screen; at half progress the lower half shows theme_blue.
        val progress = ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // Index 0 is the background and index 1 the fill; the setLayer calls below depend on this
        // order.
        val layerDrawable =  LayerDrawable(arrayOf<Drawable>( backgroundDrawable, progress))
        layerDrawable.setLayerHeight(0, StaticUtils.dp2px(24))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        layerDrawable.setLayerHeight(1, StaticUtils.dp2px(24))
        layerDrawable.setLayerGravity(1, Gravity.CENTER_VERTICAL)

        // The inflated layout's vertical_slider must be a CLVerticalSlider, or this lookup fails.
        val progressBar = findViewById<CLVerticalSlider>(R.id.vertical_slider)
        progressBar.progressDrawable = layerDrawable
    }

    /**
     * Uses a single layer with no ClipDrawable, so the full gradient shows at every progress
     * value; the first color sits at the bottom on screen and the last at the top.
     */
    fun switchGradientColor(colors: IntArray) {
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        backgroundDrawable.colors = colors
        backgroundDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        backgroundDrawable.cornerRadius = StaticUtils.dp2px(12).toFloat()
        val layerDrawable =  LayerDrawable(arrayOf<Drawable>(backgroundDrawable))
        layerDrawable.setLayerHeight(0, StaticUtils.dp2px(24))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)

        val progressBar = findViewById<CLVerticalSlider>(R.id.vertical_slider)
        progressBar.progressDrawable = layerDrawable
    }

    /**
     * Three stops, placed at the bottom, middle and top of the rotated track.
     */
    fun switchCCTGradient() {
        val colors = intArrayOf(
            Color.parseColor("#FFE675"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#569EFF")
        )
        switchGradientColor(colors)
    }

    fun switchGMGradient() {
        val colors = intArrayOf(
            Color.parseColor("#FF1C30"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#80FFD2")
        )
        switchGradientColor(colors)
    }

    /**
     * Same single-layer shape as switchGradientColor but filled with one color, so the fill does
     * not change with progress.
     */
    fun switchSliderColor(color: Int) {

        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.setColor(color)
        backgroundDrawable.cornerRadius = StaticUtils.dp2px(12).toFloat()

        val layerDrawable =  LayerDrawable(arrayOf<Drawable>(backgroundDrawable))
        layerDrawable.setLayerHeight(0, StaticUtils.dp2px(24))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)

        val progressBar = findViewById<CLVerticalSlider>(R.id.vertical_slider)
        progressBar.progressDrawable = layerDrawable
    }
}
