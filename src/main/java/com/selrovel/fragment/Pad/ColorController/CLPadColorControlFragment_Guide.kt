/*
 * At guide step JoinGroup3, reloads the tabs from the notConnect source list, selects the HSI tab
 * and shows the HSI fragment, at most once until the guide resets.
 */
package com.selrovel.fragment.Pad.ColorController

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getSourceArray
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType

fun CLPadColorControlFragment.guidePrepare() {

    if (guideHadPrepare) {
        return
    }

    viewModel.diffientSourceArr = CLFixtureManager.getSourceArray(CLFixtureSelectDiffientType.notConnect)
    // isClick stays false while the tabs reset and select, and is set back to true afterwards.
    viewModel.isClick = false

    resetTab()

    // If hsi is missing, indexOf returns -1 and getTabAt returns null, so no tab is selected but
    // the HSI fragment is still added.
    tabLayout.getTabAt(viewModel.diffientSourceArr.indexOf(ColorActivityType.hsi))?.let {
        itemSelect(it)
    }

    addFragment(viewModel.getSpecificFragment(type = ColorActivityType.hsi))

    viewModel.isClick = true

    guideHadPrepare = true
}
