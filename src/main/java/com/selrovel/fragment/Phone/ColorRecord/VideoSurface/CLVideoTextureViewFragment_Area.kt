/*
 * Places the colour-capture marker over the displayed video from a tap given as fractions of the
 * video's width and height, and rewrites its ConstraintSet to do it. getDisplayRect must first
 * store the video bounds in videoDisplayRect, because updateTapCircleView returns early while that
 * is null. For the min, middle and big sizes, the marker is a square placed by its top-left
 * margins and clamped inside the video. For superBig, it is instead stretched over the whole video
 * with 8dp insets. showSelectView opens a dialog whose chosen index changes the area type and its
 * label, and then redraws the marker at the last position.
 */
package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

import android.graphics.RectF
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.selrovel.R
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Button.CLCustomArrowBtn

fun CLVideoTextureViewFragment.updateTapCircleView(xPer: Float, yPer:Float) {
    val displayRect=videoDisplayRect
    // Nothing is drawn until getDisplayRect has set the video bounds.
    if(displayRect==null) return
    // Fractions become pixels inside the video. For example, width 1000 and xPer 0.3 give 300,
    // which is then offset by the video's left edge.
    val displayRectX=displayRect.width()*xPer
    val displayRectY=displayRect.height()*yPer
    var centerX=displayRect.left+displayRectX
    var centerY=displayRect.top+displayRectY
    var captureSize:Int=StaticUtils.dp2px(this.pointWH)
    // Each size shifts by half its side, so centerX and centerY end up as the marker's top-left
    // corner rather than its centre.
    when (getColorAreaSize) {
        CLPickAreaType.min-> {
            centerX-=(StaticUtils.dp2px(this.pointWH)/2).toFloat()
            centerY-=(StaticUtils.dp2px(this.pointWH)/2).toFloat()
        }
        CLPickAreaType.middle-> {
            centerX-=(StaticUtils.dp2px(this.areaWH)/2).toFloat()
            centerY-=(StaticUtils.dp2px(this.areaWH)/2).toFloat()
            captureSize=StaticUtils.dp2px(this.areaWH)
        }
        CLPickAreaType.big-> {
            // big uses half the container's smaller side. For example, an 800x600 container gives
            // a marker of 300.
            captureSize=Math.min(requireView().findViewById<ConstraintLayout>(R.id.video_surface_view_circle_color_container).measuredWidth,requireView().findViewById<ConstraintLayout>(R.id.video_surface_view_circle_color_container).measuredHeight)/2
            centerX-=(captureSize/2).toFloat()
            centerY-=(captureSize/2).toFloat()
        }
        // superBig keeps the raw values, because its layout below ignores centerX and centerY.
        CLPickAreaType.superBig-> {
        }
        else->{}
    }
    if (centerX<displayRect.left){
        centerX=displayRect.left
    }
    // Keep the capture area inside the right edge of the video
    if (displayRectX+(captureSize/2)>=displayRect.width()){
        // For example, left 0, width 1000 and size 100 put the marker's corner at 900, so its
        // right edge meets the video's edge.
        centerX=displayRect.left+displayRect.width()-captureSize
    }
    if (centerY<0f){
        centerY=0f
    }
    // The first clamp keeps the corner inside the container, and this one keeps it below the
    // video's top.
    if (centerY<displayRect.top){
        centerY=displayRect.top.toFloat()
    }
    // Keep the capture area inside the bottom edge of the video
    if (displayRectY+(captureSize/2)>=displayRect.height()){
        centerY=displayRect.height()-captureSize+displayRect.top
    }
    val localConstraintSet =ConstraintSet()
    localConstraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.video_surface_view_circle_color_container))
    // Clearing removes every earlier constraint on the marker, so margins or sizes from a previous
    // mode do not linger.
    localConstraintSet.clear(R.id.video_surface_view_circle_color_view)
    if (getColorAreaSize== CLPickAreaType.superBig){
        // The end and bottom margins are the gaps between the video and the container's edges plus
        // 8dp, so the marker spans the video's bounds.
        localConstraintSet.connect(R.id.video_surface_view_circle_color_view, ConstraintSet.START, com.pww.R.id.video_surface_view_circle_color_container, ConstraintSet.START,StaticUtils.dp2px(8)+displayRect.left.toInt())
        localConstraintSet.connect(R.id.video_surface_view_circle_color_view, ConstraintSet.END, com.pww.R.id.video_surface_view_circle_color_container, ConstraintSet.END,StaticUtils.dp2px(8)+(requireView().findViewById<ConstraintLayout>(R.id.video_surface_view_circle_color_container).measuredWidth-displayRect.width()-displayRect.left).toInt())
        localConstraintSet.connect(R.id.video_surface_view_circle_color_view, ConstraintSet.TOP, com.pww.R.id.video_surface_view_circle_color_container, ConstraintSet.TOP,(displayRect.top+StaticUtils.dp2px(8)).toInt())
        localConstraintSet.connect(R.id.video_surface_view_circle_color_view, ConstraintSet.BOTTOM, com.pww.R.id.video_surface_view_circle_color_container, ConstraintSet.BOTTOM,(requireView().findViewById<ConstraintLayout>(R.id.video_surface_view_circle_color_container).measuredHeight-displayRect.height()-displayRect.top+StaticUtils.dp2px(8)).toInt())
    }else{
        // 6 and 3 are ConstraintSet.START and TOP, so the margins set the corner at centerX and
        // centerY.
        localConstraintSet.connect(R.id.video_surface_view_circle_color_view, 6, com.pww.R.id.video_surface_view_circle_color_container, 6, centerX.toInt())
        localConstraintSet.connect(R.id.video_surface_view_circle_color_view, 3, com.pww.R.id.video_surface_view_circle_color_container, 3, centerY.toInt())
        localConstraintSet.constrainWidth(R.id.video_surface_view_circle_color_view,captureSize)
        localConstraintSet.constrainHeight(R.id.video_surface_view_circle_color_view,captureSize)
    }

    // Nothing changes on screen until the set is applied to the container.
    localConstraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.video_surface_view_circle_color_container))
}

