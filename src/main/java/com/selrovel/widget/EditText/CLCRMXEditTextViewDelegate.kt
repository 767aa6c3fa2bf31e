/*
 * Callbacks CLCRMXEditTextView uses to ask its owner to focus the previous or next box.
 */
package com.selrovel.widget.EditText

interface CLCRMXEditTextViewDelegate {
    fun shouldChangeLastResponder(editText: CLCRMXEditTextView)
    fun shouldChangeNextResponder(editText: CLCRMXEditTextView)
}
