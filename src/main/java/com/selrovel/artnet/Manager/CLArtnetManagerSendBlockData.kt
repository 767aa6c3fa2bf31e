/*
 * Sends a 512-byte all-zero DMX frame to each universe key in allFixUniverseDic, one universe
 * after another.
 */
package com.selrovel.artnet.Manager

import com.selrovel.fixture.CLFixtureManager

suspend fun CLArtnetManager.sendBlockData() {
    for (universe in CLFixtureManager.allFixUniverseDic.keys) {
        val alluniverse = universe.toShort()
        val dmxBufferAll = ByteArray(512)

        for (i in 0 until 512) {
            dmxBufferAll[i] = 0
        }

        sendDmxData(dmxBufferAll, alluniverse)
    }
}
