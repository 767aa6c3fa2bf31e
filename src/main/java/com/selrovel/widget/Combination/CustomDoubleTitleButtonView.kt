/*
 * Inflates the double-title button layout into this RelativeLayout and adds no behaviour of its
 * own.
 */
package com.selrovel.widget.Combination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.selrovel.R

class CustomDoubleTitleButtonView(context: Context, attributes: AttributeSet): RelativeLayout(context, attributes) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_double_title_button,this)
    }
}
