/*
 * Asks for a poll reply up to artnetRetryTimes times and stops at the first success. If every
 * attempt fails it returns without signalling anything.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.utils.CLArtNetResponseCommandType
import com.selrovel.utils.CLArtnetResponseResult

suspend fun CLArtnetManager.sendDataTest() {
    repeat(artnetRetryTimes) { index ->
        Log.d(TAG, "sendDataTest 第${index}次发送命令")

        val sendDataTestResult = getResponse(
            3000,
            CLArtNetResponseCommandType.CLArtNetResponseCommandPollReplay,
            CLArtnetManagerSendDataTestResult
        )
        // repeat is inline, so this return leaves sendDataTest itself rather than only the current
        // iteration; any other result moves on to the next attempt.
        if (sendDataTestResult == CLArtnetResponseResult.CLArtnetResponseSuccess) {
            Log.d(TAG, "sendDataTest 返回结果符合预期，不再发送请求")

            // 网络命令反馈 后续不再处理
            return
        }
    }
}
