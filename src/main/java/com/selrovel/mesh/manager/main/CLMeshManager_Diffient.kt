/*
 * Sorts a group of lights into one CLFixtureSelectDiffientType, maps that type to the color modes
 * it offers, and picks the heartbeat command for a single device. Each per-device check compares
 * deviceType with one or more CLFirmwareDeviceType values. The group checks run that test with any
 * over a list, and the AllSelected checks run the group test on the manager's
 * allSelectedPeripheralList. Three priority chains run these checks in a fixed order, and the
 * first match wins. resetDifferentType stores the selection's type in differentType, which
 * getDifferentSourceList reads, so the reset must run after the selection changes or the source
 * list will not follow the new selection.
 */
package com.selrovel.mesh.manager.main

import android.util.Log

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.isGroupArrContain600dPro
import com.selrovel.fixture.isGroupArrContainArri
import com.selrovel.fixture.isGroupArrContainLS300D
import com.selrovel.fixture.isGroupArrContainLS300X
import com.selrovel.fixture.isGroupArrContainLightstar
import com.selrovel.fixture.isGroupArrContainLitepanels
import com.selrovel.fixture.isGroupArrContainNANLITE
import com.selrovel.fixture.isGroupArrContainNeoColor
import com.selrovel.fixture.isGroupArrContainNovaP300C
import com.selrovel.fixture.isGroupArrContainOrion
import com.selrovel.fixture.isGroupArrContainOrion1200
import com.selrovel.fixture.isGroupArrContainOrion675
import com.selrovel.fixture.isGroupArrContainOrionFS
import com.selrovel.fixture.isGroupArrContainPanel
import com.selrovel.mesh.commmad.CLBleCommand
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectType

// 判断是否为 caster Light
fun CLMeshManager.isCasterLight(peripheralModel: CLPeripheralModel): Boolean {
    // Matches exactly one device type, and every Caster group check below is built on this test.
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster)
}

// 判断组里面是否包含 caster Light
fun CLMeshManager.isGroupContainCasterLight(peripheralModels: List<CLPeripheralModel>): Boolean {
    // Stops at the first Caster it finds. An empty list gives false.
    return peripheralModels.any { isCasterLight(it) }
}
// 判断组里面是否包含 caster Light和其他设备
fun CLMeshManager.isGroupContainCasterLightAndOther(peripheralModels: List<CLPeripheralModel>): Boolean {
    // Needs a Caster and a non-Caster in the same list. [Caster, Caster] gives false, [Caster,
    // Panel] gives true, and an empty or one-item list fails the size test before any scan.
    return peripheralModels.size > 1
            && isGroupContainCasterLight(peripheralModels)
            && peripheralModels.any { !isCasterLight(it) }
}

/**
 * Reads allSelectedPeripheralList on every call, so the answer follows the manager's current
 * selection and is never cached here.
 */
fun CLMeshManager.isAllSelectedPeripheralsContainCasterLight(): Boolean {
    return isGroupContainCasterLight(allSelectedPeripheralList)
}

fun CLMeshManager.isAllSelectedPeripheralsContainCasterAndOther(): Boolean {
    // Gives the same results as the group check with the size test. [Caster] alone gives false
    // because the second scan finds no non-Caster entry.
    return isGroupContainCasterLight(allSelectedPeripheralList)
            && allSelectedPeripheralList.any { !isCasterLight(it) }
}


// 判断是否为 dodo Light
fun CLMeshManager.isDodoLight(peripheralModel: CLPeripheralModel): Boolean {
    // Two device types count as this family, so a group holding either one is treated as Dedo by
    // the chains below.
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo
            || peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN)
}

// 判断组里面是否包含 dodo Light
fun CLMeshManager.isGroupContainDodoLight(peripheralModels: List<CLPeripheralModel>): Boolean {
    return peripheralModels.any { isDodoLight(it) }
}

fun CLMeshManager.isAllSelectedPeripheralsContainDodoLight(): Boolean {
    return isGroupContainDodoLight(allSelectedPeripheralList)
}

// 是否是 Panel
fun CLMeshManager.isPanel(peripheralModel: CLPeripheralModel): Boolean {
    // Three device types count as a panel here. The chains map a panel group to normal, not to a
    // type of its own.
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOne
            || peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderLite
            || peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOnePro
            )
}
// 判断组里面是否包含 Panel
fun CLMeshManager.isGroupContainPanel(peripheralModels: List<CLPeripheralModel>): Boolean {
    return peripheralModels.any { isPanel(it) }
}
fun CLMeshManager.isAllSelectedPeripheralsContainPanel(): Boolean {
    return isGroupContainPanel(allSelectedPeripheralList)
}

