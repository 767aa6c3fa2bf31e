/*
 * A TextureView whose content the user can pinch-zoom and drag, by editing one Matrix that is
 * passed to setTransform after every touch event. The touch listener hands each event first to a
 * ScaleGestureDetector and to a GestureDetector, then handles a one-finger drag itself. The inner
 * scale listener keeps the cumulative scale in saveScale and clamps it to [minScale, maxScale]. It
 * also recomputes right and bottom, which the drag code then uses as its limits for the
 * translation. A single tap is turned into fractions of the transformed content rectangle and
 * passed to the delegate.
 */
package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView.CLPhotoViewUtil

class CLZoomableTextureView(context: Context, attributeSet: AttributeSet) : TextureView(context, attributeSet) {
    lateinit var mScaleDetector: ScaleGestureDetector
    private var mIsDragging = false
    lateinit var mGestureDetector: GestureDetector
    private var mTouchSlop : Float = 0f

    private var minScale = 1f
    private var maxScale = 3f
    /**
     * Product of all scale factors applied so far; onScale keeps it within [minScale, maxScale].
     */
    private var saveScale = 1f
    /**
     * How far the scaled content reaches past the view: width 1000 at saveScale 2 gives right
     * 1000, so the x translation may range from -1000 to 0; both stay 0 until the first onScale.
     */
    private var right : Float = 0f
    private var bottom : Float = 0f

    private val NONE = 0
    private val DRAG = 1
    private val ZOOM = 2
    private var mode = NONE

    private val mMatrix = Matrix()
    /**
     * Scratch buffer for mMatrix.getValues, shared by the drag code and onScale.
     */
    private val m = FloatArray(9)

    private val last : PointF = PointF()
    private val start : PointF = PointF()

    private var mActivePointerId = -1
    private var mActivePointerIndex = 0

    private var mLastTouchX = 0f
    private var mLastTouchY = 0f

    private var mMinimumVelocity : Float = 0f

    var delegate : CLZoomableTextureViewDelegate? = null

