/*
 * Builds a TimerTask that, on each run, launches normalTimerTick in the manager's coroutine scope
 * on its timer dispatcher.
 */
package com.selrovel.artnet.Manager

import java.util.TimerTask
import kotlin.concurrent.timerTask
import kotlinx.coroutines.launch

/** 创建普通定时任务（TimerTask），每次触发时在定时器调度器上执行 tick。 */
fun normalTimerTask(): TimerTask = timerTask {
    CLArtnetManager.artnetCoroutineScope.launch(CLArtnetManager.timerCoroutineDispatcher) {
        normalTimerTick()
    }
}
