/*
 * Builds the guide pages labeled bleGuide_5 to bleGuide_7 for the HSI pad screen: one for the
 * value button inside the brightness slider, one for a name-and-save popup, and one for the color
 * picker. Each function builds one modal NewbieGuide page, shows it and stores the returned
 * controller in the fragment's currentController. The highlight's tap handler later removes the
 * page through that field. The skip and previous buttons tell CLMainManager to finish or step back
 * and then remove the page, while forward moves go through CLMainManager.sendGuideNextStep.
 */
package com.selrovel.fragment.Pad.HSI

import android.graphics.RectF
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import top.defaults.colorpicker.ColorPickerView

fun CLPadHSIFragment.guideInput1() {

    // view!! throws if this runs while the fragment has no view, so it must be called between
    // onCreateView and onDestroyView.
    view!!.let { rootView ->

        val options: HighlightOptions = HighlightOptions.Builder().setOnClickListener {
            // currentController is read when the tap happens, not when the listener is built, so
            // by then it holds the controller assigned at the end of this function. The page is
            // removed before the next step is requested.
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

        // 强度输入
        val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            rootView.findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
                .findViewById<Button>(R.id.vertical_btn), HighLight.Shape.RECTANGLE, 4, 4, options
        ).setLayoutRes(R.layout.layout_guide_ble_step_5).setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_ble_step_5_skip_btn).setOnClickListener {
                // Skip ends the whole guide in CLMainManager, then removes only this page's
                // overlay.
                CLMainManager.guideStepFinish()
                controller.remove()
            }
            view.findViewById<Button>(R.id.guide_ble_step_5_previous_btn).setOnClickListener {
                CLMainManager.sendGuidePreviousStep()
                controller.remove()
            }
        }

        // alwaysShow(true) makes the library show the page every time rather than once per label,
        // so the step can appear again after a previous or next move.
        this.currentController = NewbieGuide.with(this).setLabel("bleGuide_5").alwaysShow(true).addGuidePage(page).show()
    }
}

fun CLPadHSIFragment.guideInput2() {

    // An empty RectF gives a highlight with no area, so this page is only the popup layout. It
    // needs no fragment view, which is why there is no view!! here.
    val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLight(RectF())
        .setLayoutRes(R.layout.layout_guide_ble_step_6, R.id.guide_ble_step_6_btn_save_pop)
        .setOnLayoutInflatedListener { view, controller ->
            val bg = view.findViewById<View>(R.id.guide_ble_step_6_bg_layout)
            bg.setCornerRadius(12, requireContext().getColor(R.color.slider_bg))

            val nameText = view.findViewById<EditText>(R.id.guide_ble_step_6_text_name)
            nameText.setCornerRadius(4, strokeColor = requireContext().getColor(R.color.deputy_title), strokeWidth = 1)

            view.findViewById<Button>(R.id.guide_ble_step_6_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
            view.findViewById<Button>(R.id.guide_ble_step_6_previous_btn).setOnClickListener {
                CLMainManager.sendGuidePreviousStep()
                controller.remove()
            }
            // The order is the reverse of skip and previous: the page is removed first and only
            // then is the next step sent.
            view.findViewById<Button>(R.id.guide_ble_step_6_btn_save_pop).setOnClickListener {
                controller.remove()
                CLMainManager.sendGuideNextStep()
            }
        }


    this.currentController =
        NewbieGuide.with(this).setLabel("bleGuide_6").alwaysShow(true).addGuidePage(page).show()
}

fun CLPadHSIFragment.guideWheel() {
    view!!.let { rootView ->
        val options: HighlightOptions = HighlightOptions.Builder().setOnClickListener {
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

        // The color picker is cut out as a circle with zero corner radius and zero padding.
        val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            rootView.findViewById<ColorPickerView>(R.id.pad_hsi_color_picker), HighLight.Shape.CIRCLE, 0, 0, options
        ).setLayoutRes(R.layout.layout_guide_ble_step_7).setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_ble_step_7_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
            view.findViewById<Button>(R.id.guide_ble_step_7_previous_btn).setOnClickListener {
                CLMainManager.sendGuidePreviousStep()
                controller.remove()
            }
        }

        this.currentController =
            NewbieGuide.with(this).setLabel("bleGuide_7").alwaysShow(true).addGuidePage(page).show()
    }
}
