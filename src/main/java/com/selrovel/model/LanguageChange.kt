package com.selrovel.model

import java.io.Serializable

/**
 * The only property is a fixed value, so instances never differ in content.
 */
class LanguageChange :Serializable {
    val serialVersionUID = 3L
}
