/*
 * Turns touches on the XY coordinate area into a selected point. Each down or move is converted
 * from pixels to dp and mapped by the view model into coordinates stored in CLMainManager.xyParam,
 * then saved and shown by moving a marker image. A touch outside the plot path is snapped to the
 * nearest point the view model finds for the current xyMode. Each selection resets the xy
 * extension count.
 */
package com.selrovel.fragment.Phone.XY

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

//MARK: AddTouchListener
fun CLXYFragment.addTouchListenser() {
    val vc = this
    // Returning true at the end consumes every event, so the later move and up events of the same
    // gesture keep reaching this listener.
    vc.view!!.findViewById<ConstraintLayout>(R.id.xy_coordinateClearView).setOnTouchListener { v, event ->
        //MARK: 取得點在座標系 real dp X, Y
        val realX = with(StaticUtils) { event.x.px2dp(vc.requireContext()) }
        val realY = with(StaticUtils) { event.y.px2dp(vc.requireContext()) }

        //MARK:手指按下改變圖片,移動更改提示圖
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            //MARK: 程式點在座標系內
            if (vc.viewModel.pathIsContain(PointF(realX,realY))) {
                Log.d("XYFragment","isContain")
                CLMainManager.xyParam.x = vc.viewModel.getCoordinateX(PointF(realX,realY))
                CLMainManager.xyParam.y = vc.viewModel.getFinalY(vc.viewModel.getCoordinateY(PointF(realX,realY)))
                vc.viewModel.resetHadSetExtensionNum(ColorActivityType.xy) //選點重置擴充次數

                vc.viewModel.saveParamToLocation(ColorActivityType.xy,false, false)
                // Subtracting half of 24 dp centres the marker on the finger. If dp2px(24) is 48
                // px, a touch at x = 200 px puts its left edge at 176 px.
                vc.view!!.findViewById<ImageView>(R.id.xy_markImgView).x = (event.x - (StaticUtils.dp2px(24) / 2))
                vc.view!!.findViewById<ImageView>(R.id.xy_markImgView).y = (event.y - (StaticUtils.dp2px(24) / 2))
                vc.updateXYInformation()
            }
            //MARK:程式點在座標系外 , 重複利用line判斷是否在座標系內
            //MARK:用此點找鄰邊最近點
            else {
                var isFinish = false
                var closestX = ""
                var closestY = ""
                when (vc.viewModel.xyMode) {
                    CLXYMode.full -> {
                        Log.d("XYFragment","isNotContain")
                        // In full mode the result may be null, and its two entries are used as
                        // coordinate values directly, without getCoordinateX/Y.
                        val closestPoint = vc.viewModel.findFullPathClosestPoint(PointF(realX,realY))
                        if (closestPoint != null) {
                            Log.d("XYFragment","findClosestPointSuccess")
                            closestX = closestPoint[0].DN().round(3).toString()
                            closestY = closestPoint[1].DN().round(3).toString()
                            isFinish = true
                        }
                        else {
                            Log.d("XYFragment","findClosestPointFail")
                        }
                    }
                    else -> {
                        Log.d("XYFragment","isNotContain")
                        // Here the nearest point is in screen dp, so it goes through
                        // getCoordinateX/Y like a touch point before rounding.
                        val closestPoint = vc.viewModel.findRecPathClosestPoint(PointF(realX,realY))

                        closestX = vc.viewModel.getCoordinateX(closestPoint).round(3).toString()
                        closestY = vc.viewModel.getCoordinateY(closestPoint).round(3).toString()
                        isFinish = true
                    }
                }
                // When no nearest point was found, nothing is stored or saved and the marker stays
                // where it was.
                if (isFinish) {
                    CLMainManager.xyParam.x = closestX.DN()
                    CLMainManager.xyParam.y = vc.viewModel.getFinalY(closestY.DN())
                    vc.viewModel.resetHadSetExtensionNum(ColorActivityType.xy) //選點重置擴充次數

                    vc.viewModel.saveParamToLocation(ColorActivityType.xy,false, false)
                    // The marker is placed from the snapped coordinate mapped back to screen dp,
                    // not from the finger position.
                    val screenX = vc.viewModel.getScreenX(closestX.DN()).toFloat()
                    val screenY = vc.viewModel.getScreenY(closestY.DN()).toFloat()

                    vc.view!!.findViewById<ImageView>(R.id.xy_markImgView).x = (StaticUtils.dp2px(screenX) - (StaticUtils.dp2px(24) / 2))
                    vc.view!!.findViewById<ImageView>(R.id.xy_markImgView).y = (StaticUtils.dp2px(screenY) - (StaticUtils.dp2px(24) / 2))
                    vc.updateXYInformation()
                }
            }
        }
        //MARK: 手指移開才扣打
        else if (event.action == MotionEvent.ACTION_UP) {
            // On release the count is reset again and the parameters are saved through the
            // two-argument call, unlike the three-argument saves made while selecting.
            vc.viewModel.resetHadSetExtensionNum(ColorActivityType.xy)
            vc.viewModel.saveParamToLocation(ColorActivityType.xy,false)
        }
        true
    }
}
