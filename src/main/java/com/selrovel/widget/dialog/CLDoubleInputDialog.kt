/*
 * A dialog with two titled text fields that share one input type, which hands clicks on its
 * confirm button to a listener from the caller. onCreate inflates the layout, then sets the
 * titles, hints, input type and rounded outlines. show focuses the first field and opens the
 * keyboard after a short delay. The caller reads the trimmed entries through firstText and
 * secondText, which look the fields up on each read, so onCreate must have run first. A press that
 * lands outside the window, beyond the touch slop, closes the keyboard on both fields before the
 * base Dialog handles the touch.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.setCornerRadius
import com.selrovel.Extension.showKeyboard
import com.selrovel.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * editType goes to both fields and defaults to plain numeric input; the hints default to empty
 * strings.
 */
class CLDoubleInputDialog(context: Context, theme: Int = R.style.loading_dialog, val firstTitle: String, val secondTitle: String, private val firstHint: String = "", private val secondHint: String = "", val editType: Int = InputType.TYPE_CLASS_NUMBER, private val clickListener: View.OnClickListener): Dialog(context, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_double_input)

        findViewById<ConstraintLayout>(R.id.bg_layout).setCornerRadius(12, context.getColor(R.color.slider_bg))

        findViewById<TextView>(R.id.first_title_txt).text = firstTitle
        findViewById<TextView>(R.id.second_title_txt).text = secondTitle

        findViewById<EditText>(R.id.first_text_name).hint = firstHint
        findViewById<EditText>(R.id.second_text_name).hint = secondHint

        findViewById<EditText>(R.id.first_text_name).inputType = editType
        findViewById<EditText>(R.id.second_text_name).inputType = editType

        findViewById<EditText>(R.id.first_text_name).setCornerRadius(4, strokeColor = context.getColor(R.color.deputy_title), strokeWidth = 1)
        findViewById<EditText>(R.id.second_text_name).setCornerRadius(4, strokeColor = context.getColor(R.color.deputy_title), strokeWidth = 1)
        // The dialog adds no dismiss of its own to this button, so closing after a save is left to
        // clickListener.
        findViewById<Button>(R.id.btn_save_pop).setOnClickListener(clickListener)

        // Lets the back key and the dialog's own cancel handling close it.
        setCancelable(true)
    }

    override fun show() {
        super.show()
        findViewById<EditText>(R.id.first_text_name).isFocusable = true
        findViewById<EditText>(R.id.first_text_name).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.first_text_name).requestFocus()
        // The 100 ms wait on the main thread gives the window time after super.show() before the
        // keyboard is requested for the focused field.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            findViewById<EditText>(R.id.first_text_name).showKeyboard()
        }
    }

    /**
     * Returns the first field's text with surrounding whitespace removed, or "" when the field is
     * empty; for example "  12 " gives "12", and "   " also ends up as "" after the trim.
     */
    val firstText: String
        get() = if (findViewById<EditText>(R.id.first_text_name).text.toString() != null && findViewById<EditText>(R.id.first_text_name).text.isNotEmpty()) {
            findViewById<EditText>(R.id.first_text_name).text.toString().trim()
        } else {
            ""
        }

    /**
     * Same rule as firstText, applied to the second field.
     */
    val secondText: String
        get() = if (findViewById<EditText>(R.id.second_text_name).text.toString() != null && findViewById<EditText>(R.id.second_text_name).text.isNotEmpty()) {
            findViewById<EditText>(R.id.second_text_name).text.toString().trim()
        } else {
            ""
        }

    /**
     * Checks for an outside press on every touch that reaches the dialog while it is showing, then
     * always passes the event on to the base handler.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowing) {
            if (event.shouldCloseOnTouch(context)) {
                findViewById<EditText>(R.id.first_text_name).CloseKeyboard()
                findViewById<EditText>(R.id.second_text_name).CloseKeyboard()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * True only for a press-down outside the bounds while the window already has a decor view.
     */
    private fun MotionEvent.shouldCloseOnTouch(context: Context): Boolean {
        if (action == MotionEvent.ACTION_DOWN && isOutOfBounds(context, this)) {
            val binder = window?.peekDecorView()
            if (binder != null) {
                return true
            }
        }
        return false
    }

    /**
     * Coordinates are relative to the window, and the slop widens the accepted area on every side;
     * for example, with a slop of 16 and a width of 600, x = -10 and x = 616 count as inside,
     * while x = -20 counts as outside. With no window the touch is treated as outside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView ?: return true
        return !(x >= -slop && y >= -slop && x <= decorView.width + slop && y <= decorView.height + slop)
    }
}
