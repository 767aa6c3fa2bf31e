package com.selrovel.mesh.manager

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

/**
 * The launcher comes from registerForActivityResult, which must be called before the host reaches
 * STARTED.
 */
interface CLMeshScanDelegate {

    /**
     * Request user to enable Bluetooth
     */
    val enableBluetooth: ActivityResultLauncher<Intent>
}
