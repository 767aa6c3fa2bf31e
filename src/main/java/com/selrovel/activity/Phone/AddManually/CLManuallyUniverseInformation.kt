/*
 * Holds one manually entered universe number, IP address and short name.
 */
package com.selrovel.activity.Phone.AddManually

class CLManuallyUniverseInformation {
    var universe: Short = 0
    var ipAddress: String = ""
    var shortNameStr: String = ""
}
