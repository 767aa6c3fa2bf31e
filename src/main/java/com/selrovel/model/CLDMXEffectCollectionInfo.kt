/*
 * Groups five lists of CLDMXEffectInfo, each bound by Gson to the JSON key in its @SerializedName.
 * The lists start empty, so input lacking a key leaves that list empty and callers can iterate it
 * without a null check.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation: CLDMXEffectCollectionInfo
 * Description: Save dmx effect collection info
 */
class CLDMXEffectCollectionInfo {

    @SerializedName("orion675FSEffect")
    var orion675FSEffect: List<CLDMXEffectInfo> = emptyList()

    @SerializedName("NeoColorEffect")
    var NeoColorEffect: List<CLDMXEffectInfo> = emptyList()

    @SerializedName("orion300FSEffect")
    var orion300FSEffect: List<CLDMXEffectInfo> = emptyList()

    @SerializedName("orion300Effect")
    var orion300Effect: List<CLDMXEffectInfo> = emptyList()

    @SerializedName("thunderPanelEffect")
    var thunderPanelEffect: List<CLDMXEffectInfo> = emptyList()

}
