/*
 * Callback contract for reporting a picked color, a light value and dismissal.
 */
package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

interface CLVideoSurfaceFragmentDelegate {
    fun selectColor(r:Int,g:Int,b:Int,light:Int)
    fun selectLight(light:Int)
    fun hadDismiss()
}
