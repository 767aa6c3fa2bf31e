/*
 * Holds a single fixture model, code 0, with a title string ID and an image ID.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLManuallyLitepanelsFixType(val num: Int) {
    Gemini(0){
        override fun getTitle(): Int {
            return R.string.gemini2x1;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_litepanels_mini_2x1;
        }
    },

    ;

    abstract fun getTitle(): Int;
    abstract fun getImg(): Int;

    companion object {
        private val typeNoList: Map<Int, CLManuallyLitepanelsFixType> = values().associateBy(CLManuallyLitepanelsFixType::num)
        /**
         * There is only one constant, so every input, whether matched or not, returns Gemini.
         */
        @JvmStatic
        fun findByValue(value: Int):CLManuallyLitepanelsFixType = typeNoList[value] ?: Gemini
    }
}
