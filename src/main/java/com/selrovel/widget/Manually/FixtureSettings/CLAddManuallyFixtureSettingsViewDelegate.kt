/*
 * Receives the last entered address and its validity flag, forwarded from the settings row.
 */
package com.selrovel.widget.Manually.FixtureSettings

interface CLAddManuallyFixtureSettingsViewDelegate {
    fun inputTextChange(lastInputAddress: Short, startAddressIsValid: Boolean)
}
