/*
 * Shows one page of an on-screen guide over CLSetupFragment for each guide step, using the
 * NewbieGuide library to dim the screen and either highlight a real view or draw a mock of the
 * next screen. Each function builds a GuidePage and shows it with the label "wifiGuide". It stores
 * the returned Controller in the fragment's currentController so that click handlers on the
 * highlight can remove the page. Each page's skip button removes the page and calls
 * CLMainManager.guideStepFinish, and its previous button calls sendGuidePreviousStep; taps on the
 * highlight or on a mock item call sendGuideNextStep. Functions that read RecyclerView rows post
 * their work to the list and re-check the current step first, taking the Wi-Fi or BLE step
 * according to CLMainManager.operationType.
 */
package com.selrovel.fragment.Phone.Setup.Main

import android.graphics.Color
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.StaticUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Highlights the blink button inside the first fixture row, but only while the active guide step
 * is Blink.
 */
fun CLSetupFragment.guideBlink() {
    // Posting defers the work until the list has laid out its rows, so getChildAt can return
    // attached children instead of an empty list.
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).post {
        // Any operationType other than wifi reads the BLE step. If the step has moved on by the
        // time the runnable runs, return@post leaves only this runnable and no page is shown.
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            if (CLMainManager.getCurrentWifiGuideStep() != CLWifiGuideStep.Blink) return@post
        } else {
            if (CLMainManager.getCurrentBleGuideStep() != CLWifiGuideStep.Blink) return@post
        }
        // Requires at least one attached row. getChildAt(0) returns null on an empty list, and the
        // chained findViewById would then throw.
        val blinkBtn = view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).getChildAt(0).findViewById<ImageView>(R.id.setup_fixture_blink_btn)
        // Tapping the highlighted area removes this page, advances the guide, and clears
        // currentController so that no stale controller is kept.
        val options = HighlightOptions.Builder()
            .setOnClickListener {
                this.currentController?.remove()
                CLMainManager.sendGuideNextStep()
                this.currentController = null
            }.build()

        // With everywhere-cancel off, taps outside the highlight do not dismiss the page. The user
        // must use the highlight or the skip and previous buttons.
        val page = GuidePage.newInstance()
            .setEverywhereCancelable(false)
            .addHighLightWithOptions(blinkBtn, HighLight.Shape.RECTANGLE, 4, 4, options)
            .setLayoutRes(R.layout.layout_guide_wifi_step_1)
            .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                // Here view is the inflated guide layout passed in by the library, which shadows
                // the fragment's own view. The controller is the one that owns this page.
                override fun onLayoutInflated(view: View?, controller: Controller?) {
                    // Skip removes the page and ends the guide through guideStepFinish instead of
                    // moving to the next step.
                    view!!.findViewById<Button>(R.id.guide_wifi_step_1_skip_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.guideStepFinish()
                    }
                    // Previous removes the page and asks the manager to step back, not forward.
                    view!!.findViewById<Button>(R.id.guide_wifi_step_1_previous_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.sendGuidePreviousStep()
                    }
                }
            })

        // alwaysShow(true) makes the page appear each time this is called, even after the
        // "wifiGuide" label has been shown before. show() returns the controller that the
        // highlight click handler later removes.
        this.currentController = NewbieGuide.with(this)
            .setLabel("wifiGuide")
            .alwaysShow(true)
            .addGuidePage(page)
            .show()
    }

}

/**
 * Highlights the whole first fixture row while the step is Fixture1. No shape is passed, so the
 * highlight uses the library's default shape.
 */
