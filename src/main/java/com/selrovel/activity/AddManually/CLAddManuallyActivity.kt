/*
 * Runs a five-step wizard that adds a fixture by hand: brand, model, universe, personality, then
 * fixture settings. Each page's delegate passes the choice to the view model and then moves
 * currentIndexLiveData forward by one. The observer of that LiveData decides which page is
 * visible, sets the button states and redraws the step bar. Picking a brand or model refills the
 * next page from lists the view model has just rebuilt. The done button writes the typed start
 * address into the fixture and hands it to CLFixtureManager.
 */
package com.selrovel.activity.AddManually

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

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

class CLAddManuallyActivity : CLBaseActivity<CLAddManuallyViewModel>() {
    override var viewModel: CLAddManuallyViewModel = CLAddManuallyViewModel()
    override fun layoutId(): Int = R.layout.activity_cladd_manually

    /**
     * UIConfig fills contentViewList and installs the page delegates before bindViewModel
     * registers the observers that read that list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
    }

    var currentController: Controller? = null

    private fun UIConfig() {
        // The order of this list is the step order: position 0 is brand and position 4 is fixture
        // settings. switchContentView matches these positions against viewModel.currentIndex.
        contentViewList = listOf(
            findViewById<CLAddManuallyBrandView>(R.id.add_manually_brand_view),
            findViewById<CLAddManuallyModelView>(R.id.add_manually_model_view),
            findViewById<CLAddManuallyUniverseView>(R.id.add_manually_universe_view),
            findViewById<CLAddManuallyPersonalityView>(R.id.add_manually_personality_view),
            findViewById<CLAddManuallyFixtureSettingsView>(R.id.add_manually_fixture_settings_view),
        )
        // The brand list is loaded once here. The later pages are filled only when an earlier
        // choice is made.
        findViewById<CLAddManuallyBrandView>(R.id.add_manually_brand_view)
            .resetBrandList(viewModel.brandList)
        findViewById<CLAddManuallyBrandView>(R.id.add_manually_brand_view)
            .delegate = object : CLAddManuallyBrandViewDelegate {
            override fun selected(position: Int) {
                // dealWithBrand runs before resetModelView, so modelList and fixture.manuallyBrand
                // already reflect the new brand when the model page is rebuilt. The index then
                // moves from 0 to 1.
                viewModel.dealWithBrand(position)
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
                resetModelView()
            }
        }
        findViewById<CLAddManuallyModelView>(R.id.add_manually_model_view)
            .delegate = object : CLAddManuallyModelViewDelegate {
            override fun selected(position: Int) {
                // dealWithModel runs first so that selectModeList and manuallyFixType are ready
                // when resetPersonalityView reads them.
                viewModel.dealWithModel(position)
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
                resetPersonalityView()
            }
        }
        // Universe information is read from CLArtnetManager once, at setup, and is not refreshed
        // while the wizard is open.
        viewModel.universeInfoList = CLArtnetManager.getUniverseInformation()
        findViewById<CLAddManuallyUniverseView>(R.id.add_manually_universe_view)
            .reset(viewModel.universeInfoList)
        findViewById<CLAddManuallyUniverseView>(R.id.add_manually_universe_view)
            .delegate = object : CLAddManuallyUniverseViewDelegate {
            override fun selected(position: Int) {
                // Unlike brand and model, a universe choice rebuilds no other page. It only
                // records the choice and advances the index.
                viewModel.dealWithUniverse(position)
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
            }
        }
        findViewById<CLAddManuallyPersonalityView>(R.id.add_manually_personality_view)
            .delegate = object : CLAddManuallyPersonalityViewDelegate {
            override fun select(position: Int, prefer16Bit: Boolean) {
                // The 16-bit preference from the personality page goes to the view model together
                // with the chosen position.
                viewModel.dealWithPersonality(position, prefer16Bit)
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
            }
        }
        findViewById<CLAddManuallyFixtureSettingsView>(R.id.add_manually_fixture_settings_view)
            .setFixture(viewModel.fixture)
        findViewById<CLAddManuallyFixtureSettingsView>(R.id.add_manually_fixture_settings_view)
            .delegate = object : CLAddManuallyFixtureSettingsViewDelegate {
            // The settings view reports on each edit. The address is kept until done is pressed,
            // and the validity flag drives the done button through its observer.
            override fun inputTextChange(lastInputAddress: Short, startAddressIsValid: Boolean) {
                viewModel.lastInputAddress = lastInputAddress
                viewModel.startAddressIsValid.value = startAddressIsValid
            }

        }
    }

    private fun valueTitleAction() {
        // This button is disabled at index 0, so a click here cannot move the index below 0.
        findViewById<Button>(R.id.add_manually_previous_btn).setOnClickListener {
            viewModel.currentIndexLiveData.value = viewModel.currentIndex - 1
        }
        findViewById<ImageView>(R.id.add_manually_close_btn).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.add_manually_done_btn).setOnClickListener {
            // The typed address is copied into the fixture only at this point, so edits made after
            // the last change still count.
            viewModel.fixture.startAddress = viewModel.lastInputAddress
            CLFixtureManager.addManuallyFixture(viewModel.fixture)
            finish()
        }
    }

    private fun bindViewModel() {
        // Every index change disables done, on the first page and on every later one. Only a later
        // true value from startAddressIsValid turns it back on. For example, moving from step 3 to
        // step 4 leaves done off until the settings view reports a valid address.
        viewModel.currentIndexLiveData.observe(this) {
            if (it == 0) {
                findViewById<Button>(R.id.add_manually_previous_btn).isEnabled = false
                findViewById<Button>(R.id.add_manually_done_btn).isEnabled = false
            } else {
                findViewById<Button>(R.id.add_manually_previous_btn).isEnabled = true
                findViewById<Button>(R.id.add_manually_done_btn).isEnabled = false
            }
            switchContentView()
            resetStepView()
        }
        viewModel.startAddressIsValid.observe(this) {
            findViewById<Button>(R.id.add_manually_done_btn).isEnabled = it
        }
        // When the shared guide step becomes Add3, guideAdd3 runs on this activity. When it
        // becomes Add2 and CLMainManager.isPrevious is set, the wizard closes.
        CLMainManager.guideWifiStepData.observe(this) {
            if (it == CLWifiGuideStep.Add3) {
                guideAdd3(this)
            } else if (it == CLWifiGuideStep.Add2) {
                if (CLMainManager.isPrevious) {
                    finish()
                }
            }
        }
    }

    /**
     * This list is empty until UIConfig runs, so switchContentView does nothing before then.
     */
    var contentViewList: List<ConstraintLayout> = listOf()

