/*
 * Maps operation codes 0 to 3 to enum entries; findByValue falls back to Light, not Default, for
 * unknown codes such as 4.
 */
package com.selrovel.utils

// 0: default 1: light 2: CCT 3: caster strobe start
enum class CLCurrentOperateType(var num: Int) {
    Default(0),
    Light(1),
    CCT(2),
    CasterStrobeStart(3);

    companion object {
        private val types = CLCurrentOperateType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: Light
    }
}
