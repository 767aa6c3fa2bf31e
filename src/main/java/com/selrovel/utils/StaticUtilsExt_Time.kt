package com.selrovel.utils

import java.util.Date

/**
 * Milliseconds since the epoch. The String round trip returns the same value.
 */
public fun StaticUtils.getCurrentTimestamp(): Long {
    return (Date().time).toString().toLong()
}
