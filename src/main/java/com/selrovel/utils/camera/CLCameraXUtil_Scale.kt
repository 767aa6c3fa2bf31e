package com.selrovel.utils.camera

import com.selrovel.utils.CLCameraXUtil

/**
 * Falls back to 1.0f while no camera is bound or the zoom state has no value yet.
 */
val CLCameraXUtil.maxZoom: Float
//initialize value , if we change phone or camera and we can choice
    get() = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 1.0f

fun CLCameraXUtil.setupScaleGesture() {
}
