/*
 * Maps integer command codes to lighting modes, each giving a localized title from Android
 * Resources and a mipmap icon id. Callers pass a raw code to findByValue, which looks it up in a
 * map built once from every constant's num and falls back to unknow when nothing matches.
 */
package com.selrovel.utils

import android.content.res.Resources
import com.selrovel.R

/**
 * Enumeration of CMD types
 */
enum class CLCMDType(val num: Int) {
    /*
        Unknown cmd
     */
    unknow(0) {
        // unknow is the fallback for unmatched codes, so it reads no string resource and returns
        // an empty title.
        override fun getTitle(resource: Resources): String {
            return ""
        }

        // 0 is not a valid Android resource id, so no icon exists for this constant.
        override val img: Int
            get() = 0
    },
    /*
        Lighting CCT
     */
    cct(1) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_cct)
        }

        override val img: Int
            get() = R.mipmap.icon_main_cct
    },
    /*
        Hue, Saturation, Intensity
     */
    hsi(2) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_hsi)
        }

        override val img: Int
            get() = R.mipmap.icon_main_hsi
    },
    /*
        Skintone lighting
     */
    skinTone (3) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_sk)
        }

        override val img: Int
            get() = R.mipmap.icon_main_skintone
    },
    /*
        Gel
     */
    gel(4) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_gel)
        }

        override val img: Int
            get() = R.mipmap.icon_main_gel
    },
    /*
        Source lighting
     */
    source(5) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_source)
        }

        override val img: Int
            get() = R.mipmap.icon_main_source
    },
    /*
        Light effect
     */
    effect(6) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_le)
        }

        override val img: Int
            get() = R.mipmap.icon_main_effects
    },
    /*
        rgbwa lighting
     */
    rgbwa(7) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_rgba)
        }

        override val img: Int
            get() = R.mipmap.icon_main_rgbw
    },
    /*
        XY
     */
    xy(8) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.xy_mode_title)
        }

        override val img: Int
            get() = R.mipmap.icon_main_xy
    },

    callbrated_rgbw(9) {
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.title_callbrated_rgbw)
        }

        override val img: Int
            get() = R.mipmap.icon_main_callbrated_rgbw
    };

    companion object {
        /**
         * Built once when the companion loads; codes 0 to 9 are distinct, so each num maps to
         * exactly one constant.
         */
        private val types = CLCMDType.values().associateBy(CLCMDType::num);
        /**
         * Lets Java call findByValue statically; for example 4 returns gel, while 42 or -1 are
         * absent from the map and return unknow.
         */
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: unknow
    }

    /**
     * Every constant overrides this, and the title is resolved through the passed Resources, so it
     * follows that object's configuration.
     */
    abstract fun getTitle(resource: Resources): String
    abstract val img: Int
}
