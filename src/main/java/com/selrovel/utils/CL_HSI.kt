/*
 * Holds one hue, saturation and brightness value, with brightness as a Float.
 */
package com.selrovel.utils

data class CL_HSI(val hue: Int, val sat: Int, val bright: Float)