/**
 * Matches only the Orion300 type. The FS, 675 and 1200 models each have a separate check below.
 */
fun CLMeshManager.isOrion(peripheralModel: CLPeripheralModel): Boolean {
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300)
}
// 判断组里面是否包含 奥瑞安
fun CLMeshManager.isGroupContainOrion(peripheralModels: List<CLPeripheralModel>): Boolean {
    return peripheralModels.any { isOrion(it) }
}

fun CLMeshManager.isAllSelectedPeripheralsContainOrion(): Boolean {
    return isGroupContainOrion(allSelectedPeripheralList)
}


fun CLMeshManager.isOrionFS(peripheralModel: CLPeripheralModel): Boolean {
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS)
}
// 判断组里面是否包含 奥瑞安 FS
fun CLMeshManager.isGroupContainOrionFS(peripheralModels: List<CLPeripheralModel>): Boolean {
    return peripheralModels.any { isOrionFS(it) }
}
fun CLMeshManager.isAllSelectedPeripheralsContainOrionFS(): Boolean {
    return isGroupContainOrionFS(allSelectedPeripheralList)
}

fun CLMeshManager.isNeoColor(peripheralModel: CLPeripheralModel): Boolean {
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor)
}

// 判断组里面是否包含 NeoColor
fun CLMeshManager.isGroupContainNeoColor(peripheralModels: List<CLPeripheralModel>): Boolean {
    return peripheralModels.any { isNeoColor(it) }
}
fun CLMeshManager.isAllSelectedPeripheralsContainNeoColor(): Boolean {
    return isGroupContainNeoColor(allSelectedPeripheralList)
}

fun CLMeshManager.isOrion675(peripheralModel: CLPeripheralModel): Boolean {
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675)
}

fun CLMeshManager.isGroupContainOrion675(peripheralModels: List<CLPeripheralModel>): Boolean {
    return peripheralModels.any { isOrion675(it) }
}

fun CLMeshManager.isAllSelectedPeripheralsContainOrion675(): Boolean {
    return isGroupContainOrion675(allSelectedPeripheralList)
}

fun CLMeshManager.isOrion1200(peripheralModel: CLPeripheralModel): Boolean {
    return (peripheralModel.deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200)
}

fun CLMeshManager.isGroupContainOrion1200(peripheralModels: List<CLPeripheralModel>): Boolean {
    return peripheralModels.any { isOrion1200(it) }
}

fun CLMeshManager.isAllSelectedPeripheralsContainOrion1200(): Boolean {
    return isGroupContainOrion1200(allSelectedPeripheralList)
}





/**
 * Checks the stored fixtures through CLFixtureManager, and the first check that matches decides
 * the result. For example, a list with both an LS300D and an Arri gives AputureLS300D. When no
 * check matches, the result is notConnect, not normal.
 */
fun CLMeshManager.getWifiSpecificFixturesDifferentType(fixtures: List<CLFixtureDBEntity>): CLFixtureSelectDiffientType {
    if (CLFixtureManager.isGroupArrContainLS300D(fixtures)) {
        return CLFixtureSelectDiffientType.AputureLS300D
    } else if (CLFixtureManager.isGroupArrContain600dPro(fixtures)) {
        return CLFixtureSelectDiffientType.Aputure600dPro
    } else if (CLFixtureManager.isGroupArrContainNANLITE(fixtures)) {
        return CLFixtureSelectDiffientType.NANLITE
    } else if (CLFixtureManager.isGroupArrContainLightstar(fixtures)) {
        return CLFixtureSelectDiffientType.Lightstar
    } else if (CLFixtureManager.isGroupArrContainLS300X(fixtures)) {
        return CLFixtureSelectDiffientType.AputureLS300X
    } else if (CLFixtureManager.isGroupArrContainNovaP300C(fixtures)) {
        return CLFixtureSelectDiffientType.AputureNovaP300C
    } else if (CLFixtureManager.isGroupArrContainLitepanels(fixtures)) {
        return CLFixtureSelectDiffientType.Litepanels
    } else if (CLFixtureManager.isGroupArrContainArri(fixtures)) {
        return CLFixtureSelectDiffientType.Arri
    } else if (CLFixtureManager.isGroupArrContainPanel(fixtures)) {
        // A panel gives normal here. Because this check comes before the Orion checks, a list
        // holding both a panel and an Orion gives normal.
        return  CLFixtureSelectDiffientType.normal

    } else if (CLFixtureManager.isGroupArrContainOrion(fixtures)) {
        return CLFixtureSelectDiffientType.Orion
    } else if (CLFixtureManager.isGroupArrContainOrionFS(fixtures)) {
        return CLFixtureSelectDiffientType.OrionFS
    }else if (CLFixtureManager.isGroupArrContainNeoColor(fixtures)) {
        return CLFixtureSelectDiffientType.NeoColor
    } else if (CLFixtureManager.isGroupArrContainOrion675(fixtures)){
        return CLFixtureSelectDiffientType.Orion675
    } else if (CLFixtureManager.isGroupArrContainOrion1200(fixtures)){
        return CLFixtureSelectDiffientType.Orion1200
    } else {
        return CLFixtureSelectDiffientType.notConnect
    }
}


