/*
 * Builds the scrollable effect tab strip from the view model's effect list and swaps the effect
 * child fragment when a tab is selected. Each tab gets a custom view with a title and an icon, and
 * tab position doubles as the index into diffientSourceList. A selection recolors the tabs, then
 * tabChangeValue syncs CLMainManager.effectSelectType and effectParam and replaces currentFragment
 * in the container. When the change came from a click, it also saves the parameters. Finally it
 * resets the color mode for the wifi or mesh transport.
 */
package com.selrovel.fragment.Pad.Effect.Main

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.tabs.TabLayout
import com.selrovel.Extension.add
import com.selrovel.Extension.removeFrom
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.effectParamGetSubParam
import com.selrovel.manager.resetCurrentParam
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.resetAllGroupAndPeripheralColorMode
import com.selrovel.utils.CLProgramOperationType

fun CLPadEffectFragment.initTab(){
    // Scrolling is needed because 18 effects do not fit; the indicator is hidden since selection
    // is shown by text color and icon instead.
    this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).tabMode = TabLayout.MODE_SCROLLABLE
    this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).setSelectedTabIndicatorHeight(0)
    // Tabs are added in list order, so tab position equals list index, which itemSelect and
    // itemUnSelect rely on.
    for (i in 0 until this.viewModel.diffientSourceList.size){
        val tabItem: TabLayout.Tab = this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).newTab()

        // Inflated with a null parent, so the tab item's root layout params are not resolved
        // against any container.
        val view = LayoutInflater.from(this.context).inflate(R.layout.layout_pad_effect_tab_item,null)
        val tabItemLayout = view.findViewById<ConstraintLayout>(R.id.item_view)
        tabItemLayout.findViewById<TextView>(R.id.item_txt).setText(this.viewModel.diffientSourceList[i].title)
        tabItemLayout.findViewById<ImageView>(R.id.item_img).setImageResource(this.viewModel.diffientSourceList[i].img)
        tabItem.customView = view
        this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).addTab(tabItem)
    }
    // The listener is added after all tabs exist, so the automatic selection of the first added
    // tab fires no callback here.
    this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                itemSelect(this)
                // viewModel.isClick decides whether this selection changes the selected type and
                // saves, or only reloads the current type.
                tabChangeValue(viewModel.isClick)
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.apply {
                itemUnSelect(this)
            }
        }
        // Reselecting the current tab deliberately does nothing, so no reload or save happens.
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
}


/**
 * Only titles are refreshed; icons and colors are left as they are. The size check skips tabs
 * beyond the list.
 */
fun CLPadEffectFragment.resetTab(){
    for (index in 0 until this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).tabCount){
        val tab = this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).getTabAt(index)
        val customView = tab?.customView

        customView?.apply {
            val txt = this.findViewById<TextView>(R.id.item_txt)

            if (this@resetTab.viewModel.diffientSourceList.size > index){
                txt.setText(this@resetTab.viewModel.diffientSourceList[index].title)
            }
        }
    }
}

fun CLPadEffectFragment.tabChangeValue(isClick:Boolean)
{
    val position = this.requireView().findViewById<TabLayout>(R.id.pad_effect_tab).selectedTabPosition

    // 重置 selectType
    if (isClick) {
        // Example: clicking the tab at position 2 sets effectSelectType to paparazzi.
        this.viewModel.resetCurrentSelectType(position)
    }

    CLMainManager.effectParam.effectType = CLMainManager.effectSelectType
    // If no sub-parameters exist for the type, the container keeps its current fragment unchanged.
    CLMainManager.effectParamGetSubParam(CLMainManager.effectSelectType)
    if (CLMainManager.effectParam.subParam != null) {
        CLMainManager.resetCurrentParam(isClick)
        val fragment = this.getFragment(CLMainManager.effectSelectType)

        if (this.currentFragment !=  null) {
            // The old fragment is removed before the new one is added, so the container holds at
            // most one effect fragment.
            this.currentFragment?.removeFrom(this.childFragmentManager)

            this.currentFragment = null
            this.currentFragment = fragment
            this.currentFragment?.add(R.id.pad_effect_view_container, this.childFragmentManager)

        } else {

            this.currentFragment = fragment
            this.currentFragment?.add(R.id.pad_effect_view_container, this.childFragmentManager)
        }
    }

    // SpeedView 处理
    this.shouldHideSpeed()

    // 需要存数据
    if(isClick) {
        // Only user clicks persist parameters; programmatic selections leave stored data
        // untouched.
        this?.viewModel?.saveEffectParam(false, true, CLMainManager.effectSelectType)
    }

    // 恢复
    if(CLMainManager.operationType == CLProgramOperationType.wifi) {
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
    }else{
        CLMeshManager.resetAllGroupAndPeripheralColorMode()
    }

    // 恢复 Grid 的选中项目
    this.resetCurrentSelectImg()
}
/**
 *
 *
 * tab action
 *
 */

fun CLPadEffectFragment.itemSelect(tabItem: TabLayout.Tab){
    // Does nothing if the tab has no custom view; the selected icon comes from the list entry at
    // the tab's position.
    tabItem.customView?.apply {
        val txt = this.findViewById<TextView>(R.id.item_txt)
        txt?.setTextColor(this@itemSelect.requireContext().getColor(R.color.theme_blue))

        val img = this.findViewById<ImageView>(R.id.item_img)
        img?.setImageResource(this@itemSelect.viewModel.diffientSourceList[tabItem.position].selectImg)
    }
}

fun CLPadEffectFragment.itemUnSelect(tabItem: TabLayout.Tab){
    tabItem.customView?.apply {
        val txt = this.findViewById<TextView>(R.id.item_txt)
        // This mirrors itemSelect, restoring the normal text color and the unselected icon.
        txt?.setTextColor(this@itemUnSelect.requireContext().getColor(R.color.deputy_title))

        val img = this.findViewById<ImageView>(R.id.item_img)
        img?.setImageResource(this@itemUnSelect.viewModel.diffientSourceList[tabItem.position].img)
    }
}
