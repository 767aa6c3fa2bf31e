/*
 * Maps integer codes 1 to 8 onto eight fixture models, each giving resource IDs for a title string
 * and an image. The caller resolves these IDs against its own resources. Several models share one
 * image, so only the title tells them apart on screen. Codes are turned into constants through
 * findByValue, which never returns null.
 */
package com.selrovel.utils

import com.selrovel.R

/**
 * Codes start at 1, so 0 is not a valid code and falls through to the default in findByValue.
 */
enum class CLFixtureNameType(val num: Int) {
    ThunderOne(1){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderone;
        }

        override fun getTitle(): Int {
            return R.string.thunder_one;
        }
    },
    ThunderLite(2){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderlite;
        }

        override fun getTitle(): Int {
            return R.string.thunder_lite;
        }
    },
    /**
     * This reuses ThunderOne's image, so only the title string separates the two models.
     */
    ThunderOnePro(3){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderone;
        }

        override fun getTitle(): Int {
            return R.string.thunder_one_pro;
        }
    },
    Orion300(4){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderorion_300;
        }

        override fun getTitle(): Int {
            return R.string.orion_300;
        }
    },
    /**
     * Orion675, Orion300FS, NeoColor and Orion1200 all return Orion300's image.
     */
    Orion675(5){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderorion_300;
        }

        override fun getTitle(): Int {
            return R.string.orion_600;
        }
    },
    Orion300FS(6){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderorion_300;
        }

        override fun getTitle(): Int {
            return R.string.orion_300_fs;
        }
    },
    NeoColor(7){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderorion_300;
        }

        override fun getTitle(): Int {
            return R.string.neo_color;
        }
    },
    Orion1200(8){
        override fun getImg(): Int {
            return R.mipmap.fixture_thunderorion_300;
        }

        override fun getTitle(): Int {
            return R.string.orion_1200_fs;
        }
    };


    /**
     * These return raw R.string and R.mipmap IDs, not resolved text or drawables, so no Context is
     * needed here.
     */
    abstract fun getTitle(): Int;
    abstract fun getImg(): Int;


    companion object {
        private val typeNoList: Map<Int, CLFixtureNameType> = values().associateBy(CLFixtureNameType::num)
        /**
         * An unknown code, 0 included, returns ThunderOne.
         */
        @JvmStatic
        fun findByValue(value: Int):CLFixtureNameType = typeNoList[value] ?: ThunderOne
    }
}