    // Only the page of the current step stays visible.
    private fun switchContentView() {
        contentViewList.indices.forEach {
            // For example, when currentIndex is 2 only the universe page is shown. INVISIBLE hides
            // the other pages but keeps their layout space.
            if (it == viewModel.currentIndex) {
                contentViewList[it].visibility = View.VISIBLE
            } else {
                contentViewList[it].visibility = View.INVISIBLE
            }
        }
    }

    private fun resetModelView() {
        // The model page is given fixture.manuallyBrand, the value dealWithBrand set.
        findViewById<CLAddManuallyModelView>(R.id.add_manually_model_view)
            .reset(viewModel.modelList, viewModel.fixture.manuallyBrand)
    }

    private fun resetPersonalityView() {
        // The stored brand value is turned back into a CLManuallyBrandType before it is passed to
        // the personality page.
        findViewById<CLAddManuallyPersonalityView>(R.id.add_manually_personality_view)
            .reset(
                viewModel.selectModeList,
                CLManuallyBrandType.findByValue(viewModel.fixture.manuallyBrand),
                viewModel.fixture.manuallyFixType
            )
    }

    private fun resetStepView() {
        // The step bar is redrawn from the current index and the view model's titles after every
        // index change.
        findViewById<CLAddManuallyStepView>(R.id.add_manually_step_layout)
            .reset(viewModel.currentIndex, viewModel.titleList)
    }

}
