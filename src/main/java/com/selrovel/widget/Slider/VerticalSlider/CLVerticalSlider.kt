/*
 * Draws an ordinary horizontal seek bar turned upright, with progress growing from bottom to top.
 * onMeasure and onSizeChanged swap width and height so the superclass lays out its track along the
 * long vertical side, and onDraw rotates the canvas to match. Touches are turned into progress
 * here rather than by the superclass. Every progress change goes through setProgressInternally,
 * which calls the stored listener itself.
 */
package com.selrovel.widget.Slider.VerticalSlider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class CLVerticalSlider : AppCompatSeekBar {
    /**
     * Kept here so setProgressInternally can re-attach it and call it directly.
     */
    private var changeListener: OnSeekBarChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet, defStyle: Int) : super(
        context,
        attributes,
        defStyle
    )

    override fun onDraw(canvas: Canvas?) {
        // Rotating by -90 after translating by -height maps a horizontal point (x, y) to (y,
        // height - x), so progress 0 lands at the bottom.
        canvas?.rotate(-90f)
        canvas?.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onMeasure(width: Int, height: Int) {
        super.onMeasure(width, height)
        // Swaps the measured sides so the rotated drawing fits the space the layout granted.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(height, width, oldHeight, oldWidth)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false leaves a disabled slider's touches unconsumed.
        if (!isEnabled) {
            return false
        } else
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The top edge (y 0) gives max and the bottom edge gives 0; with max 100 and
                    // height 400, y 100 gives 100 - 25 = 75.
                    setProgressInternally(max - (max * event.y / height).toInt(), true)
                    changeListener?.onStartTrackingTouch(this)
                }

                MotionEvent.ACTION_MOVE -> {
                    setProgressInternally(max - (max * event.y / height).toInt(), true)
                }

                MotionEvent.ACTION_UP -> {
                    setProgressInternally(max - (max * event.y / height).toInt(), true)
                    changeListener?.onStopTrackingTouch(this)
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Cancel keeps the last progress and only ends tracking.
                    changeListener?.onStopTrackingTouch(this)
                }
            }
        return true
    }

    override fun setOnSeekBarChangeListener(seekBarChangeListener: OnSeekBarChangeListener?) {
        changeListener = seekBarChangeListener
        super.setOnSeekBarChangeListener(seekBarChangeListener)
    }

    private fun setProgressInternally(progress: Int, fromUser: Boolean) {
        val previous = getProgress()
        // Detaching the listener stops super.setProgress from reporting the change itself, so the
        // listener hears it once, with this method's fromUser flag.
        super.setOnSeekBarChangeListener(null)
        super.setProgress(progress)
        super.setOnSeekBarChangeListener(changeListener)
        // An unchanged progress, such as repeated moves within the same step, triggers no
        // callback.
        if (getProgress() != previous) {
            changeListener?.onProgressChanged(this, getProgress(), fromUser)
        }
        // Re-runs the swapped size handling so the superclass repositions its drawables for the
        // new progress.
        onSizeChanged(width, height, 0, 0)
    }

    override fun setProgress(progres: Int) {
        // Programmatic sets report fromUser false; forceSetProgress reports true.
        setProgressInternally(progres, false)
    }

    fun forceSetProgress(progres: Int) {
        setProgressInternally(progres, true)
    }
}
