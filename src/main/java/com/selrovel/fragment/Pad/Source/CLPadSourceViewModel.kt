/*
 * Holds the source pad screen's state: the selected category, a search flag, category sections
 * from CLFixtureManager, and lists for search results and section titles.
 */
package com.selrovel.fragment.Pad.Source

import androidx.lifecycle.MutableLiveData
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.widget.Category

class CLPadSourceViewModel: CLViewModel() {

    var selectCategory: Category? = null
    var isSearching = MutableLiveData(false)
    var totalList: ArrayList<ArrayList<Category>> = CLFixtureManager.sourceMatchArr
    var searchList: ArrayList<ArrayList<Category>> = arrayListOf()
    var sectionTitleList: ArrayList<String> = arrayListOf()
    var searchSectionTitleList: ArrayList<String> = arrayListOf()
    fun isSearchingValue(): Boolean {
        // If the LiveData has no value, this returns false.
        return isSearching.value ?: false
    }
}
