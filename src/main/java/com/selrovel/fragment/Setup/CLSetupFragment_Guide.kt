/*
 * Extension functions on CLSetupFragment that each show one page of the "wifiGuide" walkthrough
 * through NewbieGuide. Each page dims the screen and either cuts out a real fragment view or shows
 * an overlay layout, and it stores its Controller in currentController so click handlers can close
 * it. Every page wires three exits: skip calls CLMainManager.guideStepFinish, previous calls
 * sendGuidePreviousStep, and advancing calls sendGuideNextStep. Advancing happens by tapping the
 * highlighted view or a control inside the overlay. Functions that target RecyclerView rows defer
 * their work with post and drop the page if CLMainManager.currentWifiGuideStep has changed by the
 * time the posted block runs.
 */
package com.selrovel.fragment.Setup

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
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLWifiGuideStep
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Highlights the blink button of the first visible fixture row. The fragment's view must exist
 * when this is called, because rv!! throws if the view or the list is missing.
 */
fun CLSetupFragment.guideBlink(){
    val rv = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)
    // Captures the step at call time rather than comparing against a fixed enum value, so
    // whichever step triggered this call is the one that must still be current when the posted
    // block runs.
    val step = CLMainManager.currentWifiGuideStep
    // Posting waits until the list has had a chance to lay out its rows, so getChildAt can return
    // a real row view to highlight.
    rv!!.post {
        // If the user skipped or moved to another step before the posted block ran, the page for
        // the old step is not shown.
        if(CLMainManager.currentWifiGuideStep != step){
            return@post
        }

        // getChildAt indexes the children currently attached to the RecyclerView, which are the
        // visible rows, not adapter positions.
        val viewItem = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.getChildAt(0)
        val blinkBtn = viewItem.findViewById<ImageView>(R.id.setup_fixture_blink_btn)

        // Tapping the highlighted area closes this page and asks the manager for the next step.
        // The controller reference is then cleared so later handlers do not act on a removed
        // guide.
        val option = HighlightOptions.Builder().setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
            this.currentController = null
        }.build()

        // Because the page is not cancelable everywhere, tapping outside the highlight does not
        // dismiss it; only the wired handlers leave the page.
        val page = GuidePage.newInstance().setEverywhereCancelable(false)
            .addHighLightWithOptions(
                blinkBtn,
                HighLight.Shape.RECTANGLE,
                4,4,
                option
            ).setLayoutRes(R.layout.layout_guide_wifi_step_1).setOnLayoutInflatedListener {
                    // The library calls this listener after the overlay layout is inflated, so the
                    // overlay's own buttons can only be looked up and wired here.
                    view, controller: Controller ->
                val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_1_skip_btn)
                skipBtn.setOnClickListener {
                    controller.remove()
                    // Skip ends the whole guide instead of moving one step.
                    CLMainManager.guideStepFinish()
                }
                val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_1_previous_btn)
                previousBtn.setOnClickListener {
                    controller.remove()
                    CLMainManager.sendGuidePreviousStep()
                }
            }
        // With alwaysShow(true), the library does not suppress a page just because the "wifiGuide"
        // label was shown before, so every step reuses the same label.
        this.currentController = NewbieGuide.with(this)
            .setLabel("wifiGuide")
            .alwaysShow(true)
            .addGuidePage(page)
            .show()
    }
}

/**
 * Highlights the whole first visible fixture row, and only if the current step is still Fixture1
 * when the posted block runs.
 */
fun CLSetupFragment.guideFixture1(){
    val rv = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)
    rv!!.post {
        if(CLMainManager.currentWifiGuideStep != CLWifiGuideStep.Fixture1){
            return@post
        }

        val viewItem = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.getChildAt(0)
        val option = HighlightOptions.Builder().setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
            this.currentController = null
        }.build()

        // Without a shape argument, the library's default highlight shape is drawn around the
        // entire row view.
        val page = GuidePage.newInstance().setEverywhereCancelable(false)
            .addHighLightWithOptions(
                viewItem,
                option
            ).setLayoutRes(R.layout.layout_guide_wifi_step_2).setOnLayoutInflatedListener {
                    view, controller: Controller ->
                val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_2_skip_btn)
                skipBtn.setOnClickListener {
                    controller.remove()
                    CLMainManager.guideStepFinish()
                }
                val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_2_previous_btn)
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
}

/**
 * Same flow as guideFixture1, but for step Fixture2, and it targets the second visible row.
 */
