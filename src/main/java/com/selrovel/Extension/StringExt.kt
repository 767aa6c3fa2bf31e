/*
 * Matches whole strings case-insensitively; group names allow whitespace, letters, digits, CJK
 * ideographs, underscore and hyphen.
 */
package com.selrovel.Extension

import java.util.regex.Pattern

fun String.regularExpression(regEx: String): Boolean {
    val pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isCreateGroupValid(): Boolean {
    return regularExpression("^[\\sa-zA-Z0-9\\u4E00-\\u9FA5A_-]+$")

}
