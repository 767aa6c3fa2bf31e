/*
 * Sets isPad from the current activity's physical screen diagonal in inches; without an activity
 * nothing changes.
 */
package com.selrovel.utils.static_utils

import kotlin.math.pow
import kotlin.math.sqrt

import com.selrovel.utils.StaticUtils

fun StaticUtils.calculateIsPad() {
    currentActivity?.also { activity ->
        val dm = activity.resources.displayMetrics
        val width = (dm.widthPixels / dm.xdpi).toDouble()
        val height = (dm.heightPixels / dm.ydpi).toDouble()
        // Example: a 2.5 by 5 inch screen gives sqrt(31.25), about 5.59, below 7.
        val diagonal = sqrt(
            width.pow(2.0) + height.pow(2.0)
        )
        isPad = diagonal >= 7f
    }
}
