/*
 * Holds the search flag, the selected category, and the normal and search lists of categories and
 * section titles for the source screen.
 */
package com.selrovel.fragment.Phone.Source

import androidx.lifecycle.MutableLiveData

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.widget.Category

class CLSourceViewModel : CLViewModel() {
    var isSearching: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    var selectCategory: Category? = null
    /**
     * Refers to the same list object as CLFixtureManager.sourceMatchArr.
     */
    var totalList: ArrayList<ArrayList<Category>> = CLFixtureManager.sourceMatchArr
    var searchList: ArrayList<ArrayList<Category>> = arrayListOf()
    var sectionTitleList: ArrayList<String> = arrayListOf()
    var searchSectionTitleList: ArrayList<String> = arrayListOf()

    fun isSearchingValue(): Boolean {
        // Falls back to false when the LiveData holds null.
        return isSearching.value ?: return false
    }
}
