/*
 * Maps play, pause and stop to 0–2; unknown numbers resolve to play.
 */
package com.selrovel.utils

enum class EffectRunType(val num: Int) {
    play(0),
    pause(1),
    stop(2);

    companion object {
        private val types = values().associateBy { it.num }

        fun findByValue(value: Int) = types[value] ?: play
    }
}
