package com.selrovel.utils

import android.graphics.Bitmap

/// CameraX 相机
interface CLCameraXUtilDelegate {

    /// 有图片帧可以分析
    fun receiveImg(bitmapImage: Bitmap)

    /// 可以打开相机
    fun shouldOpen()

    /// 相机已创建，可以读取曝光与缩放
    fun hadCreateCamera()
}
