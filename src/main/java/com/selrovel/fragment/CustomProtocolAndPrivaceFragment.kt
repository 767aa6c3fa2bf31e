/*
 * Shows a full-screen consent dialog and records when the user accepts it. onCreateView inflates
 * the layout. onActivityCreated then sizes the dialog window from the current activity's display
 * and wires both buttons. The accept button writes a true flag to the default shared preferences
 * and then dismisses; the cancel button exits the app through PWMApplication.
 */
package com.selrovel.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.selrovel.R
import com.selrovel.app.PWMApplication
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.const_.CL_Had_Show_Private_Key

class CustomProtocolAndPrivaceFragment: DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.custom_scroll_alert_dialog, container, false)
    }
    /**
     * Runs after onCreateView, so view is already set when setupSubviewEvent looks up the buttons;
     * the !! calls throw if either id is missing from the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupLayout()
        setupSubviewEvent()
    }

    fun setupSubviewEvent() {
        view?.findViewById<Button>(R.id.cancel_btn)!!.setOnClickListener {
            PWMApplication.getInstance().exit()
        }
        view?.findViewById<Button>(R.id.commit_btn)!!.setOnClickListener {
            // commit() writes synchronously, so the flag under CL_Had_Show_Private_Key is
            // persisted before dismiss() runs; nothing in this class ever sets it back to false.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(CL_Had_Show_Private_Key, true)
                .commit()
            dismiss()
        }
    }
    fun setupLayout () {
        val outMetrics = DisplayMetrics ()
        val activity = StaticUtils.getCurrentActivity()

        // With no current activity, the window keeps its default size, background and padding.
        if (activity != null) {
            activity.windowManager?.defaultDisplay?.getMetrics(outMetrics)

            val dialog_height = outMetrics.heightPixels

            val window = dialog?.window

            val colorDrawable = window?.decorView
            if (Build.VERSION.SDK_INT >= 16 && colorDrawable != null) {
                colorDrawable?.background = ColorDrawable(Color.TRANSPARENT)
            }

            val params = dialog?.window?.attributes

            params?.gravity = Gravity.CENTER
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度持平
            params?.height = dialog_height

            dialog?.window?.attributes = params
            colorDrawable?.setPadding(0, 0, 0, 0);
        }
    }
}
