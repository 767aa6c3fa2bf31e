/*
 * Sizes and places the views of the XY chart based on the screen width. The screen width less 48
 * is divided by the base scale width to get a scale factor. That factor sets the real size of the
 * coordinate scale image. The leading, trailing, top and bottom fractions are then removed to get
 * the clear plotting area, and the four colour-space overlays take the same size. All results are
 * written to viewModel first. Then a ConstraintSet copied from xy_container resizes and offsets
 * each view, and the change is applied with an animated transition. The fragment's view must
 * already exist, because view!! is read here.
 */
package com.selrovel.fragment.Phone.XY

import android.transition.TransitionManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.selrovel.R
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getScreenWidth

fun CLXYFragment.constraintConfig(){
    viewModel.coordinateImgSizeScale = (StaticUtils.getScreenWidth(this.requireContext()) - 48)/viewModel.basicCoordinateScaleWidth
    viewModel.coordinateImgRealWidth = (viewModel.basicCoordinateScaleWidth * viewModel.coordinateImgSizeScale).toInt()
    viewModel.coordinateImgRealHeight = (viewModel.basicCoordinateScaleHeight * viewModel.coordinateImgSizeScale).toInt()
    // For example, a real width of 300 with a leading fraction of 0.1 and a trailing fraction of
    // 0.05 gives 300 − (30 + 15) = 255. toInt drops any fractional part. The height on the next
    // line uses the top and bottom fractions in the same way.
    viewModel.coordinateClearViewRealWidth = (viewModel.coordinateImgRealWidth - ((viewModel.coordinateImgRealWidth * viewModel.coordinateLeadingNumberPer) + (viewModel.coordinateImgRealWidth * viewModel.coordinateTrailEmptyPer))).toInt()
    viewModel.coordinateClearViewRealHeight = (viewModel.coordinateImgRealHeight - ((viewModel.coordinateImgRealHeight * viewModel.coordinateTopEmptyPer) + (viewModel.coordinateImgRealHeight * viewModel.coordinateBottomNumberPer))).toInt()


    // The overlays match the clear area exactly, so they line up with the plotting region.
    viewModel.colorSpaceImgRealWidth = viewModel.coordinateClearViewRealWidth
    viewModel.colorSpaceImgRealHeight = viewModel.coordinateClearViewRealHeight
    val constraintSet = ConstraintSet()
    // Cloning copies the container's current constraints, so only the ones changed below differ
    // when the set is applied.
    constraintSet.clone(view!!.findViewById<ConstraintLayout>(R.id.xy_container))
    constraintSet.constrainWidth(R.id.xy_coordianteScaleImgView,StaticUtils.dp2px(viewModel.coordinateImgRealWidth))
    constraintSet.constrainHeight(R.id.xy_coordianteScaleImgView,StaticUtils.dp2px(viewModel.coordinateImgRealHeight))
    // This spacer is as tall as the bottom number band of the scale image.
    constraintSet.constrainHeight(R.id.xy_coordianteScaleImgView_space,StaticUtils.dp2px((viewModel.coordinateImgRealHeight * viewModel.coordinateBottomNumberPer).toInt()))



    constraintSet.constrainWidth(R.id.xy_colorSpaceImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    constraintSet.constrainHeight(R.id.xy_colorSpaceImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    // The existing start anchor is cleared first. The new start is then tied to the scale image's
    // start, offset by the leading fraction of its width, which lines the overlay's left edge up
    // with the clear area.
    constraintSet.clear(R.id.xy_colorSpaceImgView,ConstraintSet.START)
    constraintSet.connect(R.id.xy_colorSpaceImgView,ConstraintSet.START,R.id.xy_coordianteScaleImgView,ConstraintSet.START,StaticUtils.dp2px((viewModel.coordinateImgRealWidth * viewModel.coordinateLeadingNumberPer).toInt()))

    // This gets the same size and leading offset as the overlay above, so all the overlays stack
    // on one region.
    constraintSet.constrainWidth(R.id.xy_cctImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    constraintSet.constrainHeight(R.id.xy_cctImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    constraintSet.clear(R.id.xy_cctImgView,ConstraintSet.START)
    constraintSet.connect(R.id.xy_cctImgView,ConstraintSet.START,R.id.xy_coordianteScaleImgView,ConstraintSet.START,StaticUtils.dp2px((viewModel.coordinateImgRealWidth * viewModel.coordinateLeadingNumberPer).toInt()))

    constraintSet.constrainWidth(com.pww.R.id.xy_rec709ImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    constraintSet.constrainHeight(com.pww.R.id.xy_rec709ImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    constraintSet.clear(com.pww.R.id.xy_rec709ImgView,ConstraintSet.START)
    constraintSet.connect(com.pww.R.id.xy_rec709ImgView,ConstraintSet.START,R.id.xy_coordianteScaleImgView,ConstraintSet.START,StaticUtils.dp2px((viewModel.coordinateImgRealWidth * viewModel.coordinateLeadingNumberPer).toInt()))

    constraintSet.constrainWidth(com.pww.R.id.xy_rec2020ImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    constraintSet.constrainHeight(com.pww.R.id.xy_rec2020ImgView,StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    constraintSet.clear(com.pww.R.id.xy_rec2020ImgView,ConstraintSet.START)
    constraintSet.connect(com.pww.R.id.xy_rec2020ImgView,ConstraintSet.START,R.id.xy_coordianteScaleImgView,ConstraintSet.START,StaticUtils.dp2px((viewModel.coordinateImgRealWidth * viewModel.coordinateLeadingNumberPer).toInt()))



    // The clear view is anchored on two sides. Its start is offset by the leading fraction of the
    // scale image's width, and its top by the top-empty fraction of its height, which places it
    // inside the scale image's plotting area.
    constraintSet.constrainWidth(com.pww.R.id.xy_coordinateClearView,StaticUtils.dp2px(viewModel.coordinateClearViewRealWidth))
    constraintSet.constrainHeight(com.pww.R.id.xy_coordinateClearView,StaticUtils.dp2px(viewModel.coordinateClearViewRealHeight))
    constraintSet.clear(com.pww.R.id.xy_coordinateClearView,ConstraintSet.START)
    constraintSet.clear(com.pww.R.id.xy_coordinateClearView,ConstraintSet.TOP)
    constraintSet.connect(com.pww.R.id.xy_coordinateClearView,ConstraintSet.START,R.id.xy_coordianteScaleImgView,ConstraintSet.START,StaticUtils.dp2px((viewModel.coordinateImgRealWidth * viewModel.coordinateLeadingNumberPer).toInt()))
    constraintSet.connect(com.pww.R.id.xy_coordinateClearView,ConstraintSet.TOP,R.id.xy_coordianteScaleImgView,ConstraintSet.TOP,StaticUtils.dp2px((viewModel.coordinateImgRealHeight * viewModel.coordinateTopEmptyPer).toInt()))






    // The transition is started before applyTo, so the size and position changes are animated.
    TransitionManager.beginDelayedTransition(view!!.findViewById<ConstraintLayout>(R.id.xy_container))
    constraintSet.applyTo(view!!.findViewById<ConstraintLayout>(R.id.xy_container))

}
