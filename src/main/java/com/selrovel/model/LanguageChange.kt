/*
 * Holds no state, only a fixed serialVersionUID used by Java serialization.
 */
package com.selrovel.model

import java.io.Serializable

class LanguageChange :Serializable {
    companion object {
        const val serialVersionUID = 3L
    }
}
