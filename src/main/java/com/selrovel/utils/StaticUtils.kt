/*
 * Holds app-wide state and helpers in one singleton: the preference store, the current activity as
 * a weak reference, a list of open activities, and a pad flag. It also converts between dp, sp and
 * px, styles SeekBar tracks with gradients, shows the privacy dialogs and launches a first-run
 * guide. initPreference must run before mSharedPreferences or shouldStartGuideActivity is used.
 * Several helpers exist both as extensions and as plain functions with distinct @JvmName values,
 * because both forms would otherwise compile to the same JVM signature.
 */
package com.selrovel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.Gravity
import android.widget.SeekBar

import androidx.fragment.app.FragmentManager

import com.kaopiz.kprogresshud.KProgressHUD
import com.selrovel.activity.Pad.Guide.CLPadGuideViewPagerActivity
import com.selrovel.activity.Phone.Guide.CLGuideViewPagerActivity
import com.selrovel.fragment.Phone.Privace.CustomProtocolAndPrivaceFragment
import com.selrovel.fragment.Phone.Privace.CustomReadOnlyPrivaceFragment
import com.selrovel.manager.CLMainManager

import java.lang.ref.WeakReference
import java.math.BigDecimal

object StaticUtils {
    /**
     * Reading this before initPreference has run throws UninitializedPropertyAccessException.
     */
    lateinit var mSharedPreferences: SharedPreferences

    var HS_YDic: Map<Int, Map<Int, BigDecimal>>? = null

    var hud: KProgressHUD? = null

    /**
     * Decides whether shouldStartGuideActivity opens the pad guide or the phone guide; it stays
     * false until something sets it.
     */
    var isPad = false

    /**
     * The property getter already compiles to isPad(), so this function needs a different JVM name
     * to avoid a clash.
     */
    @JvmName("isPadScreen")
    fun isPad(): Boolean = isPad

    /**
     * A weak reference, so a finished activity can still be garbage-collected even though this
     * object holds it.
     */
    var currentActivityWeakRef: WeakReference<Activity>? = null

    /**
     * The default getter would compile to getCurrentActivity() and clash with the function of that
     * name below.
     */
    val currentActivity: Activity?
        @JvmName("currentActivity") get() = getCurrentActivity()

    // 初始化全局的SharedPreferences，使用mSharedPreferences之前需要先调用
    @JvmStatic
    fun initPreference(context: Context) {
        // This is a private file separate from the default preferences that showPrivateAlert
        // reads, so flags stored here are not visible there.
        mSharedPreferences = context.getSharedPreferences("Shared_Preferences_Name_CL_Static_Utils_Prefrence_Name", Context.MODE_PRIVATE)
    }

    /**
     * Holds strong references, and exit() is the only place shown that empties it.
     */
    var activityList = ArrayList<Activity>()

    @JvmStatic
     fun getCurrentActivityList(): ArrayList<Activity> {
        return activityList
    }

    fun exit() {
        for (i in activityList) {
            i.finish()
        }
        // The list is cleared only after the loop, so the loop never iterates a list that is
        // changing.
        activityList.clear()
    }

