/*
 * Shows the first step of the setup guide on the settings screen, highlighting the first list row.
 * Tapping the row advances the guide, skip ends it and previous steps back; skip and previous also
 * close the screen.
 */
package com.selrovel.activity.BleSetting

import android.widget.Button
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import androidx.recyclerview.widget.RecyclerView

private val CLBleSettingActivity.ble_setting_recycler_view: RecyclerView get() = findViewById(R.id.ble_setting_recycler_view)

fun CLBleSettingActivity.deviceGuide(){
    // Posting waits until the list has laid out, so getChildAt(0) returns the first row.
    ble_setting_recycler_view.post {
        val options = HighlightOptions.Builder().setOnClickListener {
            // Removes the overlay and advances the shared guide step.
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
            currentController = null
        }.build()
        val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(ble_setting_recycler_view.getChildAt(0),options).setLayoutRes(R.layout.layout_guide_ble_step_1)
            .setOnLayoutInflatedListener { view, controller ->
                view.findViewById<Button>(R.id.guide_ble_step_1_skip_btn).setOnClickListener {
                    // Skip ends the guide, removes the overlay and closes the screen.
                    CLMainManager.guideStepFinish()
                    controller.remove()
                    finish()
                }
                view.findViewById<Button>(R.id.guide_ble_step_1_previous_btn).setOnClickListener {
                    CLMainManager.sendGuidePreviousStep()
                    controller.remove()
                    finish()
                }
        }
        // alwaysShow(true) lets this label show again on every guide run.
        currentController = NewbieGuide.with(this).setLabel("bleGuide_1").alwaysShow(true).addGuidePage(page).show()
    }
}
