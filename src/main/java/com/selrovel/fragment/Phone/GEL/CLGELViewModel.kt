/*
 * Holds GEL grid state: the full and search item lists, a search flag that starts false, and the
 * selected filter, which is null until one is chosen.
 */
package com.selrovel.fragment.Phone.GEL

import androidx.lifecycle.MutableLiveData
import com.selrovel.adapter.GridItem
import com.selrovel.utils.mvvmBase.CLViewModel

//MARK: - Gel
class CLGELViewModel : CLViewModel() {

    var totalList = arrayListOf<GridItem>()

    var searchList = arrayListOf<GridItem>()

    var isSearching = MutableLiveData(false)

    var selectFilterInfo: GridItem? = null
}
