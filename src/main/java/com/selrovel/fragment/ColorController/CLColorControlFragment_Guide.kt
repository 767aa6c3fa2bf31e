/*
 * Runs the first step of the Bluetooth guide on the color controller. guidePrepare is guarded by
 * guideHadPrepare so it runs once; it swaps in the notConnect source list, rebuilds the pager and
 * selects the hsi tab. bleNavBtnGuide highlights navMenuView and keeps the returned controller in
 * currentController.
 */
package com.selrovel.fragment.ColorController

import android.widget.Button
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getSourceArray
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType

fun CLColorControlFragment.guidePrepare() {
    if (guideHadPrepare) { return; }
    viewModel.diffientSourceArr = CLFixtureManager.getSourceArray(CLFixtureSelectDiffientType.notConnect)
    // isClick stays false while the hsi tab is selected, so the page-change callback passes false
    // to tabChangeValue; it is set back to true afterwards.
    viewModel.isClick = false
    resetContentVp()
    var index = viewModel.diffientSourceArr.indexOf<ColorActivityType>(ColorActivityType.hsi)
    tabLayout.getTabAt(index)?.let {
            it.select()
            itemSelect(it)
        }
    viewModel.isClick = true
    guideHadPrepare = true
}
fun CLColorControlFragment.bleNavBtnGuide() {
    // Tapping the highlighted area moves the guide to its next step and closes this page through
    // the stored controller, while the layout's own button finishes the guide instead.
    val options = HighlightOptions.Builder().setOnClickListener {
        CLMainManager.sendGuideNextStep()
        currentController?.remove()
    }.build()
    val page = GuidePage.newInstance().setEverywhereCancelable(false)
        .addHighLightWithOptions(navMenuView, HighLight.Shape.RECTANGLE, 4, 8, options)
        .setLayoutRes(R.layout.layout_guide_ble_step_0).setOnLayoutInflatedListener{view, controller ->
            val btn = view.findViewById<Button>(R.id.guide_ble_step_0_btn)
            btn.setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
        }
    currentController = NewbieGuide.with(this).setLabel("bleGuide_0").alwaysShow(true).addGuidePage(page).show()
}
