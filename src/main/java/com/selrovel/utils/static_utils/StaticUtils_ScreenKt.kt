/*
 * Returns the screen width and height in dp, converting the display metrics' pixel counts with
 * px2dp.
 */
package com.selrovel.utils.static_utils

import android.content.Context

import com.selrovel.utils.StaticUtils

fun StaticUtils.getScreenWidth(context: Context) = context.resources.displayMetrics.let {
    it.widthPixels.toFloat().px2dp(context)
}

fun StaticUtils.getScreenHeight(context: Context) = context.resources.displayMetrics.let {
    it.heightPixels.toFloat().px2dp(context)
}
