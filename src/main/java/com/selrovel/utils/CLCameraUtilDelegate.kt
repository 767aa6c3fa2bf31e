package com.selrovel.utils

import android.media.ImageReader

/// 相机
interface CLCameraUtilDelegate {

    /// 可以打开相机
    fun cameraShouldOpen()

    /// 有图片帧可以分析
    fun onImageAvailable(reader: ImageReader?)
}
