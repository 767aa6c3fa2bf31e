/*
 * Turns a numeric code for a basic BLE operation's outcome into fail, success or cancel.
 */
package com.selrovel.utils

enum class CLBleBasicOperationResponseType private constructor(val num: Int) {

    fail(0x00),
    success(0x01),
    cancel(0x02);


    companion object {
        private val types = values().associateBy(CLBleBasicOperationResponseType::num)

        @JvmStatic
        fun findByValue(value: Int): CLBleBasicOperationResponseType {
            // Unknown codes such as 3 map to fail, so they cannot be told apart from a real 0x00.
            return types.getOrElse(value) { fail }
        }
    }
}
