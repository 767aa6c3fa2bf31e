/*
 * Runs one BLE operation under a timeout and reports its outcome through completeCallback.
 * basicStart registers it as CLMeshManager.currentOperation and starts a timer. A timeout, failure
 * or completion invokes the callback with cancel, fail or success. basicFinish then clears the
 * registration, timer and callback and notifies the delegate. basicCancel does the same clearing
 * without invoking the callback.
 */
package com.selrovel.mesh.operation

import android.util.Log
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLBleBasicOperationResponseType
import java.util.Timer
import java.util.TimerTask

typealias CLBleBasicOperationCompleteBlock = (CLBleBasicOperation, CLBleBasicOperationResponseType, String) -> Unit

open class CLBleBasicOperation(): CLBasicOperation {

    override var delegate: CLOperationCallback? = null
    override var isCancel: Boolean = false

    /**
     * Milliseconds; used as both the first delay and the repeat period of the timeout timer.
     */
    var timeout: Long = 40000L

    // 任务完成回调
    var completeCallback: CLBleBasicOperationCompleteBlock? = null
    var timeoutTimer: Timer? = null


    override fun basicStart() {
        CLMeshManager.currentOperation = this
        createTimeoutTimer()
    }

    override fun basicWillCancel() {

    }

    fun createTimeoutTimer() {
        timeoutTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread, not on the thread that called basicStart.
                    operationTimeout()
                }
            }, timeout, timeout)
        }
    }

    fun operationTimeout() {
        Log.d("Mesh","任务超时，当前任务为${this}")
        completeCallback?.invoke(this, CLBleBasicOperationResponseType.cancel, operationTimeoutTips())
        // Subclass cleanup runs after the callback and before the teardown in basicFinish.
        operationCancelOrFailPrepare()
        basicFinish()
    }

    fun operationFail() {
        Log.d("Mesh","任务失败，当前任务为${this}")
        completeCallback?.invoke(this, CLBleBasicOperationResponseType.fail, operationFailTips())
        operationCancelOrFailPrepare()
        basicFinish()
    }

    open fun operationCancelOrFailPrepare() {
        // 任务取消或者失败需要做的准备，子类自行覆写
    }

    fun operationFailTips(): String {
        return ""
    }

    fun operationTimeoutTips(): String {
        return ""
    }

    open fun operationComplete() {
        completeCallback?.invoke(this, CLBleBasicOperationResponseType.success, "")
        basicFinish()
    }

    /**
     * completeCallback is nulled before the delegate is told, so a later fail or complete call on
     * this instance invokes no callback.
     */
    override fun basicFinish() {
        CLMeshManager.currentOperation = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        completeCallback = null
        super.basicFinish()
        Log.d("Mesh","当前任务为${this}已释放")
    }

    override fun basicCancel() {
        CLMeshManager.currentOperation = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        completeCallback = null
        super.basicCancel()
        Log.d("Mesh","当前任务为${this}已释放")
    }
}
