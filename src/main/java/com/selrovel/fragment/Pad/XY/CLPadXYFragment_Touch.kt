/*
 * Turns touches on the XY coordinate layer into the shared xy parameters and keeps the marker
 * image in step with them. Each down or move event is converted to dp and tested against the
 * colour region held by viewModel. A point inside maps straight to coordinates, while a point
 * outside is replaced by the nearest point on the region's edge, found according to xyMode. Every
 * accepted point is written to CLMainManager.xyParam and saved, then shown through the marker and
 * updateXYInformation, and lifting the finger saves once more.
 */
package com.selrovel.fragment.Pad.XY

import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.DN
import com.selrovel.Extension.round
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLXYMode
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.StaticUtils.px2dp

/// 相应触摸点选取坐标
fun CLPadXYFragment.addTouchListenser() {

    // pathIsContain and the coordinate helpers are given dp values here, while the marker below is
    // always positioned in pixels.
    requireView().findViewById<ConstraintLayout>(R.id.xy_coordinateClearView).setOnTouchListener { v, event ->
        // 获取触摸点，判断是否在颜色区域内
        val tempPoint = PointF(event.x.px2dp(requireContext()), event.y.px2dp(requireContext()))

        // Only DOWN and MOVE pick a point. UP resets the extension count and saves with the
        // two-argument call, and any other action is consumed without effect.
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            if (viewModel.pathIsContain(tempPoint)) {
                Log.d("XYFragment", "isContain")
                // 在颜色区域之内
                CLMainManager.xyParam.x = viewModel.getCoordinateX(tempPoint)
                // The y value passes through getFinalY after getCoordinateY, the same conversion
                // the outside branch applies to its rounded y.
                CLMainManager.xyParam.y = viewModel.getFinalY(viewModel.getCoordinateY(tempPoint))
                viewModel.saveParamToLocation(ColorActivityType.xy, false, false)
                // 调整相应 mark 的位置 直接复制图层相应坐标即可，减去标点的一半
                requireView().findViewById<ImageView>(R.id.xy_markImgView).x = event.x - StaticUtils.dp2px(24) / 2
                requireView().findViewById<ImageView>(R.id.xy_markImgView).y = event.y - StaticUtils.dp2px(24) / 2
                updateXYInformation()
            } else {
                var img_x = ""
                var img_y = ""

                Log.d("XYFragment", "isNotContain")
                // 不在颜色区域之内
                // 需要找到最接近的值
                var findSuccess = false
                // In full mode the closest point may not be found, and then nothing is written or
                // moved for this event; every other mode always yields a point from the
                // rectangular path.
                when (viewModel.xyMode) {
                    CLXYMode.full -> {
                        val tempArray = viewModel.findFullPathClosestPoint(tempPoint)
                        if (tempArray != null) {
                            findSuccess = true
                            Log.d("XYFragment", "findClosestPointSuccess")
                            // Both values are rounded to three places by round(3) and carried as
                            // strings, then parsed back with DN(), so the stored parameter and the
                            // marker both use the rounded point.
                            img_x = tempArray[0].DN().round(3).toString()
                            img_y = tempArray[1].DN().round(3).toString()
                        } else {
                            Log.d("XYFragment", "findClosestPointFail")
                        }
                    }
                    else -> {
                        findSuccess = true
                        val closestPoint = viewModel.findRecPathClosestPoint(tempPoint)
                        img_x = viewModel.getCoordinateX(closestPoint).round(3).toString()
                        img_y = viewModel.getCoordinateY(closestPoint).round(3).toString()
                    }
                }
                if (findSuccess) {
                    CLMainManager.xyParam.x = img_x.DN()
                    CLMainManager.xyParam.y = viewModel.getFinalY(img_y.DN())
                    // Unlike the inside branch, a snapped point also resets the extension count
                    // before saving.
                    viewModel.resetHadSetExtensionNum(ColorActivityType.xy)
                    viewModel.saveParamToLocation(ColorActivityType.xy, false, false)
                    // 把值反向转换为屏幕坐标，减去标点图层一半的距离
                    val exactScreenPointX = viewModel.getScreenX(img_x.DN()).toFloat()
                    val exactScreenPointY = viewModel.getScreenY(img_y.DN()).toFloat()
                    // 标点移动至对应位置
                    requireView().findViewById<ImageView>(R.id.xy_markImgView).x = StaticUtils.dp2px(exactScreenPointX) - StaticUtils.dp2px(24) / 2
                    requireView().findViewById<ImageView>(R.id.xy_markImgView).y = StaticUtils.dp2px(exactScreenPointY) - StaticUtils.dp2px(24) / 2
                    updateXYInformation()
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            // 在单点调节时处理扩展指令
            viewModel.resetHadSetExtensionNum(ColorActivityType.xy)
            // 抬起时保存参数
            viewModel.saveParamToLocation(ColorActivityType.xy, false)
        }
        // Returning true consumes every event, which keeps the rest of the gesture's MOVE and UP
        // events coming to this listener.
        true
    }

}
