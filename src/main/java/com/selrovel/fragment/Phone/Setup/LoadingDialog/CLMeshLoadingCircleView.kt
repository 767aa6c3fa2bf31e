/*
 * Draws a circular progress arc whose sweep grows with progress out of max, shaded by a two-color
 * sweep gradient. Setting progress clamps it and redraws the view, and onDraw converts the dp
 * radius and stroke width to pixels on every pass.
 */
package com.selrovel.fragment.Phone.Setup.LoadingDialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CLMeshLoadingCircleView : View
{
    val paint = Paint()

    var radius = 58  //单位 dp

    var max = 100

    var startGradientAngle = 0

    var progressWidth: Float = 12f  //单位 dp

    var progressColor: Int = context.getColor(R.color.theme_blue)

    var startAngle: Int = -45

    // Clamped into 0..max before storing, so with max 100 a value of 150 is stored as 100 and -5
    // as 0; each assignment triggers a redraw.
    var progress = 0
        set(value) {
            field = when
            {
                value < 0 -> 0
                value > max -> max
                else -> value
            }
            invalidate()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(context, attributes, defStyleAttr)

    override fun onDraw(canvas: Canvas?)
    {
        super.onDraw(canvas)
        val center = width.toFloat() / 2
        val raf = StaticUtils.dp2px(radius.toFloat())
        paint.strokeWidth = StaticUtils.dp2px(progressWidth)
        paint.color = progressColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        canvas?.save()
        // Rotating by -90 degrees moves angle 0 from the right side to the top, so both the arc
        // and the gradient start at twelve o'clock.
        canvas?.rotate(-90F, center, center)
        val shader = SweepGradient(center, center, intArrayOf(Color.parseColor("#71D4FF"), Color.parseColor("#0064B1")), null)
        paint.shader = shader
        val left = center - raf
        val top = center - raf
        val right = center + raf
        val bottom = center + raf
        val rectF = RectF(left, top, right, bottom)
        // Integer math: progress 25 of max 100 gives 9000 / 100 = 90 degrees, a quarter circle.
        val arcAngle = 360 * progress / max
        canvas?.drawArc(rectF, 0F, arcAngle.toFloat(), false, paint)
        paint.shader = null
        canvas?.rotate(90F, center, center)
        canvas?.restore()
    }
}
