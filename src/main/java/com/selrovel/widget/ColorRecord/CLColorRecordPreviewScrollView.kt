/*
 * A ScrollView that never intercepts touches meant for its children. Gestures that land on a child
 * are delivered to that child instead of being taken over by the scroll view. The three
 * constructors pass straight to ScrollView, so the view can be built from code or from XML.
 */
package com.selrovel.widget.ColorRecord

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CLColorRecordPreviewScrollView: ScrollView {
    constructor(context: Context): super(context)

    constructor(context: Context, attributes: AttributeSet?):super(context, attributes)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int): super(context, attributes, defStyleAttr)

    // Never intercept, so child views always receive the touch events
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
