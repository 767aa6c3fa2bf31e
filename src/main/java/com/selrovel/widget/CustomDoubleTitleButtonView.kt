/*
 * A RelativeLayout whose only content is the custom_double_title_button layout, inflated into it
 * as children; the single constructor needs a non-null AttributeSet, the form used when inflating
 * from XML.
 */
package com.selrovel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.selrovel.R

class CustomDoubleTitleButtonView: RelativeLayout{

    constructor(context: Context, attributes: AttributeSet): super(context, attributes){
        var inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_double_title_button, this)
    }
}
