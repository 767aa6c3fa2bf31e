/*
 * Lets the user choose the sampling area size and resizes the on-screen circle_color_view to
 * match. showSelectView opens a selection dialog listing areaOptionTitleArr. The chosen index sets
 * getColorAreaSize, relabels the area button and calls updateColorViewConstraint. That function
 * sizes the circle from the area type: pointWH or areaWH converted from dp, half the preview's
 * shorter side, or the whole preview minus 16 dp per axis. getColorAreaSize is the same field that
 * analyze uses to crop frames.
 */
package com.selrovel.fragment.Phone.ColorPick

import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Button.CLCustomArrowBtn

fun ColorPickFragment.showSelectView() {
    val sei = object : SelectEffectInterface {
        override fun selectIndex(index: Int) {
            // The same index feeds findByValue and indexes areaOptionTitleArr, so the title order
            // must match the CLPickAreaType values.
            this@showSelectView.getColorAreaSize = CLPickAreaType.findByValue(index)
            this@showSelectView.requireView().findViewById<CLCustomArrowBtn>(R.id.area_option_view).findViewById<TextView>(R.id.button_txt).text = this@showSelectView.viewModel.areaOptionTitleArr[index]
            this@showSelectView.updateColorViewConstraint()
        }
    }

    val fragment = SelectEffectParamDialogFragment(sei, this.viewModel.areaOptionTitleArr, this.resources.getString(R.string.cct))
    // If the fragment has no activity, the dialog is simply not shown.
    this.activity?.supportFragmentManager?.let { fragment.show(it, "") }
}

fun ColorPickFragment.updateColorViewConstraint() {
    val current = requireView().findViewById<View>(R.id.circle_color_view)
    // The params are changed in place and assigned back at the end so that the view lays itself
    // out again.
    val layoutParams = current.layoutParams
    val superView = requireView().findViewById<PreviewView>(R.id.view_finder)
    // 你可以使用layoutParams来修改当前视图的宽度和高度
    when(this.getColorAreaSize) {
        CLPickAreaType.min -> {
            // pointWH is converted from dp here, while analyze uses it directly as a size in
            // bitmap pixels.
            layoutParams.width = StaticUtils.dp2px(this.pointWH) // 设置宽度大小
            layoutParams.height = StaticUtils.dp2px(this.pointWH) // 设置高度大小
        }

        CLPickAreaType.middle -> {
            layoutParams.width = StaticUtils.dp2px(this.areaWH) // 设置宽度大小
            layoutParams.height = StaticUtils.dp2px(this.areaWH) // 设置高度大小
        }

        CLPickAreaType.big -> {
            // measuredWidth and measuredHeight are 0 before the preview has been measured, which
            // would give a zero-sized circle.
            val width = requireView().findViewById<PreviewView>(R.id.view_finder).measuredWidth
            val height = requireView().findViewById<PreviewView>(R.id.view_finder).measuredHeight
            val minVal = Math.min(width, height)

            layoutParams.width = minVal / 2
            layoutParams.height = minVal / 2
        }

        CLPickAreaType.superBig -> {
            val width = requireView().findViewById<PreviewView>(R.id.view_finder).measuredWidth
            val height = requireView().findViewById<PreviewView>(R.id.view_finder).measuredHeight

            // This subtracts 16 dp from each axis in total; a 1080 px preview at density 3 gives
            // 1032.
            layoutParams.width = width - StaticUtils.dp2px(16)
            layoutParams.height = height - StaticUtils.dp2px(16)
        }
    }

    // 应用新的宽度和高度到视图上
    current.layoutParams = layoutParams
}
