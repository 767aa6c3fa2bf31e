/*
 * Shows single-page NewbieGuide overlays for the guide steps labelled bleGuide_4 to bleGuide_7 on
 * the HSI fragment. Each page highlights one control: the light slider's SeekBar, the slider's
 * button, nothing, or the color picker. The overlay leaves by tapping the highlight (next step),
 * skip (guideStepFinish) or previous (sendGuidePreviousStep), and each path removes it. Every
 * function reads views through requireView, so it must run after the fragment's view exists. The
 * shown controller is stored in currentController, which the highlight listeners use to remove
 * their own overlay.
 */
package com.selrovel.fragment.Phone.HSI

import android.graphics.RectF
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.widget.Combination.CustomSliderButtonView

import top.defaults.colorpicker.ColorPickerView

fun CLHSIFragment.guideSlider() {
    // The highlight listener gets no controller, so it removes currentController, which is
    // assigned when show() returns, before any tap can arrive.
    val options = HighlightOptions.Builder().setOnClickListener { view ->
        currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()

    // With setEverywhereCancelable(false), a tap outside the highlight does not dismiss the page,
    // so only the highlight or the two buttons move the guide on.
    val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider),
        options).setLayoutRes(R.layout.layout_guide_ble_step_4).setOnLayoutInflatedListener { view, controller ->
        view.findViewById<Button>(R.id.guide_ble_step_4_skip_btn).setOnClickListener { CLMainManager.guideStepFinish(); controller.remove(); }
        // Skip and previous remove the overlay through the controller passed to the inflation
        // callback, after notifying CLMainManager.
        view.findViewById<Button>(R.id.guide_ble_step_4_previous_btn).setOnClickListener { CLMainManager.sendGuidePreviousStep(); controller.remove(); }

    }
    // alwaysShow(true) shows the page on every call instead of once per label, so stepping back
    // and forward can show it again.
    currentController = NewbieGuide.with(this as Fragment).setLabel("bleGuide_4").alwaysShow(true).addGuidePage(page).show()
}

fun CLHSIFragment.guideInput1() {

    val options = HighlightOptions.Builder().setOnClickListener { view ->
        currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()

    // The slider's button is cut out as a rectangle with round and padding both 4 in the library's
    // units.
    val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button),
        HighLight.Shape.RECTANGLE, 4, 4, options
    ).setLayoutRes(R.layout.layout_guide_ble_step_5).setOnLayoutInflatedListener { view, controller ->
        view.findViewById<Button>(R.id.guide_ble_step_5_skip_btn).setOnClickListener { CLMainManager.guideStepFinish(); controller.remove(); }
        view.findViewById<Button>(R.id.guide_ble_step_5_previous_btn).setOnClickListener { CLMainManager.sendGuidePreviousStep(); controller.remove(); }

    }
    currentController = NewbieGuide.with(this as Fragment).setLabel("bleGuide_5").alwaysShow(true).addGuidePage(page).show()
}

fun CLHSIFragment.guideInput2() {

    // An empty RectF cuts out no control, so this step is just the inflated layout, and only its
    // buttons advance, finish or go back.
    val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLight(RectF()).setLayoutRes(R.layout.layout_guide_ble_step_6, R.id.guide_ble_step_6_btn_save_pop).setOnLayoutInflatedListener { view, controller ->
        val layout = view.findViewById<ViewGroup>(R.id.guide_ble_step_6_bg_layout)
        // Gives the background container 12-unit corners filled with the slider background color.
        layout.setCornerRadius(12, requireContext().getColor(R.color.slider_bg))

        val text = view.findViewById<EditText>(R.id.guide_ble_step_6_text_name)
        // The name field gets 4-unit corners and a 1-unit outline in the deputy title color.
        text.setCornerRadius(4, strokeColor = requireContext().getColor(R.color.deputy_title), strokeWidth = 1)

        view.findViewById<Button>(R.id.guide_ble_step_6_skip_btn).setOnClickListener { CLMainManager.guideStepFinish(); controller.remove(); }
        view.findViewById<Button>(R.id.guide_ble_step_6_previous_btn).setOnClickListener { CLMainManager.sendGuidePreviousStep(); controller.remove(); }
        // Save removes the overlay first and then asks for the next step, the same order as the
        // highlight listeners.
        view.findViewById<Button>(R.id.guide_ble_step_6_btn_save_pop).setOnClickListener { controller.remove(); CLMainManager.sendGuideNextStep(); }
    }
    currentController = NewbieGuide.with(this as Fragment).setLabel("bleGuide_6").alwaysShow(true).addGuidePage(page).show()
}

fun CLHSIFragment.guideWheel() {

    val options = HighlightOptions.Builder().setOnClickListener { view ->
        currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()

    // The color picker is cut out as a circle with round and padding set to 0.
    val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
        requireView().findViewById<ColorPickerView>(R.id.color_picker),
        HighLight.Shape.CIRCLE, 0, 0, options).setLayoutRes(R.layout.layout_guide_ble_step_7).setOnLayoutInflatedListener { view, controller ->
        view.findViewById<Button>(R.id.guide_ble_step_7_skip_btn).setOnClickListener { CLMainManager.guideStepFinish(); controller.remove(); }
        view.findViewById<Button>(R.id.guide_ble_step_7_previous_btn).setOnClickListener { CLMainManager.sendGuidePreviousStep(); controller.remove(); }
    }
    currentController = NewbieGuide.with(this as Fragment).setLabel("bleGuide_7").alwaysShow(true).addGuidePage(page).show()
}
