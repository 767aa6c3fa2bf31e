/*
 * A single-field version of the input dialog, with one title, one hint, one input type and a
 * confirm button wired to a listener from the caller. onCreate looks the views up once and keeps
 * them in lateinit fields, which show and onTouchEvent then use directly. show focuses the field
 * and opens the keyboard after a short delay. A press outside the window bounds, widened by the
 * touch slop, closes the keyboard.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.setCornerRadius
import com.selrovel.Extension.showKeyboard
import com.selrovel.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CLInputDialog(context: Context, theme: Int, val title: String, private val hint: String, val editType: Int = InputType.TYPE_CLASS_NUMBER, private val clickListener: View.OnClickListener): Dialog(context, theme) {

    /**
     * These views are assigned only in onCreate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTxt: TextView
    lateinit var editTxt: EditText
    lateinit var confirmBtn: Button
    lateinit var bg: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.save_dialog)

        // The title, button and background ids come from com.pww.R, and the field's id comes from
        // this module's R.
        titleTxt = findViewById(com.pww.R.id.title_txt)
        editTxt = findViewById(R.id.text_name)
        confirmBtn = findViewById(com.pww.R.id.btn_save_pop)
        bg = findViewById(com.pww.R.id.bg_layout)

        bg.setCornerRadius(12, context.getColor(R.color.slider_bg))

        titleTxt.text = title
        editTxt.hint = hint
        editTxt.inputType = editType
        editTxt.setCornerRadius(4, strokeColor = context.getColor(R.color.deputy_title), strokeWidth = 1)
        confirmBtn.setOnClickListener(clickListener)

        setCancelable(true)
    }

    override fun show() {
        // super.show() must run first: on the first show the Dialog calls onCreate, which assigns
        // editTxt.
        super.show()
        editTxt.isFocusable = true
        editTxt.isFocusableInTouchMode = true
        editTxt.requestFocus()
        // Waits 100 ms on the main thread after showing before it asks for the keyboard.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            editTxt.showKeyboard()
        }
    }

    /**
     * Runs for touches that no view in the dialog consumed, and always falls through to the base
     * handler.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowing) {
            if (event.shouldCloseOnTouch(context)) {
                editTxt.CloseKeyboard()
            }
        }
        return super.onTouchEvent(event)
    }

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
     * The slop extends the window on every side; for example, with a slop of 16 and a height of
     * 300, y = 310 counts as inside and y = 320 as outside. Without a window every touch counts as
     * outside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView ?: return true
        return !(x >= -slop && y >= -slop && x <= decorView.width + slop && y <= decorView.height + slop)
    }
}
