/*
 * Three choices are coded 0 to 2, each with a string title id; findByValue returns HoldLastCommand
 * for any unmatched code, such as 3.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLSettingLostBehavior(val num: Int) {
    HoldLastCommand(0) {
        override val title: Int get() = R.string.hold_last_command
    },
    Blackout(1) {
        override val title: Int get() = R.string.black_out
    },
    HoldLastCommandTwoMin(2){
        override val title: Int get() = R.string.hold_last_command_two_minute
    };

    abstract val title: Int

    companion object {
        private val types = entries.associateBy(CLSettingLostBehavior::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: HoldLastCommand //default
    }
}
