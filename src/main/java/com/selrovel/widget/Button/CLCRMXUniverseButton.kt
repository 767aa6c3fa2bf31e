/*
 * Button with two looks that callers switch between through setNormalStatus and setSelectedStatus,
 * each repainting text color and rounded background; both constructors set text size 12 on pads or
 * 16 otherwise, then start in the normal look.
 */
package com.selrovel.widget.Button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CLCRMXUniverseButton : AppCompatButton {

    constructor(context: Context) : super(context) {
        textSize = if (StaticUtils.isPad()) 12f else 16f
        setNormalStatus()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        textSize = if (StaticUtils.isPad()) 12f else 16f
        setNormalStatus()
    }

    /**
     * Keeps radius 4 and effect_seg_bg from the normal look and adds theme_blue and 1 as extra
     * setCornerRadius arguments.
     */
    fun setSelectedStatus() {
        setTextColor(context.getColor(R.color.theme_blue))
        this.setCornerRadius(4, context.getColor(R.color.effect_seg_bg), context.getColor(R.color.theme_blue), 1)
    }

    fun setNormalStatus() {
        setTextColor(context.getColor(R.color.white))
        this.setCornerRadius(4, context.getColor(R.color.effect_seg_bg))
    }
}
