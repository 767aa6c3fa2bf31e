/*
 * Maps DMX fixture codes 0 to 4 to enum entries, and each entry supplies its own display name
 * through title().
 */
package com.selrovel.utils

enum class CLDMXFixtureType(var num: Int) {
    orion675FS(0) {
        override fun title(): String {
            return "Orion675FS"
        }
    },
    NeoColor(1) {
        override fun title(): String {
            return "Neo Color"
        }
    },
    orion300(2) {
        override fun title(): String {
            return "Orion300"
        }
    },
    orion300FS(3) {
        override fun title(): String {
            return "Orion300FS"
        }
    },
    thunderPanel(4) {
        override fun title(): String {
            return "ThunderPanel"
        }
    };

    /**
     * Each entry must override this, and it returns fixed literal text rather than a localized
     * resource.
     */
    abstract fun title(): String;
    companion object {
        /**
         * The map is built once, keyed by num, and findByValue returns orion675FS when a code such
         * as 5 has no entry.
         */
        private val types = CLDMXFixtureType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: orion675FS
    }
}
