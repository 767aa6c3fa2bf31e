/*
 * Drives device blinking through one shared blinkList on CLMeshManager. addBlinkStatus puts a
 * device in the list with a start timestamp, and removeBlinkStatus takes it out and sends it its
 * normal parameters again. On each heartbeat tick (every 500 ms, see heartbeatTimeAction),
 * checkBlinkShouldClose first drops devices whose blink time has run out, then sendBlinkCommand
 * flips isBlinkOn for every device still listed. The on or off command goes out 30 ms later in a
 * coroutine. The command builder is picked by deviceType in a fixed order: mesh, new BLE, Dedo,
 * then Caster.
 */
package com.selrovel.mesh.manager.main

import android.util.Log
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.bleSetupReloadFlowEmit
import com.selrovel.mesh.commmad.CLBleCommand
import com.selrovel.mesh.commmad.CLCasterLightCommand
import com.selrovel.mesh.commmad.CLDedoLightBleCommand
import com.selrovel.mesh.commmad.CLMeshCommand
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * CLMeshManager扩展函数
 * 蓝牙设备闪灯逻辑维护
 */

/**
 * 重置设备的闪灯状态
 * 根据设备的当前闪灯状态，决定是添加还是移除该设备的闪灯标识
 *
 * @param peripheralModel 需要重置闪灯状态的设备模型
 */
internal fun CLMeshManager.resetBlinkStatus(peripheralModel: CLPeripheralModel) {
    // The caller must set isBlink before calling, because it decides the branch. Calling with
    // isBlink already true still goes through addBlinkStatus, which resets startBlinkTime and
    // isBlinkOn and so restarts the blink period.
    if (peripheralModel.isBlink) {
        // 如果设备当前处于闪灯状态，则添加闪灯标识
        addBlinkStatus(peripheralModel)
    } else {
        // 如果设备不处于闪灯状态，则移除闪灯标识
        removeBlinkStatus(peripheralModel)
    }
}

/**
 * 重置设备的闪灯开关状态
 * 在闪灯操作中，通过取反当前的闪灯开关状态来模拟闪烁动作：开->关->开->关...
 *
 * @param peripheralModel 需要重置闪灯开关状态的设备模型
 */
internal fun CLMeshManager.resetBlinkOnOff(peripheralModel: CLPeripheralModel) {
    // 取反当前的闪灯开关状态，实现设备的闪烁效果
    peripheralModel.isBlinkOn = !peripheralModel.isBlinkOn
}

/**
 * 移除设备的闪灯状态，并按设备类型重新发送其蓝牙参数命令
 *
 * @param peripheralModel 需要移除闪灯状态的设备模型
 */
internal fun CLMeshManager.removeBlinkStatus(peripheralModel: CLPeripheralModel) {
    // 移除闪灯标识
    peripheralModel.isBlink = false
    // 清零开始闪灯时间
    peripheralModel.startBlinkTime = 0L
    // 从当前闪灯队列中移除
    blinkList.remove(peripheralModel)

    // 获取当前使用的蓝牙参数信息
    var param = peripheralModel.param
    // isBelongGroup is a nullable Boolean, and only true counts as grouped. If the group lookup
    // returns null, param becomes null and no restore command is sent.
    if (peripheralModel.isBelongGroup == true) {
        // 如果设备属于某个分组，则从分组模型中获取蓝牙参数
        param = peripheralModel.belongGroup?.get()?.param
    }

    // When param is null, only the flags and list membership are cleared, so the device keeps
    // whatever light state the last blink command left.
    if (param != null) {
        // Only the first matching branch runs. A deviceType that matches none of the four checks
        // gets no restore command.
        if (CLMeshCommand.shouldUseMeshCommand(peripheralModel.deviceType)) {
            // 如果是 Mesh 设备，先发送灯光命令
            selectBlePeripheralSend(peripheralModel, CLMeshCommand.lightCommand(), true)

            // 延迟100毫秒再发送设置蓝牙参数命令
            val tempParam = param
            // tempParam holds the non-null param as a val, so the launched coroutine works with a
            // fixed value.
            CLMainManager.commonCoroutineScope.launch {
                // The parameter command follows the light command after a 100 ms gap, so the two
                // sends never go out back to back.
                delay(timeMillis = 100L)
                // deviceType is read when the delayed send runs, not when it was scheduled.
                selectBlePeripheralSend(peripheralModel, createMeshCommand(tempParam, peripheralModel.deviceType))
            }
        } else if (CLMeshCommand.shouldUseNewBleCommand(peripheralModel.deviceType)) {
            // 如果是需要新 Ble 命令的设备，发送设置蓝牙参数命令
            selectBlePeripheralSend(peripheralModel, createBleCommand(param, peripheralModel.deviceType))
        } else if (CLMeshCommand.shouldUseDedoCommand(peripheralModel.deviceType)) {
            // 如果是需要 Dedo 命令的设备，发送设置蓝牙参数命令
            selectBlePeripheralSend(peripheralModel, createDedoCommand(param, peripheralModel.deviceType))
        } else if (CLMeshCommand.shouldUseCasterCommand(peripheralModel.deviceType)) {
            // 如果是需要 Caster 命令的设备，发送设置蓝牙参数命令
            selectBlePeripheralSend(peripheralModel, createCasterCommand(param, peripheralModel.deviceType))
        }
    }
}


