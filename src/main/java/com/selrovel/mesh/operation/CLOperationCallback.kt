/*
 * Lets an operation tell its owner that it has finished.
 */
package com.selrovel.mesh.operation

interface CLOperationCallback {
    fun finish(current: CLBasicOperation)
}
