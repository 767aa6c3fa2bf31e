/*
 * Serializable class with no state beyond a constant serialVersionUID field.
 */
package com.selrovel.model

import java.io.Serializable

class CLEventBusSetupReloadGroup:Serializable {
    val serialVersionUID:Int = 5
    constructor(){
    }
}
