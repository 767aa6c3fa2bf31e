/*
 * Holds an x and y pair as strings, both empty until set.
 */
package com.selrovel.model

import java.io.Serializable

class CLXYBoundsModel : Serializable {
    var x : String = ""
    var y : String = ""
}
