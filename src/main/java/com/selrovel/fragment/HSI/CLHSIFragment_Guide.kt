/*
 * Adds four onboarding steps to CLHSIFragment, each building and showing one NewbieGuide page with
 * a step layout that has skip and previous buttons. Each function stores the Controller returned
 * by show() in the fragment's currentController. Highlight click handlers use it to remove the
 * overlay before asking CLMainManager for the next step. Skip calls guideStepFinish, previous
 * calls sendGuidePreviousStep, and both remove the overlay, so moving between steps is left to
 * CLMainManager. Every page sets alwaysShow(true), so its label does not limit how often it
 * appears, and setEverywhereCancelable(false), so tapping outside does not dismiss it.
 */
package com.selrovel.fragment.HSI

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.widget.CustomSliderButtonView

/**
 * Highlights the SeekBar inside light_slider; a tap on the highlighted area removes the overlay
 * and requests the next step.
 */
fun CLHSIFragment.guideSlider() {
    val highlightOptions = HighlightOptions.Builder()
        .setOnClickListener {
            // currentController is read only when the tap happens, so it refers to the Controller
            // assigned from show() below, not to any earlier value.
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }
        .build()
    // The !! below throws if the fragment has no view yet or light_slider is absent, so this must
    // run after the fragment's view exists.
    currentController = NewbieGuide.with(this)
        .setLabel("bleGuide_4")
        .alwaysShow(true)
        .addGuidePage(
            GuidePage.newInstance()
                .setEverywhereCancelable(false)
                .addHighLightWithOptions(view?.findViewById<CustomSliderButtonView>(R.id.light_slider)!!.findViewById<SeekBar>(R.id.slider), highlightOptions)
                .setLayoutRes(R.layout.layout_guide_ble_step_4)
                .setOnLayoutInflatedListener { view: View, controller: Controller ->
                    view.findViewById<Button>(R.id.guide_ble_step_4_skip_btn).setOnClickListener {
                        // Skip ends the whole guide rather than just this step.
                        CLMainManager.guideStepFinish()
                        controller.remove()
                    }
                    view.findViewById<Button>(R.id.guide_ble_step_4_previous_btn).setOnClickListener {
                        CLMainManager.sendGuidePreviousStep()
                        controller.remove()
                        // Going back also opens the BLE settings activity, but only when the
                        // operation type is bluetooth; in other modes only the previous-step
                        // message is sent.
                        if(CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                            startBleSettingActivity()
                        }
                    }
                }
        )
        .show()
}

/**
 * Highlights the button inside light_slider as a rectangle with corner radius 4 and padding 4;
 * otherwise wired like guideSlider, except that previous never starts an activity.
 */
fun CLHSIFragment.guideInput1() {
    val highlightOptions = HighlightOptions.Builder()
        .setOnClickListener {
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }
        .build()
    currentController = NewbieGuide.with(this)
        .setLabel("bleGuide_5")
        .alwaysShow(true)
        .addGuidePage(
            GuidePage.newInstance()
                .setEverywhereCancelable(false)
                .addHighLightWithOptions(view?.findViewById<CustomSliderButtonView>(R.id.light_slider)!!.findViewById<Button>(R.id.button), HighLight.Shape.RECTANGLE,4,4, highlightOptions)
                .setLayoutRes(R.layout.layout_guide_ble_step_5)
                .setOnLayoutInflatedListener { view: View, controller ->
                    view.findViewById<Button>(R.id.guide_ble_step_5_skip_btn).setOnClickListener {
                        CLMainManager.guideStepFinish()
                        controller.remove()
                    }
                    view.findViewById<Button>(R.id.guide_ble_step_5_previous_btn).setOnClickListener {
                        CLMainManager.sendGuidePreviousStep()
                        controller.remove()
                    }
                }
        )
        .show()
}

/**
 * Highlights an empty RectF, so no control is picked out and there is no highlight tap handler;
 * the layout's save button is the forward path and is also passed to setLayoutRes as a dismissing
 * id.
 */
fun CLHSIFragment.guideInput2() {
    currentController = NewbieGuide.with(this)
        .setLabel("bleGuide_6")
        .alwaysShow(true)
        .addGuidePage(
            GuidePage.newInstance()
                .setEverywhereCancelable(false)
                .addHighLight(RectF())
                .setLayoutRes(R.layout.layout_guide_ble_step_6, R.id.guide_ble_step_6_btn_save_pop)
                .setOnLayoutInflatedListener { view: View, controller: Controller ->
                    val bg = view.findViewById<ViewGroup>(R.id.guide_ble_step_6_bg_layout)
                    // requireContext throws if the fragment is detached when this layout is
                    // inflated; the same holds for the color lookup two lines below.
                    bg.setCornerRadius(12, requireContext().getColor(R.color.slider_bg))
                    val nameText = view.findViewById<EditText>(R.id.guide_ble_step_6_text_name)
                    nameText.setCornerRadius(4,0,requireContext().getColor(R.color.deputy_title),1)
                    view.findViewById<Button>(R.id.guide_ble_step_6_skip_btn).setOnClickListener {
                        CLMainManager.guideStepFinish()
                        controller.remove()
                    }
                    view.findViewById<Button>(R.id.guide_ble_step_6_previous_btn).setOnClickListener {
                        CLMainManager.sendGuidePreviousStep()
                        controller.remove()
                    }
                    view.findViewById<Button>(R.id.guide_ble_step_6_btn_save_pop).setOnClickListener {
                        // Removes the overlay before sending the next step, the same order the
                        // highlight handlers in the other steps use.
                        controller.remove()
                        CLMainManager.sendGuideNextStep()
                    }
                }
        )
        .show()
}

/**
 * Highlights color_picker as a circle with no radius or padding; without !! here, a missing view
 * is handed to the library as null instead of throwing at this point.
 */
fun CLHSIFragment.guideWheel() {
    val highlightOptions = HighlightOptions.Builder()
        .setOnClickListener {
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }
        .build()
    currentController = NewbieGuide.with(this)
        .setLabel("bleGuide_7")
        .alwaysShow(true)
        .addGuidePage(
            GuidePage.newInstance()
                .setEverywhereCancelable(false)
                .addHighLightWithOptions(view?.findViewById(R.id.color_picker),HighLight.Shape.CIRCLE,0,0,highlightOptions)
                .setLayoutRes(R.layout.layout_guide_ble_step_7)
                .setOnLayoutInflatedListener { view: View, controller: Controller ->
                    view.findViewById<Button>(R.id.guide_ble_step_7_skip_btn).setOnClickListener {
                        CLMainManager.guideStepFinish()
                        controller.remove()
                    }
                    view.findViewById<Button>(R.id.guide_ble_step_7_previous_btn).setOnClickListener {
                        CLMainManager.sendGuidePreviousStep()
                        controller.remove()
                    }
                }
        )
        .show()
}
