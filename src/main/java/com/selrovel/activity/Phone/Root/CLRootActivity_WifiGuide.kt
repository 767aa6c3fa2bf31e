/*
 * Drives the Wi-Fi onboarding guide on CLRootActivity and holds the colour-tab overlay that the
 * Bluetooth guide also calls. wifiBindViewModel observes CLMainManager.guideWifiStepData. The
 * search step shows an overlay on phones only and the colour step shows guideColor. The HSI and
 * Add1 steps only change the checked tab, depending on CLMainManager.isPrevious. Each overlay
 * reports next, previous or finish to CLMainManager and stores its controller in currentController
 * for the highlight click handler.
 */
package com.selrovel.activity.Phone.Root

import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.StaticUtils

fun CLRootActivity.wifiBindViewModel(){


    // Handles fewer steps than the Bluetooth observer: SearchView and SearchViewConnect have no
    // case here and fall to the empty else branch.
    CLMainManager.guideWifiStepData.observe(this){
        when(it){
            CLWifiGuideStep.Search->{
                if (StaticUtils.isPad()) {
                    return@observe
                }
                guideSearch()
            }

            // When isPrevious is true, the setup tab is checked before the overlay appears;
            // guideColor highlights the colour-control tab either way.
            CLWifiGuideStep.Color->{
                if (CLMainManager.isPrevious) {
                    findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_setup)
                }
                guideColor()
            }

            // The tab rules match the Bluetooth observer. HSI_scroll and Add1 switch tabs only
            // when isPrevious is false, while HSI_input2 and HSI_wheel switch only when it is
            // true.
            CLWifiGuideStep.HSI_scroll->{
                if (!CLMainManager.isPrevious) {
                    findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_color_control)
                }
            }
            CLWifiGuideStep.HSI_input2->{
                if (CLMainManager.isPrevious) {
                    findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_color_control)
                }
            }
            CLWifiGuideStep.HSI_wheel->{
                if (CLMainManager.isPrevious) {
                    findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_color_control)
                }
            }
            CLWifiGuideStep.Add1->{
                if (!CLMainManager.isPrevious) {
                    findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_setup)
                }
            }

            else -> {

            }
        }
    }



}




/**
 * Works like bleGuideSearch, but keeps the layout's own title and uses the label wifi_0. The skip
 * button finishes the guide before removing the overlay.
 */
fun CLRootActivity.guideSearch(){
    val lighOptions=HighlightOptions.Builder()
        .setOnClickListener {
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()


    //构建GuidePage
    val page=GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(findViewById<ImageView>(R.id.tab_search), HighLight.Shape.CIRCLE, 0,  4,lighOptions)
        .setLayoutRes(R.layout.layout_guide_wifi_step_0)
        .setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_0_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
        }

    //调用show方法创建引导层
    currentController= NewbieGuide.with(this)
        .setLabel("wifi_0")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}




/**
 * Highlights the colour-control tab button. Tapping it closes the overlay through
 * currentController and requests the next step. Both the Wi-Fi and Bluetooth observers call this
 * for the Color step, so a change here affects both guides.
 */
fun CLRootActivity.guideColor(){
    val lighOptions=HighlightOptions.Builder()
        .setOnClickListener {
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()
    //构建GuidePage
    val page= GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(findViewById<RadioButton>(R.id.tab_color_control), lighOptions)
        .setLayoutRes(R.layout.layout_guide_wifi_step_10)
        .setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_10_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
            // Previous removes this overlay first and then asks CLMainManager for the earlier
            // step.
            view.findViewById<Button>(R.id.guide_wifi_step_10_previous_btn).setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }
        }

    //调用show方法创建引导层
    currentController= NewbieGuide.with(this)
        .setLabel("wifi")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}
