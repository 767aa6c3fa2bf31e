/*
 * An immutable value holding an integer CCT with decimal DUV, x and y values, using data class
 * equality.
 */
package com.selrovel.utils

import java.math.BigDecimal

data class CLCCT_DUV_xy (

val CCT: Int,
val DUV: BigDecimal,
val x: BigDecimal,
val y: BigDecimal,

)
