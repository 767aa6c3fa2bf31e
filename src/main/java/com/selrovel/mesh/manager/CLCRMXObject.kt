/*
 * Mutable holder of CRMX settings, defaulting to type CRMX2, DMX start address 1 and universe 1.
 */
package com.selrovel.mesh.manager

import com.selrovel.utils.CLCRMXType

//extend CLCRMX Structure
class CLCRMXObject {
    var CRMXType = CLCRMXType.CRMX2
    var linkKeyList = mutableListOf<Int>()
    var DMXStartAddress = 1
    var DMXProtocolMode = 0
    var universe = 1
    var DMXLostBehaviour = 0
}
