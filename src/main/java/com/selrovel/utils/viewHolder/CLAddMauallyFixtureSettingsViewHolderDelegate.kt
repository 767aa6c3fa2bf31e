/*
 * Receives the row's address and whether it is valid.
 */
package com.selrovel.utils.viewHolder

interface CLAddMauallyFixtureSettingsViewHolderDelegate {
    fun inputTextChange(lastInputAddress: Short, startAddressIsValid: Boolean)
}
