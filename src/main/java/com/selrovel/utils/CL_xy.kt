package com.selrovel.utils

import java.math.BigDecimal

/**
 * A CIE 1931 chromaticity point.
 */
data class CL_xy(val x: BigDecimal, val y: BigDecimal)
