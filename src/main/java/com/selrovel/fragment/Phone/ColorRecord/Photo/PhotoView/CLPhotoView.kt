/*
 * Composes two matrices: baseMatrix fits the photo to the view and is rebuilt when the image or
 * view size changes, resetting suppMatrix, which collects pinch and drag. Each gesture changes
 * suppMatrix and then calls applyMatrix, which corrects the pan, sets base-then-supp as
 * imageMatrix and reports the drawn rectangle.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that fits its photo, zooms by pinch and pans by drag, and reports a tap on the photo
 * as fractions (0..1) of the photo's width and height.
 */
class CLPhotoView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {
    private val baseMatrix = Matrix()
    /**
     * Zoom and pan applied after baseMatrix; identity shows the fitted photo.
     */
    private val suppMatrix = Matrix()
    /**
     * Scratch product shared by displayRect and applyMatrix; each overwrites it.
     */
    private val drawMatrix = Matrix()
    /**
     * Pinch zoom bounds; the scale setter does not clamp.
     */
    private val minScale = 1f
    private val maxScale = 3f
    private var photoTapListener: CLPhotoViewOnPhotoTapListener? = null
    private var matrixChangeListener: CLPhotoViewOnMatrixChangedListener? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // At scale 2.5 a step of 1.4 would reach 3.5, is clamped to 3, so the applied factor
            // is 3 / 2.5 = 1.2.
            val factor = (scale * detector.scaleFactor).coerceIn(minScale, maxScale) / scale
            suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Distances are previous minus current position, so negating them moves the photo with
            // the finger.
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val rect = displayRect ?: return false
            if (!rect.contains(e.x, e.y)) return false
            // Rect left 100, width 400, tap at x 300 gives (300 - 100) / 400 = 0.5.
            photoTapListener?.onPhotoTap(this@CLPhotoView, (e.x - rect.left) / rect.width(), (e.y - rect.top) / rect.height())
            return true
        }
    })

    init {
        // Without MATRIX the view ignores imageMatrix.
        scaleType = ScaleType.MATRIX
    }

    /** Zoom relative to the fitted photo; setting it zooms about the view's centre. */
    var scale: Float
        get() {
            val values = FloatArray(9)
            suppMatrix.getValues(values)
            // Only suppMatrix is read, so 1 means the fitted size.
            return values[Matrix.MSCALE_X]
        }
        set(value) {
            // Replaces the whole matrix, dropping any pan; applyMatrix recentres.
            suppMatrix.setScale(value, value, width / 2f, height / 2f)
            applyMatrix()
        }

    /** Where the photo is drawn now, in view coordinates; null without a photo. */
    val displayRect: RectF?
        get() {
            val d = drawable ?: return null
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
            drawMatrix.mapRect(rect)
            return rect
        }

    fun setOnPhotoTapListener(listener: CLPhotoViewOnPhotoTapListener) {
        photoTapListener = listener
    }

    fun setOnMatrixChangeListener(listener: CLPhotoViewOnMatrixChangedListener) {
        matrixChangeListener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateBaseMatrix()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateBaseMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBaseMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!CLPhotoViewUtil.hasDrawable(this)) return false
        // Both detectors see every event; returning true keeps the rest of the gesture coming
        // here.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    /** Fits the photo centred inside the view, as FIT_CENTER would, and drops any zoom. */
    private fun updateBaseMatrix() {
        val d = drawable ?: return
        // Zero before layout; onSizeChanged repeats the fit later. A 4000 x 3000 photo in a 1000 x
        // 1000 view scales by 0.25 to 1000 x 750, moved down 125.
        if (width == 0 || height == 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        suppMatrix.reset()
        applyMatrix()
    }

    /** Keeps the photo over the view (centred where it is smaller), draws, and reports the rect. */
    private fun applyMatrix() {
        val rect = displayRect ?: return
        // A side no larger than the view is centred, a larger one pushed to close any edge gap:
        // 2000 wide with left 50 gets dx -50.
        val dx = if (rect.width() <= width) (width - rect.width()) / 2 - rect.left
            else if (rect.left > 0) -rect.left else if (rect.right < width) width - rect.right else 0f
        val dy = if (rect.height() <= height) (height - rect.height()) / 2 - rect.top
            else if (rect.top > 0) -rect.top else if (rect.bottom < height) height - rect.bottom else 0f
        suppMatrix.postTranslate(dx, dy)
        // Redone because displayRect above was read before the correction.
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        imageMatrix = drawMatrix
        displayRect?.let { matrixChangeListener?.onMatrixChanged(it) }
    }
}
