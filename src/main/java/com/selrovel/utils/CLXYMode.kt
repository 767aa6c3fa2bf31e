/*
 * Describes selectable modes, each with a number and a triangleBounds list of three corner points
 * in r, g, b order, stored as maps with "x" and "y" keys holding decimal strings. full has no
 * bounds and returns an empty list, and the other getters build new maps on every read.
 * findByValue falls back to full for unknown numbers.
 */
package com.selrovel.utils

enum class CLXYMode(val num: Int) {
    full(0) {
        override val triangleBounds: List<Map<String, String>>
            get() = listOf()
    },
    rec709(1) {
        override val triangleBounds: List<Map<String, String>>
            get() {
                val r = mapOf("x" to "0.64", "y" to "0.33")
                val g = mapOf("x" to "0.3", "y" to "0.6")
                val b = mapOf("x" to "0.15", "y" to "0.06")
                return listOf(r, g, b)
            }
    },
    rec2020(2) {
        override val triangleBounds: List<Map<String, String>>
            get() {
                val r = mapOf("x" to "0.7080", "y" to "0.2920")
                val g = mapOf("x" to "0.1700", "y" to "0.7960")
                val b = mapOf("x" to "0.1310", "y" to "0.0470")
                return listOf(r, g, b)
            }
    };

    abstract val triangleBounds: List<Map<String, String>>

    companion object {
        private val types = values().associateBy { it.num }

        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: full
    }
}
