package com.selrovel.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * The number field of the layouts fragment_panel and fragment_sequence, as its binding class types
 * it. No code opens those layouts or sets more on this view than an AppCompatEditText holds.
 */
class DecimalEditText(context: Context, attributeSet: AttributeSet) : AppCompatEditText(context, attributeSet)
