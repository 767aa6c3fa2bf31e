package com.selrovel.model

/**
 * Annotation: DMXCategoryInfo
 * Description: Save dmx category info
 */
class CLDMXCategoryInfo {

    var title : String = ""

    var DMXChannel : List<String> = emptyList()

    var value : List<String> = emptyList()

    var GELName : List<String> = emptyList()

    var GELNumber : List<String> = emptyList()

}