/**
 * 将设备添加到闪灯列表中，并设置闪灯相关状态
 * 此方法用于在需要让设备闪烁时，对设备的状态进行初始化设置，并将其加入到闪灯设备列表中。
 *
 * @param peripheralModel 需要添加到闪灯列表的设备模型
 */
internal fun CLMeshManager.addBlinkStatus(peripheralModel: CLPeripheralModel) {
    // 将设备标记为闪烁状态
    peripheralModel.isBlink = true
    // 闪灯开关状态初始设置为关（通过添加逻辑取反为 true，实现开->关->开->关的闪灯效果）
    peripheralModel.isBlinkOn = false
    // 记录开始闪灯的时间戳
    peripheralModel.startBlinkTime = StaticUtils.getCurrentTimestamp()
    // 将设备添加到闪灯列表中，若列表原本不存在则添加
    if (!blinkList.contains(peripheralModel)) {
        // The contains check keeps each device in the list once, so it gets one command per tick.
        // Re-adding an already listed device still resets its timestamp and on/off state.
        blinkList.add(peripheralModel)
    }
}

/**
 * 重置所有设备的闪灯状态，并清空闪灯设备列表
 * 此方法用于在不需要设备闪烁时，将所有设备的闪灯状态恢复到初始状态，并清空相关的闪灯设备列表。
 */
internal fun CLMeshManager.removeAllBlinkStatus() {
    // 遍历所有分组，将每个分组的闪灯状态设置为 false
    groupList.forEach {
        // Unlike closeAllBlinkStatus, this path sends no restore command to any device; it only
        // clears flags and empties the list.
        it.isBlink = false
    }

    // 遍历所有子设备，将每个设备的闪灯状态重置
    blinkList.forEach {
        it.isBlink = false
        // isBlinkOn is left as it was, but addBlinkStatus sets it again before any later blink.
        it.startBlinkTime = 0L
    }

    // 清空闪灯设备列表
    blinkList.clear()
}

/**
 * 检查并关闭那些已经达到最小闪烁持续时间的设备的闪灯状态
 *
 * 此方法会遍历当前的闪灯设备列表，根据设备开始闪烁的时间和最小闪烁偏移时间，
 * 判断哪些设备应该停止闪烁。对于这些设备，会重置其闪灯状态，并且如果设备属于某个分组，
 * 对应的分组闪灯状态也会重置。
 */
internal fun CLMeshManager.checkBlinkShouldClose() {
    // 若闪灯设备列表为空，直接返回，避免不必要的操作
    if (blinkList.isEmpty()) {
        // Expired devices are gathered first and removed afterwards because removeBlinkStatus
        // removes from blinkList, the list being iterated. The test is strict: with startBlinkTime
        // 10000 and blinkMinOffset 3000, a check at 13000 gives 3000, which is not greater, so the
        // device stays until a later tick. Each expired device also clears its group's isBlink.
        return
    }
    // 创建一个可变的数据集合来保存需要关闭闪灯的设备
    val needCloseBlinkPeripherielsList = mutableListOf<CLPeripheralModel>()
    // 遍历当前的闪灯设备列表
    blinkList.forEach {
        // 检查当前时间与设备开始闪烁时间的差值是否超过了最小闪烁偏移时间
        if (StaticUtils.getCurrentTimestamp() - it.startBlinkTime > it.blinkMinOffset) {
            // 将该设备添加到需要关闭闪灯的列表中
            needCloseBlinkPeripherielsList.add(it)
            // 如果该设备属于某个分组，则重置分组的闪灯状态
            it.belongGroup?.get()?.isBlink = false
        }
    }

    // 若有需要关闭闪灯的设备
    if (needCloseBlinkPeripherielsList.isNotEmpty()) {
        // 遍历需要关闭闪灯的设备列表
        needCloseBlinkPeripherielsList.forEach {
            // 调用 removeBlinkStatus 方法重置该设备的闪灯状态
            removeBlinkStatus(it)
        }

        // 通知所有监听在 bleSetupReloadFlow 上的协程，设备的闪灯状态发生了变化
        CLMainManager.bleSetupReloadFlowEmit()
    }
}

