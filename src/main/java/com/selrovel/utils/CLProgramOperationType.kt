/*
 * Two operation choices, each giving string ids for a title and a description plus a drawable id;
 * findByValue maps a stored code back to its entry.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLProgramOperationType(val num: Int) {
    wifi(1) {
        override val title: Int get() = R.string.select_wifi
        override val desTitle: Int get() = R.string.operation_select_wifi_description
        override val img: Int get() = R.drawable.ic_select_operation_wifi
    },
    bluetooth(2) {
        override val title: Int get() = R.string.select_ble
        override val desTitle: Int get() = R.string.operation_select_ble_description
        override val img: Int get() = R.drawable.ic_select_operation_ble
    };

    abstract val title: Int
    abstract val desTitle: Int
    abstract val img: Int

    companion object {
        private val types = entries.associateBy(CLProgramOperationType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: wifi //default
    }
}
