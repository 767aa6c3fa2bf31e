/*
 * Declares a callback taking a View and two float coordinates.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.view.View

interface CLPhotoViewOnViewTapListener {
    fun onViewTap(view: View, x: Float, y: Float)
}
