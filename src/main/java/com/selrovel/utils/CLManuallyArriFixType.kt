/*
 * Maps codes 0 to 3 onto four fixture models, each with its own title string ID and image ID. No
 * two entries share an image. findByValue turns a stored code back into a constant.
 */
package com.selrovel.utils

import com.selrovel.R

/**
 * The codes follow declaration order with no gaps, so adding an entry means taking the next free
 * code, 4, to keep them unique.
 */
enum class CLManuallyArriFixType(val num: Int) {
    S30(0){
        override fun getTitle(): Int {
            return R.string.skypanel_s30_c;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_arri_s30_c;
        }
    },
    S60(1){
        override fun getTitle(): Int {
            return R.string.skypanel_s60_c;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_arri_s60_c;
        }
    },
    S120(2){
        override fun getTitle(): Int {
            return R.string.skypanel_s120_c;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_arri_s120_c;
        }
    },
    S360(3){
        override fun getTitle(): Int {
            return R.string.skypanel_s360_c;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_arri_s360_c;
        }
    },

    ;

    abstract fun getTitle(): Int;
    abstract fun getImg(): Int;

    companion object {
        private val typeNoList: Map<Int, CLManuallyArriFixType> = values().associateBy(CLManuallyArriFixType::num)
        /**
         * Any code outside 0..3 returns S30, the same result as code 0.
         */
        @JvmStatic
        fun findByValue(value: Int):CLManuallyArriFixType = typeNoList[value] ?: S30
    }
}
