/*
 * Holds the state of the source-picking screen: the grouped category lists from CLFixtureManager,
 * a separate grouped list for search hits, their section titles, the chosen category and whether a
 * search is active.
 */
package com.selrovel.fragment.Source

import androidx.lifecycle.MutableLiveData
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.widget.Category

class CLSourceViewModel  : CLViewModel() {
    var selectCategory: Category? = null
    lateinit var isSearching: MutableLiveData<Boolean>

    lateinit var totalList: ArrayList<ArrayList<Category>>
    lateinit var searchList: ArrayList<ArrayList<Category>>

    lateinit var sectionTitleList: ArrayList<String>
    lateinit var searchSectionTitleList: ArrayList<String>

    init {
       isSearching = MutableLiveData<Boolean>(false)
       totalList = CLFixtureManager.sourceMatchArr
       searchList = arrayListOf() // save find category

       sectionTitleList = arrayListOf<String>()
       searchSectionTitleList = arrayListOf<String>()
    }
    /**
     * Falls back to false while the LiveData holds null, so callers always get a plain Boolean.
     */
    val isSearchingValue get() = this.isSearching.value ?: false
}