/**
 * Uses the same order as allSelectDifferentType but takes any peripheral list. An empty list gives
 * normal, because every any check is false and the mixed Caster test fails its size check.
 */
fun CLMeshManager.getSpecificPeripheralsDifferentType(peripherals: List<CLPeripheralModel>): CLFixtureSelectDiffientType {
    if (isGroupContainDodoLight(peripherals)) {
        return CLFixtureSelectDiffientType.Dedo
    } else if (isGroupContainCasterLightAndOther(peripherals)) {
        return CLFixtureSelectDiffientType.CasterAndChromaLink
    } else if (isGroupContainCasterLight(peripherals)) {
        return CLFixtureSelectDiffientType.Caster

    } else if (isGroupContainPanel(peripherals)) {
        return  CLFixtureSelectDiffientType.normal
    }else if (isGroupContainOrion(peripherals)) {
        return CLFixtureSelectDiffientType.Orion
    }else if (isGroupContainOrionFS(peripherals)) {
        return CLFixtureSelectDiffientType.OrionFS
    }else if (isGroupContainNeoColor(peripherals)) {
        return CLFixtureSelectDiffientType.NeoColor
    } else if (isGroupContainOrion675(peripherals)){
        return CLFixtureSelectDiffientType.Orion675
    } else if (isGroupContainOrion1200(peripherals)){
        return CLFixtureSelectDiffientType.Orion1200
    } else {
        return CLFixtureSelectDiffientType.normal
    }
}

/**
 * Recomputed on every read from the current selection, with nothing stored. It starts at normal
 * and keeps it when no check matches, including an empty selection. A selection of [Dedo, Caster]
 * gives Dedo because the Dedo check runs first.
 */
val CLMeshManager.allSelectDifferentType: CLFixtureSelectDiffientType
    get() {
        var type = CLFixtureSelectDiffientType.normal
        if (isAllSelectedPeripheralsContainDodoLight()) {
            type = CLFixtureSelectDiffientType.Dedo
        } else if (isAllSelectedPeripheralsContainCasterAndOther()) {
            type = CLFixtureSelectDiffientType.CasterAndChromaLink
        } else if (isAllSelectedPeripheralsContainCasterLight()) {
            type = CLFixtureSelectDiffientType.Caster
        } else if (isAllSelectedPeripheralsContainPanel()) {
            type = CLFixtureSelectDiffientType.normal
        }else if (isAllSelectedPeripheralsContainOrion()) {
            type = CLFixtureSelectDiffientType.Orion
        }else if (isAllSelectedPeripheralsContainOrionFS()) {
            type = CLFixtureSelectDiffientType.OrionFS
        } else if(isAllSelectedPeripheralsContainNeoColor()) {
            type = CLFixtureSelectDiffientType.NeoColor
        } else if(isAllSelectedPeripheralsContainOrion675()){
            type = CLFixtureSelectDiffientType.Orion675
        } else if (isAllSelectedPeripheralsContainOrion1200()){
            type = CLFixtureSelectDiffientType.Orion1200
        }
        return type
    }

/**
 * Uses the stored differentType, not a fresh classification, so its result depends on when
 * resetDifferentType last ran.
 */
fun CLMeshManager.getDifferentSourceList(): List<ColorActivityType> {
    return getSourceListWithType(differentType)
}

/**
 * Returns a new list in a fixed order for each type. Types with no branch of their own, such as
 * notConnect or the fixture brand types from the stored-fixture chain, use the final else list.
 */