    init {
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener(){
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Map the tap into the transformed video rectangle as a fraction of its size
                val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                mMatrix.mapRect(rect)

                // Example: view 1000 wide, scale 2, translate -500 gives a rect with left -500 and
                // width 2000, so a tap at x 500 yields (500+500)/2000 = 0.5.
                val eventX = (e.x - rect.left) / rect.width()
                val eventY = (e.y - rect.top) / rect.height()

                delegate?.tapUp(e, eventX, eventY)

                return super.onSingleTapUp(e)
            }
        })

        setupTouchEvent()
    }

    fun setMinScale (scale: Float) {
        // The bounds depend on the current maxScale, so raising both limits above 3 needs
        // setMaxScale called first.
        if (scale < 1f || scale > maxScale){
            throw RuntimeException("minScale can't be lower than 1 or larger than maxScale($maxScale)")
        }
        minScale = scale
    }

    fun setMaxScale (scale: Float) {
        if (scale < 1f || scale < minScale){
            throw RuntimeException("maxScale can't be lower than 1 or minScale($minScale)")
        }
        maxScale = scale
    }

    /**
     * right and bottom keep their old values until the next onScale, so drags can still move the
     * unscaled content within them.
     */
    fun resetOrigin() {
        saveScale = 1f
        mMatrix.reset()
        setTransform(mMatrix)
        invalidate()
    }

    fun setupTouchEvent() {
        setOnTouchListener { v, event ->
            mScaleDetector.onTouchEvent(event)
            mGestureDetector.onTouchEvent(event)
            mMatrix.getValues(m)
            var x = m[Matrix.MTRANS_X]
            var y = m[Matrix.MTRANS_Y]
            var curr = PointF(event.x,event.y)
            when(event.actionMasked){
                /** Main pointer down **/
                MotionEvent.ACTION_DOWN -> {
                    // getActiveX here still uses the pointer index stored at the end of the
                    // previous event.
                    mActivePointerId = event.getPointerId(0)
                    mLastTouchX = getActiveX(event)
                    mLastTouchY = getActiveY(event)
                    mIsDragging  = false
                }
                /** Secondary pointer down **/
                MotionEvent.ACTION_POINTER_DOWN -> {
                    Log.d(javaClass.simpleName, "motionEvent:ACTION_POINTER_DOWN")
                    last.set(event.x,event.y)
                    start.set(last)
                    mode = ZOOM

                }

                MotionEvent.ACTION_MOVE -> {
                    val activeX = this.getActiveX(event)
                    val activeY = this.getActiveY(event)

                    var dx = activeX - this.mLastTouchX
                    var dy = activeY - this.mLastTouchY

                    if (!this.mIsDragging) {
                        // The distance is measured from the down position, because the last touch
                        // only advances once dragging; once true it stays true until the next
                        // ACTION_DOWN.
                        this.mIsDragging = Math.sqrt((dx * dx + dy * dy).toDouble()) >= this.mTouchSlop
                    }

                    if (this.mIsDragging) {
                        // Keep the translation within [-bottom, 0] and [-right, 0]
                        val newY = y + dy

                        // Example: bottom 500, y -450, dy -100 gives newY -550, so y becomes 50
                        // and dy -50, landing the translation exactly at -500; newY 50 from y -100
                        // instead gives dy 100, landing at 0.
                        if (newY > 0) {
                            dy = -y
                        } else if (newY < -bottom) {
                            y += bottom
                            dy = -y
                        }

                        val newX = x + dx

                        if (newX > 0) {
                            dx = -x
                        } else if (newX < -right) {
                            x += right
                            dx = -x
                        }

                        this.mMatrix.postTranslate(dx, dy)

                        // Updated only while dragging, so small moves accumulate toward the slop.
                        this.mLastTouchX = activeX
                        this.mLastTouchY = activeY
                    }
                }



                // With no active pointer, the index lookup below falls back to pointer 0.
                MotionEvent.ACTION_CANCEL -> mActivePointerId = -1

                MotionEvent.ACTION_POINTER_UP -> {
                    val pointerIndex = CLPhotoViewUtil.getPointerIndex(event.action)
                    val pointerId = event.getPointerId(pointerIndex)
                    // When the active finger lifts, another remaining pointer becomes active. The
                    // last touch is reset to its position so the next move does not jump.
                    if (pointerId == this.mActivePointerId) {
                        val newPointerIndex = if (pointerIndex == 0) 1 else 0
                        this.mActivePointerId = event.getPointerId(newPointerIndex)
                        this.mLastTouchX = event.getX(newPointerIndex)
                        this.mLastTouchY = event.getY(newPointerIndex)

                    }
                }
            }

            // Pointer indices change as fingers come and go, so the index is looked up again from
            // the id after every event.
            this.mActivePointerIndex = event.findPointerIndex(if (this.mActivePointerId != -1) this.mActivePointerId else 0)

            Log.d(this.javaClass.simpleName, "mode:$mode")
            // The matrix is applied on every event, whether or not this event changed it.
            setTransform(mMatrix)
            invalidate()
            true
        }

    }
    private fun getActiveX(ev: MotionEvent): Float {
        // If the stored index is not valid for this event and the lookup throws, the primary
        // pointer's coordinate is used.
        try {
            return ev.getX(this.mActivePointerIndex)
        } catch (e: Exception) {
            return ev.x
        }

    }

    private fun getActiveY(ev: MotionEvent): Float {
        // Same fallback as getActiveX, for the y coordinate.
        try {
            return ev.getY(this.mActivePointerIndex)
        } catch (e: Exception) {
            return ev.y
        }

    }

    private inner class ScaleListener() : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = ZOOM
            return true
        }
        override fun onScale(detector: ScaleGestureDetector): Boolean {

            var mScaleFactor = detector.scaleFactor
            val origScale = saveScale
            // Example: saveScale 2.5 and factor 1.5 give 3.75, above max 3, so saveScale becomes 3
            // and the factor 3/2.5 = 1.2. The matrix then receives exactly the scale still
            // allowed.
            saveScale *= mScaleFactor
            if (saveScale > maxScale) {
                saveScale = maxScale
                mScaleFactor = maxScale / origScale
            } else if (saveScale < minScale) {
                saveScale = minScale
                mScaleFactor = minScale / origScale
            }
            // The limits follow the new scale, so the drag code sees them at once.
            right = width * saveScale - width
            bottom = height * saveScale - height
            if (width <0 && height <0) {
                mMatrix.postScale(mScaleFactor, mScaleFactor, detector.focusX, detector.focusY)
                mMatrix.getValues(m)
                val x = m[Matrix.MTRANS_X]
                val y = m[Matrix.MTRANS_Y]
                if (mScaleFactor < 1) {
                    if (x < -right )
                        mMatrix.postTranslate(-(x + right), 0f)
                    else if (x > 0)
                        mMatrix.postTranslate(-x, 0f)
                    if (y < -bottom)
                        mMatrix.postTranslate(0f, -(y + bottom))
                    else if (y > 0)
                        mMatrix.postTranslate(0f, -y)
                }
            } else {
                // The content is scaled around the pinch focus, and only a shrinking step pulls
                // the translation back into [-right, 0] and [-bottom, 0].
                mMatrix.postScale(mScaleFactor, mScaleFactor, detector.focusX, detector.focusY)
                if (mScaleFactor < 1 ) {
                    mMatrix.getValues(m)
                    val x = m[Matrix.MTRANS_X]
                    val y = m[Matrix.MTRANS_Y]
                    if (mScaleFactor < 1) {
                        if (width > 0) {
                            if (y < -bottom)
                                mMatrix.postTranslate(0f, -(y + bottom))
                            else if (y > 0)
                                mMatrix.postTranslate(0f, -y)
                        }
                        if (width > 0) {
                            if (x < -right )
                                mMatrix.postTranslate(-(x + right), 0f)
                            else if (x > 0)
                                mMatrix.postTranslate(-x, 0f)
                        }
                    }
                }
            }
            return true
        }
    }
}
