/*
 * Inflates the DMX ultimate header layout into itself, then styles itself through setCornerRadius
 * with 4 and theme_blue; it has only a Context constructor.
 */
package com.selrovel.widget.Combination.DMXHeader

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R

class CLDMXUltimateHeaderView(context: Context) : ConstraintLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_cl_dmx_ultimate_header_view, this)
        setCornerRadius(4, context.getColor(R.color.theme_blue))
    }
}