/**
 * 关闭所有设备的闪灯状态，并清空闪灯设备列表。
 *
 * 该方法会遍历所有设备分组和闪灯设备列表，将所有设备的闪灯状态重置，并清空闪灯设备列表，
 * 以达到关闭所有设备闪灯的目的。
 */
internal fun CLMeshManager.closeAllBlinkStatus() {
    // 遍历所有分组，将每个分组的闪灯状态设置为 false
    groupList.forEach {
        // Every group's flag is cleared, whether or not any of its devices were blinking.
        it.isBlink = false
    }

    // 创建一个新的集合，包含当前闪灯设备列表的所有元素
    val list = ArrayList(blinkList)
    // 遍历该集合中的所有设备，将每个设备的闪灯状态重置
    list.forEach {
        // The loop runs over the copy because removeBlinkStatus removes each device from
        // blinkList. Every listed device is sent its restore command.
        removeBlinkStatus(it)
    }
}

/**
 * 判断是否需要发送闪灯命令
 * 如果闪灯设备列表不为空，则返回 true，表示需要发送闪灯命令；否则返回 false。
 *
 * @return 是否需要发送闪灯命令
 */
internal fun CLMeshManager.shouldSendBlinkCommand(): Boolean {
    // heartbeatTimeAction skips sendBlinkCommand when this is false, so an empty list sends
    // nothing.
    return blinkList.isNotEmpty()
}

/**
 * 发送闪灯命令
 * 遍历当前的闪灯设备列表，为每个设备重置闪灯状态，并根据设备类型选择合适的命令发送到设备上。
 */
internal fun CLMeshManager.sendBlinkCommand() {
    // 遍历当前的闪灯设备列表
    blinkList.forEach {
        // 重置设备的闪灯开关状态
        resetBlinkOnOff(it)
        // 启动一个协程来发送闪灯命令
        CLMainManager.commonCoroutineScope.launch {
            // 延迟 30 毫秒后再发送
            delay(30)
            // 若闪灯已在延迟期间关闭，则不再发送
            if (!it.isBlink) return@launch
            // 根据设备类型选择合适的命令发送到设备上
            if (CLMeshCommand.shouldUseMeshCommand(it.deviceType)) {
                // 发送 Mesh 设备的闪灯命令
                selectBlePeripheralSend(it, CLMeshCommand.blinkCommand(isBlinkOn = it.isBlinkOn, deviceType = it.deviceType))
            } else if (CLMeshCommand.shouldUseNewBleCommand(it.deviceType)) {
                // 发送普通蓝牙设备的闪灯命令
                selectBlePeripheralSend(it, CLBleCommand.blinkCommand(isBlinkOn = it.isBlinkOn, deviceType = it.deviceType))
            } else if (CLMeshCommand.shouldUseDedoCommand(it.deviceType)) {
                // 发送 Dedo 设备的闪灯命令
                selectBlePeripheralSend(
                    it,
                    CLDedoLightBleCommand.blinkCommand(isBlinkOn = it.isBlinkOn, deviceType = it.deviceType)
                )
            } else if (CLMeshCommand.shouldUseCasterCommand(it.deviceType)) {
                // 发送 Caster 设备的闪灯命令
                selectBlePeripheralSend(
                    it,
                    CLCasterLightCommand.blinkCommand(isBlinkOn = it.isBlinkOn, deviceType = it.deviceType)
                )
            }
        }

        // 根据设备的闪灯开关状态输出日志信息
        if (it.isBlinkOn) {
            // The log is written before the delayed send. Starting from false (set by
            // addBlinkStatus), the first tick flips to true and logs on, and later ticks alternate
            // off and on every 500 ms.
            Log.d("Mesh", "发送明")
        } else {
            Log.d("Mesh", "发送灭")
        }
    }
}
