/*
 * Gathers five lists of CLCRMXDMXInfo, each filled by Gson from the JSON key given in its
 * @SerializedName. Each list defaults to empty, so a key missing from the input yields an empty
 * list.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation: DMXModeCollectionInfo
 * Description: Save dmx mode collection info
 */
class CLDMXModeCollectionInfo {

    @SerializedName("orion675FSMode")
    var orion675FSMode: List<CLCRMXDMXInfo> = emptyList()

    @SerializedName("NeoColorMode")
    var NeoColorMode: List<CLCRMXDMXInfo> = emptyList()

    @SerializedName("orion300FSMode")
    var orion300FSMode: List<CLCRMXDMXInfo> = emptyList()

    @SerializedName("orion300Mode")
    var orion300Mode: List<CLCRMXDMXInfo> = emptyList()

    @SerializedName("thunderPanelMode")
    var thunderPanelMode: List<CLCRMXDMXInfo> = emptyList()

}
