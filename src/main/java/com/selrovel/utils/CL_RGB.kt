/*
 * Holds one color as integer red, green and blue components.
 */
package com.selrovel.utils

data class CL_RGB(val r: Int, val g: Int, val b: Int)
