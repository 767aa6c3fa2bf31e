/*
 * Extension functions on CLPadColorControlFragment build a tab strip of color-control modes and
 * swap a matching child fragment into pad_view_container. initTab styles the TabLayout, fills it
 * through resetTab, then attaches a listener whose selection path recolors the tab text and calls
 * tabChangeValue. tabChangeValue may store the position in the view model, then fetches the
 * fragment for CLMainManager.currentSelectedType and mounts it through addFragment. It then
 * notifies selection delegates and calls sendBleCommand. The view model's isClick flag separates
 * taps from programmatic selection, and scrollToCurrentSelectWithNoClick clears it around the
 * select call.
 */
package com.selrovel.fragment.Pad.ColorController

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.selrovel.Extension.add
import com.selrovel.Extension.removeFrom
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.resetCurrentParam
import com.selrovel.utils.mvvmBase.CLBaseFragment

fun CLPadColorControlFragment.initTab(){
    tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    tabLayout.setTabTextColors(
        requireContext().getColor(R.color.deputy_title),
        requireContext().getColor(R.color.white)
    )
    // A zero indicator height hides the underline, so a selected tab is shown only by its white
    // text.
    tabLayout.setSelectedTabIndicatorHeight(0)
    ViewCompat.setElevation(tabLayout, 10f) // 设置阴影的高度
    (tabLayout.getChildAt(0) as? LinearLayout)?.apply {
        this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        this.dividerDrawable = requireContext().getDrawable(R.drawable.shape_pad_tab_divider)
    }
    // Tabs are built before the listener is attached, so building them fires no tabChangeValue.
    resetTab()
    tabLayout.addOnTabSelectedListener(object :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                itemSelect(it)
                tabChangeValue(viewModel.isClick, tabLayout.selectedTabPosition)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                itemUnSelect(it)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    })
}

/**
 * Builds one tab per entry of diffientSourceArr, using the index with getColorType to pick the
 * title string and image resource.
 */
fun CLPadColorControlFragment.resetTab(){
    tabLayout.removeAllTabs()
    for (item in 0 until viewModel.diffientSourceArr.size){
        val tab = tabLayout.newTab()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_pad_color_control_tab_item,null)
        val text = view.findViewById<ConstraintLayout>(R.id.pad_item_view).findViewById<TextView>(R.id.pad_item_text)
        text.setTextColor(requireContext().getColor(R.color.deputy_title))
        text.text = requireContext().getString(viewModel.getColorType(item).title)

        view.findViewById<ConstraintLayout>(R.id.pad_item_view).findViewById<ImageView>(R.id.pad_item_img).setImageResource(viewModel.getColorType(item).img)
        tab.customView = view
        // The tab at currentSelectedIndex is only painted white; it is added unselected, so no
        // listener callback runs for it.
        if (item == viewModel.currentSelectedIndex) {
            text.setTextColor(requireContext().getColor(R.color.white))
        }
        tabLayout.addTab(
            tab,
            false
        )
    }
}

/**
 * itemSelect and itemUnSelect keep the custom view's text white for the selected tab and
 * deputy_title for the rest.
 */
fun CLPadColorControlFragment.itemSelect(tab: TabLayout.Tab){
    tab.customView?.findViewById<TextView>(R.id.pad_item_text)?.setTextColor(requireContext().getColor(R.color.white))
}

fun CLPadColorControlFragment.itemUnSelect(tab: TabLayout.Tab){
    tab.customView?.findViewById<TextView>(R.id.pad_item_text)?.setTextColor(requireContext().getColor(R.color.deputy_title))
}

/**
 * 改变 fragment
 *
 * @param isClick 是否是点击触发的
 * @param position
 */
fun CLPadColorControlFragment.tabChangeValue(isClick: Boolean, position: Int) {
    // Only a tap stores and saves the new position; otherwise the type already in CLMainManager
    // decides which fragment is shown.
    if (isClick) {
        viewModel.resetCurrentSelectType(position)
        viewModel.saveCurrentSelectType()
    }
    val fragment =
        viewModel.getSpecificFragment(CLMainManager.currentSelectedType)
    addFragment(fragment)
    // The previously recorded delegate is told unSelected before the new fragment is selected.
    if (viewModel.lastSelectFragment != null) {
        viewModel.lastSelectFragment?.let {
            it.unSelected()
        }
    }
    if (fragment != null) {
        // An EffectSelectFragment is selected but never recorded as lastSelectFragment; other
        // delegates are recorded only when already added.
        if (fragment is EffectSelectFragment) {
            if (fragment.isAdded) {
                fragment.selected(isClick)
            }
        } else if (fragment.isAdded) {
            if (fragment is CLEffectSelectDelegate) {
                fragment.selected(isClick)
                viewModel.lastSelectFragment = fragment
            }
        }

        if (fragment is CLBaseFragment<*>) {
            fragment.viewModel.sendBleCommand()
            CLMainManager.resetCurrentParam(isClick)
        }
    }
}

/**
 * Returns early when the fragment is the same instance as lastSelectFragment and still added, so
 * the shown fragment is not re-mounted.
 */
fun CLPadColorControlFragment.addFragment(fragment: Fragment) {
    viewModel.currentFragment?.let {
        if (viewModel.lastSelectFragment === fragment
            && viewModel.lastSelectFragment is Fragment
        ) {
            if ((viewModel.lastSelectFragment as Fragment).isAdded) {
                return
            }
        }
        // The old fragment is removed before the new one is added, so the container holds one at a
        // time.
        it.removeFrom(childFragmentManager)
        viewModel.currentFragment = null
        viewModel.currentFragment = fragment
        viewModel.currentFragment?.add(
            R.id.pad_view_container,
            childFragmentManager
        )
    } ?: kotlin.run {
        viewModel.currentFragment = fragment
        viewModel.currentFragment?.add(
            R.id.pad_view_container,
            childFragmentManager
        )
    }

}

/**
 * 滚动到当前tab
 *
 */
fun CLPadColorControlFragment.scrollToCurrentSelect() {
    // getTabAt returns null for an out-of-range index, so nothing is selected then.
    tabLayout.getTabAt(viewModel.currentSelectedIndex)?.select()
}

/**
 * 滚动到当前tab-不触发逻辑
 *
 */
fun CLPadColorControlFragment.scrollToCurrentSelectWithNoClick() {
    // With isClick false, tabChangeValue skips saving the type; the flag is reset to true
    // afterward, not to its previous value.
    viewModel.isClick = false
    scrollToCurrentSelect()
    viewModel.isClick = true
}
