/*
 * Grabs the current video frame on the main handler, reduces the picked area to one RGB value,
 * then reports it to the delegate with a CCT and paints the swatch view in that colour.
 */
package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

import android.view.View
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.TextureView

import com.selrovel.Extension.analyzeBitmapByPhotoView
import com.selrovel.R

fun CLVideoTextureViewFragment.getBitmap(textureView: TextureView) {
    mainHandler.post(Runnable {
        copyBitmap = textureView.bitmap
        copyBitmap?.let { analyze(it) }
        // copyBitmap is cleared once the frame has been analysed, so the frame is not kept until
        // the next post.
        copyBitmap = null
    })
}

fun CLVideoTextureViewFragment.analyze(bitmapImage: Bitmap) {
    val resultRGB= bitmapImage.analyzeBitmapByPhotoView(this.getColorAreaSize, this.videoViewLastXPer, this.videoViewLastYPer)
    val color: Int = Color.rgb(resultRGB.r, resultRGB.g, resultRGB.b)
    Log.d(this::class.java.simpleName, "主线程名称:" + Thread.currentThread().name + ",id:" + Thread.currentThread().id) //得到在主线程,不需要执行动作到主线程
    // The CCT sent is the slider offset plus its minimum. For example, progress 20 with minimum 30
    // gives 50.
    val selectCCT: Int = lightProgress + lightProgressMin
    this.delegate?.selectColor(resultRGB.r, resultRGB.g, resultRGB.b, selectCCT)
    ((requireView().findViewById<View>(R.id.video_surface_view_current_color_view)).background as GradientDrawable).setColor(color)
}
