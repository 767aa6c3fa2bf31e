/*
 * Models a Bluetooth peripheral's connection state as disconnect, connecting or connected. Each
 * state supplies a status message resource through getTitle, and the companion turns a stored code
 * back into a state.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLBluetoothPeripheralConnectStatus private constructor(val num: Int) {

    /**
     * 断开
     */
    disconnect(0x00) {
        override fun getTitle(): Int {
            return R.string.ble_disconnect_error_tips
        }
    },

    connecting(0x01) {
        override fun getTitle(): Int {
            return R.string.ble_reconnecting
        }
    },
    connected(0x02) {
        override fun getTitle(): Int {
            // Returning 0 means there is no message, since Android never assigns 0 as a resource
            // id. Callers should check for 0 before they resolve it.
            return 0
        }
    },

    ;

    abstract fun getTitle(): Int

    companion object {
        private val types = values().associateBy(CLBluetoothPeripheralConnectStatus::num)

        /**
         * 根据num找枚举
         * 无法找到则返回disconnect
         */
        @JvmStatic
        fun findByValue(value: Int): CLBluetoothPeripheralConnectStatus {
            return types.getOrElse(value) { disconnect }
        }
    }
}
