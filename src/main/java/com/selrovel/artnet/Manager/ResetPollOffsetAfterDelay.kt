/*
 * Waits prepareWaitPollReplayTime, then returns pollOffset from the faster launch rate to
 * normalPollMinOffset.
 */
package com.selrovel.artnet.Manager

import kotlinx.coroutines.delay

/**
 * 在延迟后将 pollOffset 重置为正常 poll 间隔。
 */
suspend fun resetPollOffsetAfterDelay() {
    delay(CLArtnetManager.prepareWaitPollReplayTime)
    CLArtnetManager.pollOffset = CLArtnetManager.normalPollMinOffset
}
