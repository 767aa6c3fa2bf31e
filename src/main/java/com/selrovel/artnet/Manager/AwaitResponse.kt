/*
 * Suspends until a response of the awaited command type arrives or the timeout passes, by
 * installing a callback that sets shared state and polling that state every 100 ms.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.utils.CLArtNetResponseCommandType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.currentTimestamp
import kotlinx.coroutines.delay

/**
 * 等待响应函数：注册响应回调后每 100ms 轮询一次，直到收到响应或超时。
 */
suspend fun awaitResponse(
    requestTimestamp: Long,
    timeout: Long,
    commandType: CLArtNetResponseCommandType,
    callback: ((ByteArray?) -> Unit)?
) {
    val state = ResponseWaitState()
    CLArtnetManager.response = responseCallback(commandType, state, callback)
    while (true) {
        if (state.getResponse) {
            break
        }
        delay(100)
        // Elapsed time counts from requestTimestamp, so time spent before this call shortens the
        // wait.
        if (StaticUtils.currentTimestamp - requestTimestamp > timeout) {
            Log.d(CLArtnetManager.TAG, "等待响应超时")
            break
        }
    }
}
