/*
 * Maps integer codes 0 to 4 to camera lifecycle states through a lookup built once from num.
 */
package com.selrovel.utils

enum class CLCameraState(val num: Int) {
    isClose(0),
    isClosing(1),
    isOpen(2),
    isOpening(3),
    isPreview(4);

    companion object {
        private val types = CLCameraState.values().associateBy(CLCameraState::num)
        @JvmStatic
        fun findByValue(value:Int): CLCameraState {
            // Any unmatched code reads as isClose.
            return types[value] ?: isClose
        }
    }
}
