/*
 * Sizes the XY chart and its overlay views to fit the left container, then builds the chart paths.
 * It first picks a scale from the container's measured size in dp and the view model's base image
 * size. From that scale it stores real sizes in dp for the scale image, the clickable plot area
 * and the gamut overlays. Those sizes are applied through one ConstraintSet with an animated
 * transition. The view model's path builders run last, after every size is stored. The container
 * must already be measured, since an unmeasured container reports 0 and leaves the available sizes
 * negative.
 */
package com.selrovel.fragment.Pad.XY

import android.transition.TransitionManager
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLXYMode
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.StaticUtils.px2dp

/** XY坐标图布局配置 */
fun CLPadXYFragment.constraintConfig() {

    //1.根据scale和可用区域大小判断实际的图片大小
    val `$rWidth` = (if (CLMainManager.operationType == CLProgramOperationType.bluetooth) 64 else 48) * 2
    // Available width in dp is the container width minus 96 dp in Bluetooth mode (48·2) or 128 dp
    // otherwise (64·2); height below always loses 96 dp.
    var `$width` = this.requireView()
            .findViewById<ConstraintLayout>(R.id.pad_xy_container_left).measuredWidth.toFloat().px2dp(
        this.requireContext()
    ) - `$rWidth`
    var `$height` = this.requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left).measuredHeight.toFloat().px2dp(
        this.requireContext()
    ) - 96
    // Only the smaller side sets the scale, and a tie takes the width branch. The scale is capped
    // at 3. For example, a base width of 100 with 250 dp free gives 250 < 300, so the scale is
    // 2.5; with 400 dp free it stays 3.
    Math.min(`$width`, `$height`).let {
        if (it == `$width`) {
            if (viewModel.basicCoordinateScaleWidth * 3 <= `$width`) {
                viewModel.coordinateImgSizeScale = 3f
            } else {
                viewModel.coordinateImgSizeScale = `$width` / viewModel.basicCoordinateScaleWidth
            }
        } else {
            if (viewModel.basicCoordinateScaleHeight * 3 <= `$height`) {
                viewModel.coordinateImgSizeScale = 3f
            } else {
                viewModel.coordinateImgSizeScale = `$height` / viewModel.basicCoordinateScaleHeight
            }
        }
    }
    //2.根据图片大小判断比色区大小
    viewModel.coordinateImgRealWidth = (viewModel.basicCoordinateScaleWidth * viewModel.coordinateImgSizeScale).toInt()
    viewModel.coordinateImgRealHeight = (viewModel.basicCoordinateScaleHeight * viewModel.coordinateImgSizeScale).toInt()
    // The clickable plot area is the image minus its leading and trailing margins, given as
    // fractions of the image width. For example, 300 − (0.1·300 + 0.05·300) = 255. The height on
    // the next line does the same with the top and bottom fractions.
    viewModel.coordinateClearViewRealWidth = (viewModel.coordinateImgRealWidth - (viewModel.coordinateLeadingNumberPer * viewModel.coordinateImgRealWidth + viewModel.coordinateTrailEmptyPer * viewModel.coordinateImgRealWidth)).toInt()
    viewModel.coordinateClearViewRealHeight = (viewModel.coordinateImgRealHeight - (viewModel.coordinateTopEmptyPer * viewModel.coordinateImgRealHeight + viewModel.coordinateBottomNumberPer * viewModel.coordinateImgRealHeight)).toInt()
    // The gamut overlay images take exactly the plot area's size, so they cover the same region
    // that receives touches.
    viewModel.colorSpaceImgRealWidth = viewModel.coordinateClearViewRealWidth
    viewModel.colorSpaceImgRealHeight = viewModel.coordinateClearViewRealHeight

    //5.更新layout配置
    //Create a ConstraintSet and clone it in the current state.
    val set = ConstraintSet()
    // Cloning copies the container's current constraints, so only the constraints changed below
    // are overridden and the rest stay as laid out.
    set.clone(requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left))
    val coordinateImgRealWidthPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        viewModel.coordinateImgRealWidth.toFloat(),
        this.resources.displayMetrics)
    var `$s` = viewModel.coordinateImgRealWidth * resources.displayMetrics.density
    // The stored sizes are in dp, while ConstraintSet takes pixels, so each value goes through
    // StaticUtils.dp2px.
    set.constrainWidth(

        R.id.xy_coordianteScaleImgView,
        StaticUtils.dp2px(viewModel.coordinateImgRealWidth))

    set.constrainHeight(
        R.id.xy_coordianteScaleImgView,
        StaticUtils.dp2px(viewModel.coordinateImgRealHeight))

    // The spacer matches the band of axis numbers at the bottom of the scale image, that is, the
    // bottom fraction of its height.
    set.constrainHeight(
        R.id.xy_coordianteScaleImgView_space,
        StaticUtils.dp2px((viewModel.coordinateBottomNumberPer * viewModel.coordinateImgRealHeight).toInt()))
    set.constrainWidth(
        R.id.xy_colorSpaceImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    set.constrainHeight(
        R.id.xy_colorSpaceImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    // The old START link is cleared before connecting, so the new connection replaces it rather
    // than mixing with it.
    set.clear(
        R.id.xy_colorSpaceImgView,
        ConstraintSet.START)
    // The overlay's left edge is offset from the scale image's left edge by the leading number
    // margin, which lines it up with the plot area.
    set.connect(
        R.id.xy_colorSpaceImgView, ConstraintSet.START,
        R.id.xy_coordianteScaleImgView, ConstraintSet.START,
        StaticUtils.dp2px((viewModel.coordinateLeadingNumberPer * viewModel.coordinateImgRealWidth).toInt()))

    //cct区域
    set.constrainWidth(
        R.id.xy_cctImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    set.constrainHeight(
        R.id.xy_cctImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    set.clear(
        R.id.xy_cctImgView,
        ConstraintSet.START)
    // The CCT overlay uses the same size and start offset as the color-space overlay, so both
    // stack exactly.
    set.connect(R.id.xy_cctImgView, ConstraintSet.START,
        R.id.xy_coordianteScaleImgView, ConstraintSet.START,
        StaticUtils.dp2px((viewModel.coordinateLeadingNumberPer * viewModel.coordinateImgRealWidth).toInt()))

    //rec709区域
    set.constrainWidth(
        com.pww.R.id.xy_rec709ImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    set.constrainHeight(
        com.pww.R.id.xy_rec709ImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    set.clear(
        com.pww.R.id.xy_rec709ImgView,
        ConstraintSet.START)
    // The Rec.709 overlay gets the same size and start offset as the other overlays.
    set.connect(com.pww.R.id.xy_rec709ImgView, ConstraintSet.START,
        R.id.xy_coordianteScaleImgView, ConstraintSet.START,
        StaticUtils.dp2px((viewModel.coordinateLeadingNumberPer * viewModel.coordinateImgRealWidth).toInt()))

    //rec2020区域
    set.constrainWidth(
        com.pww.R.id.xy_rec2020ImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealWidth))
    set.constrainHeight(
        com.pww.R.id.xy_rec2020ImgView,
        StaticUtils.dp2px(viewModel.colorSpaceImgRealHeight))
    set.clear(
        com.pww.R.id.xy_rec2020ImgView,
        ConstraintSet.START)
    // The Rec.2020 overlay gets the same size and start offset as the other overlays.
    set.connect(com.pww.R.id.xy_rec2020ImgView, ConstraintSet.START,
        R.id.xy_coordianteScaleImgView, ConstraintSet.START,
        StaticUtils.dp2px((viewModel.coordinateLeadingNumberPer * viewModel.coordinateImgRealWidth).toInt()))

    //点击区域
    set.constrainWidth(
        com.pww.R.id.xy_coordinateClearView,
        StaticUtils.dp2px(viewModel.coordinateClearViewRealWidth))
    set.constrainHeight(
        com.pww.R.id.xy_coordinateClearView,
        StaticUtils.dp2px(viewModel.coordinateClearViewRealHeight))
    set.clear(
        com.pww.R.id.xy_coordinateClearView,
        ConstraintSet.START)
    set.clear(
        com.pww.R.id.xy_coordinateClearView,
        ConstraintSet.TOP)
    set.connect(com.pww.R.id.xy_coordinateClearView, ConstraintSet.START,
        R.id.xy_coordianteScaleImgView, ConstraintSet.START,
        StaticUtils.dp2px((viewModel.coordinateLeadingNumberPer * viewModel.coordinateImgRealWidth).toInt()))
    // The touch area is also pinned vertically, pushed down from the image top by the top empty
    // fraction. That places its top-left corner at the plot origin the overlays share.
    set.connect(com.pww.R.id.xy_coordinateClearView, ConstraintSet.TOP,
        R.id.xy_coordianteScaleImgView, ConstraintSet.TOP,
        StaticUtils.dp2px((viewModel.coordinateTopEmptyPer * viewModel.coordinateImgRealHeight).toInt()))
    // The transition has to begin before applyTo so that the size and position changes animate
    // instead of jumping.
    TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left))
    set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.pad_xy_container_left))

    //生成色域与rec路径
    viewModel.createColorSpacePath()
    viewModel.createRecPath(CLXYMode.rec709)
    viewModel.createRecPath(CLXYMode.rec2020)
}
