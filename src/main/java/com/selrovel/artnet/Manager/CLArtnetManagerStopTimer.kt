/*
 * Cancels any running timer and task, then clears both references.
 */
package com.selrovel.artnet.Manager

internal suspend fun CLArtnetManager.stopTimerCoroutine() {
    timer?.cancel()
    timerTask?.cancel()
    timer = null
    timerTask = null
}
