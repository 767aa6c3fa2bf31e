package com.selrovel.model

/**
 * Annotation: DMXSourceInfo
 * Description: Datasource
 */
class CLDMXSourceInfo {

    /**
     * Defaults to an empty string, so an unset field reads empty, not null.
     */
    var title = ""

    var category = ""

    var value = ""

    var name = ""

}
