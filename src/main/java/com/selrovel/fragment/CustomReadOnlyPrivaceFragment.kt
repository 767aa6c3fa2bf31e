/*
 * Shows a full-screen, read-only version of the scrolling dialog that stores nothing. Button
 * listeners are attached in onViewCreated. The window is sized in onStart to full width and the
 * activity's screen height, centered, with a transparent and unpadded decor view. The confirm
 * button only dismisses; cancel exits the app.
 */
package com.selrovel.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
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

class CustomReadOnlyPrivaceFragment: DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.custom_read_only_scroll_alert_dialog, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubviewEvent()
    }

    /**
     * super.onStart shows the dialog first, and the sizing is reapplied on every start; for
     * example, if heightPixels reports 2340, the window gets a MATCH_PARENT width and a 2340-pixel
     * height.
     */
    override fun onStart() {
        super.onStart()
        setupLayout()
    }

    fun setupSubviewEvent() {
        view?.findViewById<Button>(R.id.commit_btn)!!.setOnClickListener {
            dismiss()
        }
        view?.findViewById<Button>(R.id.cancel_btn)!!.setOnClickListener {
            PWMApplication.getInstance().exit()
        }
    }
    fun setupLayout () {
        val outMetrics = DisplayMetrics ()
        val activity = StaticUtils.getCurrentActivity()

        if (activity != null) {
            activity.windowManager?.defaultDisplay?.getMetrics(outMetrics)

            val dialog_height = outMetrics.heightPixels

            val window = dialog?.window

            val colorDrawable = window?.decorView
            // View.setBackground exists only from API 16, hence the version check before replacing
            // the decor background with a transparent drawable.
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
