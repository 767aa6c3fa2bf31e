/*
 * Describes one Gson-mapped DMX entry: a title, string lists for parameters, 8-bit and 16-bit
 * values, and nested function details. Absent keys keep empty defaults.
 */
package com.selrovel.model

import com.google.gson.annotations.SerializedName

class CLDMXUltimateInfo {
    public var title: String = ""
    public var parameter: List<String> = emptyList()
    public var value8bit: List<String> = emptyList()
    public var value16bit: List<String> = emptyList()

    @SerializedName("function")
    public var function: List<CLDMXDetailFunctionInfo> = emptyList()
}
