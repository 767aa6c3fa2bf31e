package com.selrovel.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * The pager of the layout custom_drawerlayout, as its binding class types it. No code opens that
 * layout or sets more on this view than a ViewPager holds.
 */
class InterceptViewPager(context: Context, attributeSet: AttributeSet) : ViewPager(context, attributeSet)
