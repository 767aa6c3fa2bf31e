/*
 * Checks two cache paths: StaticUtils' save, get and remove helpers round-trip a list under one
 * key once a current activity is set, and an ACache entry put with a lifetime of 1 reads back at
 * once but is null after 1100 ms.
 */
package com.selrovel.cache

import android.app.Activity
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.removeCacheValue
import com.selrovel.utils.static_utils.saveCacheValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ACacheTest {

    @Test
    fun valueIsReadBackUntilRemoved() {
        StaticUtils.setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        StaticUtils.saveCacheValue("Cache_Key_Test", arrayListOf(2700, 5600))
        assertEquals(arrayListOf(2700, 5600), StaticUtils.getCacheValue("Cache_Key_Test"))
        StaticUtils.removeCacheValue("Cache_Key_Test")
        // Removal leaves no value behind, so the same key now reads as null rather than the old
        // list.
        assertNull(StaticUtils.getCacheValue("Cache_Key_Test"))
    }

    @Test
    fun valueIsGoneOnceItExpires() {
        val cache = ACache.get(Robolectric.buildActivity(Activity::class.java).setup().get())
        cache.put("short", "x", 1)
        assertEquals("x", cache.getAsObject("short"))
        Thread.sleep(1100)
        assertNull(cache.getAsObject("short"))
    }
}
