/*
 * Android prompts for Bluetooth and location permissions, for turning Bluetooth on and for the
 * settings pages, plus broadcast receivers that report adapter and location-mode changes to
 * mScannerStateLiveData. Each prompt goes through StaticUtils.currentActivity and does nothing
 * when it is null. Permission requests carry the CLMeshManager request codes, so replies can be
 * matched in the activity's permission result callback. registerBroadcastReceivers must run before
 * unregisterBroadcastReceivers, and both use the same version check for the location receiver.
 */
package com.selrovel.mesh.manager.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.CLMeshScanDelegate
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.isLocationEnabled
import com.selrovel.utils.static_utils.isSorAbove
import com.selrovel.utils.static_utils.isWithinMarshmallowAndR
import com.selrovel.utils.static_utils.markBluetoothPermissionsRequested

/**
 * Prompts the user to go to the system's location settings page to enable location service.
 */
fun CLMeshManager.meshEnableLocation() {
    val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    // With no current activity, the intent is silently dropped.
    StaticUtils.currentActivity?.startActivity(myIntent)
}

/**
 * Launch the system request asking the user to turn Bluetooth on
 */
fun CLMeshManager.meshEnableBluetooth(delegate: CLMeshScanDelegate) {
    if (StaticUtils.currentActivity != null) {
        // The result is delivered through the delegate's enableBluetooth launcher, not through the
        // activity.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        delegate.enableBluetooth.launch(enableBtIntent)
    }
}


/**
 * Request BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions from the user.
 */
fun CLMeshManager.meshGrantBluetoothPermission() {
    // Below Android S, nothing is requested here, because the guard skips the whole request.
    if (StaticUtils.isSorAbove()) {
        // The request is recorded before the dialog opens, even if no activity is available to
        // show it.
        StaticUtils.markBluetoothPermissionsRequested()
        StaticUtils.currentActivity?.let {
            ActivityCompat.requestPermissions(
                it,
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                ),
                CLMeshManager.REQUEST_ACCESS_BLUETOOTH_PERMISSION
            )
        }
    }
}

/**
 * Request ACCESS_FINE_LOCATION permission from the user.
 */
fun CLMeshManager.meshGrantLocationPermission() {
    StaticUtils.markBluetoothPermissionsRequested()
    StaticUtils.currentActivity?.let {
        ActivityCompat.requestPermissions(
            it,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            CLMeshManager.REQUEST_ACCESS_FINE_LOCATION
        )
    }
}


/**
 * Open this app's details page in the system settings.
 */
fun CLMeshManager.meshPermissionSetting() {
    StaticUtils.currentActivity?.let {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", it.packageName, null)
        }
        it.startActivity(intent)
    }
}


fun CLMeshManager.registerBroadcastReceivers() {
    mBluetoothStateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A missing extra defaults to STATE_OFF, so it is treated as Bluetooth turning
                // off. STATE_TURNING_ON matches no branch and is ignored.
                when (it.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    BluetoothAdapter.STATE_TURNING_OFF,
                    BluetoothAdapter.STATE_OFF -> {
                        // stopScan also clears discoveredPeripherals, so turning the adapter off
                        // empties the list shown to the user.
                        stopScan()
                        mScannerStateLiveData.bluetoothDisabled()
                    }
                    BluetoothAdapter.STATE_ON ->
                        mScannerStateLiveData.bluetoothEnabled()
                }
            }
        }
    }

    mLocationProviderChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The current location state is read directly rather than taken from the intent's
            // extras.
            intent?.let { mScannerStateLiveData.locationEnable = StaticUtils.isLocationEnabled() }
        }
    }

    StaticUtils.currentActivity?.let{activity->
        activity.registerReceiver(mBluetoothStateBroadcastReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        // The location receiver is registered only within the Marshmallow to R range.
        if (StaticUtils.isWithinMarshmallowAndR()) activity.registerReceiver(mLocationProviderChangedReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }
}


fun CLMeshManager.unregisterBroadcastReceivers() {
    // This must be the same activity that registered the receivers, because unregisterReceiver
    // throws IllegalArgumentException for a receiver it does not hold.
    StaticUtils.currentActivity?.let{activity->
        activity.unregisterReceiver(mBluetoothStateBroadcastReceiver)             // Unregister broadcast receivers.
        // The same version check as at registration keeps this from unregistering a receiver that
        // was never registered.
        if (StaticUtils.isWithinMarshmallowAndR()) activity.unregisterReceiver(mLocationProviderChangedReceiver)
    }
}
