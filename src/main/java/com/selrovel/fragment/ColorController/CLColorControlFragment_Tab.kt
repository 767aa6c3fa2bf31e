/*
 * Sets up the tab strip that drives the content pager and turns each page change into a parameter
 * update for the fixture. initTab styles the scrollable tabs and registers a page-change callback
 * that recolors every tab and calls tabChangeValue for the selected one. It also attaches a
 * TabLayoutMediator that gives each tab a custom icon-and-title view. Tab state shows only through
 * the text color in those views: white for the selected tab, deputy_title for the rest.
 * tabChangeValue stores the new selected type, notifies the matching fragment and resends its
 * Bluetooth command along with the current parameters.
 */
package com.selrovel.fragment.ColorController

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.paramGetParam
import com.selrovel.fixture.resetCurrentParam
import com.selrovel.fixture.resetCurrentSubParam
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.mvvmBase.CLBaseFragment

fun CLColorControlFragment.initTab() {
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
    tabLayout.setTabTextColors(
        ContextCompat.getColor(requireContext(), R.color.deputy_title),
        ContextCompat.getColor(requireContext(), R.color.white)
    )
    // A zero indicator height hides the indicator line, so selection shows only through the text
    // color.
    tabLayout.setSelectedTabIndicatorHeight(0)
    ViewCompat.setElevation(tabLayout, 10f)
    changeCallback = (object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val count = tabLayout.getTabCount()
            if (count > 0) {
                var i = 0
                while (i < count) {
                    val tabA = tabLayout.getTabAt(i)
                    tabA?.let {
                        if (it.position == position) {
                            itemSelect(it)
                            // Passes viewModel.isClick on; guidePrepare sets it false while it
                            // picks a tab in code.
                            tabChangeValue(viewModel.isClick)
                        } else {
                            itemUnSelect(it)
                        }
                    }
                    i++
                }
            }
        }
    })
    scrollViewPager.registerOnPageChangeCallback(changeCallback)
    // Swiping is turned off, so pages change only through tab selection or code.
    scrollViewPager.setUserInputEnabled(false)
    mediator = TabLayoutMediator(tabLayout, scrollViewPager) { tab, position ->
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_main_tab_item, null)
        val itemLayout = view.findViewById<LinearLayout>(R.id.item_view)
        val titleTextView = itemLayout.findViewById<TextView>(R.id.item_text)
        titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.deputy_title))
        titleTextView.setText(resources.getString(viewModel.getColorType(position).title))
        val imgView = itemLayout.findViewById<ImageView>(R.id.item_img)
        imgView.setImageResource(viewModel.getColorType(position).img)
        val initCustomView = view
        tab.setCustomView(initCustomView)
        // The tab at currentSelectedIndex starts white because the mediator builds tabs without
        // calling itemSelect.
        if (position == viewModel.currentSelectedIndex) {
            titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }
    mediator.attach()
}
fun CLColorControlFragment.itemSelect(tab: TabLayout.Tab) {
    // Tabs that have no custom view are skipped.
    val initCustomView = tab.customView ?: return
    val titleTextView = initCustomView.findViewById<TextView>(R.id.item_text)
    titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
}
fun CLColorControlFragment.itemUnSelect(tab: TabLayout.Tab) {
    val initCustomView = tab.customView ?: return
    val titleTextView = initCustomView.findViewById<TextView>(R.id.item_text)
    titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.deputy_title))
}
fun CLColorControlFragment.tabChangeValue(isClick: Boolean) {
    // While the guide is running, nothing is saved, notified or sent.
    if (CLMainManager.isGuiding) return
    // The position is read from the tab layout, whose selection the callback has just handled.
    val index = tabLayout.getSelectedTabPosition()
    viewModel.resetCurrentSelectType(index)
    viewModel.saveCurrentSelectType()
    val fragment = getSpecificFragment(CLFixtureManager.currentSelectedType)
    if (fragment != null) {
        // EffectSelectFragment has its own branch; any other fragment is notified only if it is
        // added and implements CLEffectSelectDelegate.
        if (fragment is EffectSelectFragment) {
            if (fragment.isAdded()) {
                fragment.selected(isClick)
            }
        } else if (fragment.isAdded() && fragment is CLEffectSelectDelegate) {
            fragment.selected(isClick)
        }

        // Only CLBaseFragment pages resend a command. For effect, the effect parameter and its
        // sub-parameter are reset when present; for any other type, the parameter for the current
        // type is fetched and reset.
        if (fragment is CLBaseFragment) {
            fragment.viewModel.sendBleCommand()
            if (CLFixtureManager.currentSelectedType === ColorActivityType.effect) {
                CLFixtureManager.effectParam?.let {
                    CLFixtureManager.resetCurrentParam(it, isClick)
                }
                CLFixtureManager.effectParam?.subParam?.let {
                    CLFixtureManager.resetCurrentSubParam(it, isClick)
                }
            } else {
                val param0 = CLFixtureManager.paramGetParam(CLFixtureManager.currentSelectedType)
                CLFixtureManager.resetCurrentParam(param0, isClick)
            }
        }
    }
}
fun CLColorControlFragment.scrollToCurrentSelect() {
    // A missing tab at currentSelectedIndex is ignored; selecting an existing one moves the pager
    // through the mediator and so runs the page-change flow.
    val tabA = tabLayout.getTabAt(viewModel.currentSelectedIndex)
    tabA?.let {
        it.select()
    }
}
