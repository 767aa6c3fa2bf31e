/*
 * Maps codes 0 to 2 for creating a group, renaming a group or renaming a fixture, and unknown
 * codes fall back to createGroup.
 */
package com.selrovel.utils

enum class CLEditNameType(val num: Int) {
    createGroup(0),
    renameGroup(1),
    renameFixture(2);

    companion object {
        private val types = CLEditNameType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: createGroup
    }
}
