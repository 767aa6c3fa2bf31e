/*
 * Sets the size of the sampling circle. showSelectView lists viewModel.areaOptionTitleArr, maps
 * the chosen index to a CLPickAreaType, updates the area button's label and calls
 * updateColorViewConstraint. That function sizes the circle from fixed dp values for the two
 * smaller types, or from the measured camera preview for the two larger ones.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import com.selrovel.R
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.utils.CLPickAreaType
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.Button.CLCustomArrowBtn
import kotlin.math.min

fun ColorRecordFragment.showSelectView(){
    // 选择取色范围
    val sei = object : SelectEffectInterface{
        override fun selectIndex(index: Int) {
            // The same index feeds findByValue and the title array, so the title order must match
            // the type values.
            viewModel.getColorAreaSize = CLPickAreaType.findByValue(index)
            val title = prepareBottomView.findViewById<CLCustomArrowBtn>(R.id.area_option_view)
                                    .findViewById<TextView>(R.id.button_txt)
            title.text = viewModel.areaOptionTitleArr[index]
            updateColorViewConstraint()
        }
    }
    val dig = SelectEffectParamDialogFragment(sei,viewModel.areaOptionTitleArr,resources.getString(R.string.cct))
    // If the fragment has no activity, no dialog is shown.
    activity?.supportFragmentManager?.let { dig.show(it,"") }
}

fun ColorRecordFragment.updateColorViewConstraint(){
    val lp = requireView().findViewById<View>(R.id.circle_color_view).layoutParams
    when (viewModel.getColorAreaSize) {
        CLPickAreaType.min ->{
            lp.width = StaticUtils.dp2px(viewModel.pointWH)
            lp.height = StaticUtils.dp2px(viewModel.pointWH)
        }
        CLPickAreaType.middle -> {
            lp.width = StaticUtils.dp2px(viewModel.areaWH)
            lp.height = StaticUtils.dp2px(viewModel.areaWH)
        }
        CLPickAreaType.big -> {
            // The circle is half the preview's shorter side: a 1080×1440 px preview gives a 540 px
            // square. Before layout the measured sizes are 0.
            val miniWH = min( requireView().findViewById<PreviewView>(R.id.view_finder).measuredWidth,
                requireView().findViewById<PreviewView>(R.id.view_finder).measuredHeight)
            lp.width = miniWH / 2
            lp.height =  lp.width
        }
        CLPickAreaType.superBig  -> {
            val width = requireView().findViewById<PreviewView>(R.id.view_finder).measuredWidth
            val height = requireView().findViewById<PreviewView>(R.id.view_finder).measuredHeight
            // The circle fills the preview minus 16 dp and need not be square. At 48 px for 16 dp,
            // a 1080 px width gives 1032.
            lp.width = width - StaticUtils.dp2px(16)
            lp.height = height - StaticUtils.dp2px(16)
        }
        else -> {}
    }
    // Setting layoutParams back asks the view for a new layout; changing lp alone would not.
    requireView().findViewById<View>(R.id.circle_color_view).layoutParams = lp
}
