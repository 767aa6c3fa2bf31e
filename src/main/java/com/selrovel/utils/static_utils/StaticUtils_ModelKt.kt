/*
 * Loads JSON asset files and parses them with Gson. modelList builds a List<T> through
 * CLParameterizedTypeImpl around clazz, while getModel parses one object of the reified type. Both
 * read the asset through CLFixtureManager.readTextFile and log an IOException message under "tag"
 * instead of throwing.
 */
package com.selrovel.utils.static_utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import com.selrovel.utils.StaticUtils
import java.io.IOException

fun <T> StaticUtils.modelList(context: Context, assetsName: String, clazz: Class<*>): List<T> {
    val str = try {
        context.resources.assets.open(assetsName)
    } catch (e: IOException) {
        e.message?.let {
            Log.e("tag", it)
        }
        null
    }?.let { CLFixtureManager.readTextFile(it) }
    val gson = Gson()
    return gson.fromJson(str, CLParameterizedTypeImpl(clazz))
}

inline fun <reified T : Any> StaticUtils.getModel(context: Context, fileName: String): T {
    return Gson().fromJson<T>(
        try {
            context.resources.assets.open(fileName)
        } catch (e: IOException) {
            e.message?.let {
                Log.e("tag", it)
            }
            null
        }?.let { CLFixtureManager.readTextFile(it) },
            T::class.java
    )
}
