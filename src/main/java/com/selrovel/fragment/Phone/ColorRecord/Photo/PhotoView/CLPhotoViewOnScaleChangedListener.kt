/*
 * Declares a callback taking a scale factor and focus coordinates.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

interface CLPhotoViewOnScaleChangedListener {
    fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
}
