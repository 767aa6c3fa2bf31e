/*
 * Shows the Bluetooth steps of the first-use guide as NewbieGuide overlay pages, one page per
 * function. No page can be dismissed by tapping anywhere, and each stores its controller in
 * currentController. On a button tap the page removes itself and reports to CLMainManager: skip
 * ends the guide, previous steps back, and the main control steps forward. The first page
 * highlights the bottom tool bar and advances when that highlight is tapped. The other two
 * highlight only a zero-size rectangle and take their content from their own layouts.
 */
package com.selrovel.fragment.Phone.Setup.Ble

import android.graphics.RectF
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.manager.CLMainManager

fun CLSetupFragment.blePadGuideSearch() {
    // The highlight click removes the page through currentController rather than through a
    // controller parameter. It therefore relies on the assignment at the end of this function
    // having run; the safe call skips remove while the field is null.
    val highlightOptions =
        HighlightOptions
            .Builder()
            .setOnClickListener {
                currentController?.remove()
                CLMainManager.sendGuideNextStep()
            }.build()
    val searchPage =
        GuidePage
            .newInstance()
            .setEverywhereCancelable(false)
            .addHighLightWithOptions(
                requireView().findViewById<ConstraintLayout>(R.id.setup_ble_bottom_tool_container) as View,
                HighLight.Shape.RECTANGLE,
                0,
                8,
                highlightOptions,
            ).setLayoutRes(R.layout.layout_guide_pad_ble_search)
            .setOnLayoutInflatedListener { view, controller ->
                view
                    .findViewById<Button>(R.id.guide_pad_ble_search_skip_btn)
                    .setOnClickListener {
                        // Skip reports the guide finished before removing the page, while the
                        // other pages remove first.
                        CLMainManager.guideStepFinish()
                        controller.remove()
                    }
            }
    // alwaysShow(true) lets this page show every time the function is called under the same label.
    // Storing the controller lets the highlight listener above remove the page.
    currentController =
        NewbieGuide
            .with(this)
            .setLabel("ble_pad_search")
            .alwaysShow(true)
            .addGuidePage(searchPage)
            .show()
}

fun CLSetupFragment.blePadGuideSearchView() {
    val searchViewPage =
        GuidePage
            .newInstance()
            .setEverywhereCancelable(false)
            .addHighLight(RectF(1F, 1F, 1F, 1F))
            .setLayoutRes(R.layout.layout_guide_ble_step_search_view)
            .setOnLayoutInflatedListener { view, controller ->
                view
                    .findViewById<Button>(R.id.guide_ble_step_search_view_skip_btn)
                    .setOnClickListener {
                        controller.remove()
                        CLMainManager.guideStepFinish()
                    }
                view
                    .findViewById<Button>(R.id.guide_ble_step_search_view_previous_btn)
                    .setOnClickListener {
                        controller.remove()
                        CLMainManager.sendGuidePreviousStep()
                    }
                // Tapping anywhere on the holder layout, not just a button, advances to the next
                // step.
                view
                    .findViewById<ConstraintLayout>(R.id.guide_ble_step_search_view_holder_layout)
                    .setOnClickListener {
                        controller.remove()
                        CLMainManager.sendGuideNextStep()
                    }
            }
    currentController =
        NewbieGuide
            .with(this)
            .setLabel("ble_pad_search_view")
            .alwaysShow(true)
            .addGuidePage(searchViewPage)
            .show()
}

/**
 * Builds the connect-step page with the same skip and previous buttons as the search view page;
 * its connect button advances the guide.
 */
fun CLSetupFragment.bleGuideSearchViewConnect() {
    val connectPage =
        GuidePage
            .newInstance()
            .setEverywhereCancelable(false)
            .addHighLight(RectF(1F, 1F, 1F, 1F))
            .setLayoutRes(R.layout.layout_guide_ble_step_search_view_connect)
            .setOnLayoutInflatedListener { view, controller ->
                view
                    .findViewById<Button>(R.id.guide_ble_step_search_view_connect_skip_btn)
                    .setOnClickListener {
                        controller.remove()
                        CLMainManager.guideStepFinish()
                    }
                view
                    .findViewById<Button>(R.id.guide_ble_step_search_view_connect_previous_btn)
                    .setOnClickListener {
                        controller.remove()
                        CLMainManager.sendGuidePreviousStep()
                    }
                // The connect button only removes the page and asks CLMainManager for the next
                // step. No connection is started from this function.
                view
                    .findViewById<Button>(R.id.guide_ble_step_search_view_connect_layout_connect_btn)
                    .setOnClickListener {
                        controller.remove()
                        CLMainManager.sendGuideNextStep()
                    }
            }
    // Replaces currentController, so any controller held there before can no longer be reached
    // through it.
    currentController =
        NewbieGuide
            .with(this)
            .setLabel("ble_search_view_connect")
            .alwaysShow(true)
            .addGuidePage(connectPage)
            .show()
}
