/*
 * Tablet overlays for the Wi-Fi guide, built with NewbieGuide. Each one puts a circular highlight
 * on a bottom container and inflates a guide layout with buttons. Taps outside the highlight do
 * not close it. Tapping the highlight removes the overlay through currentController and advances
 * CLMainManager's step. wifiBindModel observes that step and shows the next overlay. Skip ends the
 * guide, and the previous button moves back one step.
 */
package com.selrovel.fragment.Phone.Setup.Main

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.manager.CLMainManager

fun CLSetupFragment.wifiPadGuideSearch() {
    // The highlight click removes the overlay first, using the stored currentController, so it
    // does not stay under the next step's overlay.
    val highlightOptions: HighlightOptions = HighlightOptions.Builder()
        .setOnClickListener { _: View ->
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }
        .build()
    // With everywhere-cancel off, the only ways out of this page are the highlight and the skip
    // button.
    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(
            view!!.findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_search_container),
            HighLight.Shape.CIRCLE,
            0,
            8,
            highlightOptions
        )
        .setLayoutRes(R.layout.layout_guide_wifi_step_0)
        .setOnLayoutInflatedListener { view: View, controller: Controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_0_skip_btn)
                .setOnClickListener {
                    // Skip ends the whole guide rather than moving on a step, then closes this
                    // overlay.
                    CLMainManager.guideStepFinish()
                    controller.remove()
                }
        }

    // alwaysShow(true) shows the page even if this label was shown before. The returned Controller
    // is kept so that the highlight listener can remove this page.
    currentController = NewbieGuide.with(this)
        .setLabel("wifi_0")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Works like the search overlay but highlights the add container, and its layout also has a
 * previous button.
 */
fun CLSetupFragment.padGuideAdd1() {
    val highlightOptions: HighlightOptions = HighlightOptions.Builder()
        .setOnClickListener { _: View ->
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }
        .build()
    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(
            view!!.findViewById<ConstraintLayout>(R.id.setup_fixture_bottom_add_container),
            HighLight.Shape.CIRCLE,
            0,
            8,
            highlightOptions
        )
        .setLayoutRes(R.layout.layout_guide_pad_wifi_step_16)
        .setOnLayoutInflatedListener { view: View, controller: Controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_16_skip_btn)
                .setOnClickListener {
                    controller.remove()
                    CLMainManager.guideStepFinish()
                }
            // Going back removes this overlay, then asks for the previous step, whose handler in
            // wifiBindModel shows that step's overlay again.
            view.findViewById<Button>(R.id.guide_wifi_step_16_previous_btn)
                .setOnClickListener {
                    controller.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
        }

    currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}
