/*
 * Provides an empty view model, so the fragment keeps its state itself.
 */
package com.selrovel.fragment.Pad.BelongGroup

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadBelongGroupFixtureListViewModel: CLViewModel() {

}
