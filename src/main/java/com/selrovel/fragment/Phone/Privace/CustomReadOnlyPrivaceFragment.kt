/*
 * Shows a read-only scrollable agreement dialog with two buttons: commit_btn only dismisses it and
 * cancel_btn hands control to StaticUtils.exit(), and nothing is stored in preferences. Buttons
 * are wired in onViewCreated, once the inflated view exists. The window is resized in onStart,
 * after the base DialogFragment has shown its dialog, so the layout is applied again each time the
 * fragment starts.
 */
package com.selrovel.fragment.Phone.Privace

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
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

class CustomReadOnlyPrivaceFragment () : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.custom_read_only_scroll_alert_dialog, container, false)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubviewEvent()
    }

    override fun onStart() {
        super.onStart()
        setupLayout()
    }

    fun setupSubviewEvent() {

        // The variable named cancelBtn holds commit_btn and confirmBtn below holds cancel_btn; the
        // ids decide what each button does, not the variable names.
        val cancelBtn = requireView().findViewById<Button>(R.id.commit_btn)
        cancelBtn.setOnClickListener {
            dismiss()
        }

        val confirmBtn = requireView().findViewById<Button>(R.id.cancel_btn)
        confirmBtn.setOnClickListener {
            StaticUtils.exit()
        }
    }

    /**
     * 设置页面布局
     */
    fun setupLayout() {
        val dm = DisplayMetrics()
        val mainActivity = StaticUtils.getCurrentActivity()
        // Without a current activity the window keeps its default size, background and padding.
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
            // Height is the full display height in pixels, read from the activity's default
            // display.
            layoutParams?.height = height

            getDialog()?.window?.attributes = layoutParams
            decorView?.setPadding(0, 0, 0, 0)
        }
    }
}
