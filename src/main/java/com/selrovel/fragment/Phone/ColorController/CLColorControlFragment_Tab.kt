/*
 * Extension functions that build the scrollable tab strip of CLColorControlFragment and swap the
 * child fragment shown under it. initTab styles the strip, fills it through resetTab and installs
 * a listener. Selecting a tab recolors its label and calls tabChangeValue, which stores the choice
 * in the view model, places the matching fragment in view_container through addFragment and tells
 * it that it is selected. viewModel.isClick is read on each selection, and
 * scrollToCurrentSelectWithNoClick clears it around a select so that sendBleCommand is skipped.
 */
package com.selrovel.fragment.Phone.ColorController

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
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

fun CLColorControlFragment.initTab() {
    tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    tabLayout.setTabTextColors(
        ContextCompat.getColor(requireContext(), R.color.deputy_title),
        ContextCompat.getColor(requireContext(), R.color.white),
    )
    tabLayout.setSelectedTabIndicatorHeight(0)

    ViewCompat.setElevation(tabLayout, 10f)
    // Tabs are built before the listener is attached, and resetTab adds them unselected, so no
    // selection event runs during setup.
    resetTab()

    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return

            itemSelect(tab)
            // isClick is read at event time, so a caller can change it around a programmatic
            // select.
            tabChangeValue(viewModel.isClick, tabLayout.selectedTabPosition)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            itemUnSelect(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

    })
}

/**
 * 重置tab布局
 */
fun CLColorControlFragment.resetTab() {
    tabLayout.removeAllTabs()
    // One tab per entry of diffientSourceArr, and its title and icon come from getColorType with
    // the same index, so both must cover the same range.
    for (i in viewModel.diffientSourceArr.indices) {
        val newTab: TabLayout.Tab = tabLayout.newTab()
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_main_tab_item, null, false)
        val view = inflate.findViewById<LinearLayout>(R.id.item_view)
        val text = view.findViewById<TextView>(R.id.item_text)
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.deputy_title))
        text.text = resources.getString(viewModel.getColorType(i).title)
        val img = view.findViewById<ImageView>(R.id.item_img)
        img.setImageResource(viewModel.getColorType(i).img)
        newTab.customView = inflate
        // This only colors the label; the tab is not selected, so no listener call or fragment
        // swap happens here.
        if (i == viewModel.currentSelectedIndex) {
            text.setTextColor(requireContext().getColor(R.color.white))
        }
        tabLayout.addTab(newTab, false)
    }
}

fun CLColorControlFragment.itemSelect(tab: TabLayout.Tab) {
    tab.customView?.findViewById<TextView>(R.id.item_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
}

fun CLColorControlFragment.itemUnSelect(tab: TabLayout.Tab) {
    tab.customView?.findViewById<TextView>(R.id.item_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.deputy_title))
}

fun CLColorControlFragment.tabChangeValue(
    isClick: Boolean,
    position: Int,
) {
    viewModel.resetCurrentSelectType(position)
    viewModel.saveCurrentSelectType()

    // 同步UI
    val fragment = viewModel.getSpecificFragment(CLMainManager.currentSelectedType)
    addFragment(fragment!!)
    // The previous delegate is deselected before the new fragment is selected.
    viewModel.lastSelectFragment?.unSelected()
    if (fragment is EffectSelectFragment && fragment.isAdded) {
        fragment.selected(isClick)
    } else if (fragment.isAdded) {
        (fragment as? CLEffectSelectDelegate)?.run {
            selected(isClick)
            viewModel.lastSelectFragment = this
        }
    }
    // Parameters are reset for every CLBaseFragment, but a BLE command is sent only when the
    // selection came from a click.
    if (fragment is CLBaseFragment<*>) {
        if (isClick) {
            fragment.viewModel.sendBleCommand()
        }
        CLMainManager.resetCurrentParam(isClick)
    }
}

fun CLColorControlFragment.addFragment(fragment: Fragment) {
    fun removeOldAdd(old: Fragment, new: Fragment) {
        old.removeFrom(childFragmentManager)
        viewModel.currentFragment = null
        viewModel.currentFragment = new
        new.add(R.id.view_container, childFragmentManager)
    }

    if (viewModel.currentFragment != null) {
        // If the new fragment is the last selected delegate and is still attached, the container
        // is left as it is.
        if (viewModel.lastSelectFragment == fragment && viewModel.lastSelectFragment is Fragment && (viewModel.lastSelectFragment as Fragment).isAdded) {
            return
        }
        // The old fragment is removed before the new one is added to the same container.
        removeOldAdd(viewModel.currentFragment!!, fragment)
    } else {
        viewModel.currentFragment = fragment
        fragment.add(R.id.view_container, childFragmentManager)
    }
}

/**
 * 滑动到当前的位置并且会调用效果选择
 */
fun CLColorControlFragment.scrollToCurrentSelect() {
    tabLayout.getTabAt(viewModel.currentSelectedIndex)?.select()
}

/**
 * 滑动到当前的位置并且不会调用效果选择
 */
fun CLColorControlFragment.scrollToCurrentSelectWithNoClick() {
    // select() runs the listener inside the call, so isClick is false only for that selection; if
    // the tab is already selected, only the empty onTabReselected runs.
    viewModel.isClick = false
    scrollToCurrentSelect()
    viewModel.isClick = true
}
