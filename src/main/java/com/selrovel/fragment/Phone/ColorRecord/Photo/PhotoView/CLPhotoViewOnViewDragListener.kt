/*
 * Declares a one-method callback taking horizontal and vertical deltas.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

interface CLPhotoViewOnViewDragListener {
    fun onDrag(dx: Float, dy: Float)
}
