/*
 * Declares a one-method callback interface that receives an ImageView.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.widget.ImageView

interface CLPhotoViewOnOutsidePhotoTapListener {

    fun onOutsidePhotoTap(imageView: ImageView)

}
