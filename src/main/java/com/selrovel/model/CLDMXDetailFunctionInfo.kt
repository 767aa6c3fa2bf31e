/*
 * Describes one channel function for Gson: a title and value, a list of
 * CLDMXDetailFunctionLinkInfo read from funLinks, and the hideHorLine and hideVerLine string
 * lists.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation: DMXDetailFunctionInfo
 * Description: Save detail channel function info
 */
class CLDMXDetailFunctionInfo {

    var funTitle = ""

    var funValue = ""

    @SerializedName("funLinks")
    var funLinks : List<CLDMXDetailFunctionLinkInfo> = emptyList()

    var hideHorLine : List<String> = emptyList()

    var hideVerLine : List<String> = emptyList()

}
