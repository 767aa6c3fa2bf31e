/*
 * Maps codes 0 to 2 onto three fixture models, each giving a title string ID and its own image ID,
 * and decodes stored codes through findByValue.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLManuallyLightstarFixType(val num: Int) {
    LMAT4(0){
        override fun getTitle(): Int {
            return R.string.lmat_4;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_lightstar_lmat_4;
        }
    },
    LMAT9(1){
        override fun getTitle(): Int {
            return R.string.lmat_9;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_lightstar_lmat_9;
        }
    },

    LMAT12(2){
        override fun getTitle(): Int {
            return R.string.lmat_12;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_lightstar_lmat_12;
        }
    },

    ;

    abstract fun getTitle(): Int;
    abstract fun getImg(): Int;

    companion object {
        private val typeNoList: Map<Int, CLManuallyLightstarFixType> = values().associateBy(CLManuallyLightstarFixType::num)
        /**
         * A code above 2 or below 0 returns LMAT4, the same result as code 0.
         */
        @JvmStatic
        fun findByValue(value: Int):CLManuallyLightstarFixType = typeNoList[value] ?: LMAT4
    }
}
