/*
 * Defines the DFU service that sendFirmware starts. Its notification target depends on
 * StaticUtils.isPad, and debug mode is always on.
 */
package com.selrovel.mesh.operation

import android.app.Activity

import com.selrovel.utils.StaticUtils

import no.nordicsemi.android.dfu.DfuBaseService

class CLDFUService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> {
        return if (StaticUtils.isPad()) {
            // The activity class is loaded by name at runtime, so a missing class only fails when
            // this method runs.
            Class.forName("com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity") as Class<out Activity>
        } else {
            Class.forName("com.selrovel.activity.Phone.Root.CLRootActivity") as Class<out Activity>
        }
    }

    override fun isDebug(): Boolean {
        return true
    }
}
