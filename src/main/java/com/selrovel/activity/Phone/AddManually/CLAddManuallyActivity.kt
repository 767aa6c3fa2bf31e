/*
 * A five-step wizard for adding a fixture by hand, with the steps brand, model, universe,
 * personality and fixture settings. Each step view reports a choice through its delegate. The
 * activity passes that choice to the matching dealWith method on the view model, then moves
 * currentIndexLiveData on by one. That LiveData's observer shows only the view for the current
 * step, refreshes the step header and enables or disables Previous and Done. The brand and model
 * choices also reload the next step's list, because that list depends on what was picked. Done
 * copies the last typed start address into the view model's fixture and hands the fixture to
 * CLFixtureManager before closing.
 */
package com.selrovel.activity.Phone.AddManually

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.app.hubert.guide.core.Controller
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.addManuallyFixture
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.widget.Manually.AddManuallyStepView.CLAddManuallyStepView
import com.selrovel.widget.Manually.Brand.CLAddManuallyBrandView
import com.selrovel.widget.Manually.Brand.CLAddManuallyBrandViewDelegate
import com.selrovel.widget.Manually.FixtureSettings.CLAddManuallyFixtureSettingsView
import com.selrovel.widget.Manually.FixtureSettings.CLAddManuallyFixtureSettingsViewDelegate
import com.selrovel.widget.Manually.Model.CLAddManuallyModelView
import com.selrovel.widget.Manually.Model.CLAddManuallyModelViewDelegate
import com.selrovel.widget.Manually.Personality.CLAddManuallyPersonalityView
import com.selrovel.widget.Manually.Personality.CLAddManuallyPersonalityViewDelegate
import com.selrovel.widget.Manually.Universe.CLAddManuallyUniverseView
import com.selrovel.widget.Manually.Universe.CLAddManuallyUniverseViewDelegate
import android.widget.Button
import android.widget.ImageView

class CLAddManuallyActivity : CLBaseActivity<CLAddManuallyViewModel>() {
    /**
     * Each of these getters runs findViewById on every access, so the views are looked up again
     * each time rather than cached.
     */
    private val add_manually_brand_view: CLAddManuallyBrandView get() = findViewById(R.id.add_manually_brand_view)
    private val add_manually_close_btn: ImageView get() = findViewById(R.id.add_manually_close_btn)
    private val add_manually_done_btn: Button get() = findViewById(R.id.add_manually_done_btn)
    private val add_manually_fixture_settings_view: CLAddManuallyFixtureSettingsView get() = findViewById(R.id.add_manually_fixture_settings_view)
    private val add_manually_model_view: CLAddManuallyModelView get() = findViewById(R.id.add_manually_model_view)
    private val add_manually_personality_view: CLAddManuallyPersonalityView get() = findViewById(R.id.add_manually_personality_view)
    private val add_manually_previous_btn: Button get() = findViewById(R.id.add_manually_previous_btn)
    private val add_manually_step_layout: CLAddManuallyStepView get() = findViewById(R.id.add_manually_step_layout)
    private val add_manually_universe_view: CLAddManuallyUniverseView get() = findViewById(R.id.add_manually_universe_view)
    override var viewModel = CLAddManuallyViewModel()
    /**
     * Holds the guide overlay's controller so that the highlight click handler in guideAdd3, which
     * is not given a controller, can remove the overlay.
     */
    var currentController: Controller? = null
    override fun layoutId(): Int {
        return R.layout.activity_cladd_manually
    }

