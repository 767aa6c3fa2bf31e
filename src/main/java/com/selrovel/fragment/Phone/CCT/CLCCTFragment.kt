/*
 * Shows a color-temperature control screen with three slider rows (light, CCT and G/M), preset
 * buttons and a press view, all reading and writing the shared CLMainManager.cctParam.
 * onActivityCreated first fills the sliders with fixed defaults, then wires the listeners, then
 * redraws every row from cctParam. dealwithDiffient re-ranges the CCT slider from
 * CLViewModel.cctMin and cctMax and hides rows by fixture type. Each preset tap, the G/M mid
 * button and readPreset change cctParam, reset the extension count, and call saveParamToLocation
 * with false and then, after a delay, with true.
 */
package com.selrovel.fragment.Phone.CCT

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.selrovel.Extension.DN
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.reloadExtensionBtnTitle
import com.selrovel.utils.mvvmBase.shouldShowExtensionBtn
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the CCT page of the effect selector, so its selected callback redraws the sliders from
 * the shared parameters.
 */
class CLCCTFragment: CLBaseFragment<CLCCTViewModel>(), CLEffectSelectDelegate {
    override var viewModel: CLCCTViewModel = CLCCTViewModel()

    lateinit var dialog: CLInputDialog

    override fun layoutId(): Int = R.layout.fragment_cct

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * The order matters: UIConfig sets slider maximums and default labels before updateUI writes
     * real progress values, and the listeners are wired before bindViewModel starts the
     * subscription.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        sliderViewDelegate()
        inputViewDelegate()
        pressActionConfig()
        updateUI()
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        differentSubscribe()


    }

    /**
     * Hands cctParam to the view model first, then rebuilds the CCT range labels and slider bounds
     * before setting progress. Progress is set after the max so it falls inside the new range.
     * Ends with a full updateUI so the light and G/M rows match too.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()

        viewModel.diffient(CLMainManager.cctParam)

        shouldShowExtensionBtn(
            requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.cct_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn)
        )

        // Overwrites the fixed 2700K and 10000K labels that UIConfig set with the range from
        // CLViewModel.
        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<TextView>(R.id.left_title_txt).text =
            "${CLViewModel.cctMin}K"

        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<TextView>(R.id.right_title_txt).text =
            "${CLViewModel.cctMax}K"

        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider).shouldShowMidText()

        // Sets the SeekBar bounds from the CCT range. sliderSetCCTProgress below takes cctMin as
        // well, to place the stored Kelvin value within that range.
        StaticUtils.sliderSetCCTSlderMax(
            requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
                .findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin, CLViewModel.cctMax
        )

        StaticUtils.sliderSetCCTProgress(
            CLMainManager.cctParam.cct,
            requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
                .findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin
        )

        sliderShouldHide()

        updateUI()
    }

    /**
     * Moves the light slider to CLViewModel.lightNumberValue and refreshes its button title from
     * cctParam.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(
            CLViewModel.lightNumberValue,
            requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
                .findViewById<SeekBar>(R.id.slider)
        )
        resetBtnLightTitle(
            requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
                .findViewById<Button>(R.id.button),
            CLMainManager.cctParam
        )
    }

    /**
     * Moves the CCT slider to the stored Kelvin value and shows that value with a K suffix, e.g.
     * cct 5600 gives "5600K".
     */
    private fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.cctParam.cct,
            requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
                .findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin
        )

        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<Button>(R.id.button).text =
            "${CLMainManager.cctParam.cct}K"
    }

    /**
     * Moves the G/M slider to cctParam.gm and sets its button text from sliderGetGMString of the
     * same value, so the slider and the label agree.
     */
    private fun resetGMUI() {
        StaticUtils.sliderSetGMProgress(
            CLMainManager.cctParam.gm,
            requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
                .findViewById<SeekBar>(R.id.slider)
        )
        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<Button>(R.id.button).text =
            StaticUtils.sliderGetGMString(CLMainManager.cctParam.gm)
    }

    /**
     * Redraws the rows in order (light, CCT, G/M), then the extension button title. It calls
     * requireView, so it needs a created view.
     */
    override fun updateUI() {
        super.updateUI()
        resetLightUI()
        resetCCTUI()
        resetGMUI()

        reloadExtensionBtnTitle(
            requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.cct_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn),
            CLMainManager.cctParam
        )
    }

    /**
     * Sets titles, gradients, ranges and starting positions once per view. The CCT labels here
     * stay until dealwithDiffient replaces them.
     */
    override fun UIConfig() {
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            resources.getString(R.string.name_light)

        // The light slider runs from 0 to 1000 and starts at the top.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).progress = 1000


        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            resources.getString(R.string.cct)


        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<Button>(R.id.button).text = "2700K"

        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<TextView>(R.id.left_title_txt).text = "2700K"

        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<TextView>(R.id.right_title_txt).text = "10000K"

        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .switchCCTGradient()

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            resources.getString(R.string.le_gm)

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<Button>(R.id.button).text = "0G/M"

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<TextView>(R.id.left_title_txt).text = "-1G/M"

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<TextView>(R.id.right_title_txt).text = "1G/M"

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<Button>(R.id.mid_button).text = "0G/M"

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .switchGMGradient()

        // The G/M slider runs from 0 to 200. It starts at 100, the midpoint between the -1G/M and
        // 1G/M end labels, which matches the 0G/M mid button.
        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<SeekBar>(R.id.slider).max = 200
        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<SeekBar>(R.id.slider).progress = 100
    }

    /**
     * Wires the quick-set buttons. The light buttons pass a percentage (0, 25, 50, 75 or 100) to
     * quickSetLight. The CCT buttons write a fixed Kelvin value straight into the shared cctParam
     * before saving.
     */
    fun valueTitleAction() {
        requireView().findViewById<Button>(R.id.light_0_button).setOnClickListener {
            viewModel.quickSetLight(0f)
        }
        requireView().findViewById<Button>(R.id.light_25_button).setOnClickListener {
            viewModel.quickSetLight( 25f)
        }
        requireView().findViewById<Button>(R.id.light_50_button).setOnClickListener {
            viewModel.quickSetLight(50f)
        }
        requireView().findViewById<Button>(R.id.light_75_button).setOnClickListener {
            viewModel.quickSetLight(75f)
        }
        requireView().findViewById<Button>(R.id.light_100_button).setOnClickListener {
            viewModel.quickSetLight(100f)
        }

        // Each CCT preset follows the same sequence: set the Kelvin value (3200, 5600 or 6500),
        // reset the extension count for the cct type, save with false, then save again with true
        // inside delayAction.
        requireView().findViewById<Button>(R.id.first_cct_button).setOnClickListener {
            CLMainManager.cctParam.cct = 3200
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            viewModel.saveParamToLocation(ColorActivityType.cct,false)

            viewModel.delayAction {
                viewModel.saveParamToLocation(ColorActivityType.cct,true)
            }
        }
        requireView().findViewById<Button>(R.id.second_cct_button).setOnClickListener {
            CLMainManager.cctParam.cct = 5600
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            viewModel.saveParamToLocation(ColorActivityType.cct,false)

            viewModel.delayAction {
                viewModel.saveParamToLocation(ColorActivityType.cct,true)
            }

        }
        requireView().findViewById<Button>(R.id.third_cct_button).setOnClickListener {
            CLMainManager.cctParam.cct = 6500
            viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
            viewModel.saveParamToLocation(ColorActivityType.cct,false)

            viewModel.delayAction {
                viewModel.saveParamToLocation(ColorActivityType.cct,true)
            }

        }


        // The mid button on the G/M row stores 0.DN() into gm and then runs the same
        // reset-and-save sequence as the CCT presets.
        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<Button>(R.id.mid_button)
            .setOnClickListener {
                CLMainManager.cctParam.gm = 0.DN()
                viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
                viewModel.saveParamToLocation(ColorActivityType.cct,false)

                viewModel.delayAction {
                    viewModel.saveParamToLocation(ColorActivityType.cct,true)
                }

            }
    }

    /**
     * Picks which rows are shown from the current fixture type. INVISIBLE keeps each hidden row's
     * space, so the rows below do not shift.
     */
    private fun sliderShouldHide() {
        when (CLMainManager.currentDifferentType()) {
            // For these fixtures only the light slider stays visible. The CCT slider, its three
            // preset buttons and the G/M slider are all hidden.
            CLFixtureSelectDiffientType.NANLITE,
                CLFixtureSelectDiffientType.AputureLS300D -> {
                requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
                    .visibility = View.VISIBLE

                requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
                    .visibility = View.INVISIBLE
                requireView().findViewById<Button>(R.id.first_cct_button).visibility =
                    View.INVISIBLE
                requireView().findViewById<Button>(R.id.second_cct_button).visibility =
                    View.INVISIBLE
                requireView().findViewById<Button>(R.id.third_cct_button).visibility =
                    View.INVISIBLE

                requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
                    .visibility = View.INVISIBLE
            }

            // For these fixtures the light slider, CCT slider and CCT presets are shown, and only
            // the G/M slider is hidden.
            CLFixtureSelectDiffientType.Dedo,
            CLFixtureSelectDiffientType.AputureLS300X,
            CLFixtureSelectDiffientType.Lightstar -> {
                requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
                    .visibility = View.VISIBLE

                requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
                    .visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.first_cct_button).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.second_cct_button).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.third_cct_button).visibility =
                    View.VISIBLE

                requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
                    .visibility = View.INVISIBLE
            }

            else -> {
                requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
                    .visibility = View.VISIBLE

                requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
                    .visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.first_cct_button).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.second_cct_button).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.third_cct_button).visibility =
                    View.VISIBLE

                requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
                    .visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reapplies the three slider titles and the press view's strings from the current context. It
     * then reloads the extension button title, which depends on cctParam.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            requireContext().getString(R.string.name_light)

        requireView().findViewById<CustomSliderButtonView>(R.id.cct_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            requireContext().getString(R.string.cct)

        requireView().findViewById<CustomSliderButtonView>(R.id.gm_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            requireContext().getString(R.string.le_gm)


        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.cct_press_view)
            .configureLocalizedString()


        reloadExtensionBtnTitle(
            requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.cct_press_view)
                .findViewById<Button>(R.id.manually_press_extension_btn),
            CLMainManager.cctParam
        )
    }

    /**
     * The isAdded check skips the redraw when the fragment is not attached, since updateUI would
     * otherwise reach requireView.
     */
    override fun selected(isClick: Boolean) {
        if (this.isAdded) {
            updateUI()
        }

    }

    override fun unSelected() {
    }

    /**
     * Runs after the base preset load and saves the loaded CCT parameters with false, then with
     * true after 30 ms on the main dispatcher. This is the same pair the buttons use, with an
     * explicit delay instead of delayAction.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.resetHadSetExtensionNum(ColorActivityType.cct)
        viewModel.saveParamToLocation(ColorActivityType.cct,false)

        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(30)
            viewModel.saveParamToLocation(ColorActivityType.cct,true)
        }
    }
}
