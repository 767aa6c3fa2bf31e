/*
 * Defines nine extension operations, coded 0 to 8, each with a string resource title plus either a
 * single color or a color list. Every entry except cct returns null from colors() and returns a
 * color parsed from a hex literal from getColor(). cct does the reverse: it returns a three-color
 * array from colors() and returns 0 from getColor(). findByValue resolves unknown codes to red.
 */
package com.selrovel.utils

import android.content.Context
import android.graphics.Color
import com.selrovel.R

enum class CLExtensionOperationType(val num: Int) {
    red(0) {
        override val title: Int
            get() = R.string.extension_red

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            // parseColor runs on every call, so the color int is computed again each time rather
            // than cached.
            return Color.parseColor("#F70707")
        }
    },
    green(1) {
        override val title: Int
            get() = R.string.extension_green

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            return Color.parseColor("#0AF50A")
        }
    },
    blue(2) {
        override val title: Int
            get() = R.string.extension_blue

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            return Color.parseColor("#0A0AF5")
        }
    },
    amber(3) {
        override val title: Int
            get() = R.string.extension_amber

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            return Color.parseColor("#F5F500")
        }
    },
    cyan(4) {
        override val title: Int
            get() = R.string.extension_cyan

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            return Color.parseColor("#0BF5F5")
        }
    },
    magenta(5) {
        override val title: Int
            get() = R.string.extension_magenta

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            return Color.parseColor("#EB09EB")
        }
    },
    cct(6) {
        override val title: Int
            get() = R.string.cct

        override fun colors(context: Context): IntArray? {

            // Only cct returns a non-null array here, and a new three-element array is built on
            // each call, so a caller can modify it without affecting later calls.
            return intArrayOf(Color.parseColor("#FFE675"), Color.parseColor("#FFFFFF"), Color.parseColor("#569EFF"))
        }

        override fun getColor(context: Context): Int {
            // Unlike every other entry, cct returns 0 here, which as an ARGB int is fully
            // transparent black; its colors come from colors() instead.
            return 0
        }
    },
    sat(7) {
        override val title: Int
            get() = R.string.Saturation

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            return Color.parseColor("#FF8F68")
        }
    },
    reset(8) {
        override val title: Int
            get() = R.string.extension_reset

        override fun colors(context: Context): IntArray? {
            return null
        }

        override fun getColor(context: Context): Int {
            return Color.parseColor("#3AD0AE")
        }
    };

    companion object {
        /**
         * The map is keyed by num, so findByValue(9) finds no key and returns red.
         */
        private val types = CLExtensionOperationType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: red
    }

    /**
     * This is a string resource id, not displayable text.
     */
    abstract val title: Int
    /**
     * This returns non-null only for cct, and every other entry returns null, so callers must
     * handle both cases.
     */
    abstract fun colors(context: Context): IntArray?
    abstract fun getColor(context: Context): Int
}
