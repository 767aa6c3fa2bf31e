/*
 * Holds a width and height, and also keeps them as long and short sides whatever the orientation.
 */
package com.selrovel.utils

import android.util.Size
import kotlin.math.max
import kotlin.math.min

/// smart size
class SmartSize {

    var size: Size
    var long: Int
    var short: Int

    constructor(width: Int, height: Int) {
        this.size = Size(width, height)
        // Worked once at construction: 1080x1920 gives long 1920, short 1080, and reassigning size
        // later leaves both unchanged.
        this.long = max(this.size.width, this.size.height)
        this.short = min(this.size.width, this.size.height)
    }

    override fun toString(): String {
        return "SmartSize(${long}x${short})"
    }
}
