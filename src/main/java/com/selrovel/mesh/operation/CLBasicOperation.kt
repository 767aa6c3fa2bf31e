/*
 * Operation lifecycle: finishing or cancelling reports to the delegate; cancelling first runs
 * basicWillCancel and sets isCancel.
 */
package com.selrovel.mesh.operation

interface CLBasicOperation {
    var delegate: CLOperationCallback?
    var isCancel: Boolean

    fun basicStart()
    fun basicFinish() {
        delegate?.finish(this)
    }
    fun basicWillCancel()
    fun basicCancel() {
        basicWillCancel()
        isCancel = true
        delegate?.finish(this)
    }
}
