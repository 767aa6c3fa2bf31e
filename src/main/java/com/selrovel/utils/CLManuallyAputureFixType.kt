/*
 * Lists four fixture models under codes 0 to 3, each supplying resource IDs for a title and an
 * image. A caller decodes a code with findByValue and then asks the constant for its IDs. The code
 * itself is the only data these constants carry.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLManuallyAputureFixType(val num: Int) {
    LS300D(0){
        override fun getTitle(): Int {
            return R.string.ls_300d_ii;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_aputure_ls300d_ii;
        }
    },
    LS300X(1){
        override fun getTitle(): Int {
            return R.string.ls_300x;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_aputure_ls300x;
        }
    },
    NovaP300C(2){
        override fun getTitle(): Int {
            return R.string.nova_p300c;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_aputure_nova_p300c;
        }
    },
    /**
     * This returns LS300D's image, so the two entries share a picture and differ only by title.
     */
    Aputure600dPro(3){
        override fun getTitle(): Int {
            return R.string.aputure_600d_pro;
        }

        override fun getImg(): Int {
            return R.mipmap.fixture_aputure_ls300d_ii;
        }
    },

    ;

    abstract fun getTitle(): Int;
    abstract fun getImg(): Int;

    companion object {
        private val typeNoList: Map<Int, CLManuallyAputureFixType> = values().associateBy(CLManuallyAputureFixType::num)
        /**
         * An out-of-range code, such as 4 or -1, returns LS300D, so an unknown value is displayed
         * as that model.
         */
        @JvmStatic
        fun findByValue(value: Int):CLManuallyAputureFixType = typeNoList[value] ?: LS300D
    }
}
