/*
 * Holds five lists of CLDMXDetailInfo, each filled by Gson from the JSON key named in its
 * @SerializedName. Every list defaults to empty, so a key absent from the input leaves that list
 * empty rather than unset.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation: DMXDetailCollectionInfo
 * Description: Save detail collection info
 */
class CLDMXDetailCollectionInfo {

    @SerializedName("orion675FSDetail")
    var orion675FSDetail: List<CLDMXDetailInfo> = emptyList()

    @SerializedName("NeoColorDetail")
    var NeoColorDetail: List<CLDMXDetailInfo> = emptyList()

    @SerializedName("orion300FSDetail")
    var orion300FSDetail: List<CLDMXDetailInfo> = emptyList()

    @SerializedName("orion300Detail")
    var orion300Detail: List<CLDMXDetailInfo> = emptyList()

    @SerializedName("thunderPanelDetail")
    var thunderPanelDetail: List<CLDMXDetailInfo> = emptyList()

}
