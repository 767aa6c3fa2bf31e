package com.selrovel.model

/**
 * Annotation: CasterGelXYInfo
 * Description: To save to cast chart colors
 */
class CLCasterGelXYInfo {

    /**
     * Coordinates and colour components are strings; callers must parse them.
     */
    var x = ""
    var y = ""
    var red = ""
    var green = ""
    var blue = ""

}
