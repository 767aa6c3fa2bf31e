/*
 * Callback that lets a dialog's owner know the dialog was dismissed.
 */
package com.selrovel.fragment.Phone.ColorPick.CreatePick

interface CLRealTimeCreateMorePickerDialogDelegate {
    fun hadDismiss()
}
