/*
 * Builds a scrollable tab bar with one custom tab per entry in viewModel.diffientSourceList and
 * handles tab selection. Selecting a tab restyles it and the tab being left, then calls
 * tabChangeValue. That call sets the effect for the tab position, swaps the child control panel
 * shown in effect_view_container, saves the effect if the change came from a click, and resets
 * colour modes through the WiFi or mesh manager. Tab positions are used directly as list indices,
 * so the tab order must match the list order.
 */
package com.selrovel.fragment.Phone.Effect.Select

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.selrovel.Extension.add
import com.selrovel.Extension.removeFrom
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.effectParamGetSubParam
import com.selrovel.manager.resetCurrentParam
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.resetAllGroupAndPeripheralColorMode
import com.selrovel.utils.CLProgramOperationType

fun EffectSelectFragment.initTab() {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // The indicator is hidden because itemSelect and itemUnSelect show the selection with text
        // colour and icon changes.
        tabLayout.setSelectedTabIndicatorHeight(0)

        for (i in 0 until viewModel.diffientSourceList.size) {
            val newTab = tabLayout.newTab()
            // Inflated with no parent because TabLayout attaches the view once it is set as
            // customView.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_effect_tab_item, null)
            val parent = view.findViewById<LinearLayout>(R.id.item_view)

            val txt = parent.findViewById<TextView>(R.id.item_txt)
            txt.setText(viewModel.diffientSourceList[i].title)

            val img = parent.findViewById<ImageView>(R.id.item_img)
            img.setImageResource(viewModel.diffientSourceList[i].img)

            newTab.customView = view
            tabLayout.addTab(newTab)
        }

        // The listener is added after the tabs. The first tab TabLayout selects automatically when
        // it is added therefore does not reach onTabSelected.
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.let {

                    itemSelect(it)
                    // The click flag comes from the view model, so this one path serves both user
                    // taps and tabs selected from code.
                    tabChangeValue(viewModel.isClick)

                }
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.let {
                    itemUnSelect(it)
                }
            }

            // Reselecting the current tab does nothing, so the panel is not rebuilt.
            override fun onTabReselected(tab: Tab?) {
            }

        })
}

/**
 * Refreshes only the tab titles, not colours or icons.
 */
fun EffectSelectFragment.resetTab() {
        for (index in 0 until tabLayout.tabCount) {
            val tabTemp = tabLayout.getTabAt(index)
            tabTemp?.customView?.apply {
                val text = this.findViewById<TextView>(R.id.item_txt)
                // Skips tabs that have no matching entry. With five tabs and four entries, the
                // fifth title stays unchanged.
                if (viewModel.diffientSourceList.size > index) {
                    text.setText(viewModel.diffientSourceList[index].title)
                }
            }
        }
}

fun EffectSelectFragment.tabChangeValue(isClick: Boolean) {
        val index = tabLayout.selectedTabPosition
        viewModel.resetCurrentSelectType(index)
        CLMainManager.effectParam.apply {
            // effectSelectType is read after resetCurrentSelectType(index) runs, so effectParam
            // gets whatever value that call leaves.
            effectType = CLMainManager.effectSelectType
        }
        CLMainManager.apply {
            CLMainManager.effectParamGetSubParam(effectSelectType)
            // The panel is replaced only when sub-parameters exist. Otherwise the previous child
            // fragment stays shown.
            if (effectParam.subParam != null) {
                CLMainManager.resetCurrentParam(isClick)

                //Generate the sub-control panel of the dynamic control panel
                val transaction = viewModel.getSpecificFragment(viewModel.diffientSourceList[index])
                // The old panel is removed before the new one is added, so the container holds at
                // most one panel fragment.
                currentFragment?.let {
                    it.removeFrom(childFragmentManager)
                    currentFragment = null
                    currentFragment = transaction
                    currentFragment?.add(R.id.effect_view_container,childFragmentManager)
                } ?: run {
                    currentFragment = transaction
                    currentFragment?.add(R.id.effect_view_container,childFragmentManager)
                }
            }

            // Saved only for clicks. The flags here (false, true) differ from those in the caster
            // explosion save (false, false).
            if (isClick) {
                 viewModel.saveEffectParam(false, true ,CLMainManager.effectSelectType)
            }

            // WiFi operation resets the fixture manager's colour modes, and any other operation
            // type resets the mesh manager's.
            if (operationType == CLProgramOperationType.wifi) {
                CLFixtureManager.resetAllGroupAndFixtureColorMode()
            } else {
                CLMeshManager.resetAllGroupAndPeripheralColorMode()
            }
        }
}

fun EffectSelectFragment.itemSelect(tab: Tab) {
    tab.customView?.apply {
        val txt = this.findViewById<TextView>(R.id.item_txt)
        // Selected tabs get the theme blue text colour and the entry's selectImg icon.
        txt?.setTextColor(requireContext().getColor(R.color.theme_blue))

        val img = this.findViewById<ImageView>(R.id.item_img)
        img?.setImageResource(viewModel.diffientSourceList[tab.position].selectImg)

    }
}

fun EffectSelectFragment.itemUnSelect(tab: Tab) {
    tab.customView?.apply {
        val txt = this.findViewById<TextView>(R.id.item_txt)
        // Unselected tabs go back to the deputy_title colour and the entry's plain icon.
        txt?.setTextColor(requireContext().getColor(R.color.deputy_title))

        val img = this.findViewById<ImageView>(R.id.item_img)
        img?.setImageResource(viewModel.diffientSourceList[tab.position].img)

    }
}
