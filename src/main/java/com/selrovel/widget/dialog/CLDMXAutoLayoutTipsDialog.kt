/*
 * Builds its content in onCreate from dialog_dmx_auto_layout, fills the title and button text from
 * string resources, and closes when confirm is tapped.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R

/**
 * Tip shown when auto addressing is switched; the confirm button closes it.
 */
class CLDMXAutoLayoutTipsDialog(context: Context) : Dialog(context, R.style.loading_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dmx_auto_layout)
        // Views are looked up only after setContentView, which puts them in the dialog's window;
        // earlier lookups would find nothing.
        findViewById<ConstraintLayout>(R.id.dialog_dmx_auto_bg_layout).setCornerRadius(12, context.getColor(R.color.slider_bg))
        findViewById<TextView>(R.id.dialog_dmx_auto_title_txt).setText(R.string.auto_layout)
        findViewById<Button>(R.id.dialog_dmx_auto_confirm_btn).setText(R.string.confirm)
        findViewById<Button>(R.id.dialog_dmx_auto_confirm_btn).setOnClickListener { dismiss() }
    }
}