fun CLSetupFragment.guideFixture2(){
    val rv = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)
    rv!!.post {
        if(CLMainManager.currentWifiGuideStep != CLWifiGuideStep.Fixture2){
            return@post
        }

        // Index 1 is the second attached child, so the list must show at least two rows at this
        // point.
        val viewItem = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.getChildAt(1)

        // Unlike the Fixture1 handler, this one leaves currentController set after removing the
        // page. The next page's show call overwrites it.
        val option = HighlightOptions.Builder().setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

        val page = GuidePage.newInstance().setEverywhereCancelable(false)
            .addHighLightWithOptions(
                viewItem,
                option
            ).setLayoutRes(R.layout.layout_guide_wifi_step_3).setOnLayoutInflatedListener {
                    view, controller: Controller ->
                val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_3_skip_btn)
                skipBtn.setOnClickListener {
                    controller.remove()
                    CLMainManager.guideStepFinish()
                }
                val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_3_previous_btn)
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
}

/**
 * Highlights the fragment's createGroupBtn immediately, with no post or step check, so that button
 * must already be laid out when this is called.
 */
fun CLSetupFragment.guideCreateGroup(){
    val option = HighlightOptions.Builder().setOnClickListener {
        this.currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()

    val page = GuidePage.newInstance().setEverywhereCancelable(false)
        .addHighLightWithOptions(
            this.createGroupBtn,
            HighLight.Shape.RECTANGLE,
            4,4,
            option
        ).setLayoutRes(R.layout.layout_guide_wifi_step_4).setOnLayoutInflatedListener {
                view, controller: Controller ->
            val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_4_skip_btn)
            skipBtn.setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }
            val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_4_previous_btn)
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

fun CLSetupFragment.guideInputGroup(){
    val page = GuidePage.newInstance().setEverywhereCancelable(false)
        .addHighLight(RectF(1f,1f,1f,1f))
        .setLayoutRes(R.layout.layout_guide_wifi_step_5).setOnLayoutInflatedListener {
                view, controller: Controller ->
            val createGroupBgLayout = view.findViewById<View>(R.id.guide_wifi_step_create_group_bg_layout)
            // Corner radii and fill colours are applied in code to the overlay's background panel
            // (radius 12) and text field (radius 4).
            createGroupBgLayout.setCornerRadius(12, Color.parseColor("#C9CACE"))
            val groupNameEdit = view.findViewById<EditText>(R.id.guide_wifi_step_create_group_edit_txt)
            groupNameEdit.setCornerRadius(4, Color.parseColor("#ffffff"))

            val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_5_skip_btn)
            skipBtn.setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }

            val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_5_previous_btn)
            previousBtn.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }

            // Confirm is the only forward path on this page, because the page has no highlight tap
            // handler.
            val confirmBtn = view.findViewById<Button>(R.id.guide_wifi_step_create_group_confirm_ben)
            confirmBtn.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuideNextStep()
            }
        }
    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Waits for the group list to lay out, then highlights its first visible row while the step is
 * still SelectedGroup.
 */
fun CLSetupFragment.guideSelectGroup(){
    val rv = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)
    rv!!.post {
        if(CLMainManager.currentWifiGuideStep != CLWifiGuideStep.SelectedGroup){
            return@post
        }

        val layout = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)!!.getChildAt(0)

        val option = HighlightOptions.Builder().setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

        val page = GuidePage.newInstance().setEverywhereCancelable(false)
            .addHighLightWithOptions(
                layout,
                option
            ).setLayoutRes(R.layout.layout_guide_wifi_step_6).setOnLayoutInflatedListener {
                    view, controller: Controller ->
                val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_5_skip_btn)
                skipBtn.setOnClickListener {
                    controller.remove()
                    CLMainManager.guideStepFinish()
                }
                val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_5_previous_btn)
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
}

/**
 * Targets the fixture list, not the group list, and highlights the first visible fixture row while
 * the step is still JoinGroup1.
 */
fun CLSetupFragment.guideJoinGroup(){
    val rv = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)

    rv!!.post {
        if(CLMainManager.currentWifiGuideStep != CLWifiGuideStep.JoinGroup1){
            return@post
        }

        val viewItem = this.view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.getChildAt(0)

        val option = HighlightOptions.Builder().setOnClickListener {
            this.currentController?.remove()
            CLMainManager.sendGuideNextStep()
        }.build()

        val page = GuidePage.newInstance().setEverywhereCancelable(false)
            .addHighLightWithOptions(
                viewItem,
                option
            ).setLayoutRes(R.layout.layout_guide_wifi_step_7).setOnLayoutInflatedListener {
                    view, controller: Controller ->
                val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_7_skip_btn)
                skipBtn.setOnClickListener {
                    controller.remove()
                    CLMainManager.guideStepFinish()
                }
                val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_7_previous_btn)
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
}