fun CLMeshManager.getSourceListWithType(type: CLFixtureSelectDiffientType): List<ColorActivityType> {
    return when (type) {
        // Normal is the only multi-mode list without xy. It has the other eight modes in the same
        // order as the else list.
        CLFixtureSelectDiffientType.normal -> listOf(
            ColorActivityType.cct,
            ColorActivityType.hsi,
            ColorActivityType.gel,
            ColorActivityType.source,
            ColorActivityType.effect,
            ColorActivityType.rgbwa,
            ColorActivityType.realTime,
            ColorActivityType.colorPick
        )
        CLFixtureSelectDiffientType.CasterAndChromaLink -> listOf(
            ColorActivityType.cct,
            ColorActivityType.hsi,
            ColorActivityType.xy,
            ColorActivityType.gel,
            ColorActivityType.source,
            ColorActivityType.effect,
            ColorActivityType.rgbwa,
            ColorActivityType.realTime,
            ColorActivityType.colorPick
        )
        CLFixtureSelectDiffientType.Caster -> listOf(
            ColorActivityType.cct,
            ColorActivityType.hsi,
            ColorActivityType.xy,
            ColorActivityType.gel,
            ColorActivityType.source,
            ColorActivityType.effect,
            ColorActivityType.rgbwa,
            ColorActivityType.realTime,
            ColorActivityType.colorPick
        )
        // Both Orion variants share one list, which has the same nine entries as the Caster lists.
        CLFixtureSelectDiffientType.Orion,
        CLFixtureSelectDiffientType.OrionFS -> listOf(
            ColorActivityType.cct,
            ColorActivityType.hsi,
            ColorActivityType.xy,
            ColorActivityType.gel,
            ColorActivityType.source,
            ColorActivityType.effect,
            ColorActivityType.rgbwa,
            ColorActivityType.realTime,
            ColorActivityType.colorPick
        )
        // These three types are the only ones that get callbrated_rgbw, placed between rgbwa and
        // realTime, for ten entries in all.
        CLFixtureSelectDiffientType.NeoColor,
        CLFixtureSelectDiffientType.Orion675,
        CLFixtureSelectDiffientType.Orion1200 -> listOf(
            ColorActivityType.cct,
            ColorActivityType.hsi,
            ColorActivityType.xy,
            ColorActivityType.gel,
            ColorActivityType.source,
            ColorActivityType.effect,
            ColorActivityType.rgbwa,
            ColorActivityType.callbrated_rgbw,
            ColorActivityType.realTime,
            ColorActivityType.colorPick
        )
        // Dedo groups are limited to cct alone, so a selection with any Dedo device offers only
        // that one mode.
        CLFixtureSelectDiffientType.Dedo -> listOf(ColorActivityType.cct)
        else -> listOf(
            ColorActivityType.cct,
            ColorActivityType.hsi,
            ColorActivityType.xy,
            ColorActivityType.gel,
            ColorActivityType.source,
            ColorActivityType.effect,
            ColorActivityType.rgbwa,
            ColorActivityType.realTime,
            ColorActivityType.colorPick
        )
    }
}

/**
 * Returns the same eighteen effects on every call, regardless of differentType or the selected
 * devices.
 */
fun CLMeshManager.getEffectSourceList(): List<EffectType> {
    return listOf(
        EffectType.fire,
        EffectType.candle,
        EffectType.paparazzi,
        EffectType.lightning,
        EffectType.club,
        EffectType.copcar,
        EffectType.fireworks,
        EffectType.strobe,
        EffectType.tv,
        EffectType.party,
        EffectType.sweep,
        EffectType.fluorescentFlicker,
        EffectType.explosion,
        EffectType.pulsing,
        EffectType.welding,
        EffectType.colorChase,
        EffectType.cloudsPassing,
        EffectType.breathing
    )
}

/**
 * Takes a snapshot of the current selection's type. It needs to run after each change to
 * allSelectedPeripheralList, or later source lists will use the old type.
 */
fun CLMeshManager.resetDifferentType() {
    differentType = allSelectDifferentType
}

/**
 * Starts with the plain Bluetooth heartbeat and replaces it only when the device type calls for
 * the mesh or Caster command set.
 */
fun CLMeshManager.getDifferentHeartbeatCommand(model: CLPeripheralModel): ByteArray {
    var commandData =
        CLBleCommand.bluetoothHeartbeatCommand()
    // The mesh test runs first, so a type that passes both tests gets the mesh heartbeat.
    if (CLMeshCommand.shouldUseMeshCommand((model.deviceType))) {
        commandData = CLMeshCommand.heartbeatCommand()
    } else if (CLMeshCommand.shouldUseCasterCommand((model.deviceType))) {
        // A Caster without casterHadAuthor gets the auth command instead of a heartbeat. This
        // method only reads that flag and never changes it.
        if (!model.casterHadAuthor) {
            commandData = CLCasterLightCommand.authCommand()
            Log.d("Mesh", "发送授权指令")
        } else {
            commandData = CLCasterLightCommand.heartbeatCommand(100)
            Log.d("Mesh", "发送Caster蓝牙心跳")
        }
    }
    return commandData
}
