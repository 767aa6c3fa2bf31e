/*
 * Builds a two-button confirmation dialog from a layout, filling in the given title and tips text
 * and styling the cancel and confirm buttons. Both buttons report to the single listener passed
 * in, so the caller must tell them apart by view id.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R

/**
 * Button titles and colors are resource ids, not literal text or ARGB values; the colors are
 * resolved against the context in onCreate.
 */
class CLAlertDialog(context: Context, theme: Int, val title: String, val tips: String, val cancelBtnTitle: Int = R.string.cancel_text,
                    val confirmBtnTitle: Int = R.string.Done, val cancelBtnTitleColor: Int = R.color.theme_blue, val confirmBtnTitleColor: Int = R.color.red_tips, val clickListener: View.OnClickListener): Dialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert)
        val layout = findViewById<ConstraintLayout>(R.id.alert_bg_layout)
        layout.setCornerRadius(12, Color.parseColor("#C9CACE"))

        findViewById<TextView>(R.id.alert_title_txt).text = title
        findViewById<TextView>(R.id.alert_tips_txt).text = tips
        findViewById<Button>(R.id.alert_cancel_btn).setText(cancelBtnTitle)
        findViewById<Button>(R.id.alert_confirm_ben).setText(confirmBtnTitle)

        findViewById<Button>(R.id.alert_cancel_btn).setTextColor(ContextCompat.getColor(context, cancelBtnTitleColor))
        findViewById<Button>(R.id.alert_confirm_ben).setTextColor(ContextCompat.getColor(context, confirmBtnTitleColor))

        // The dialog does not dismiss itself on either button, so any closing must happen inside
        // clickListener.
        findViewById<Button>(R.id.alert_cancel_btn).setOnClickListener(clickListener)
        findViewById<Button>(R.id.alert_confirm_ben).setOnClickListener(clickListener)
    }

}
