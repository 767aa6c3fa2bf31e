/*
 * Places the colour-picking marker over the displayed image. The tap is given as fractions of the
 * image area, and the marker is moved by rewriting its constraints inside its container.
 * updateTapCircleView saves the fractions in circleViewLastXPer and circleViewLastYPer. It
 * converts them to pixels in photoViewDisplayRect, centres the marker on that point and clamps it
 * to the image, then applies a ConstraintSet. It does nothing while photoViewDisplayRect is null.
 * updateCircleView can first reset zoom and refresh that rect, so it must run before the marker is
 * placed.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selrovel.R
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.StaticUtils

/**
 * 更新勾选取色区域
 */
fun CLPhotoViewFragment.updateTapCircleView(xPer: Float, yPer: Float) {
    //图片区域
    photoViewDisplayRect?.let {
        //记录 勾选颜色坐标范围
        circleViewLastXPer = xPer
        // The fractions are saved before any clamping, so they hold the raw tap position, not the
        // adjusted marker position.
        circleViewLastYPer = yPer
        //所下压坐标
        val touchX = it.width() * xPer
        // Touch coordinates are relative to the rect's top-left corner, e.g. a rect 800 wide with
        // xPer 0.25 gives touchX 200.
        val touchY = it.height() * yPer
        // pointSize is also the default marker side, so it stays in use for any type the when does
        // not handle.
        val pointSize = StaticUtils.dp2px(pointWH)
        //基于点击坐标偏移到最终坐标
        var xOffset = touchX + it.left
        var yOffset = touchY + it.top
        //再减去 最终大小的一半
        var sizeWH = pointSize
        // Each branch subtracts half the marker side so the marker is centred on the tap, e.g. a
        // 100 px side moves the offsets 50 px left and up.
        when (getColorAreaSize) {
            CLPickAreaType.min -> {
                xOffset -= (StaticUtils.dp2px(pointWH) / 2).toFloat()
                yOffset -= (StaticUtils.dp2px(pointWH) / 2).toFloat()
            }
            CLPickAreaType.middle -> {
                xOffset -= (StaticUtils.dp2px(areaWH) / 2).toFloat()
                yOffset -= (StaticUtils.dp2px(areaWH) / 2).toFloat()
                sizeWH = StaticUtils.dp2px(areaWH)
            }
            CLPickAreaType.big -> {
                // The big marker is half the container's smaller measured side, e.g. a 1080x1600
                // container gives 540; before layout both sizes are 0.
                sizeWH = Math.min(
                    requireView().findViewById<ConstraintLayout>(R.id.photo_view_circle_color_container).measuredWidth,
                    requireView().findViewById<ConstraintLayout>(R.id.photo_view_circle_color_container).measuredHeight
                ) / 2
                xOffset -= (sizeWH / 2).toFloat()
                yOffset -= (sizeWH / 2).toFloat()
            }
            else -> {

            }
        }
        //范围处理
        if (xOffset < it.left) {
            // Keeps the marker from starting left of the image.
            xOffset = it.left
        }
        // The right-edge test uses touchX rather than xOffset, e.g. width 800, side 100, touchX
        // 760 gives 810 >= 800, so the marker is pushed flush to the image's right edge.
        if (touchX + (sizeWH / 2).toFloat() >= it.width()) {
            xOffset = it.width() - sizeWH + it.left
        }
        if (yOffset < 0) {
            yOffset = 0f
        }
        if (yOffset < it.top) {
            // Keeps the marker from starting above the image.
            yOffset = it.top
        }
        if (touchY + (sizeWH / 2).toFloat() >= it.height()) {
            // Same rule as the right edge, applied to the bottom of the image.
            yOffset = it.height() - sizeWH + it.top
        }

        //设置约束
        val suit = ConstraintSet()
        //获得约束局
        suit.clone(requireView().findViewById<ConstraintLayout>(R.id.photo_view_circle_color_container))
        //清空勾选圆坐标约束局
        suit.clear(R.id.photo_view_circle_color_view)
        //超大区域为全屏
        if (getColorAreaSize == CLPickAreaType.superBig) {
            // superBig ignores the tap and stretches the marker over the whole image, inset 8 dp.
            // The end and bottom margins are the container size minus the image's far edge, e.g.
            // container 1080, left 40, width 1000 gives dp2px(8) + 40.
            suit.connect(
                R.id.photo_view_circle_color_view,
                ConstraintSet.START,
                R.id.photo_view_circle_color_container,
                ConstraintSet.START,
                StaticUtils.dp2px(8) + it.left.toInt()
            )
            suit.connect(
                R.id.photo_view_circle_color_view,
                ConstraintSet.END,
                R.id.photo_view_circle_color_container,
                ConstraintSet.END,
                StaticUtils.dp2px(8) + (requireView().findViewById<ConstraintLayout>(R.id.photo_view_circle_color_container).measuredWidth - it.width() - it.left).toInt()
            )
            suit.connect(
                R.id.photo_view_circle_color_view,
                ConstraintSet.TOP,
                R.id.photo_view_circle_color_container,
                ConstraintSet.TOP,
                (StaticUtils.dp2px(8) + it.top).toInt()
            )
            suit.connect(
                R.id.photo_view_circle_color_view,
                ConstraintSet.BOTTOM,
                R.id.photo_view_circle_color_container,
                ConstraintSet.BOTTOM,
                (StaticUtils.dp2px(8) + (requireView().findViewById<ConstraintLayout>(R.id.photo_view_circle_color_container).measuredHeight - it.height() - it.top)).toInt()
            )
        } else {
            // Other types pin only start and top, then fix width and height to sizeWH.
            suit.connect(
                R.id.photo_view_circle_color_view,
                ConstraintSet.START,
                R.id.photo_view_circle_color_container,
                ConstraintSet.START,
                xOffset.toInt()
            )
            suit.connect(
                R.id.photo_view_circle_color_view,
                ConstraintSet.TOP,
                R.id.photo_view_circle_color_container,
                ConstraintSet.TOP,
                yOffset.toInt()
            )
            suit.constrainWidth(R.id.photo_view_circle_color_view, sizeWH)
            suit.constrainHeight(R.id.photo_view_circle_color_view, sizeWH)
        }
        // The earlier clear() drops old marker constraints, so switching between superBig and
        // fixed sizes leaves no stale links.
        suit.applyTo(requireView().findViewById<ConstraintLayout>(R.id.photo_view_circle_color_container))
    }
}

/**
 * For superBig, resets the image zoom to 1 and re-reads the display rect before placing the
 * marker, then re-runs analyze on originBitmap; other types go straight to placement.
 */
fun CLPhotoViewFragment.updateCircleView(xPer: Float, yPer: Float) {
    //根据不同的范围 进行放大
    if (getColorAreaSize == CLPickAreaType.superBig) {
        //放大到 1 倍
        requireView().findViewById<CLPhotoView>(R.id.photo_view_image).scale = 1f
        //重新记录新的矩阵区域
        photoViewDisplayRect = requireView().findViewById<CLPhotoView>(R.id.photo_view_image).displayRect
        //重新取色
        analyze(originBitmap, 0f, 0f)
    }
    // Runs after the rect refresh, since placement reads photoViewDisplayRect.
    updateTapCircleView(xPer, yPer)
}
