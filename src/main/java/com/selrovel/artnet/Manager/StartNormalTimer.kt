/*
 * Lazily creates the manager's Timer and schedules the normal task with fixed delay every
 * minOffset ms, starting immediately.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import java.util.Timer

/** 创建普通定时器（若未存在）。 */
fun startNormalTimer() {
    if (CLArtnetManager.timer == null) {
        CLArtnetManager.timer = Timer()
    }
    // An existing task counts as already scheduled, so nothing is rescheduled.
    if (CLArtnetManager.timerTask == null) {
        Log.d(CLArtnetManager.TAG, "创建定时器")
        CLArtnetManager.timerTask = normalTimerTask()
        CLArtnetManager.timer!!.schedule(
            CLArtnetManager.timerTask,
             /* delay = */ 0L,
            CLArtnetManager.minOffset
        )
    }
}
