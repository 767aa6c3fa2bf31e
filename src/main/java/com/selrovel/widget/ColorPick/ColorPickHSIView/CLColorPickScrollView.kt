/*
 * ScrollView that never intercepts touches, so children get every gesture first; it still scrolls
 * only when touches reach its own onTouchEvent because no child consumed them. Its three
 * constructors mirror ScrollView's for code and XML use.
 */
package com.selrovel.widget.ColorPick.ColorPickHSIView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CLColorPickScrollView: ScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr)

    // Never intercept, so child views (the color picker) keep their touch events
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
