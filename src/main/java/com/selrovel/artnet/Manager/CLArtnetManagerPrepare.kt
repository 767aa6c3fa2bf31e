/*
 * Waits prepareWaitPollReplayTime, then resets pollOffset to normalPollMinOffset.
 */
package com.selrovel.artnet.Manager

import kotlinx.coroutines.delay

suspend fun CLArtnetManager.prepare() {
    delay(prepareWaitPollReplayTime)

    pollOffset = normalPollMinOffset
}
