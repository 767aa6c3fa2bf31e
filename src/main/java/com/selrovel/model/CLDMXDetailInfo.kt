/*
 * Detail entry read by Gson: a title, value and channel string lists, and CLDMXDetailFunctionInfo
 * entries taken from the function key.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation: DMXDetailInfo
 * Description: Save detail info
 */
class CLDMXDetailInfo {

    var title = ""

    var value : List<String> = emptyList()

    var channel : List<String> = emptyList()

    @SerializedName("function")
    var function : List<CLDMXDetailFunctionInfo> = emptyList()

}
