/*
 * Drives the Bluetooth onboarding guide on CLRootActivity. bleBindViewModel observes
 * CLMainManager.guideBleStepData and, for each step, either checks a tab in the tab radio group or
 * builds a NewbieGuide overlay. Each overlay's buttons report back to CLMainManager as next,
 * previous or finish, and the manager emits the following step to the same observer. The overlay
 * being shown stores its controller in the activity's currentController, so the highlight click
 * handler can close it. The Color step and the later tab switches reuse guideColor from the Wi-Fi
 * guide.
 */
package com.selrovel.activity.Phone.Root

import android.graphics.RectF
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.StaticUtils

fun CLRootActivity.bleBindViewModel(){
    CLMainManager.guideBleStepData.observe(this){
        when(it){
            // The three search steps return early when StaticUtils.isPad() is true, so no search
            // overlay is shown on a tablet.
            CLWifiGuideStep.Search->{
                if (StaticUtils.isPad()) {
                    return@observe
                }
                bleGuideSearch()
            }

            CLWifiGuideStep.SearchView->{
                if (StaticUtils.isPad()) {
                    return@observe
                }
                bleGuideSearchView()
            }

            CLWifiGuideStep.SearchViewConnect->{
                if (StaticUtils.isPad()) {
                    return@observe
                }
                bleGuideSearchViewConnect()
            }

            CLWifiGuideStep.Color->{
                // The setup tab is checked only when isPrevious is true; guideColor runs in either
                // case and highlights the colour-control tab.
                if (CLMainManager.isPrevious) {
                    findViewById<RadioGroup>(R.id.tab_radio_group).check(com.pww.R.id.tab_setup)
                }
                guideColor()
            }

            // These steps show no overlay here and only change the checked tab. HSI_scroll and
            // Add1 act only when isPrevious is false, while HSI_input2 and HSI_wheel act only when
            // it is true.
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
 * Highlights the search tab icon as a circle. Tapping the highlight closes this overlay and
 * requests the next step, and the skip button ends the guide.
 */
fun CLRootActivity.bleGuideSearch(){
    val lighOptions=HighlightOptions.Builder()
        .setOnClickListener {
            // This reads currentController when the tap happens, because show() at the end assigns
            // it only after this listener is built. Removing before sending means the call still
            // targets this overlay and not one a later step may store.
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()


    //构建GuidePage
    val page= GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(findViewById<ImageView>(R.id.tab_search), HighLight.Shape.CIRCLE, 0,  4,lighOptions)
        .setLayoutRes(R.layout.layout_guide_wifi_step_0)
        .setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_wifi_step_0_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
            // Reuses the Wi-Fi step 0 layout and only replaces its title with the Bluetooth search
            // hint.
            view.findViewById<TextView>(R.id.guide_wifi_step_0_title_txt).text=getString(R.string.guide_ble_search_tips)
        }

    //调用show方法创建引导层
    currentController= NewbieGuide.with(this)
        .setLabel("ble_search")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Explains the search screen without highlighting a view, since this RectF has zero width and
 * height. Tapping the holder layout advances, previous steps back, and skip ends the guide.
 */
fun CLRootActivity.bleGuideSearchView(){
    //构建GuidePage
    val page= GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLight(RectF(1F,1F,1F, 1F ))
        .setLayoutRes(R.layout.layout_guide_ble_step_search_view)
        .setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_ble_step_search_view_skip_btn).setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }
            view.findViewById<Button>(R.id.guide_ble_step_search_view_previous_btn).setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }

            view.findViewById<ConstraintLayout>(R.id.guide_ble_step_search_view_holder_layout).setOnClickListener {
                controller.remove()
                CLMainManager.sendGuideNextStep()
            }
        }

    //调用show方法创建引导层
    currentController= NewbieGuide.with(this)
        .setLabel("ble_search_view")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}


/**
 * Follows the same pattern as bleGuideSearchView, but here only the connect button advances the
 * guide.
 */
fun CLRootActivity.bleGuideSearchViewConnect(){
    //构建GuidePage
    val page= GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLight(RectF(1F,1F,1F, 1F ))
        .setLayoutRes(R.layout.layout_guide_ble_step_search_view_connect)
        .setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_ble_step_search_view_connect_skip_btn).setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }
            view.findViewById<Button>(R.id.guide_ble_step_search_view_connect_previous_btn).setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }

            view.findViewById<Button>(R.id.guide_ble_step_search_view_connect_layout_connect_btn).setOnClickListener {
                controller.remove()
                CLMainManager.sendGuideNextStep()
            }
        }

    //调用show方法创建引导层
    currentController= NewbieGuide.with(this)
        .setLabel("ble_search_view_connect")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}
