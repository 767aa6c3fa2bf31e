/*
 * Runs operations strictly one after another. addOperation appends under the mutex and starts the
 * operation if nothing is running. Each operation's finish callback, after a 100 ms pause, starts
 * the next operation in the list. After the last one, it reports on the main thread and empties
 * the queue. startOperation marks the running operation, and the remove and cancel paths detach
 * delegates.
 */
package com.selrovel.mesh.operation

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CLOperationQueue<T : CLBleBasicOperation> {

    val coroutineScope = CoroutineScope(CoroutineName("CLOperationQueue"))
    // Adds run one at a time, in call order, so a batch neither loses an add nor starts two operations.
    private val addDispatcher = Dispatchers.IO.limitedParallelism(1)
    // Guards the list and the current operation between adds and finishes.
    private val mutex = Mutex()
    /**
     * Finished operations stay in the list until the batch ends, because the successor is found by
     * the finisher's index.
     */
    var operations: MutableList<T> = mutableListOf()
    /**
     * Null means idle, so the next add starts at once.
     */
    var startOperation: T? = null
    var delegate: CLOperationQueueCallback? = null


    fun addOperation(operation: T) {

        coroutineScope.launch(addDispatcher) { mutex.withLock {
            operations.add(operation)
            // Set before a possible start, so a finish raised during start still reaches the
            // queue.
            operation.delegate = object : CLOperationCallback {
                override fun finish(current: CLBasicOperation) {
                    coroutineScope.launch(Dispatchers.IO) {
                        delay(100)
                        mutex.withLock {
                        // An operation no longer in the list was removed with its batch; it
                        // starts nothing and finishes nothing of a later batch.
                        var currentIndex = operations.indexOf(current)
                        if (currentIndex < 0) return@launch
                        // With A, B and C, A at index 0 starts B because size 3 > 1, while C at
                        // index 2 ends the batch.
                        if (operations.size > currentIndex + 1) {
                            val temp = operations[currentIndex + 1]
                            // A cancelled successor halts the chain here without being started.
                            if (temp.isCancel) {
                                return@launch
                            }
                            temp.basicStart()
                            startOperation = temp
                        } else {
                            // clearAllOperation also drops the queue delegate, so a listener must
                            // be set again for each batch.
                            withContext(Dispatchers.Main) {
                                delegate?.allOperationFinish()
                                clearAllOperation()
                            }
                            startOperation = null
                        }
                        }
                    }
                }

            }
            // Only an add to an idle queue starts; later adds wait for their predecessor's finish.
            if (startOperation == null) {
                startOperation = operation
                operation.basicStart()
            }
        } }

    }

    fun addOperations(ops: List<T>) {
        for (op in ops) {
            addOperation(op)
        }
    }

    /**
     * Reports allOperationFinish on the caller's thread, unlike the end-of-batch report, which
     * runs on Main.
     */
    fun cancelAllOperation() {
        for (op in operations) {
            op.isCancel = true
        }
        removeAllOperation()
        delegate?.allOperationFinish()
    }

    /**
     * Keeps the queue delegate, unlike clearAllOperation.
     */
    fun removeAllOperation() {
        startOperation?.basicCancel()
        startOperation?.delegate = null
        for (op in operations) {
            op.delegate = null
        }
        operations.clear()
        startOperation = null
    }

    /**
     * Detaches only the running operation, because at the end of a batch all the others have
     * already finished.
     */
    fun clearAllOperation() {
        startOperation?.delegate = null
        operations.clear()
        startOperation = null
        delegate = null
    }
}
