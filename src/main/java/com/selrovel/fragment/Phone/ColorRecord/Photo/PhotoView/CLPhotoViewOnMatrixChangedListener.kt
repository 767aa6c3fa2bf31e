/*
 * Declares a one-method callback interface that is handed a RectF.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import android.graphics.RectF

interface CLPhotoViewOnMatrixChangedListener {

    fun onMatrixChanged(rect: RectF)

}
