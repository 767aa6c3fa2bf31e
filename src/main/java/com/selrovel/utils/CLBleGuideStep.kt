/*
 * Numbers the steps of the BLE guide flow, and rebuilds a step from its stored number with
 * NotStart as the fallback.
 */
package com.selrovel.utils

public enum class CLBleGuideStep private constructor(val num: Int) {

    /**
     * Codes rise by one from 0x00 to 0x09 in the order the steps are declared.
     */
    NotStart(0x00),
    NavBtn(0x01),
    Device(0x02),
    Connect(0x03),
    ConnectSuccess(0x04),
    HSI_scroll(0x05),
    HSI_input1(0x06),
    HSI_input2(0x07),
    HSI_wheel(0x08),
    Skip(0x09),



    ;

    companion object {
        private val types = values().associateBy(CLBleGuideStep::num)

        /**
         * 根据num找枚举
         * 无法找到则返回NotStart
         */
        @JvmStatic
        public fun findByValue(value: Int): CLBleGuideStep {
            return types.getOrElse(value) { NotStart }
        }
    }
}
