/*
 * Holds one universe number with an Int millisecond value, both zeroed at construction.
 */
package com.selrovel.artnet

class CLTArtNetNodeEntryUniverse {
    var nLastUpdateMillis: Int = 0
    var nUniverse: Short = 0
}
