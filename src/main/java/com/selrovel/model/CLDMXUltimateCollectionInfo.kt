/*
 * Holds Gson-deserialized lists of DMX entries, one per product section. Each field is bound to
 * its exact JSON key and keeps an empty list when that key is absent.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

class CLDMXUltimateCollectionInfo {
    @SerializedName("orion675FSUltimate")
    public var orion675FSUltimate: List<CLDMXUltimateInfo> = emptyList()

    /**
     * This JSON key starts with a capital letter, unlike the other four keys.
     */
    @SerializedName("NeoColorUltimate")
    public var NeoColorUltimate: List<CLDMXUltimateInfo> = emptyList()

    @SerializedName("orion300FSUltimate")
    public var orion300FSUltimate: List<CLDMXUltimateInfo> = emptyList()

    @SerializedName("orion300Ultimate")
    public var orion300Ultimate: List<CLDMXUltimateInfo> = emptyList()

    @SerializedName("thunderPanelUltimate")
    public var thunderPanelUltimate: List<CLDMXUltimateInfo> = emptyList()
}
