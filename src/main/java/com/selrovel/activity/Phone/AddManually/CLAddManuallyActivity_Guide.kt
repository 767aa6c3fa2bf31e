/*
 * An extension on CLAddManuallyActivity that shows one guide overlay page highlighting the brand
 * list; the activity's guide observer triggers it at step Add3.
 */
package com.selrovel.activity.Phone.AddManually

import android.widget.Button

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.widget.Manually.Brand.CLAddManuallyBrandView

/**
 * A separate lookup is needed because the activity's own property of the same name is private.
 */
private val CLAddManuallyActivity.add_manually_brand_view: CLAddManuallyBrandView get() = findViewById(R.id.add_manually_brand_view)
private val android.view.View.guide_wifi_step_18_previous_btn: Button get() = findViewById(R.id.guide_wifi_step_18_previous_btn)

/**
 * The highlight click, the skip button and the previous button each remove the overlay and report
 * a different outcome to CLMainManager. A highlight click also sends the next step and closes the
 * activity.
 */
fun CLAddManuallyActivity.guideAdd3() {
    val options = HighlightOptions.Builder().apply {
        setOnClickListener {
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
            finish()
        }
    }.build()
    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(add_manually_brand_view, options)
        .setLayoutRes(R.layout.layout_guide_wifi_step_18)
        .setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_18_skip_btn)
                .setOnClickListener {
                    controller.remove()
                    CLMainManager.guideStepFinish()
                }

            view.guide_wifi_step_18_previous_btn.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }
        }

    // The controller is stored on the activity so the highlight click listener above can remove
    // the overlay.
    currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}
