/*
 * Shows the loading indicator, then marks the manager as scanning fixtures.
 */
package com.selrovel.artnet.Manager

import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showLoading

/**
 * 扫描开始时执行的步骤。
 *
 * 显示加载指示器，并把 scanFixture 标志置为 true。
 */
fun beginScanFixture() {
    StaticUtils.progressHUD_showLoading()
    CLArtnetManager.isScanFixture = true
}
