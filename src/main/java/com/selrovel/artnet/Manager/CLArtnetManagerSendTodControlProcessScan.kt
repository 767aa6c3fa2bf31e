/*
 * Only sets isScanFixture to true to flag a fixture scan; nothing is sent here.
 */
package com.selrovel.artnet.Manager

internal suspend fun CLArtnetManager.sendTodControlProcessScan() {
    this.isScanFixture = true
}
