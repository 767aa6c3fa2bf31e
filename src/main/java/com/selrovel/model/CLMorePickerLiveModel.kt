/*
 * Mutable holder of a circle count and an add flag, defaulting to 0 and true.
 */
package com.selrovel.model

class CLMorePickerLiveModel(
    var circleNum: Int = 0,
    var isAdd: Boolean = true
)
