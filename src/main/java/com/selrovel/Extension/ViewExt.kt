/*
 * Adds View helpers that enlarge a view's touch area, hide or show the soft keyboard, and give a
 * view a rounded GradientDrawable background. Corner radii go through StaticUtils.dp2px. The touch
 * expansion and stroke width are used as raw pixels.
 */
package com.selrovel.Extension

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.selrovel.utils.StaticUtils

fun View.setTouchDelegate(expandTouchWidth: Int) {
    val parent = parent as View
    // Posting to the parent waits until the pending layout pass has run, so getHitRect reads the
    // child's laid-out bounds in parent coordinates.
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        // Each edge grows by the raw value: a hit rect of (0, 0, 100, 50) expanded by 10 becomes
        // (-10, -10, 110, 60).
        rect.top -= expandTouchWidth
        rect.bottom += expandTouchWidth
        rect.left -= expandTouchWidth
        rect.right += expandTouchWidth
        // A parent holds one touchDelegate, so calling this on a second child of the same parent
        // replaces the first expansion.
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

fun View.CloseKeyboard(){
    val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    keyboard.hideSoftInputFromWindow(this.windowToken, 0)
}

 fun View.showKeyboard(){
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
     imm.showSoftInput(this, 0)
}


fun View.setCornerRadius(radius: Int, color: Int = 0,strokeColor: Int = 0,strokeWidth:Int = 0) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = StaticUtils.dp2px(radius.toFloat())
    if (color != 0) {
        drawable.setColor(color)
    }
    if (strokeColor != 0){
        drawable.setStroke(strokeWidth,strokeColor)
    }
    this.background = drawable
}

fun ViewGroup.setCornerRadius(radius: Int) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = StaticUtils.dp2px(radius.toFloat())
    this.background = drawable
}



//按顺序顺时针添加
fun View.setCorner(topLeftRadius: Int, topRightRadius: Int, bottomLeftRadius: Int, bottomRightRadius: Int,color:Int = 0) {
    val drawable = GradientDrawable()
    if (color != 0) {
        drawable.setColor(color)
    }
    // GradientDrawable reads eight values as x,y pairs for top-left, top-right, bottom-right, then
    // bottom-left.
    drawable.cornerRadii = floatArrayOf(
        StaticUtils.dp2px(topLeftRadius.toFloat()),StaticUtils.dp2px(topLeftRadius.toFloat()),
        StaticUtils.dp2px(topRightRadius.toFloat()),StaticUtils.dp2px(topRightRadius.toFloat()),
        StaticUtils.dp2px(bottomRightRadius.toFloat()),StaticUtils.dp2px(bottomRightRadius.toFloat()),
        StaticUtils.dp2px(bottomLeftRadius.toFloat()),StaticUtils.dp2px(bottomLeftRadius.toFloat()))
    this.background = drawable
}
