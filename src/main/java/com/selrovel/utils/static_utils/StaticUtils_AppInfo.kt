/*
 * Reads the app's version code and version name from PackageManager through the current activity,
 * and returns the device brand, model and OS release from Build. Both version getters return an
 * empty string when there is no current activity or the package lookup throws
 * NameNotFoundException.
 */
package com.selrovel.utils.static_utils

import android.content.pm.PackageManager
import com.selrovel.utils.StaticUtils

fun StaticUtils.AppInfoGetVersionCode(): String {
    val currentActivity = StaticUtils.getCurrentActivity()
    if (currentActivity != null) {
        val manager = currentActivity.packageManager
        try {
            val info = manager.getPackageInfo(currentActivity.packageName, 0)

            val versionCode: Long
            // longVersionCode joins the major and minor version code into one Long and needs API
            // level 28 or higher.
            versionCode = info.longVersionCode

            return versionCode.toString()

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return ""
}

fun StaticUtils.AppInfoGetVersionName(): String {
    val currentActivity = StaticUtils.getCurrentActivity()
    if (currentActivity != null) {
        val manager = currentActivity.packageManager
        try {
            val info = manager.getPackageInfo(currentActivity.packageName, 0)
            val versionName = info.versionName
            return versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return ""
}

fun StaticUtils.AppInfoGetDeviceBrand(): String {
    return android.os.Build.BRAND
}

fun StaticUtils.AppInfoGetSystemModel(): String {
    return android.os.Build.MODEL
}

fun StaticUtils.AppInfoGetSystemVersion(): String {
    return android.os.Build.VERSION.RELEASE
}
