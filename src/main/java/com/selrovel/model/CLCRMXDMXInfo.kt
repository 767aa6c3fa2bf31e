package com.selrovel.model

/**
 * Annotation: CRMXDMXInfo
 * Description: All sources system can used
 */
class CLCRMXDMXInfo {

    var chanel = 0;
    var e_name = ""
    var c_name = ""
    /**
     * Defaults to false, so entries start enabled unless set otherwise.
     */
    var isDisable = false

}
