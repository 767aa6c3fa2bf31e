/*
 * Callback that receives single taps, with positions as fractions of the transformed video.
 */
package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

import android.view.MotionEvent

interface CLZoomableTextureViewDelegate {
    fun tapUp(motionEvent : MotionEvent, videoXPer : Float, videoYPer : Float)
}