fun CLSetupFragment.guideFixture1() {
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).post {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            if (CLMainManager.getCurrentWifiGuideStep() != CLWifiGuideStep.Fixture1) {
                return@post
            }
        } else {
            if (CLMainManager.getCurrentBleGuideStep() != CLWifiGuideStep.Fixture1) {
                return@post
            }
        }

        // The entire row view, not a button within it, becomes the tap target that advances the
        // guide.
        val fixtureView = view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).getChildAt(0)
        val options = HighlightOptions.Builder()
            .setOnClickListener {
                this.currentController?.remove()
                CLMainManager.sendGuideNextStep()
                this.currentController = null
            }.build()

        val page = GuidePage.newInstance()
            .setEverywhereCancelable(false)
            .addHighLightWithOptions(fixtureView, options)
            .setLayoutRes(R.layout.layout_guide_wifi_step_2)
            .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                override fun onLayoutInflated(view: View?, controller: Controller?) {
                    view!!.findViewById<Button>(R.id.guide_wifi_step_2_skip_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.guideStepFinish()
                    }
                    view!!.findViewById<Button>(R.id.guide_wifi_step_2_previous_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.sendGuidePreviousStep()
                    }
                }
            })

        this.currentController = NewbieGuide.with(this)
            .setLabel("wifiGuide")
            .alwaysShow(true)
            .addGuidePage(page)
            .show()
    }

}

/**
 * Highlights the second fixture row while the step is Fixture2.
 */
fun CLSetupFragment.guideFixture2() {
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).post {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            if (CLMainManager.getCurrentWifiGuideStep() != CLWifiGuideStep.Fixture2) {
                return@post
            }
        } else {
            if (CLMainManager.getCurrentBleGuideStep() != CLWifiGuideStep.Fixture2) {
                return@post
            }
        }

        // getChildAt(1) counts attached children, so this is the second visible row. The list
        // needs at least two rows showing.
        val fixtureView = view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).getChildAt(1)
        // currentController is not cleared here, so it still refers to the removed controller
        // until the next page assigns it.
        val options = HighlightOptions.Builder()
            .setOnClickListener {
                this.currentController?.remove()
                CLMainManager.sendGuideNextStep()
            }.build()

        val page = GuidePage.newInstance()
            .setEverywhereCancelable(false)
            .addHighLightWithOptions(fixtureView, options)
            .setLayoutRes(R.layout.layout_guide_wifi_step_3)
            .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                override fun onLayoutInflated(view: View?, controller: Controller?) {
                    view!!.findViewById<Button>(R.id.guide_wifi_step_3_skip_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.guideStepFinish()
                    }
                    view!!.findViewById<Button>(R.id.guide_wifi_step_3_previous_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.sendGuidePreviousStep()
                    }
                }
            })

        this.currentController = NewbieGuide.with(this)
            .setLabel("wifiGuide")
            .alwaysShow(true)
            .addGuidePage(page)
            .show()
    }

}

/**
 * Shows the create-group step immediately, with no post and no step check. The caller must ensure
 * the step is current and that the fragment's createGroupBtn is laid out, because the highlight is
 * measured from that view.
 */
fun CLSetupFragment.guideCreateGroup() {
    val options = HighlightOptions.Builder()
        .setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

    // createGroupBtn gets a rectangle highlight with the same shape and size arguments (4, 4) as
    // the blink button.
    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(createGroupBtn, HighLight.Shape.RECTANGLE, 4, 4, options)
        .setLayoutRes(R.layout.layout_guide_wifi_step_4)
        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
            override fun onLayoutInflated(view: View?, controller: Controller?) {
                view!!.findViewById<Button>(R.id.guide_wifi_step_4_skip_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.guideStepFinish()
                }
                view!!.findViewById<Button>(R.id.guide_wifi_step_4_previous_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
            }
        })

    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Shows a mock create-group dialog drawn by the guide layout rather than highlighting a real view.
 * The user advances by tapping the layout's confirm button.
 */
fun CLSetupFragment.guideInputGroup() {
    // RectF(1f, 1f, 1f, 1f) has zero width and height, so nothing is cut out of the dimmed
    // overlay. All interaction goes through the inflated layout.
    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLight(RectF(1f, 1f, 1f, 1f))
        .setLayoutRes(R.layout.layout_guide_wifi_step_5)
        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
            override fun onLayoutInflated(view: View?, controller: Controller?) {

                // Rounds the mock dialog background to 12 in grey and its text field to 4 in
                // white, styling done in code on the inflated views.
                view!!.findViewById<View>(R.id.guide_wifi_step_create_group_bg_layout).setCornerRadius(12, Color.parseColor("#C9CACE"))
                view!!.findViewById<EditText>(R.id.guide_wifi_step_create_group_edit_txt).setCornerRadius(4, Color.parseColor("#ffffff"))

                view!!.findViewById<Button>(R.id.guide_wifi_step_5_skip_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.guideStepFinish()
                }
                view!!.findViewById<Button>(R.id.guide_wifi_step_5_previous_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
                // The mock confirm button is the forward path for this step, since the page has no
                // highlight to tap.
                view!!.findViewById<Button>(R.id.guide_wifi_step_create_group_confirm_ben).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuideNextStep()
                }
            }
        })

    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Highlights the first row of the group list while the step is SelectedGroup.
 */
