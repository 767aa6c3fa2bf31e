package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.utils.CLArtNetResponseCommandType
import com.selrovel.utils.CLArtnetResponseResult

/**
 * 等待响应期间由响应回调与轮询循环共享的状态。
 */
internal class ResponseWaitState {
    /** 是否已收到响应 */
    var getResponse = false
    /** 收到的响应结果 */
    var retResult: CLArtnetResponseResult? = null
}

/** 等待响应时注册到 CLArtnetManager 的响应回调 */
internal fun responseCallback(
    commandType: CLArtNetResponseCommandType,
    state: ResponseWaitState,
    callback: ((ByteArray?) -> Unit)?
): (CLArtnetResponseResult, CLArtNetResponseCommandType, ByteArray?) -> Unit =
    { result, sender, artnetData ->
        if (sender == commandType) {
            // Only the awaited command type reaches callback, ends the wait and sets retResult.
            state.retResult = result
            callback?.invoke(artnetData)
        }
        Log.d(CLArtnetManager.TAG, "命令接收到响应")
        if (sender == commandType) {
            state.getResponse = true
            state.retResult = result
        }
    }
