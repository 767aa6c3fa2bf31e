/*
 * Stores, reads and removes Serializable values by string key in an ACache obtained from the
 * current activity. With no current activity, saving and removing do nothing and reading returns
 * null.
 */
package com.selrovel.utils.static_utils

import com.selrovel.cache.ACache
import com.selrovel.utils.StaticUtils
import java.io.Serializable

fun StaticUtils.saveCacheValue(key: String, value: Serializable){
    val currentActivity = StaticUtils.getCurrentActivity()
    if (currentActivity != null) {
        val aCahce = ACache.get(currentActivity)
        aCahce.put(key, value, 172800000)
    }
}

fun StaticUtils.getCacheValue(key: String): Any?{
    val currentActivity = StaticUtils.getCurrentActivity() ?: return null

    val aCahce = ACache.get(currentActivity)
    // The result is Any?, so callers must cast it back to the type they stored.
    return aCahce.getAsObject(key)
}

fun StaticUtils.removeCacheValue(key: String){
    val currentActivity = StaticUtils.getCurrentActivity()
    if (currentActivity != null) {
        val aCahce = ACache.get(currentActivity)
        aCahce.remove(key)
    }
}
