/*
 * Answers Bluetooth, location and storage permission and state questions against currentActivity.
 * Each denied-forever check needs three things at once: the permission is not granted, the
 * matching mark function has stored its request flag in mSharedPreferences, and the activity no
 * longer offers a rationale. The mark functions must therefore run when a permission is requested,
 * or those checks stay false. With no activity the checks return false, except that
 * isLocationEnabled returns true and the Bluetooth grant check is true below Android 12.
 */
package com.selrovel.utils.static_utils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.selrovel.utils.StaticUtils

fun StaticUtils.isBleEnabled() = currentActivity?.let {
    (it.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled
} ?: false

/**
 * Before Android 12 the scan and connect runtime permissions do not exist, so they count as
 * granted; from 12 on, both must be granted.
 */
fun StaticUtils.isBluetoothScanAndConnectPermissionsGranted() =
    if (isSorAbove().not()) true else currentActivity?.let {
        ContextCompat.checkSelfPermission(
            it,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
    } ?: false

/**
 * A permission never asked for also shows no rationale, so the stored request flag is what tells
 * it apart from a permanent denial.
 */
fun StaticUtils.isBluetoothPermissionDeniedForever() = currentActivity?.let {
    !isBluetoothScanAndConnectPermissionsGranted() &&
            mSharedPreferences.getBoolean("Cache_Key_CL_CL_Ble_Permission_Request", false) &&
            !it.shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) &&
            !it.shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
} ?: false

fun StaticUtils.markBluetoothPermissionsRequested() {
    mSharedPreferences.edit().putBoolean("Cache_Key_CL_CL_Ble_Permission_Request", true).apply()
}

fun StaticUtils.isLocationPermissionGranted() = currentActivity?.let {
    it.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
} ?: false

fun StaticUtils.isLocationPermissionDeniedForever() = currentActivity?.let {
    isLocationPermissionGranted().not() &&
            mSharedPreferences.getBoolean("Cache_Key_CL_Location_Permission_Request", false) &&
            !it.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
} ?: false

fun StaticUtils.markLocationPermissionRequest() {
    mSharedPreferences.edit().putBoolean("Cache_Key_CL_Location_Permission_Request", true).apply()
}

/**
 * The location mode is read only on API 23 to 30; outside that range, or with no activity,
 * location counts as enabled.
 */
fun StaticUtils.isLocationEnabled() = isWithinMarshmallowAndR().let {
    if (it) {
        currentActivity?.let { activity ->
            val result =
                try {
                    Settings.Secure.getInt(
                        activity.contentResolver,
                        Settings.Secure.LOCATION_MODE
                    )
                } catch (ex: Settings.SettingNotFoundException) {
                    // A missing LOCATION_MODE setting counts as 0, which reads as location off.
                    0
                }
            result != 0
        } ?: true
    } else true
}

fun StaticUtils.isLocationRequired() = currentActivity?.let {
    // The default is the inverse of the version range, so with nothing stored location is required
    // only on API 23 to 30, until markLocationNotRequired stores true.
    !mSharedPreferences.getBoolean("Cache_Key_CL_Location_Not_Required", !isWithinMarshmallowAndR())
} ?: false

fun StaticUtils.markLocationNotRequired() {
    mSharedPreferences.edit().putBoolean("Cache_Key_CL_Location_Not_Required", true).apply()
}

fun StaticUtils.isWriteExternalStoragePermissionsGranted() = currentActivity?.let {
    it.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
} ?: false

fun StaticUtils.markWriteStoragePermissionRequested() {
    mSharedPreferences.edit().putBoolean("Cache_Key_CL_Write_Storage_Permission_Request", true).apply()
}

fun isWriteExternalStoragePermissionDeniedForever() = StaticUtils.currentActivity?.let {
    !StaticUtils.isWriteExternalStoragePermissionsGranted() &&
            StaticUtils.mSharedPreferences.getBoolean("Cache_Key_CL_Write_Storage_Permission_Request", false) &&
            !it.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
} ?: false

fun StaticUtils.isSorAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * Android Marshmallow: Android API Level 23
 * Android 11: Android API Level 30
 */
fun StaticUtils.isWithinMarshmallowAndR() =
    Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.R
