/*
 * Runs a five-step wizard for adding a fixture by hand: brand, model, universe, personality and
 * then fixture settings, with one view per step stacked in the layout. The current step lives in
 * viewModel.currentIndexLiveData. Picking an item in a step view calls the matching
 * viewModel.dealWith method, moves the index forward, and for brand and model also refills the
 * next step's view. The index observer shows only the current step's view, updates the step header
 * and enables the previous and done buttons. Done copies the last typed start address into
 * viewModel.fixture, hands the fixture to CLFixtureManager and removes the fragment.
 */
package com.selrovel.fragment.Pad.AddManually

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.hubert.guide.core.Controller
import com.selrovel.Extension.remove
import com.selrovel.R
import com.selrovel.activity.Phone.AddManually.CLAddManuallyViewModel
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.addManuallyFixture
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.mvvmBase.CLBaseFragment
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

class CLAddManuallyFragment : CLBaseFragment<CLAddManuallyViewModel>() {
    override var viewModel = CLAddManuallyViewModel()

    var currentController: Controller? = null

    /**
     * Each view's position in this list is its step number, 0 for brand through 4 for fixture
     * settings, so size - 1 marks the settings step where done can be enabled.
     */
    var contentViewList: List<ConstraintLayout> = listOf()

    override fun layoutId(): Int = R.layout.fragment_cl_pad_add_manually

    override fun configureLocalizedString() {

    }

    override fun UIConfig() {
        contentViewList = listOf(
            requireView().findViewById<CLAddManuallyBrandView>(R.id.add_manually_brand_view),
            requireView().findViewById<CLAddManuallyModelView>(R.id.add_manually_model_view),
            requireView().findViewById<CLAddManuallyUniverseView>(R.id.add_manually_universe_view),
            requireView().findViewById<CLAddManuallyPersonalityView>(R.id.add_manually_personality_view),
            requireView().findViewById<CLAddManuallyFixtureSettingsView>(R.id.add_manually_fixture_settings_view)
        )

        // Only the brand step is filled up front. The model and personality views are filled
        // later, once a choice earlier in the wizard is known.
        requireView().findViewById<CLAddManuallyBrandView>(R.id.add_manually_brand_view).resetBrandList(viewModel.brandList)

        requireView().findViewById<CLAddManuallyBrandView>(R.id.add_manually_brand_view).delegate = (object : CLAddManuallyBrandViewDelegate {
            override fun selected(position: Int) {
                viewModel.dealWithBrand(position)

                // Setting the LiveData runs the observer in bindViewModel. For example, picking a
                // brand at index 0 moves to 1, which shows the model view, enables previous and
                // leaves done disabled because 1 is not 4.
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1

                // This runs after dealWithBrand, so the model view is rebuilt from the modelList
                // and brand that the choice produced.
                resetModelView()
            }
        })

        requireView().findViewById<CLAddManuallyModelView>(R.id.add_manually_model_view).delegate = (object : CLAddManuallyModelViewDelegate {
            override fun selected(position: Int) {
                viewModel.dealWithModel(position)

                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1

                // This runs after dealWithModel, so the personality view gets the mode list and
                // fixture type for the chosen model.
                resetPersonalityView()
            }

        })

        // Universe information is read once, here, so the universe list shows what CLArtnetManager
        // reported when the views were set up.
        viewModel.universeInfoList = CLArtnetManager.getUniverseInformation()

        requireView().findViewById<CLAddManuallyUniverseView>(R.id.add_manually_universe_view).reset(viewModel.universeInfoList)

        requireView().findViewById<CLAddManuallyUniverseView>(R.id.add_manually_universe_view).delegate = (object : CLAddManuallyUniverseViewDelegate {
            override fun selected(position: Int) {
                viewModel.dealWithUniverse(position)
                // Unlike brand and model, picking a universe does not refill the next view. The
                // personality view was already filled when the model was chosen.
                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
            }
        })

        requireView().findViewById<CLAddManuallyPersonalityView>(R.id.add_manually_personality_view).delegate = (object : CLAddManuallyPersonalityViewDelegate {
            override fun select(position: Int, prefer16Bit: Boolean) {
                viewModel.dealWithPersonality(position, prefer16Bit)

                viewModel.currentIndexLiveData.value = viewModel.currentIndex + 1
            }
        })

        requireView().findViewById<CLAddManuallyFixtureSettingsView>(R.id.add_manually_fixture_settings_view).fixture = viewModel.fixture

        requireView().findViewById<CLAddManuallyFixtureSettingsView>(R.id.add_manually_fixture_settings_view).delegate = (object : CLAddManuallyFixtureSettingsViewDelegate {
            // Called as the address text changes. The address is only kept here, and
            // fixture.startAddress is not set until done is pressed.
            override fun inputTextChange(lastInputAddress: Short, startAddressIsValid: Boolean) {
                viewModel.lastInputAddress = lastInputAddress
                viewModel.startAddressIsValid.value = startAddressIsValid
            }
        })
    }

