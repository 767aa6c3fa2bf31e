/*
 * Resends personality and auto-layout data with the timer stopped and byteDataDic cleared, inside
 * a main-thread begin/end scan-fixture pair whose end restarts the normal timer.
 */
package com.selrovel.artnet.Manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 切换 16-bit 偏好的操作。
 */
suspend fun prefer16BitChange() {
    withContext(Dispatchers.Main) {
        beginScanFixture()
    }

    CLArtnetManager.stopTimer()
    CLArtnetManager.byteDataDic.clear()

    CLArtnetManager.sendPersonalityData()
    CLArtnetManager.sendAutoLayoutData()


    withContext(Dispatchers.Main) {
        endScanFixture()
    }
}
