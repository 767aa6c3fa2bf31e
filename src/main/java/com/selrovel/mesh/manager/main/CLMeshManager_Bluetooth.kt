/*
 * Runs the periodic maintenance work from a java.util.Timer that fires every 500 ms on the timer's
 * own thread. Each tick sends a heartbeat to all peripherals, at most once per heartbeatMinOffset
 * as tracked by lastHeartbeatTime. It then ends expired blinks before sending blink commands, and
 * finally runs periodic reconnection while shouldBleAutoReconnect is set. A separate helper
 * force-disconnects every currently connected peripheral.
 */
package com.selrovel.mesh.manager.main

import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import java.util.Timer
import java.util.TimerTask

/**
 * 这是 CLMeshManager 类的扩展函数，用于管理 Mesh 设备的蓝牙连接和心跳检测等操作。
 */

/**
 * 创建并启动心跳定时器。
 * 此函数用于初始化心跳定时器，并设置定时器的任务，每隔一定时间执行一次心跳检查。
 */
fun CLMeshManager.firstCreateHeartbeatTimer() {
    // 创建一个新的定时器对象
    heartbeatTimer = Timer()

    // 安排一个定时任务，延迟 0 毫秒后开始执行，每隔 500 毫秒执行一次
    heartbeatTimer!!.schedule(object : TimerTask() {
        // run executes on the Timer's background thread, so everything heartbeatTimeAction
        // touches, such as blinkList, is changed from that thread. The timer keeps firing until
        // removeHeartbeatTimer cancels it.
        override fun run() {
            // 定时任务执行时调用 heartbeatTimeAction 函数
            heartbeatTimeAction()
        }
    }, 0L, 500L)
}

/**
 * 移除心跳定时器。
 * 此函数用于取消已创建的心跳定时器。
 */
fun CLMeshManager.removeHeartbeatTimer() {
    // 取消定时器任务
    heartbeatTimer?.cancel()
    // 将定时器对象置为 null
    heartbeatTimer = null
}

/**
 * 心跳定时器的具体执行动作。
 * 此函数在每次心跳定时器触发时执行，用于检查心跳状态、闪光设备状态和自动重连逻辑。
 */
fun CLMeshManager.heartbeatTimeAction() {
    // 检查是否应该发送心跳包
    shouldSendHeartbeat()
    // 检查是否应该关闭闪光灯
    checkBlinkShouldClose()
    // 检查是否应该发送闪光灯命令
    if (shouldSendBlinkCommand()) {
        // 发送闪光灯命令
        sendBlinkCommand()
    }

    // 检查是否允许蓝牙自动重连
    if (shouldBleAutoReconnect) {
        // 处理蓝牙自动重连逻辑
        shouldReconnectPeriodically()
    }
}

/**
 * 检查是否应该发送心跳包。
 * 若距离上次发送心跳包的时间超过指定的最小偏移量，则向所有蓝牙设备发送心跳包，
 * 并更新最后一次发送心跳包的时间戳。
 */
fun CLMeshManager.shouldSendHeartbeat() {
    // 获取当前时间戳，并计算距离上次发送心跳包的时间差
    if (StaticUtils.getCurrentTimestamp() - this.lastHeartbeatTime >= this.heartbeatMinOffset) {
        // 向所有蓝牙设备发送心跳包
        this.allBlePeripheralsModelSendHeartbeat()
        // 更新最后一次发送心跳包的时间戳
        this.lastHeartbeatTime = StaticUtils.getCurrentTimestamp()
    }
}

/**
 * 主动调用断连所有蓝牙设备
 */
fun CLMeshManager.disconnectAllBluetoothPeripherals() {
    // Connected devices are gathered into a separate list first, so forceDisconnectBle never runs
    // while allPeripheralsList is being iterated.
    val list: MutableList<CLPeripheralModel> = mutableListOf<CLPeripheralModel>()
    this.allPeripheralsList.forEach {
        // Only the exact connected status qualifies; devices in any other status are left alone.
        if (it.bluetoothConnectStatus == CLBluetoothPeripheralConnectStatus.connected) {
            list.add(it)
        }
    }

    list.forEach {
        it.forceDisconnectBle()
    }


}