/**
 * Highlights the fragment's joinGroupBtn right away, with no deferral, so the button must already
 * be laid out.
 */
fun CLSetupFragment.guideJoinGroup2(){
    val option = HighlightOptions.Builder().setOnClickListener {
        this.currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()

    val page = GuidePage.newInstance().setEverywhereCancelable(false)
        .addHighLightWithOptions(
            this.joinGroupBtn,
            HighLight.Shape.RECTANGLE,
            4,4,
            option
        ).setLayoutRes(R.layout.layout_guide_wifi_step_8).setOnLayoutInflatedListener {
                view, controller: Controller ->
            val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_8_skip_btn)
            skipBtn.setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }
            val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_8_previous_btn)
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

/**
 * Overlay-only page whose row element, guide_wifi_step_9_item, acts as the forward control. The
 * zero-size highlight leaves nothing of the real screen uncovered.
 */
fun CLSetupFragment.guideJoinGroup3(){
    val page = GuidePage.newInstance().setEverywhereCancelable(false)
        .addHighLight(RectF(0f,0f,0f,0f))
        .setLayoutRes(R.layout.layout_guide_wifi_step_9).setOnLayoutInflatedListener {
                view, controller: Controller ->
            val title = view.findViewById<TextView>(R.id.setup_fixures_txt)
            // The title is the fixture_title string with ":2" appended. For example, a title
            // string "Fixtures" would display "Fixtures:2".
            title.text = this.requireContext().getString(R.string.fixture_title) +":2"

            // This id comes from the com.pww R class rather than this module's R, so that resource
            // must be defined in that package.
            val bgLayout = view.findViewById<View>(com.pww.R.id.join_group_select_bg_layout)
            // Corner values are passed as 16, 16, 0, 0 together with the slider_bg colour resolved
            // from the fragment's context. requireContext throws if the fragment is detached when
            // the layout is inflated.
            bgLayout.setCorner(16, 16, 0, 0, ContextCompat.getColor(this.requireContext(), R.color.slider_bg))

            val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_9_skip_btn)
            skipBtn.setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }
            val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_9_previous_btn)
            previousBtn.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }
            val roomItem = view.findViewById<ViewGroup>(R.id.guide_wifi_step_9_item)
            // Tapping the mocked room row closes the page and advances the guide, in the same way
            // a highlight tap does on the other pages.
            roomItem.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuideNextStep()
            }
        }
    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}

/**
 * Highlights the navigation_plus icon found inside setup_navigation_container. It runs
 * immediately, and the !! throws if the fragment view or the container is missing.
 */
fun CLSetupFragment.guideAdd1(){
    val option = HighlightOptions.Builder().setOnClickListener {
        this.currentController?.remove()
        CLMainManager.sendGuideNextStep()
    }.build()

    val page = GuidePage.newInstance().setEverywhereCancelable(false)
        .addHighLightWithOptions(
            this.view?.findViewById<View>(R.id.setup_navigation_container)!!.findViewById<ImageView>(R.id.navigation_plus),
            HighLight.Shape.RECTANGLE,
            4,4,
            option
        ).setLayoutRes(R.layout.layout_guide_wifi_step_16).setOnLayoutInflatedListener {
                view, controller: Controller ->
            val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_16_skip_btn)
            skipBtn.setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }
            val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_16_previous_btn)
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

/**
 * Overlay-only page in which the add-fixture option drawn by the overlay advances the guide. That
 * view's id comes from the com.pww R class.
 */
fun CLSetupFragment.guideAdd2(){
    val page = GuidePage.newInstance().setEverywhereCancelable(false)
        .addHighLight(RectF(0f,0f,0f,0f))
        .setLayoutRes(R.layout.layout_guide_wifi_step_17).setOnLayoutInflatedListener {
                view, controller: Controller ->
            val skipBtn = view.findViewById<Button>(R.id.guide_wifi_step_17_skip_btn)
            skipBtn.setOnClickListener {
                controller.remove()
                CLMainManager.guideStepFinish()
            }
            val previousBtn = view.findViewById<Button>(R.id.guide_wifi_step_17_previous_btn)
            previousBtn.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuidePreviousStep()
            }
            val addFixture = view.findViewById<ViewGroup>(com.pww.R.id.nav_option_add_bg_layout)
            addFixture.setOnClickListener {
                controller.remove()
                CLMainManager.sendGuideNextStep()
            }
        }
    this.currentController = NewbieGuide.with(this)
        .setLabel("wifiGuide")
        .alwaysShow(true)
        .addGuidePage(page)
        .show()
}
