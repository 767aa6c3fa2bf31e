/*
 * Sizes a DialogFragment's window: both functions measure the usable screen height, clear the
 * decor background and padding, then write the edited window attributes back; setModelLayout uses
 * 80% of that height, centered on tablets or bottom-aligned at full width on phones, and
 * setFullModelLayout fills the screen.
 */
package com.selrovel.Extension

import android.graphics.Insets
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.selrovel.utils.StaticUtils

fun DialogFragment.setModelLayout(padGravity: Int = Gravity.CENTER, padWidth: Int = 395) {
    // On API 31+ the height excludes system bar insets; older versions read heightPixels from the
    // current activity's display, which stays 0 if there is no current activity.
    val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val metrics = requireActivity().windowManager.currentWindowMetrics
        val insets: Insets =
            metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        metrics.bounds.height() - insets.top - insets.bottom
    } else {
        val metrics = DisplayMetrics()
        StaticUtils.getCurrentActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
        metrics.heightPixels
    }

    val decorView = dialog?.window?.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && decorView != null) {
        // ColorDrawable(0) is fully transparent, so only the dialog's own content shows.
        decorView.background = ColorDrawable(0)
    }

    val windowParams = dialog?.window?.attributes
    if (StaticUtils.isPad()) {
        windowParams?.gravity = padGravity
        windowParams?.width = StaticUtils.dp2px(padWidth)
        // E.g. a usable height of 2000 px gives a 1600 px window.
        windowParams?.height = (height * 0.8).toInt()
    } else {
        windowParams?.gravity = Gravity.BOTTOM
        windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams?.height = (height * 0.8).toInt()
    }
    // The attributes are assigned back so the window applies the edited gravity and size; with no
    // dialog, each window step is skipped.
    dialog?.window?.attributes = windowParams
    decorView?.setPadding(0, 0, 0, 0)
}

fun DialogFragment.setFullModelLayout() {
    val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val metrics = requireActivity().windowManager.currentWindowMetrics
        val insets: Insets =
            metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        metrics.bounds.height() - insets.top - insets.bottom
    } else {
        val metrics = DisplayMetrics()
        StaticUtils.getCurrentActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
        metrics.heightPixels
    }

    val decorView = dialog?.window?.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && decorView != null) {
        decorView.background = ColorDrawable(0)
    }

    val windowParams = dialog?.window?.attributes
    windowParams?.gravity = Gravity.CENTER
    windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT
    windowParams?.height = WindowManager.LayoutParams.MATCH_PARENT
    dialog?.window?.attributes = windowParams
    decorView?.setPadding(0, 0, 0, 0)
}
