/*
 * Starts a TOD control scan by showing loading on the main thread and stopping the timer. It then
 * runs sendTodControlProcess directly, or only after a successful sendPollData.
 */
package com.selrovel.artnet.Manager

import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_dismiss
import com.selrovel.utils.static_utils.progressHUD_showLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CLArtnetManager.sendTodControlData() {
    withContext(Dispatchers.Main) {
        StaticUtils.progressHUD_showLoading()
    }

    stopTimer()

    // When this is true the poll step is skipped entirely.
    if (shouldSendTodControl()) {
        sendTodControlProcess()

        return
    }

    val status = sendPollData()

    if (status) {
        sendTodControlProcess()
    } else {
        // A failed poll restores the idle state on the main thread before showing the no-universe
        // tip.
        withContext(Dispatchers.Main) {
            createNormalTimer()

            isScanFixture = false

            StaticUtils.progressHUD_dismiss()

            showNoUniverseTips()
        }
    }
}
