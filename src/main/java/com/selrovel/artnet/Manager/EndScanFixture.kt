package com.selrovel.artnet.Manager

import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_dismiss

/**
 * 扫描结束时执行的步骤。
 *
 * 恢复普通 poll 定时器，把 scanFixture 置为 false，并关闭加载指示器。
 */
fun endScanFixture() {
    // Restarts the polling timer that prefer16BitChange stopped before sending data.
    CLArtnetManager.createNormalTimer()
    CLArtnetManager.isScanFixture = false
    StaticUtils.progressHUD_dismiss()
}
