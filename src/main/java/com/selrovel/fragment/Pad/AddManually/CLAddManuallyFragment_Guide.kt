/*
 * Shows a one-page tutorial overlay that highlights the brand view and routes its three exits to
 * CLMainManager's guide steps. Tapping the highlight advances the guide and removes this fragment.
 * The skip and previous buttons only dismiss the overlay before finishing or stepping back. The
 * controller from show is stored in currentController so the highlight handler can dismiss it.
 */
package com.selrovel.fragment.Pad.AddManually

import android.widget.Button
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.Extension.remove
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.widget.Manually.Brand.CLAddManuallyBrandView

fun CLAddManuallyFragment.guideAdd3()
{
    val highlightOptions = HighlightOptions.Builder().setOnClickListener{
        // The overlay is dismissed before the next step is requested; only after that is the
        // fragment itself removed.
        this.currentController?.remove()
        CLMainManager.sendGuideNextStep()
        this.remove()
    }.build()

    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(
            this.requireView().findViewById<CLAddManuallyBrandView>(R.id.add_manually_brand_view),
            highlightOptions)
        .setLayoutRes(R.layout.layout_guide_wifi_step_18)
        .setOnLayoutInflatedListener { view, controller ->

            val skipBtn : Button = view.findViewById(R.id.guide_wifi_step_18_skip_btn)
            skipBtn.setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }

            val previousBtn : Button = view.findViewById(R.id.guide_wifi_step_18_previous_btn)
            previousBtn.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }
        }

    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}