    /**
     * Builds a horizontal linear gradient with 12dp corners and wraps it as the single layer of a
     * LayerDrawable. That layer is 24dp tall and vertically centered, and it becomes the progress
     * drawable.
     */
    fun SeekBar.switchGradientColor(colors: IntArray) {
            GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            this.colors = colors
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = 12.dp2px().toFloat()
        }.also { backgroundGradient ->
             LayerDrawable(arrayOf<Drawable>(backgroundGradient)).apply {
                 // setLayerHeight and setLayerGravity need API level 23 or later.
                 setLayerHeight(0, 24.dp2px())
                 setLayerGravity(0, Gravity.CENTER_VERTICAL)
             }.also {
                 progressDrawable = it
             }
         }
    }

    fun SeekBar.switchCCTGradient() {
        // Three evenly spaced stops from left to right, with #FFFFFF in the middle.
        switchGradientColor(intArrayOf(Color.parseColor("#FFE675"), Color.parseColor("#FFFFFF"), Color.parseColor("#569EFF")))
    }

    fun SeekBar.switchGMGradient() {
        switchGradientColor(intArrayOf(Color.parseColor("#FF1C30"), Color.parseColor("#FFFFFF"), Color.parseColor("#80FFD2")))
    }

    // The effect screens call these two as StaticUtils.switchCCTGradient(slider).
    @JvmName("switchCCTGradientOf")
    fun switchCCTGradient(slider: SeekBar) = slider.switchCCTGradient()

    /**
     * As with the CCT wrapper, the extension already compiles to switchGMGradient(SeekBar), so
     * this overload gets a different JVM name.
     */
    @JvmName("switchGMGradientOf")
    fun switchGMGradient(slider: SeekBar) = slider.switchGMGradient()

    /**
     * Integer division rounds toward zero to a multiple of 50; for example, 3275 becomes 3250, and
     * -70 becomes -50.
     */
    fun transfromCCT(i: Int): Int = i / 50 * 50

     @JvmStatic
     fun showPrivateAlert(fragmentManager: FragmentManager, context: Context) {
         // Shown only while the stored flag is false; nothing in this method sets the flag.
         val shouldShow = !PreferenceManager.getDefaultSharedPreferences(context)
             .getBoolean("Cache_Key_Had_Show_Private_Key", false)
         if (shouldShow) {
             CustomProtocolAndPrivaceFragment().show(fragmentManager, "")
         }
     }

     @JvmStatic
     fun showReadPrivateAlert(fragmentManager: FragmentManager, context: Context) {
         // Unlike showPrivateAlert, this shows the dialog on every call, with no flag check.
         val fragment = CustomReadOnlyPrivaceFragment()
         fragment.show(fragmentManager, "")
     }

    @JvmStatic
    fun Int.dp2px(): Int {
        // Uses the system display metrics rather than a context's, then truncates; at density
        // 2.625, 12dp gives 31.5 and returns 31.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Both overloads share one JVM name, which is legal because their parameter types differ; the
     * extensions already occupy dp2px(int) and dp2px(float).
     */
    @JvmName("dp2pxOf")
    fun dp2px(value: Int): Int = value.dp2px()

    @JvmName("dp2pxOf")
    fun dp2px(value: Float): Float = value.dp2px()

    @JvmStatic
    fun Float.dp2px(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }

    @JvmStatic
     fun Float.px2dp(context: Context): Float {
        // The scale comes from densityDpi relative to 160, read from the given context rather than
        // from the system resources the dp2px functions use.
        var scale: Float = context.resources.displayMetrics.densityDpi / 160F
        return this / scale
    }

    @JvmStatic
     fun Int.px2dp(context: Context): Int {
        // toInt drops the fraction, e.g. 420dpi -> scale 2.625, so 300px -> 114.
        var scale: Float = context.resources.displayMetrics.densityDpi / 160F
        return (this / scale).toInt()
    }

    @JvmStatic
     fun Int.sp2px(): Int {
        // Includes the system font scale, and the result is truncated toward zero.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    @JvmStatic
     fun setCurrentActivity(activity: Activity) {
         currentActivityWeakRef = WeakReference(activity)
     }

     @JvmStatic
     fun getCurrentActivity(): Activity? {
         // If the referent is cleared between the two get() calls, the second call returns null,
         // which the nullable return type already allows.
         return if (currentActivityWeakRef != null && currentActivityWeakRef!!.get() != null) {
             currentActivityWeakRef!!.get()
         } else {
             null
         }
     }

     /**
      * Opens the guide once per transport: Bluetooth and Wi-Fi keep separate flags, and pad and
      * phone share those flags. Any other operation type does nothing.
      */
     fun shouldStartGuideActivity(context: Context) {

        if (isPad) {
            if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                if (!mSharedPreferences.getBoolean("Cache_Key_CL_Had_Show_Ble_Guide_Key", false)) {
                    context.startActivity(Intent(context, CLPadGuideViewPagerActivity::class.java))
                    val editor = mSharedPreferences.edit()
                    editor.putBoolean("Cache_Key_CL_Had_Show_Ble_Guide_Key", true)
                    // commit writes synchronously, so the flag is stored before this method
                    // returns.
                    editor.commit()
                }
            } else if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                if (!mSharedPreferences.getBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", false)) {
                    context.startActivity(Intent(context, CLPadGuideViewPagerActivity::class.java))
                    val editor = mSharedPreferences.edit()
                    editor.putBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", true)
                    editor.commit()
                }
            }

        } else {
            if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {

                if (!mSharedPreferences.getBoolean("Cache_Key_CL_Had_Show_Ble_Guide_Key", false)) {
                    context.startActivity(Intent(context, CLGuideViewPagerActivity::class.java))
                    val editor = mSharedPreferences.edit()
                    editor.putBoolean("Cache_Key_CL_Had_Show_Ble_Guide_Key", true)
                    editor.commit()
                }
            } else if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                if (!mSharedPreferences.getBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", false)) {
                    context.startActivity(Intent(context, CLGuideViewPagerActivity::class.java))
                    val editor = mSharedPreferences.edit()
                    editor.putBoolean("Cache_Key_CL_Had_Show_Wifi_Guide_Key", true)
                    editor.commit()
                }
            }
        }
    }

}
