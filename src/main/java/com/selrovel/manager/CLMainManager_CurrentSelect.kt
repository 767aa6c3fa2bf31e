/*
 * Restores currentSelectedType from the cached selection; a missing or non-Int cache value falls
 * back to ColorActivityType.cct, while an Int is passed to findByValue.
 */
package com.selrovel.manager

import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue

/**
 * 此处是当前选择的控制对象的行为
 */
internal fun CLMainManager.currentGetCurrentSelect() {
    val cacheValue = StaticUtils.getCacheValue("Cache_Key_CL_Current_Selected_Type")
    currentSelectedType = if (cacheValue is Int) {
        ColorActivityType.findByValue(
            cacheValue
        )
    } else {
        ColorActivityType.cct
    }
}
