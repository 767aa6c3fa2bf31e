/*
 * Serializable holder of integer H and S values and a string Y.
 */
package com.selrovel.model

import java.io.Serializable

class CLHSToYModel : Serializable{
    var H = 0
    var S = 0
    var Y = ""
}
