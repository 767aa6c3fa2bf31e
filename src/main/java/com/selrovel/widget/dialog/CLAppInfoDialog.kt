/*
 * Shows a rounded info dialog with the app's version name, prefixed with "v", and a close image
 * that dismisses it.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.AppInfoGetVersionName

class CLAppInfoDialog(context: Context) : Dialog(context, R.style.loading_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_app_info)

        val layout = findViewById<ConstraintLayout>(R.id.dialog_app_bg_layout)
        // Unlike the alert dialog, the background color comes from a color resource resolved
        // through the context.
        layout.setCornerRadius(12, context.getColor(R.color.slider_bg))

        findViewById<TextView>(R.id.dialog_app_version_txt).text = "v" + StaticUtils.AppInfoGetVersionName()
        // Dismissal is the only action, and no listener is exposed to callers.
        findViewById<ImageView>(R.id.dialog_app_close_btn).setOnClickListener { dismiss() }
    }
}
