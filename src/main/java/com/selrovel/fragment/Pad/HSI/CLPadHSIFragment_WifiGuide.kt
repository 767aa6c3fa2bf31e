/*
 * Builds a second set of HSI pad guide pages, parallel to the guide functions beside it, using the
 * pad_wifi step layouts and adding a first step that highlights the whole brightness slider. Each
 * function shows one modal NewbieGuide page and stores its controller in currentController so the
 * highlight tap can remove it. The page's buttons drive CLMainManager forward, back or to the end.
 * The pages reuse the bleGuide_4 to bleGuide_7 labels and the guide_ble_step button ids.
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

/**
 * The guide is built inside post so the slider is laid out before its bounds are taken for the
 * highlight. Inside the post, the view is checked again and the guide is skipped if the view was
 * destroyed before it ran.
 */
fun CLPadHSIFragment.WifiGuideSlider() {
    view!!.let { rootView ->
        rootView.findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view).post {
            if (view == null) return@post
            val options: HighlightOptions = HighlightOptions.Builder().setOnClickListener {
                currentController?.remove()
                CLMainManager.sendGuideNextStep()
            }.build()

            // This overload highlights the whole slider with the library's default shape, rather
            // than only its inner button as in WifiGuideInput1. The step 4 layout still carries
            // the guide_ble_step_4 button ids looked up below.
            val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
                view!!.findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view), options
            ).setLayoutRes(R.layout.layout_guide_pad_wifi_step_4).setOnLayoutInflatedListener { view, controller ->
                view.findViewById<Button>(R.id.guide_ble_step_4_skip_btn).setOnClickListener {
                    CLMainManager.guideStepFinish()
                    controller.remove()
                }
                view.findViewById<Button>(R.id.guide_ble_step_4_previous_btn).setOnClickListener {
                    CLMainManager.sendGuidePreviousStep()
                    controller.remove()
                }
            }

            // Inside the post lambda, this still refers to the fragment receiver, so
            // currentController is set on the fragment; NewbieGuide.with gets the same fragment
            // through the labeled this@WifiGuideSlider.
            this.currentController = NewbieGuide.with(this@WifiGuideSlider).setLabel("bleGuide_4").alwaysShow(true)
                .addGuidePage(page).show()
        }
    }
}

/**
 * Same page as guideInput1 but inflating the wifi step 5 layout. The slider's value button is
 * highlighted as a rectangle with corner radius 4 and padding 4.
 */
fun CLPadHSIFragment.WifiGuideInput1() {

    view!!.let { rootView ->

        val options: HighlightOptions = HighlightOptions.Builder().setOnClickListener {
            // Read when the tap happens, so it holds the controller assigned at the end of this
            // function.
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

        // 强度输入
        val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            rootView.findViewById<CLVerticalSliderView>(R.id.pad_hsi_light_slider_view)
                .findViewById<Button>(R.id.vertical_btn), HighLight.Shape.RECTANGLE, 4, 4, options
        ).setLayoutRes(R.layout.layout_guide_pad_wifi_step_5).setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_ble_step_5_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
            view.findViewById<Button>(R.id.guide_ble_step_5_previous_btn).setOnClickListener {
                CLMainManager.sendGuidePreviousStep()
                controller.remove()
            }
        }

        this.currentController =
            NewbieGuide.with(this@WifiGuideInput1).setLabel("bleGuide_5").alwaysShow(true).addGuidePage(page).show()
    }
}

/**
 * Builds the same page as guideInput2, including the ble step 6 layout and the empty highlight.
 * Like that function, it never touches the fragment's view.
 */
fun CLPadHSIFragment.WifiGuideInput2() {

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
            view.findViewById<Button>(R.id.guide_ble_step_6_btn_save_pop).setOnClickListener {
                // The page goes away before the next step is requested, while skip and previous
                // make their manager call first.
                controller.remove()
                CLMainManager.sendGuideNextStep()
            }
        }


    this.currentController =
        NewbieGuide.with(this@WifiGuideInput2).setLabel("bleGuide_6").alwaysShow(true).addGuidePage(page).show()
}

/**
 * Like guideWheel but inflating the wifi step 7 layout. The picker is highlighted as a circle with
 * no radius or padding.
 */
fun CLPadHSIFragment.WifiGuideWheel() {
    view!!.let { rootView ->
        val options: HighlightOptions = HighlightOptions.Builder().setOnClickListener {
            currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

        val page = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            rootView.findViewById<ColorPickerView>(R.id.pad_hsi_color_picker), HighLight.Shape.CIRCLE, 0, 0, options
        ).setLayoutRes(R.layout.layout_guide_pad_wifi_step_7).setOnLayoutInflatedListener { view, controller ->
            view.findViewById<Button>(R.id.guide_ble_step_7_skip_btn).setOnClickListener {
                CLMainManager.guideStepFinish()
                controller.remove()
            }
            view.findViewById<Button>(R.id.guide_ble_step_7_previous_btn).setOnClickListener {
                CLMainManager.sendGuidePreviousStep()
                controller.remove()
            }
        }

        // The label is the same one guideWheel uses, and alwaysShow(true) lets the page show again
        // whenever this step is reached.
        this.currentController =
            NewbieGuide.with(this@WifiGuideWheel).setLabel("bleGuide_7").alwaysShow(true).addGuidePage(page).show()
    }
}
