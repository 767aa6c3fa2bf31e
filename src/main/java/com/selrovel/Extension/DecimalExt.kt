/*
 * Builds BigDecimal values; Float and Double inputs keep their exact binary value (0.1 is not
 * exactly 0.1), while String input is parsed exactly as written.
 */
package com.selrovel.Extension

import java.math.BigDecimal

fun Int.DN(): BigDecimal {
    return BigDecimal(this)
}

fun Float.DN(): BigDecimal {
    return BigDecimal(this.toDouble())
}

fun Double.DN(): BigDecimal {
    return BigDecimal(this)
}

fun String.DN(): BigDecimal {
    return BigDecimal(this)
}

/**
 * Rounds half up, so "2.345".DN().round(2) gives 2.35.
 */
fun BigDecimal.round(digit: Int): BigDecimal {
    return this.setScale(digit, BigDecimal.ROUND_HALF_UP)
}

@JvmName("toDN")
fun DN(value: Int): BigDecimal = value.DN()

@JvmName("toDN")
fun DN(value: Long): BigDecimal = BigDecimal(value)

@JvmName("toDN")
fun DN(value: Float): BigDecimal = value.DN()

@JvmName("toDN")
fun DN(value: Double): BigDecimal = value.DN()

@JvmName("toDN")
fun DN(value: String): BigDecimal = value.DN()
