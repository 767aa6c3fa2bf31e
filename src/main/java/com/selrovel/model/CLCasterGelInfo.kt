package com.selrovel.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation: CasterGelInfo
 * Description: To save to cast chart colors
 */
class CLCasterGelInfo {

    /**
     * If "series" is absent from the JSON, the list stays empty.
     */
    @SerializedName("series")
    var series: List<CLCasterGelXYInfo> = emptyList()

}
