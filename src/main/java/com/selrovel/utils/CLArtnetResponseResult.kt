/*
 * Maps numeric result codes for an Art-Net exchange to constants, with a reverse lookup that falls
 * back to Fail.
 */
package com.selrovel.utils

enum class CLArtnetResponseResult private constructor(val num: Int) {

    /**
     * Negative codes mark non-reply outcomes: -2 for end and -1 for timeout. 0 and 1 mark failure
     * and success.
     */
    CLArtnetResponseEnd(-2),
    CLArtnetResponseTimeOut(-1),
    CLArtnetResponseFail(0),
    CLArtnetResponseSuccess(1),

    ;

    companion object {
        private val types = values().associateBy(CLArtnetResponseResult::num)

        /**
         * 根据num找枚举
         * 无法找到则返回CLArtnetResponseFail
         */
        @JvmStatic
        fun findByValue(value: Int): CLArtnetResponseResult {
            return types.getOrElse(value) { CLArtnetResponseFail }
        }
    }
}
