/*
 * Horizontal scroll view that never takes touch events away from its children.
 */
package com.selrovel.fragment.Pad.RGBWA

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class CLPadRGBWAFragmentScrollView : HorizontalScrollView {

    constructor(context: Context): super(context)
    constructor(context: Context, attributes: AttributeSet?): super(context, attributes)
    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int): super(context, attributes, defStyleAttr)

    /**
     * Always false, so a drag that starts on a child handling touches stays with that child rather
     * than scrolling the view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
