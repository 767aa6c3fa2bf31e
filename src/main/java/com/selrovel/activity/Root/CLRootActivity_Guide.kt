/*
 * Extension functions on CLRootActivity that each build a one-page NewbieGuide overlay over a
 * single tab and store its controller in the activity's currentController. Tapping the highlighted
 * tab removes the overlay and asks CLMainManager for the next guide step. The skip button in the
 * inflated layout reports the guide finished and closes it, and the color step also has a previous
 * button that steps back. Outside taps cannot dismiss either page.
 */
package com.selrovel.activity.Root

import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.manager.CLMainManager

fun CLRootActivity.guideSearch() {
    val searchHighlightBtn = HighlightOptions.Builder().setOnClickListener {
        // currentController is read when the tap happens, so it refers to the controller assigned
        // at the end of this function.
        currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()
    val guideP = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(findViewById<ImageView>(R.id.tab_search), HighLight.Shape.CIRCLE, 0, 4, searchHighlightBtn)
        .setLayoutRes(R.layout.layout_guide_wifi_step_0).setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_0_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
        }
    // alwaysShow(true) makes the library show this page on every call instead of only once for the
    // "wifi_0" label.
    currentController = NewbieGuide.with(this).setLabel("wifi_0").alwaysShow(true).addGuidePage(guideP).show()
}

fun CLRootActivity.guideColor() {
    val colorHighlightBtn = HighlightOptions.Builder().setOnClickListener {
        currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()

    val guideP = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(findViewById<RadioButton>(R.id.tab_color_control), colorHighlightBtn)
        .setLayoutRes(R.layout.layout_guide_wifi_step_10).setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_10_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }

            // The overlay is removed before the previous step is requested, so the earlier page is
            // not shown beneath this one.
            view.findViewById<Button>(R.id.guide_wifi_step_10_previous_btn).setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }
        }
    currentController = NewbieGuide.with(this).setLabel("wifi").alwaysShow(true).addGuidePage(guideP).show()
}
