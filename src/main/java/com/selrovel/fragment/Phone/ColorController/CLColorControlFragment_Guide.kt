/*
 * Gets the color screen ready for the guide by loading the not-connected source list and showing
 * the HSI fragment, with tab clicks disabled while the tabs reset.
 */
package com.selrovel.fragment.Phone.ColorController

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getSourceArray
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType

fun CLColorControlFragment.guidePrepare() {
    if (!guideHadPrepare) {
        /** 设备准备*/
        viewModel.diffientSourceArr = CLFixtureManager.getSourceArray(CLFixtureSelectDiffientType.notConnect)

        /** 关闭当前tab点击 */
        viewModel.isClick = false
        resetTab()
        addFragment(viewModel.getSpecificFragment(ColorActivityType.hsi))
        /** 再次打开 */
        viewModel.isClick = true
        // This flag blocks further preparation until a NotStart guide step clears it.
        guideHadPrepare = true
    }
}
