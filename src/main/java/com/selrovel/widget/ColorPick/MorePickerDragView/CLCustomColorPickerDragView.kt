/*
 * Constraint layout that inflates custom_color_picker_drag_view into itself, then passes radius 0,
 * transparent, white and 2dp to setCornerRadius. With only a Context constructor, it can be
 * created in code but not inflated from XML.
 */
package com.selrovel.widget.ColorPick.MorePickerDragView

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CLCustomColorPickerDragView: ConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.custom_color_picker_drag_view, this)
        setCornerRadius(0, context.getColor(R.color.transparent), context.getColor(R.color.white), StaticUtils.dp2px(2))
    }
}
