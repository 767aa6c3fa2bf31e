/*
 * Holds the GEL list state: the full list for the current brand, the search subset, the selected
 * item and a LiveData search flag. It also derives the selected index and item from
 * CLMainManager.gelParam. The adapter must be assigned before resetSearchFilterateList is called.
 */
package com.selrovel.fragment.Pad.GEL

import androidx.lifecycle.MutableLiveData

import com.selrovel.adapter.GridItem
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadGELViewModel : CLViewModel() {
    lateinit var adapter: CLPadGelRecyclerViewAdapter
    var selectFilterInfo: GridItem? = null
    var totalList = arrayListOf<GridItem>()
    var searchList = arrayListOf<GridItem>()
    var isSearching = MutableLiveData(false)

    val currentSelectIndex: Int
        get() {
            val brand = if (CLMainManager.gelParam.gelNumber == 0) "Rosco" else "LEE"
            // The map is keyed by brand name. A null map or a missing key gives index 0.
            return CLMainManager.gelParam.selectedFilterMap?.let { it[brand] } ?: 0
        }

    val currentSelectInfo: GridItem?
        get() {
            // For example, an index of 5 on a three-item list returns null.
            return if (totalList.size > currentSelectIndex) totalList[currentSelectIndex] else null
        }

    fun resetSearchFilterateList(searchStr: String) {
        if (isSearching.value!!) {
            if (searchStr.isEmpty()) {
                // An empty query copies the whole list into a new ArrayList, so later changes to
                // searchList do not affect totalList.
                searchList = totalList.toCollection(arrayListOf())
                adapter.notifyDataSetChanged()
            } else {
                // Matching is a case-insensitive substring test on "c_id e_name". This means a
                // query can run across the boundary between the id and the name.
                searchList = totalList.filter { item ->
                    val str = "${item.c_id} ${item.e_name}"
                    str.lowercase().contains(searchStr.lowercase())
                }.toCollection(arrayListOf())
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