    /**
     * UIConfig fills contentViewList before bindViewModel registers the index observer, which
     * reads that list for visibility and for the last step index.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
    }

    /**
     * The list order defines the step indices: 0 is brand and 4 is fixture settings, the only step
     * where the index observer can enable Done.
     */
    var contentViewList = listOf<ConstraintLayout>()
    private fun UIConfig() {
        contentViewList = listOf<ConstraintLayout>(
            add_manually_brand_view,
            add_manually_model_view,
            add_manually_universe_view,
            add_manually_personality_view,
            add_manually_fixture_settings_view
        )

        // The brand list is fixed, so it is loaded once. The model and personality views are reset
        // only after the step before them is chosen.
        add_manually_brand_view.resetBrandList(viewModel.brandList)
        add_manually_brand_view.delegate = object : CLAddManuallyBrandViewDelegate {
            override fun selected(position: Int) {
                viewModel.dealWithBrand(row = position)
                // dealWithBrand runs before the index changes, so titleList[0] already holds the
                // brand title when the observer calls resetStepView.
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
                resetModelView()
            }
        }
        add_manually_model_view.delegate = object : CLAddManuallyModelViewDelegate {
            override fun selected(position: Int) {
                viewModel.dealWithModel(position)
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
                resetPersonalityView()
            }
        }
        // Stores the universe list in the view model and passes the same list to the view, so a
        // reported row position indexes the list that dealWithUniverse reads.
        viewModel.universeInfoList = CLArtnetManager.getUniverseInformation()
        add_manually_universe_view.reset(viewModel.universeInfoList)
        add_manually_universe_view.delegate = object : CLAddManuallyUniverseViewDelegate {
            override fun selected(position: Int) {
                viewModel.dealWithUniverse(position)
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
            }

        }
        add_manually_personality_view.delegate = object : CLAddManuallyPersonalityViewDelegate {
            override fun select(position: Int, prefer16Bit: Boolean) {
                viewModel.dealWithPersonality(position, prefer16Bit)
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
            }

        }
        // The settings view is given the view model's fixture, which the earlier steps have filled
        // in.
        add_manually_fixture_settings_view.fixture = viewModel.fixture
        add_manually_fixture_settings_view.delegate = object :
            CLAddManuallyFixtureSettingsViewDelegate {
            // Called on each edit of the address: the address is kept for Done, and the validity
            // goes to a LiveData whose observer sets Done's enabled state.
            override fun inputTextChange(lastInputAddress: Short, startAddressIsValid: Boolean) {
                viewModel.lastInputAddress = lastInputAddress
                viewModel.startAddressIsValid.value = startAddressIsValid
            }
        }
    }

    private fun valueTitleAction() {
        add_manually_previous_btn.setOnClickListener {
            // The observer disables Previous at index 0, so the index does not go below 0 this
            // way. Going back leaves earlier choices in the fixture until a new choice overwrites
            // them.
            viewModel.currentIndexLiveData.value = viewModel.currentIndex - 1
        }

        add_manually_close_btn.setOnClickListener {
            finish()
        }

        add_manually_done_btn.setOnClickListener {
            // startAddress is written only here. If the settings view never reported an address,
            // it stays at the view model's default of 1.
            viewModel.fixture.startAddress = viewModel.lastInputAddress
            CLFixtureManager.addManuallyFixture(viewModel.fixture)
            finish()
        }
    }

    private fun bindViewModel() {
        viewModel.currentIndexLiveData.observe(this, Observer {
            // Every step change disables Done, unless it lands on the settings step with a valid
            // address. Otherwise only the startAddressIsValid observer turns it back on.
            if (it == 0) {
                add_manually_previous_btn.isEnabled = false
                add_manually_done_btn.isEnabled = false
            } else {
                add_manually_previous_btn.isEnabled = true
                // With five step views this is true only at index 4, and only when the last
                // reported address was valid.
                add_manually_done_btn.isEnabled =
                    it == contentViewList.size - 1 && viewModel.startAddressIsValid.value == true
            }
            switchContentView()
            resetStepView()
        })
        viewModel.startAddressIsValid.observe(this, Observer {
            add_manually_done_btn.isEnabled = it
        })
        // During the Wi-Fi guide, step Add3 shows the overlay on the brand list, and step Add2
        // closes this screen only when CLMainManager.isPrevious is set.
        CLMainManager.guideWifiStepData.observe(this, Observer {
            if (it == CLWifiGuideStep.Add3) {
                guideAdd3()
            } else if (it == CLWifiGuideStep.Add2) {
                if (CLMainManager.isPrevious) {
                    finish()
                }
            }
        })
    }

    /**
     * INVISIBLE hides the other step views but keeps their layout space and their state, so
     * returning to a step shows its earlier content.
     */
    private fun switchContentView() {
        contentViewList.forEachIndexed { index: Int, view ->
            if (index == viewModel.currentIndex) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Called only from the brand delegate, after dealWithBrand has refreshed modelList for the
     * chosen brand.
     */
    private fun resetModelView() {
        add_manually_model_view.reset(viewModel.modelList, viewModel.fixture.manuallyBrand)
    }

    /**
     * Uses selectModeList as computed by dealWithModel, and converts the stored brand number back
     * to CLManuallyBrandType.
     */
    private fun resetPersonalityView() {
        add_manually_personality_view.reset(
            viewModel.selectModeList,
            CLManuallyBrandType.findByValue(viewModel.fixture.manuallyBrand),
            viewModel.fixture.manuallyFixType
        )
    }

    /**
     * The header gets the whole titleList, where each entry is filled as its step is chosen.
     */
    private fun resetStepView() {
        add_manually_step_layout.reset(viewModel.currentIndex, viewModel.titleList)
    }
}
