/*
 * Inflates a slider layout and repaints the progress track of its SeekBar on demand, either as a
 * left-to-right gradient or as one solid colour. Each preset method passes a fixed colour list to
 * switchGradientColor. That method and switchSliderColor both build a fresh 24dp rounded band and
 * replace the SeekBar's track drawable. shouldShowMidText sets a middle label from a flag on
 * CLMainManager. Every method looks up its child views by id, so they rely on the layout inflated
 * in init.
 */
package com.selrovel.widget.Combination

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.isCurrentDifferentTypeOrion
import com.selrovel.utils.StaticUtils

class CustomSliderButtonView(context: Context, attributes: AttributeSet) :
    ConstraintLayout(context, attributes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_slider_button, this)
    }

    fun switchGradientColor(colors:IntArray) {
        val gradientDrawable = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            setColors(colors)
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            cornerRadius = StaticUtils.dp2px(12).toFloat()
        }
        val layerDrawable = LayerDrawable(arrayOf(gradientDrawable))
        // A height of 24dp with a 12dp corner radius makes both ends full semicircles.
        // CENTER_VERTICAL keeps the band centred, however tall the SeekBar is.
        layerDrawable.setLayerHeight(0, StaticUtils.dp2px(24))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        // Each call builds a new drawable and replaces the previous track, so the last call wins.
        findViewById<SeekBar>(R.id.slider).progressDrawable = layerDrawable
    }

    fun switchCCTGradient() {
        switchGradientColor(intArrayOf(Color.parseColor("#FFE675"),Color.parseColor("#FFFFFF"), Color.parseColor("#569EFF")))
    }

    fun switchGMGradient() {
        switchGradientColor(intArrayOf(Color.parseColor("#FF1C30"),Color.parseColor("#FFFFFF"), Color.parseColor("#80FFD2")))
    }

    fun switchBlackWhite() {
        // With only two stops, the track runs from white at the left end to black at the right.
        switchGradientColor(intArrayOf(Color.parseColor("#FFFFFF"),Color.parseColor("#000000")))
    }

    /**
     * INVISIBLE hides the label but keeps its space, so the other views do not shift when the flag
     * changes.
     */
    fun shouldShowMidText() {
        if (CLMainManager.isCurrentDifferentTypeOrion) {
            findViewById<TextView>(R.id.mid_title_txt).visibility = VISIBLE
            findViewById<TextView>(R.id.mid_title_txt).text = "6000K"
        } else {
            findViewById<TextView>(R.id.mid_title_txt).visibility = INVISIBLE
        }
    }


    /**
     * Uses the same 24dp height, 12dp radius and centring as switchGradientColor, so switching
     * between solid and gradient keeps the track's shape.
     */
    fun switchSliderColor(color: Int) {
        val gradientDrawable = GradientDrawable().apply {
            setColor(color)
            cornerRadius = StaticUtils.dp2px(12).toFloat()
        }
        val layerDrawable = LayerDrawable(arrayOf(gradientDrawable))
        layerDrawable.setLayerHeight(0, StaticUtils.dp2px(24))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        findViewById<SeekBar>(R.id.slider).progressDrawable = layerDrawable
    }
}
