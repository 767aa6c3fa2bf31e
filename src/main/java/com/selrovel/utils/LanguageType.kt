/*
 * Language choices whose numeric codes are stored as the saved preference.
 */
package com.selrovel.utils

enum class LanguageType(val num: Int) {
    english(1),
    chinese(2)
}
