/*
 * Watches the default network through ConnectivityManager, tracking connectivity in
 * networkIsConnect and reacting to changes. networkMonitorPrepare must run before
 * networkMonitorDestory, which unregisters the callback that prepare stored.
 */
package com.selrovel.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError

internal fun CLMainManager.networkMonitorPrepare(context: Context) {
    val app = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    connectivityManager = app as ConnectivityManager

    connectivityCallback = object : ConnectivityManager.NetworkCallback() {
        // 网络可用的回调
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("Network", "网络正在连接中！")
            // The check runs before the flag is set, so a reconnect happens only on a change from
            // lost to available in Wi-Fi mode, not on repeated onAvailable calls.
            if (!networkIsConnect && operationType == CLProgramOperationType.wifi) {
                CLArtnetManager.networkReconnect()
            }
            networkIsConnect = true
        }
        // 网络丢失的回调
        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d("Network", "网络丢失！")
            // Cleared so the next onAvailable triggers a reconnect; the error prompt is shown only
            // when a current activity exists.
            networkIsConnect = false
            // 弹出网络断开提示
            StaticUtils.getCurrentActivity()?.let { StaticUtils.progressHUD_showError(it.getString(R.string.network_disconnected)) }
        }

        // 网络属性发生变化
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
    connectivityManager.registerDefaultNetworkCallback(connectivityCallback)
}

internal fun CLMainManager.networkMonitorDestory() {
    // 取消网络状态监听
    connectivityManager.unregisterNetworkCallback(connectivityCallback)
}
