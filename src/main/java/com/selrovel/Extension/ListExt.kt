/*
 * Loads a JSON array from an app asset into a list of T using Gson.
 */
package com.selrovel.Extension

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.readTextFile
import java.io.IOException
import java.io.InputStream

/**
 * Parses a JSON list from the given assets file.
 */
inline fun <reified T> List<T>.modelList(context: Context, assetsName: String): List<T> {
    // A missing or unreadable asset is logged and yields a null stream.
    val stream: InputStream? = try {
        context.resources.assets.open(assetsName)
    } catch (e: IOException) {
        e.message?.let { Log.e("tag", it) }
        null
    }
    val dataText = stream?.let { CLFixtureManager.readTextFile(it) }
    // The reified T lets the anonymous TypeToken capture List<T> with its real element type for
    // Gson.
    val type = object : TypeToken<List<T>>() {}.type
    return Gson().fromJson(dataText, type)
}
