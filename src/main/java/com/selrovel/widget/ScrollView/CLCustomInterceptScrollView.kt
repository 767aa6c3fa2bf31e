/*
 * A ScrollView that never takes touch gestures away from its children, so drags reach child views
 * first and the scroll view scrolls only for touches that no child consumes.
 */
package com.selrovel.widget.ScrollView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CLCustomInterceptScrollView : ScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 从不拦截触摸事件, 交给子View处理
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
