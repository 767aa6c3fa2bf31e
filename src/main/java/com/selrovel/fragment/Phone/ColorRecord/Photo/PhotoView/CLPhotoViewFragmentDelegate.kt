/*
 * Callbacks the photo view fragment sends for light, colour and dismissal.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

interface CLPhotoViewFragmentDelegate {
    fun selectLight(light: Int)
    fun selectColor(r: Int, g: Int, b: Int, light: Int)
    fun hadDismiss()
}
