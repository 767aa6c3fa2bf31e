/*
 * Effect entry read by Gson: a title, bit_8 and bit_16 string lists, and CLDMXDetailFunctionInfo
 * entries taken from the function key.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation: CLDMXEffectInfo
 * Description: dmx effect
 */
class CLDMXEffectInfo {

    var title = ""

    var bit_8 : List<String> = emptyList()

    var bit_16 : List<String> = emptyList()

    @SerializedName("function")
    var function : List<CLDMXDetailFunctionInfo> = emptyList()

}
