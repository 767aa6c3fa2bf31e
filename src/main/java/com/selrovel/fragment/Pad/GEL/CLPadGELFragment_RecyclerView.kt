/*
 * Rebuilds the GEL list after the brand or colour temperature changes. It picks one of four filter
 * arrays, moves the selected flag onto the item stored for the current brand, and copies that
 * item's index, id and RGB values into gelParam. It then refreshes the list, either by re-running
 * the active search or by notifying the adapter directly. Finally it scrolls to the selected item.
 */
package com.selrovel.fragment.Pad.GEL

import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager

fun CLPadGELFragment.updateRecyclerView() {
    // gelNumber 0 selects Rosco; any other value selects LEE. A temperature of exactly 3200
    // selects the 3200 array, and any other value selects 5600. For example, gelNumber 1 with
    // temperature 5600 gives lee5600Arr.
    if (CLMainManager.gelParam.gelNumber == 0) {
        if (CLMainManager.gelParam.gelColorTemperatureNumber == 3200) {
            viewModel.totalList = CLFixtureManager.rosco3200Arr
        } else {
            viewModel.totalList = CLFixtureManager.rosco5600Arr
        }
    } else {
        if (CLMainManager.gelParam.gelColorTemperatureNumber == 3200) {
            viewModel.totalList = CLFixtureManager.lee3200Arr
        } else {
            viewModel.totalList = CLFixtureManager.lee5600Arr
        }
    }

    // The old item's flag is cleared before the new one is set, so at most one item in the new
    // list shows as selected.
    viewModel.selectFilterInfo?.select = false

    val selectIndex = viewModel.currentSelectIndex
    val currentSelectFilterInfo = viewModel.currentSelectInfo

    // currentSelectInfo is null when the stored index is past the end of the new list. In that
    // case gelParam is left unchanged.
    if (currentSelectFilterInfo != null) {
        currentSelectFilterInfo.select = true
        viewModel.selectFilterInfo = currentSelectFilterInfo

        CLMainManager.gelParam.gelColorCardNumber = selectIndex
        CLMainManager.gelParam.gelSelectNumber = currentSelectFilterInfo.c_id
        CLMainManager.gelParam.selectedColorDict = mutableMapOf(
            "r" to currentSelectFilterInfo.r,
            "g" to currentSelectFilterInfo.g,
            "b" to currentSelectFilterInfo.b
        )
    }

    // The !! holds because isSearching starts as false and is never set to null in this code.
    if (viewModel.isSearching.value!!) {
        val str = requireView().findViewById<EditText>(R.id.pad_gel_search_edit_text).text.toString()
        viewModel.resetSearchFilterateList(str)
        val selectInfo = viewModel.selectFilterInfo
        // The list scrolls only if the selected item survives the search filter, using its
        // position within searchList.
        if (selectInfo != null && viewModel.searchList.contains(selectInfo)) {
            val index = viewModel.searchList.indexOf(selectInfo)
            requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).scrollToPosition(index)
        }
    } else {
        viewModel.adapter.notifyDataSetChanged()
        // Outside of search, the stored index is also the item's position in the list.
        requireView().findViewById<RecyclerView>(R.id.pad_gel_recyclerview).scrollToPosition(selectIndex)
    }
}
