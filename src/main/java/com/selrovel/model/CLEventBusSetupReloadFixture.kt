/*
 * Serializable class with no state beyond a constant serialVersionUID field.
 */
package com.selrovel.model

import java.io.Serializable

class CLEventBusSetupReloadFixture:Serializable {
    val serialVersionUID:Int = 4
    constructor(){
    }
}
