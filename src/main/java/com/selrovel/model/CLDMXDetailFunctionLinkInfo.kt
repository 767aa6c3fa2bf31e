package com.selrovel.model

/**
 * Annotation: DMXDetailFunctionLinkInfo
 * Description: Save detail channel function link info
 */
class CLDMXDetailFunctionLinkInfo {

    var funLinkTitle = ""

    /**
     * Nullable, unlike its neighbours, so an absent value stays null.
     */
    var funLinkBold : String? = null

    var funLinkURL = ""

}