fun CLSetupFragment.guideSelectGroup() {
    // Posts on the group list rather than the fixture list, because the row read below comes from
    // it.
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).post {

        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            if (CLMainManager.getCurrentWifiGuideStep() != CLWifiGuideStep.SelectedGroup) {
                return@post
            }
        } else {
            if (CLMainManager.getCurrentBleGuideStep() != CLWifiGuideStep.SelectedGroup) {
                return@post
            }
        }

        // Requires at least one attached group row; getChildAt(0) returns null otherwise.
        val groupView = view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).getChildAt(0)
        val options = HighlightOptions.Builder()
            .setOnClickListener {
                this.currentController?.remove()
                CLMainManager.sendGuideNextStep()
            }
            .build()

        val page = GuidePage.newInstance()
            .setEverywhereCancelable(false)
            .addHighLightWithOptions(groupView, options)
            .setLayoutRes(R.layout.layout_guide_wifi_step_6)
            .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                override fun onLayoutInflated(view: View?, controller: Controller?) {
                    // Looks up the step-5 skip and previous IDs inside layout_guide_wifi_step_6.
                    // That layout must contain views with these IDs, or findViewById returns null
                    // and setOnClickListener throws.
                    view!!.findViewById<Button>(R.id.guide_wifi_step_5_skip_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.guideStepFinish()
                    }
                    view!!.findViewById<Button>(R.id.guide_wifi_step_5_previous_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.sendGuidePreviousStep()
                    }
                }
            })

        this.currentController = NewbieGuide.with(this)
            .setLabel("wifiGuide")
            .alwaysShow(true)
            .addGuidePage(page)
            .show()
    }

}

/**
 * Highlights the first fixture row again, this time for the JoinGroup1 step. Tapping it advances
 * the guide the same way as the Fixture1 page.
 */
fun CLSetupFragment.guideJoinGroup() {
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).post {
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            if (CLMainManager.getCurrentWifiGuideStep() != CLWifiGuideStep.JoinGroup1) {
                return@post
            }
        } else {
            if (CLMainManager.getCurrentBleGuideStep() != CLWifiGuideStep.JoinGroup1) {
                return@post
            }
        }

        val fixtureItemView = view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).getChildAt(0)
        val options = HighlightOptions.Builder()
            .setOnClickListener {
                this.currentController?.remove()
                CLMainManager.sendGuideNextStep()
            }.build()

        val page = GuidePage.newInstance()
            .setEverywhereCancelable(false)
            .addHighLightWithOptions(fixtureItemView, options)
            .setLayoutRes(R.layout.layout_guide_wifi_step_7)
            .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                override fun onLayoutInflated(view: View?, controller: Controller?) {
                    view!!.findViewById<Button>(R.id.guide_wifi_step_7_skip_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.guideStepFinish()
                    }
                    view!!.findViewById<Button>(R.id.guide_wifi_step_7_previous_btn).setOnClickListener {
                        controller!!.remove()
                        CLMainManager.sendGuidePreviousStep()
                    }
                }
            })

        this.currentController = NewbieGuide.with(this)
            .setLabel("wifiGuide")
            .alwaysShow(true)
            .addGuidePage(page)
            .show()
    }

}

/**
 * Highlights the fragment's joinGroupBtn with a rectangle. Like guideCreateGroup, it runs without
 * posting or checking the step, so the button must already be laid out.
 */
