package com.selrovel.widget.EditText

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * The one-character field inside CLCRMXEditTextView, which draws its own cursor view.
 */
class CLCRMXEditText(context: Context, attributeSet: AttributeSet) : AppCompatEditText(context, attributeSet) {
    init {
        isCursorVisible = false
    }
}
