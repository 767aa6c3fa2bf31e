package com.selrovel.Extension

import android.hardware.camera2.CameraCharacteristics

/**
 * Returns true if the device supports the required hardware level, or better.
 *
 * Hardware levels are ordered from lowest to highest:
 * - INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
 * - INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
 * - INFO_SUPPORTED_HARDWARE_LEVEL_FULL
 * - INFO_SUPPORTED_HARDWARE_LEVEL_3
 */
fun CameraCharacteristics.isHardwareLevelSupported(requiredLevel: Int): Boolean {
    // The constants' numeric values are not in capability order, so rank comes from position in
    // this list.
    val sortedHwLevels = intArrayOf(
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3
    )
    val deviceLevel: Int? = this[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL]
    if (requiredLevel == deviceLevel) {
        return true
    }

    // Walking from the lowest level, meeting the required level first means the device is at or
    // above it. A device level that is null or not listed counts as meeting any listed level.
    for (sortedLevel in sortedHwLevels) {
        if (requiredLevel == sortedLevel) {
            return true
        } else if (deviceLevel == sortedLevel) {
            return false
        }
    }
    return false
}