fun CLSetupFragment.guideJoinGroup2() {
    val options = HighlightOptions.Builder()
        .setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(joinGroupBtn, HighLight.Shape.RECTANGLE, 4, 4, options)
        .setLayoutRes(R.layout.layout_guide_wifi_step_8)
        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
            override fun onLayoutInflated(view: View?, controller: Controller?) {
                view!!.findViewById<Button>(R.id.guide_wifi_step_8_skip_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.guideStepFinish()
                }
                view!!.findViewById<Button>(R.id.guide_wifi_step_8_previous_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
            }
        })

    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Shows a mock join-group picker drawn by the guide layout, with no cut-out highlight. Tapping its
 * mock item advances the guide.
 */
fun CLSetupFragment.guideJoinGroup3() {

    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLight(RectF(0f, 0f, 0f, 0f))
        .setLayoutRes(R.layout.layout_guide_wifi_step_9)
        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
            override fun onLayoutInflated(view: View?, controller: Controller?) {

                // Fills the mock list title with the fixture_title string followed by ":2" as
                // fixed text.
                view!!.findViewById<TextView>(R.id.setup_fixures_txt).text = "${requireContext().getString(R.string.fixture_title)}:2"

                // On tablets the mock picker background gets an even corner radius of 4. On
                // phones, setCorner receives 16, 16, 0, 0 instead, so the corners are not all
                // rounded alike.
                if (StaticUtils.isPad()) {
                    // This ID comes from com.pww.R rather than the app's own R, so the step-9
                    // layout must include a view from that resource set.
                    view!!.findViewById<View>(com.pww.R.id.join_group_select_bg_layout).setCornerRadius(4, requireContext().getColor(R.color.slider_bg))
                } else {
                    view!!.findViewById<View>(com.pww.R.id.join_group_select_bg_layout).setCorner(16, 16, 0, 0, ContextCompat.getColor(requireContext(), R.color.slider_bg))
                }

                view!!.findViewById<Button>(R.id.guide_wifi_step_9_skip_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.guideStepFinish()
                }
                view!!.findViewById<Button>(R.id.guide_wifi_step_9_previous_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
                // The mock list item is the forward path for this page: it removes the page and
                // sends the next step.
                view!!.findViewById<ViewGroup>(R.id.guide_wifi_step_9_item).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuideNextStep()
                }
            }
        })

    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Highlights the plus button in the setup navigation container, without posting or a step check.
 */
fun CLSetupFragment.guideAdd1() {
    val options = HighlightOptions.Builder()
        .setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

    // The plus button is found inside setup_navigation_container. Both the container and the
    // button must exist in the fragment's view when this runs, or the nested lookup fails.
    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLightWithOptions(view!!.findViewById<View>(R.id.setup_navigation_container).findViewById<ImageView>(R.id.navigation_plus), HighLight.Shape.RECTANGLE, 4, 4, options)
        .setLayoutRes(R.layout.layout_guide_wifi_step_16)
        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
            override fun onLayoutInflated(view: View?, controller: Controller?) {
                view!!.findViewById<Button>(R.id.guide_wifi_step_16_skip_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.guideStepFinish()
                }
                view!!.findViewById<Button>(R.id.guide_wifi_step_16_previous_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
            }
        })

    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Shows a mock add-options panel with a zero-size highlight. Tapping the panel's add area advances
 * the guide.
 */
fun CLSetupFragment.guideAdd2() {
    val page = GuidePage.newInstance()
        .setEverywhereCancelable(false)
        .addHighLight(RectF(0f, 0f, 0f, 0f))
        .setLayoutRes(R.layout.layout_guide_wifi_step_17)
        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
            override fun onLayoutInflated(view: View?, controller: Controller?) {

                view!!.findViewById<Button>(R.id.guide_wifi_step_17_skip_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.guideStepFinish()
                }
                view!!.findViewById<Button>(R.id.guide_wifi_step_17_previous_btn).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
                // The add area is looked up by a com.pww.R ID in the step-17 layout. Its click is
                // the only forward action on this page.
                view!!.findViewById<ViewGroup>(com.pww.R.id.nav_option_add_bg_layout).setOnClickListener {
                    controller!!.remove()
                    CLMainManager.sendGuideNextStep()
                }
            }
        })

    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}