fun CLVideoTextureViewFragment.updateCircleView(xPer: Float, yPer:Float) {
    if (getColorAreaSize== CLPickAreaType.superBig){
        // For superBig, resetOrigin runs on the texture and the bounds are read again before the
        // marker is laid out over the video.
        requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).resetOrigin()
        getDisplayRect()
    }

    updateTapCircleView(xPer,yPer)

}

// Video bounds relative to the container, shifted up by the nav bar height
fun CLVideoTextureViewFragment.getDisplayRect() {
    // The texture's own layout edges are read, so this gives correct values only after layout. The
    // nav bar height is given in dp and converted to px.
    videoDisplayRect=RectF(requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).left.toFloat(),
        requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).top.toFloat()-StaticUtils.dp2px(navBarHeight),
        requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).right.toFloat(),requireView().findViewById<CLZoomableTextureView>(R.id.video_surface_view_texture).bottom.toFloat()-StaticUtils.dp2px(navBarHeight))
}

fun CLVideoTextureViewFragment.showSelectView() {
    val selectIndexView=object :SelectEffectInterface{
        override fun selectIndex(index:Int){
            // The dialog index selects both the area type and the title at the same position in
            // areaOptionTitleArr, so the two must keep the same order.
            getColorAreaSize=CLPickAreaType.findByValue(index)
            requireView().findViewById<CLCustomArrowBtn>(R.id.video_surface_view_area_option_view).findViewById<TextView>(R.id.button_txt).setText(areaOptionTitleArr[index])
            // The last circle fractions are reused, so the marker changes size at the same spot.
            updateCircleView(circleViewLastXPer,circleViewLastYPer)
        }
    }

    val selectView=SelectEffectParamDialogFragment(selectIndexView, areaOptionTitleArr, resources.getString(R.string.cct))
    // The dialog is shown only when activity is non-null.
    activity?.supportFragmentManager?.let { selectView.show(it, "") }
}
