/*
 * Restarts polling after a reconnect: stops the timer, clears state, polls at the launch offset,
 * then a coroutine restores the normal offset after a delay.
 */
package com.selrovel.artnet.Manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 网络重新连接时执行的步骤。
 *
 * 停止定时器并清空所有状态，以 appLuanchPollMinOffset 的频率重新开始 poll，
 * 延迟后恢复为正常 poll 间隔。
 */
fun networkReconnectStep() {
    CLArtnetManager.stopTimer()
    CLArtnetManager.clearAll()
    CLArtnetManager.pollOffset = CLArtnetManager.appLuanchPollMinOffset
    CLArtnetManager.createNormalTimer()

    CLArtnetManager.artnetCoroutineScope.launch(Dispatchers.Main) {
        resetPollOffsetAfterDelay()
    }
}
