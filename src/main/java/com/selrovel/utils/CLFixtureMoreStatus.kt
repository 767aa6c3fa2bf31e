/*
 * Each of the five constants pairs an integer code with a display title and a color, both read
 * from Android resources when asked. Callers first turn a code into a constant with findByValue
 * and then ask that constant for its title and color. Neither value is stored in the enum, so each
 * call needs a live Resources or Context.
 */
package com.selrovel.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.selrovel.R

/**
 * The codes run from 0 to 4 with no gaps, so each code matches the ordinal, but lookup goes
 * through num rather than ordinal.
 */
enum class CLFixtureMoreStatus(val num: Int) {
    rename(0){
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.rename)
        }

        override fun getColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.button_title)
        }
    },
    setting(1){
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.settings)
        }

        override fun getColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.deputy_title)
        }
    },
    /**
     * removeFromGroup and deleteGroup resolve the same red_tips color and differ only in their
     * titles.
     */
    removeFromGroup(2){
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.remove_from_group)
        }

        override fun getColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.red_tips)
        }
    },
    deleteGroup(3){
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.delete)
        }

        override fun getColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.red_tips)
        }
    },

    removeFromFixture(4){
        override fun getTitle(resource: Resources): String {
            return resource.getString(R.string.remove_from_fixture_list)
        }

        override fun getColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.remove_from_fix)
        }
    };
    abstract fun getTitle(resource: Resources): String
    abstract fun getColor(context:Context): Int

    companion object {
        /**
         * associateBy keeps the last constant for a repeated num, so codes must stay unique or an
         * earlier constant can no longer be found by code.
         */
        private val typeNoList: Map<Int, CLFixtureMoreStatus> = values().associateBy(CLFixtureMoreStatus::num)
        /**
         * A code outside 0..4, such as -1 or 5, returns rename instead of failing.
         */
        @JvmStatic
        fun findByValue(value: Int):CLFixtureMoreStatus = typeNoList[value] ?: rename
    }
}
