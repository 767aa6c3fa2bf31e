/*
 * Sends one command to a peripheral and ends the operation according to the peripheral's reply.
 * basicStart installs a delegate on the model and then sends the command. A notification goes
 * through dealWithGetParamResponse, which decides between completion and failure. A connection
 * failure fails the operation. Completion, failure preparation and cancellation each clear the
 * delegate, so later notifications no longer reach this operation.
 */
package com.selrovel.mesh.operation

import android.util.Log
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.selectBlePeripheralSend
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLPeripheralModelBleConnectDelegate
import com.selrovel.utils.CLBleBasicOperationResponseType

class CLMeshCommandOperation(private val peripheralModel: CLPeripheralModel, val command: ByteArray, callback: (CLBleBasicOperation, CLBleBasicOperationResponseType, String) -> Unit) : CLBleBasicOperation() {

    init {
        completeCallback = callback
    }

    override fun basicStart() {
        super.basicStart()

        // Installed before the command is sent, so a reply that arrives immediately still finds a
        // listener.
        peripheralModel.delegate = object : CLPeripheralModelBleConnectDelegate{
            override fun connectSuccess() {

            }

            override fun connectFail() {
                operationFail()
            }

            override fun characteristicChanged(data: ByteArray) {
                // Any notification, whatever its content, ends the operation one way or the other.
                var res = peripheralModel.dealWithGetParamResponse(data)
                if (res) {
                    operationComplete()
                }else{
                    operationFail()
                }
            }

        }

        CLMeshManager.selectBlePeripheralSend(peripheralModel = peripheralModel, data = command)
    }

    override fun basicWillCancel() {
        super.basicWillCancel()
        peripheralModel.delegate = null
    }

    override fun operationCancelOrFailPrepare() {
        super.operationCancelOrFailPrepare()
        peripheralModel.delegate = null
    }

    override fun operationComplete() {
        Log.d("Mesh", "蓝牙指令接收响应成功")
        // Cleared before the base class reports completion, so no further notification re-enters
        // this finished operation.
        peripheralModel.delegate = null
        super.operationComplete()
    }
}
