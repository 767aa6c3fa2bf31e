/*
 * Enumerates color modes, each pairing a number with a string resource for its title and a mipmap
 * resource for its image. Each entry overrides the abstract properties below to supply these
 * values. The companion object builds a number-to-entry map once, so findByValue lookups read that
 * map instead of scanning the entries.
 */
package com.selrovel.utils

import com.selrovel.R

enum class ColorActivityType(val num: Int) {
    cct(0) {
        override val title: Int
            get() = R.string.title_cct
        override val img: Int
            get() = R.mipmap.icon_main_cct

    },
    hsi(1) {
        override val title: Int
            get() = R.string.title_hsi
        override val img: Int
            get() = R.mipmap.icon_main_hsi
    },
    skin(2) {
        override val title: Int
            get() = R.string.title_sk
        override val img: Int
            get() = R.mipmap.icon_main_skintone
    },
    gel(3) {
        override val title: Int
            get() = R.string.title_gel
        override val img: Int
            get() = R.mipmap.icon_main_gel
    },
    source(4) {
        override val title: Int
            get() = R.string.title_source
        override val img: Int
            get() = R.mipmap.icon_main_source
    },
    effect(5) {
        override val title: Int
            get() = R.string.title_le
        override val img: Int
            get() = R.mipmap.icon_main_effects
    },
    rgbwa(6) {
        override val title: Int
            get() = R.string.title_rgba
        override val img: Int
            get() = R.mipmap.icon_main_callbrated_rgbw
    },
    realTime(7) {
        override val title: Int
            get() = R.string.title_real_time_tracking
        override val img: Int
            get() = R.mipmap.icon_main_color_pick
    },
    colorPick(8) {
        override val title: Int
            get() = R.string.title_color_pick
        override val img: Int
            get() = R.mipmap.icon_main_color_record
    },
    xy(9) {
        override val title: Int
            get() = R.string.xy_mode_title
        override val img: Int
            get() = R.mipmap.icon_main_xy
    },
    callbrated_rgbw(10) {
        override val title: Int
            get() = R.string.title_callbrated_rgbw
        override val img: Int
            get() = R.mipmap.icon_main_rgbw
    };

    /**
     * Every entry must override both title and img, or the enum will not compile; the values are
     * Android resource IDs, not display text.
     */
    abstract val title: Int;
    abstract val img: Int

    companion object {
        /**
         * findByValue(11) finds no entry, because the numbers stop at 10, so it returns cct.
         */
        private val types = values().associateBy { it.num }

        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: cct
    }
}
