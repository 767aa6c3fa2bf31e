/*
 * Builds a callback that writes the IP address given at construction onto every fixture in
 * scanFixtureArr, ignoring the received bytes.
 */
package com.selrovel.artnet.Manager

import com.selrovel.fixture.CLFixtureManager

class CLArtnetManagerSendTodControlDataResult(private val ipAddress: Int) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {

        CLFixtureManager.scanFixtureArr.forEach {
            it.ipAddress = ipAddress
        }
    }

}