    private fun valueTitleAction() {
        requireView().findViewById<Button>(R.id.add_manually_previous_btn).setOnClickListener {
            // This cannot go below 0 through the button, because the observer disables previous on
            // step 0.
            viewModel.currentIndexLiveData.value = viewModel.currentIndex - 1
        }

        requireView().findViewById<ImageView>(R.id.add_manually_close_btn).setOnClickListener {
            remove()
        }

        requireView().findViewById<Button>(R.id.add_manually_done_btn).setOnClickListener {
            // The typed address is copied in only at this point, so addresses typed and then
            // abandoned never reach the fixture.
            viewModel.fixture.startAddress = viewModel.lastInputAddress
            CLFixtureManager.addManuallyFixture(viewModel.fixture)

            remove()
        }

        requireView().findViewById<ConstraintLayout>(R.id.add_manually_model_layout).setOnClickListener {

        }
    }

    override fun bindViewModel() {

        // Every step change disables done until a new validity value arrives, unless it lands on
        // the settings step with a valid address. Previous is disabled only on the first step.
        viewModel.currentIndexLiveData.observe(this) {
            when(it) {
                0 -> {
                    requireView().findViewById<Button>(R.id.add_manually_previous_btn).isEnabled = false
                    requireView().findViewById<Button>(R.id.add_manually_done_btn).isEnabled = false
                } else -> {
                    requireView().findViewById<Button>(R.id.add_manually_previous_btn).isEnabled = true
                    requireView().findViewById<Button>(R.id.add_manually_done_btn).isEnabled =
                        it == contentViewList.size - 1 && viewModel.startAddressIsValid.value == true
                }
            }

            // Visibility and the step header follow viewModel.currentIndex, not the observed
            // value, so the two must agree after every assignment to currentIndexLiveData.
            switchContentView()

            resetStepView()
        }

        viewModel.startAddressIsValid.observe(this) {
            requireView().findViewById<Button>(R.id.add_manually_done_btn).isEnabled = it
        }

        // Reacts to the Wi-Fi guide flow: step Add3 starts this screen's guide. Going back to Add1
        // while CLMainManager.isPrevious is set closes the wizard.
        CLMainManager.guideWifiStepData.observe(this) {
            when(it) {
                CLWifiGuideStep.Add3 -> {

                    guideAdd3()
                } else -> {

                    if (it == CLWifiGuideStep.Add1) {

                        if (CLMainManager.isPrevious) {
                            remove()
                        }
                    }
                }
            }
        }
    }

    private fun switchContentView() {
        // INVISIBLE rather than GONE keeps every step view laid out at its size. Only the view
        // whose index equals currentIndex is shown.
        for (i in 0 until contentViewList.size) {
            if (i == viewModel.currentIndex) {
                contentViewList[i].visibility = View.VISIBLE
            } else {
                contentViewList[i].visibility = View.INVISIBLE
            }
        }
    }

    private fun resetModelView() {
        requireView().findViewById<CLAddManuallyModelView>(R.id.add_manually_model_view).reset(viewModel.modelList, viewModel.fixture.manuallyBrand )
    }

    private fun resetPersonalityView() {
        // The stored brand value is turned into a CLManuallyBrandType before it is passed, while
        // the fixture type is passed as stored.
        requireView().findViewById<CLAddManuallyPersonalityView>(R.id.add_manually_personality_view).reset(viewModel.selectModeList, CLManuallyBrandType.findByValue( viewModel.fixture.manuallyBrand), viewModel.fixture.manuallyFixType )
    }

    private fun resetStepView() {
        requireView().findViewById<CLAddManuallyStepView>(R.id.add_manually_step_layout).reset(viewModel.currentIndex, viewModel.titleList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // UIConfig must run before bindViewModel, because the index observer walks
        // contentViewList. With the list still empty, switchContentView would show no step at all.
        UIConfig()

        valueTitleAction()

        bindViewModel()
    }
}
