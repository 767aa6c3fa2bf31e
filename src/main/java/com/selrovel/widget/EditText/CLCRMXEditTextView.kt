/*
 * Wraps one single-character CLCRMXEditText as one box in a row of boxes. It asks its delegate to
 * move focus forward when a character is typed, and backward on a delete in an already empty box.
 * A separate cursor view is shown only while the field has focus. The text watcher and the key
 * listener share the hadDelete flag, so the delete that empties the box is not counted as a second
 * delete.
 */
package com.selrovel.widget.EditText

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CLCRMXEditTextView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Receives the move-next and move-back requests; while null, those requests are silently
     * skipped.
     */
    var delegate: CLCRMXEditTextViewDelegate? = null
    /**
     * Set true by the text watcher when the text becomes empty. It is cleared by the next DEL key
     * event or by typing a character.
     */
    var hadDelete = false
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_crmx_edit_text_view, this)
        setCornerRadius(4, context.getColor(R.color.effect_seg_bg))
        // The text size is 14 on a pad and 18 otherwise.
        findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setTextSize((if(StaticUtils.isPad()) 14 else 18).toFloat())
        findViewById<View>(R.id.cl_crmx_edit_text_view_cursor).visibility = View.INVISIBLE
        // Holds a single character: typing moves to the next field, a second character replaces the first
        findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Setting the text to one character also lands here, so the replacement branch
                // below advances focus too.
                if (findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).editableText.length == 1) {
                    delegate?.shouldChangeNextResponder(this@CLCRMXEditTextView)
                    hadDelete = false
                } else if (findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).editableText.length > 1) {
                    // Keeps only the character at index 1. With the cursor at the end, "a" plus a
                    // typed "b" gives "ab", which becomes "b". That setText fires this watcher
                    // again with length 1, which moves on to the next box.
                    findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setText(findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).editableText.subSequence(1,2).toString())
                    findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setSelection(findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).editableText.length)
                } else if (findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).editableText.length == 0) {
                    // Records that this empty state came from a deletion, so the key listener can
                    // ignore the key-up of that same delete.
                    hadDelete = true
                }
            }
        })

        findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                findViewById<View>(R.id.cl_crmx_edit_text_view_cursor).visibility = VISIBLE
                // After 100 ms the cursor moves to the end of the text, so a new character lands
                // at index 1 and the replacement above keeps it.
                findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).postDelayed({
                    findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setSelection(findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).length())
                }, 100)
            } else {
                findViewById<View>(R.id.cl_crmx_edit_text_view_cursor).visibility = INVISIBLE
            }
        }
        findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                // Done, or IME_NULL, drops focus, which hides the cursor view through the focus
                // listener. Returning false still lets the default handling run.
                findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).clearFocus()
            }
            false
        }

        // Delete on an already empty field moves back to the previous field
        findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Trace from "x": the key-down sees length 1 and does nothing, the delete empties
                // the box and sets hadDelete, and the key-up clears it. On the next DEL, the
                // key-up finds the box empty with hadDelete false and moves back.
                if (hadDelete) {
                    hadDelete = false
                } else if (findViewById<CLCRMXEditText>(R.id.cl_crmx_edit_text).editableText.length == 0 && event.action == KeyEvent.ACTION_UP) {
                    delegate?.shouldChangeLastResponder(this@CLCRMXEditTextView)
                    hadDelete = false
                }
            }
            // Returning false leaves the key to the EditText, so the deletion itself still
            // happens.
            false
        }
    }
}
