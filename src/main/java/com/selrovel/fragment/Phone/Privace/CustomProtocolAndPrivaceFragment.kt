/*
 * Shows a scrollable agreement dialog with two buttons that decide whether the user goes on:
 * commit_btn records acceptance in the default shared preferences and closes the dialog, while
 * cancel_btn hands control to StaticUtils.exit(). onCreateView inflates the layout, then
 * onActivityCreated sizes the window before wiring the buttons, and both steps need the view and
 * the dialog to exist by then.
 */
package com.selrovel.fragment.Phone.Privace

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CustomProtocolAndPrivaceFragment () : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.custom_scroll_alert_dialog, container, false)
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so requireView() in setupSubviewEvent finds the inflated layout
        // and the dialog window is already there for setupLayout to change.
        setupLayout()
        setupSubviewEvent()
    }

    fun setupSubviewEvent() {
        val cancelBtn = requireView().findViewById<Button>(R.id.cancel_btn)
        cancelBtn.setOnClickListener {
            // The dialog is not dismissed here; whatever happens next is up to StaticUtils.exit().
            StaticUtils.exit()
        }

        val confirmBtn = requireView().findViewById<Button>(R.id.commit_btn)
        confirmBtn.setOnClickListener {
            // commit() writes the flag synchronously before dismiss(), and its boolean result is
            // ignored, so the dialog closes even if the write fails.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("Cache_Key_Had_Show_Private_Key", true).commit()
            dismiss()
        }
    }

    /**
     * 设置页面布局
     */
    fun setupLayout() {
        val dm = DisplayMetrics()
        val mainActivity = StaticUtils.getCurrentActivity()
        // With no current activity nothing below runs, and the dialog keeps its default window
        // size, background and padding.
        mainActivity?.let {
            val windowManager = it.getWindowManager()
            val display = windowManager?.defaultDisplay
            display?.getMetrics(dm)
            val height = dm.heightPixels

            val decorView = getDialog()?.window?.decorView
            if (Build.VERSION.SDK_INT >= 16 && decorView != null) {
                decorView!!.background = ColorDrawable(android.graphics.Color.TRANSPARENT)
            }

            val layoutParams: WindowManager.LayoutParams? = getDialog()?.window?.attributes

            layoutParams?.gravity = Gravity.CENTER
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            // Full display height in pixels with MATCH_PARENT width makes the window fill the
            // screen; for example, a 1080×2340 display gives a window 2340 px tall.
            layoutParams?.height = height

            // Reassigning the attributes applies the changed gravity and size to the window.
            getDialog()?.window?.attributes = layoutParams
            decorView?.setPadding(0, 0, 0, 0)
        }
    }
}
