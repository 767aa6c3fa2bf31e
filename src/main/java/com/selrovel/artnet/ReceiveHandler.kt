/*
 * The handleMessage override only defers to the base Handler. The no-argument constructor binds it
 * to the Looper of the creating thread.
 */
package com.selrovel.artnet

import android.os.Handler
import android.os.Message

class ReceiveHandler : Handler() {
    override fun handleMessage(msg: Message) {

        super.handleMessage(msg)
    }
}
