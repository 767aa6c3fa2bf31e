/*
 * Declares a one-method callback contract whose close() implementers must handle.
 */
package com.selrovel.fragment.Phone.ColorExtension

interface CLColorExtensionDialogDelegate {
    fun close()
}
