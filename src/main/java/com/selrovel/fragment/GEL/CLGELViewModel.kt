/*
 * Holds GEL screen state: an optional selected GridItem, two GridItem lists starting empty, and a
 * LiveData search flag starting false.
 */
package com.selrovel.fragment.GEL

import androidx.lifecycle.MutableLiveData

import com.selrovel.adapter.GridItem
import com.selrovel.utils.mvvmBase.CLViewModel

import java.util.ArrayList

class CLGELViewModel : CLViewModel() {
    var selectFilterInfo: GridItem? = null
    var totalList: ArrayList<GridItem> = arrayListOf()
    var searchList: ArrayList<GridItem> = arrayListOf()
    var isSearching: MutableLiveData<Boolean> = MutableLiveData(false)
}
