/*
 * Declares a callback taking an ImageView and two float coordinates.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.widget.ImageView

interface CLPhotoViewOnPhotoTapListener {
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}
