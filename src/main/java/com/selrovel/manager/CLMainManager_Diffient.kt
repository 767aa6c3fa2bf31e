/*
 * Maps the current difference type and firmware device types to colour temperature limits and
 * family checks. currentDifferentType picks its source by operation mode, and the
 * differentCCTMin/Max and Orion properties all read through it, so their results follow the mode
 * and the fixture or mesh state at each call.
 */
package com.selrovel.manager

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.CLProgramOperationType

val CLMainManager.differentCCTMin: Int
    /**
     * 差异化最小值
     */
    get() = getSpecificDifferentTypeCCTMin(currentDifferentType())

/**
 * The property getter already compiles to getDifferentCCTMin on the JVM, so this function needs
 * another JVM name to avoid a signature clash.
 */
@JvmName("differentCCTMinOf")
fun CLMainManager.getDifferentCCTMin(): Int = differentCCTMin

fun CLMainManager.getSpecificDifferentTypeCCTMin(differentType: CLFixtureSelectDiffientType): Int {
    // 按差异化类型的枚举序号取值
    return when (differentType.ordinal) {
        // Ordinal 8 pairs with max 6500, giving a 2800 to 6500 range; an ordinal listed nowhere
        // falls back to 2700 here and 10000 in the max function, and reordering the enum shifts
        // every result.
        8, 10 -> 2800
        2, 6, 11 -> 2000
        12, 13, 14 -> 1800
        else -> 2700
    }
}

val CLMainManager.differentCCTMax: Int
    /**
     * 差异化最大值
     */
    get() = getSpecificDifferentTypeCCTMax(currentDifferentType())

@JvmName("differentCCTMaxOf")
fun CLMainManager.getDifferentCCTMax(): Int = differentCCTMax

fun CLMainManager.getSpecificDifferentTypeCCTMax(differentType: CLFixtureSelectDiffientType): Int {
    // 按差异化类型的枚举序号取值
    return when (differentType.ordinal) {
        5, 8 -> 6500

        2, 11, 12, 13, 14 -> 20000

        15 -> 6600

        else -> 10000
    }
}


/**
 * The same five device types that isSpecificTypeOrion accepts get 20000; every other device type
 * gets 10000.
 */
fun CLMainManager.getDeviceCCTMax(deviceType: CLFirmwareDeviceType): Int {
    return when (deviceType) {
        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300,
        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS,
        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675,
        CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor,
        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200 -> 20000

        else -> 10000
    }
}
/**
 * Orion300 and Orion300FS go down to 2000, the other three Orion-family types to 1800, and all
 * others stop at 2700.
 */
fun CLMainManager.getDeviceCCTMin(deviceType: CLFirmwareDeviceType): Int {
    return when (deviceType) {
        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300,
        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS -> 2000

        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675,
        CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor,
        CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200 -> 1800

        else -> 2700
    }
}



val CLMainManager.isCurrentDifferentTypeOrion: Boolean
    /**
     * 当前差异化类型是否是 Orion
     */
    get() {
        val currentType = CLMainManager.currentDifferentType()
        return (currentType == CLFixtureSelectDiffientType.Orion || currentType == CLFixtureSelectDiffientType.OrionFS
                || currentType == CLFixtureSelectDiffientType.Orion675 || currentType == CLFixtureSelectDiffientType.NeoColor
                || currentType == CLFixtureSelectDiffientType.Orion1200)
    }

fun CLMainManager.isSpecificTypeOrion(deviceType: CLFirmwareDeviceType): Boolean {
    return (deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300
            || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
            || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675
            || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor
            || deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200)
}

val CLMainManager.isCurrentDifferentAbove675: Boolean
    /**
     * 当前差异化类型是否 675以上设备, 比如 675、NeoColor
     */
    get() {
        // Covers three of the five types accepted by isCurrentDifferentTypeOrion; Orion and
        // OrionFS are left out.
        val currentType = CLMainManager.currentDifferentType()
        return currentType == CLFixtureSelectDiffientType.Orion675 || currentType == CLFixtureSelectDiffientType.NeoColor || currentType == CLFixtureSelectDiffientType.Orion1200
    }

/**
 * 当前差异化类型
 */
fun CLMainManager.currentDifferentType(): CLFixtureSelectDiffientType {
    // Wi-Fi mode reads the fixture manager's observable value and falls back to notConnect while
    // it is null; any other mode uses the mesh manager's type.
    return if (CLMainManager.operationType == CLProgramOperationType.wifi) {
        CLFixtureManager.diffientType.value ?: CLFixtureSelectDiffientType.notConnect
    } else {
        CLMeshManager.differentType
    }
}
