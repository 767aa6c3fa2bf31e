/*
 * Builds the effect-type tab strip over the pager and reacts to page changes. initTab creates one
 * custom tab view per diffientSourceList entry through TabLayoutMediator and registers a page
 * callback. Each page selection recolors every tab and calls tabChangeValue, which pushes the new
 * type into the view model and CLFixtureManager, applies the matching sub-parameters and resets
 * color modes. itemSelect and itemUnSelect swap a tab's text color and icon between the selected
 * and normal resources.
 */
package com.selrovel.fragment.Effect.Select

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.effectParamGetSubParam
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.fixture.resetCurrentSubParam
import com.selrovel.fragment.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.EffectSelectFragment

fun EffectSelectFragment.initTab(){
    this.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    // The indicator is hidden because selection is shown by recoloring each tab's custom view
    // instead.
    this.tabLayout.setSelectedTabIndicatorHeight(0)
    this.changeCallback = object: ViewPager2.OnPageChangeCallback(){
        // Only the tab whose position equals the new page is styled as selected and triggers
        // tabChangeValue with the view model's isClick flag; every other tab is reset to normal
        // style.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount: Int = tabLayout.getTabCount()
            if (tabCount > 0) {
                for (index in 0 until tabCount) {
                    val tab: TabLayout.Tab? = tabLayout.getTabAt(index)
                    if (tab != null) {
                        if (tab.getPosition() == position) {
                            itemSelect(tab)
                            tabChangeValue(viewModel.isClick)
                        } else {
                            itemUnSelect(tab)
                        }
                    }
                }
            }
        }
    }
    this.scrollViewPager.registerOnPageChangeCallback(changeCallback)
    // Swiping is off, so pages change only through the attached tabs or through code that sets the
    // current item.
    this.scrollViewPager.isUserInputEnabled = false
    // Runs once per tab to build its custom view. The tab at viewModel.currentSelectIndex is given
    // the selected color and icon when its view is created.
    this.mediator = TabLayoutMediator(tabLayout, scrollViewPager ){ tab, priosition ->
        val tabView = LayoutInflater.from(context).inflate(R.layout.layout_effect_tab_item, null)
        val titleLayout = tabView.findViewById<LinearLayout>(R.id.item_view)
        val titleTxt: TextView = titleLayout.findViewById(R.id.item_txt)
        titleTxt.setText(viewModel.diffientSourceList[priosition].title)
        val titleImg: ImageView = titleLayout.findViewById(R.id.item_img)
        titleImg.setImageResource(viewModel.diffientSourceList[priosition].img)
        tab.customView = tabView
        if (priosition == viewModel.currentSelectIndex) {
            titleTxt?.let {
                it.setTextColor(requireContext().getColor(R.color.theme_blue))
            }
            titleImg?.let {
                titleImg.setImageResource(viewModel.diffientSourceList[priosition].selectImg)
            }
        }
    }
    this.mediator.attach()
}

fun EffectSelectFragment.tabChangeValue(isClick: Boolean){
    // The current page position drives both the view model type and the fragment looked up below.
    val index: Int = this.scrollViewPager.currentItem
    viewModel.resetCurrentSelectType(index)
    val fixtureSources = CLFixtureManager
    // The view model gets the index before CLFixtureManager's effectSelectType is copied into
    // effectParam and used to load its sub-parameters.
    fixtureSources.effectParam.effectType = fixtureSources.effectSelectType
    fixtureSources.effectParamGetSubParam(fixtureSources.effectSelectType)
    val subParam = fixtureSources.effectParam.subParam
    // Without sub-parameters, nothing is applied to the page fragment, but the save and the
    // color-mode reset below still run.
    if( subParam != null ){
        fixtureSources.resetCurrentSubParam(subParam, isClick)
        val fragment = getSpecificFragment(index)
        if(fragment is EffectParentFragment){
            (fragment as EffectParentFragment).selected(true, subParam )
        }
    }
    // Effect parameters are saved only for click-driven changes.
    if(isClick){
        viewModel.saveEffectParam(false, true, fixtureSources.effectSelectType)
    }
    fixtureSources.resetAllGroupAndFixtureColorMode()
}

fun EffectSelectFragment.itemSelect(tab: TabLayout.Tab) {
    val view = tab.getCustomView()
    val index = tab.getPosition()
    val imgV: ImageView? = view?.findViewById(R.id.item_img)
    val txtV: TextView? = view?.findViewById(R.id.item_txt)
    txtV?.let {
        txtV.setTextColor(requireContext().getColor(R.color.theme_blue))
    }
    imgV?.let {
        imgV.setImageResource( viewModel.diffientSourceList[index].selectImg )
    }
}

fun EffectSelectFragment.itemUnSelect(tab: TabLayout.Tab) {
    val view = tab.getCustomView()
    val index = tab.getPosition()
    val imgV: ImageView? = view?.findViewById(R.id.item_img)
    val txtV: TextView? = view?.findViewById(R.id.item_txt)
    txtV?.let {
        txtV.setTextColor(requireContext().getColor(R.color.deputy_title))
    }
    imgV?.let {
        imgV.setImageResource( viewModel.diffientSourceList[index].img )
    }
}
