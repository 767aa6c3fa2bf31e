/*
 * Declares a callback taking two MotionEvents and velocities, returning Boolean.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.view.MotionEvent

interface CLPhotoViewOnSingleFlingListener {

    fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean

}
