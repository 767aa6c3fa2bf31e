/*
 * An empty Serializable class that fixes its serialVersionUID at 2.
 */
package com.selrovel.model

import java.io.Serializable

class BluetoothDiff: Serializable {
    companion object {
        const val serialVersionUID = 2L
    }

}
