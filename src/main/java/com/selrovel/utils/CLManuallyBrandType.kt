/*
 * Maps six brand codes onto title string IDs. Unlike the fixture enums, it has no image.
 */
package com.selrovel.utils

import com.selrovel.R

/**
 * The codes are neither contiguous nor in declaration order (3, 8377, 426, 4, 5, 6), so ordinal
 * cannot stand in for num.
 */
enum class CLManuallyBrandType(val num: Int) {
    Chromatech(3){
        override fun getTitle(): Int {
            return R.string.prolycht;
        }
    },
    Arri(8377){
        override fun getTitle(): Int {
            return R.string.arri;
        }
    },
    Litepanels(426){
        override fun getTitle(): Int {
            return R.string.litepanels;
        }
    },
    Aputure(4){
        override fun getTitle(): Int {
            return R.string.aputure;
        }
    },
    NANLITE(5){
        override fun getTitle(): Int {
            return R.string.nanlite;
        }
    },
    Lightstar(6){
        override fun getTitle(): Int {
            return R.string.lightstar;
        }
    },

    ;

    abstract fun getTitle(): Int;


    companion object {
        private val typeNoList: Map<Int, CLManuallyBrandType> = values().associateBy(CLManuallyBrandType::num)
        /**
         * An unknown code, such as 0 or 7, returns Chromatech, the constant with code 3.
         */
        @JvmStatic
        fun findByValue(value: Int):CLManuallyBrandType = typeNoList[value] ?: Chromatech
    }
}
