package com.selrovel.utils

import java.util.Date

/**
 * Milliseconds since the epoch. The String round trip returns the same value.
 */
public fun StaticUtils.getCurrentTimestamp(): Long {
    return (Date().time).toString().toLong()
}

/** The same timestamp read as a property, as the Art-Net timers use it. */
val StaticUtils.currentTimestamp: Long @JvmName("currentTimestamp") get() = getCurrentTimestamp()
