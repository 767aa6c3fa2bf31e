/*
 * Stateless helpers for the photo view. They check zoom ordering, the drawable and the scale type,
 * read screen size from system display metrics, and make the status bar transparent. They also
 * test Wi-Fi, format byte counts and pull the pointer index from a MotionEvent action. The
 * functions do not call one another. The only shared state is sMetrics, read once when the object
 * is first used.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import java.text.DecimalFormat

object CLPhotoViewUtil {

    /**
     * 条件判断
     */
    fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        // Both checks are strict and throw IllegalArgumentException, so equal levels such as 1, 1,
        // 3 fail.
        require(minZoom < midZoom) {
            ("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        }
        require(midZoom < maxZoom) { ("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value") }
    }

    /**
     * 是否包含图像数据
     */
    fun hasDrawable(imageView: ImageView): Boolean {
        return imageView.drawable != null
    }

    fun isSupportedScaleType(scaleType: ImageView.ScaleType?): Boolean {
        // A null scale type returns false, but MATRIX throws instead of returning false, so
        // callers must expect an exception.
        scaleType ?: return false
        return when (scaleType) {
            ImageView.ScaleType.MATRIX -> throw IllegalStateException("Matrix scale type is not supported")
            else -> true
        }
    }

    /**
     * Read once at object initialisation from system resources, not from an activity's resources.
     */
    private val sMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    val screenHeight: Int
        get() = if (null == sMetrics) 0 else sMetrics.heightPixels

    @JvmStatic
    val screenWidth: Int
        get() = if (null == sMetrics) 0 else sMetrics.widthPixels

    /**
     * 透明状态栏
     */
    fun transparentStatusBar(activity: Activity) {
        // On Lollipop and later the window draws behind a transparent status bar; older versions
        // fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo = cm.activeNetworkInfo
        // A null active network gives false; the type name is compared case-insensitively.
        return null != wifiNetworkInfo && wifiNetworkInfo.isConnected
                && wifiNetworkInfo.typeName.equals("WIFI", ignoreCase = true)
    }

    fun formatImageSize(size: Long): String {
        // Zero or negative sizes give an empty string, as do sizes of 1024^4 bytes or more.
        if (size <= 0) {
            return ""
        }
        // The "####" pattern drops the fraction, rounding half-even by default, e.g. 1536 gives
        // 1.5 and "2KB", while 2560 gives 2.5 and "2KB".
        val df = DecimalFormat("####")
        return if (size < 1024) {
            "${size}B"
        } else if (size < 1024 * 1024) {
            "${df.format(size / 1024f)}KB"
        } else if (size < 1024 * 1024 * 1024) {
            "${df.format(size / 1024f / 1024)}MB"
        } else if (size < 1024L * 1024 * 1024 * 1024) {
            "${df.format(size / 1024f / 1024 / 1024)}GB"
        } else {
            ""
        }
    }

    fun getPointerIndex(action: Int): Int {
        // The infix and and shr share one precedence and group left to right, so this is (action
        // and mask) shr shift, e.g. 0x0105 gives pointer index 1.
        return action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
    }
}
