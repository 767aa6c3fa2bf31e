/*
 * Called once a queue's batch ends or is cancelled.
 */
package com.selrovel.mesh.operation

interface CLOperationQueueCallback {
    fun allOperationFinish()
}
