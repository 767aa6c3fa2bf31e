package com.selrovel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The seek bar of the layout fragment_tab_rgbwa, as its binding class types it. No code opens that
 * layout or sets more on this view than a SeekBar holds.
 */
class MSeekBar(context: Context, attributeSet: AttributeSet) : SeekBar(context, attributeSet)
