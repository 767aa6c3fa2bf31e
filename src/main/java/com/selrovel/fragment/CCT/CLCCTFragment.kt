/*
 * Shows brightness, colour-temperature (CCT) and green/magenta (G/M) controls for the selected
 * fixture and writes every change back through the view model. State is shared rather than owned:
 * the CCT and G/M values live in CLFixtureManager.cctParam, the brightness and CCT bounds in
 * CLViewModel's companion, so other screens edit the same values. onActivityCreated styles the
 * views, attaches listeners and draws the current values, then starts observing the fixture type.
 * Each fixture-type change resets the CCT range, hides unsupported controls and redraws. User
 * edits from sliders, dialogs and preset buttons update the shared values and end in
 * viewModel.saveParamToLocation.
 */
package com.selrovel.fragment.CCT

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.Combination.CustomSliderButtonView

/**
 * Each of these getters calls findViewById on its receiver every time it is read, so every
 * requireView().x in this class is a fresh lookup, not a cached reference.
 */
private val android.view.View.cct_slider: CustomSliderButtonView get() = findViewById(R.id.cct_slider)
private val android.view.View.first_cct_button: Button get() = findViewById(R.id.first_cct_button)
private val android.view.View.gm_slider: CustomSliderButtonView get() = findViewById(R.id.gm_slider)
private val android.view.View.high_button: Button get() = findViewById(R.id.high_button)
private val android.view.View.light_0_button: Button get() = findViewById(R.id.light_0_button)
private val android.view.View.light_100_button: Button get() = findViewById(R.id.light_100_button)
private val android.view.View.light_25_button: Button get() = findViewById(R.id.light_25_button)
private val android.view.View.light_50_button: Button get() = findViewById(R.id.light_50_button)
private val android.view.View.light_75_button: Button get() = findViewById(R.id.light_75_button)
private val android.view.View.light_slider: CustomSliderButtonView get() = findViewById(R.id.light_slider)
private val android.view.View.second_cct_button: Button get() = findViewById(R.id.second_cct_button)
private val android.view.View.third_cct_button: Button get() = findViewById(R.id.third_cct_button)

/**
 * Implements CLEffectSelectDelegate so that selected() can redraw the controls from shared state
 * when this effect is chosen again.
 */
class CLCCTFragment : CLBaseFragment<CLCCTViewModel>(), CLEffectSelectDelegate {
    override fun layoutId(): Int =
        R.layout.fragment_cct

    // Created eagerly with the fragment, so each fragment instance gets its own view model, while
    // the values it edits stay in the shared singletons.
    override var viewModel: CLCCTViewModel = CLCCTViewModel()

    // All setup is done in onActivityCreated instead, where requireView() returns the inflated
    // layout.
    override fun initView(savedInstanceState: Bundle?) {
    }

    // UIConfig must run before updateUI because it sets the light and G/M SeekBar maximums (1000
    // and 200) that updateUI's progress values rely on. bindViewModel runs last, so the observer
    // sees fully wired views.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        shouldShowBottomBtn()
        this.updateUI()
        this.bindViewModel()
    }

    // The observer ignores the value it receives and reads CLFixtureManager directly.
    // viewModel.diffient runs first because the labels and slider range that follow read
    // CLViewModel.cctMin and cctMax. The range is applied before the progress, since a SeekBar
    // clamps progress to its current max.
    override fun bindViewModel() {
        super.bindViewModel()
        CLFixtureManager.diffientType.observe(viewLifecycleOwner, Observer {
            this.viewModel.diffient(CLFixtureManager.cctParam)
            // These labels replace the fixed 2700K and 10000K placeholders that UIConfig set.
            this.requireView().cct_slider.findViewById<TextView>(R.id.left_title_txt).text =
                "${CLViewModel.cctMin}K"
            this.requireView().cct_slider.findViewById<TextView>(R.id.right_title_txt).text =
                "${CLViewModel.cctMax}K"
            StaticUtils.sliderSetCCTSlderMax(this.requireView().cct_slider.findViewById<SeekBar>(R.id.slider),CLViewModel.cctMin,CLViewModel.cctMax)
            StaticUtils.sliderSetCCTProgress(CLFixtureManager.cctParam.cct,this.requireView().cct_slider.findViewById<SeekBar>(R.id.slider),CLViewModel.cctMin)
            this.sliderShouldHide()
            this.updateUI()
        })
    }

    // Reads CLViewModel.lightNumberValue, a different member from the lightNumber LiveData that
    // the light listeners write.
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue,
            this.requireView().light_slider.findViewById<SeekBar>(R.id.slider))
        resetBtnLightTitle(this.requireView().light_slider.findViewById<Button>(R.id.button),
            CLFixtureManager.cctParam)
    }

    // Progress is computed relative to CLViewModel.cctMin, so this has to run after the observer
    // has set the CCT range for the current fixture.
    private fun resetCCTUI() {
        StaticUtils.sliderSetCCTProgress(CLFixtureManager.cctParam.cct,this.requireView().cct_slider.findViewById<SeekBar>(R.id.slider),CLViewModel.cctMin)
        this.requireView().cct_slider.findViewById<Button>(R.id.button).text =
            "${CLFixtureManager.cctParam.cct}K"
    }

    private fun resetGMUI() {
        StaticUtils.sliderSetGMProgress(CLFixtureManager.cctParam.gm,this.requireView().gm_slider.findViewById<SeekBar>(R.id.slider))
        this.requireView().gm_slider.findViewById<Button>(R.id.button).text = StaticUtils.sliderGetGMString(CLFixtureManager.cctParam.gm)
    }

    // Programmatic progress changes made here still fire onProgressChanged, but with fromUser
    // false, which every listener below ignores. So redrawing never triggers a save.
    override fun updateUI() {
        super.updateUI()
        this.resetLightUI()
        this.resetCCTUI()
        this.resetGMUI()
    }

    // Builds rounded, transparent, blue-outlined backgrounds. A single GradientDrawable instance
    // is shared by all the buttons it is assigned to, so a later change to that instance would
    // show on each of them.
    override fun UIConfig() {
        val drawable = GradientDrawable()
        drawable.cornerRadius = StaticUtils.dp2px( 12).toFloat()
        drawable.setStroke(
            StaticUtils.dp2px( 1),
            this.resources.getColor(R.color.theme_blue)
        )
        drawable.setColor(Color.TRANSPARENT)

        this.requireView().first_cct_button.background = drawable
        this.requireView().second_cct_button.background = drawable
        this.requireView().third_cct_button.background = drawable
        this.requireView().gm_slider.findViewById<Button>(R.id.mid_button).background = drawable


        // Same style as drawable but a separate instance, used only by the five quick brightness
        // buttons.
        val drawable2 = GradientDrawable()
        drawable2.cornerRadius = StaticUtils.dp2px( 12).toFloat()
        drawable2.setStroke(
            StaticUtils.dp2px( 1),
            this.resources.getColor(R.color.theme_blue)
        )
        drawable2.setColor(Color.TRANSPARENT)

        this.requireView().light_0_button.background = drawable2
        this.requireView().light_25_button.background = drawable2
        this.requireView().light_50_button.background = drawable2
        this.requireView().light_75_button.background = drawable2
        this.requireView().light_100_button.background = drawable2

        // Larger 16dp corner radius for high_button, which is hidden at once and again by
        // shouldShowBottomBtn.
        val drawable4 = GradientDrawable()
        drawable4.cornerRadius = StaticUtils.dp2px( 16).toFloat()
        drawable4.setStroke(
            StaticUtils.dp2px(  1),
            this.resources.getColor(R.color.theme_blue)
        )
        drawable4.setColor(Color.TRANSPARENT)
        this.requireView().high_button.background = drawable4
        this.requireView().high_button.visibility = View.INVISIBLE



        this.requireView().light_slider.findViewById<TextView>(R.id.main_title_txt).text =
            this.resources.getString(R.string.name_light)
        // Brightness uses 0..1000 steps, which the input dialog below matches by multiplying the
        // typed value by 10. For example, 100 maps to 1000 and 37.5 maps to 375. The slider starts
        // full.
        this.requireView().light_slider.findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().light_slider.findViewById<SeekBar>(R.id.slider).progress = 1000

        this.requireView().cct_slider.findViewById<TextView>(R.id.main_title_txt).text =
            this.resources.getString(R.string.cct)
        // Placeholder range and value until the fixture-type observer supplies real bounds.
        this.requireView().cct_slider.findViewById<Button>(R.id.button).text = "2700K"
        this.requireView().cct_slider.findViewById<TextView>(R.id.left_title_txt).text =
            "2700K"
        this.requireView().cct_slider.findViewById<TextView>(R.id.right_title_txt).text =
            "10000K"
        this.requireView().cct_slider.switchCCTGradient()

        this.requireView().gm_slider.findViewById<TextView>(R.id.main_title_txt).text =
            this.resources.getString(R.string.le_gm)
        this.requireView().gm_slider.findViewById<Button>(R.id.button).text = "0G/M"
        this.requireView().gm_slider.findViewById<TextView>(R.id.left_title_txt).text =
            "-1G/M"
        this.requireView().gm_slider.findViewById<TextView>(R.id.right_title_txt).text =
            "1G/M"
        this.requireView().gm_slider.findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        this.requireView().gm_slider.findViewById<Button>(R.id.mid_button).text = "0G/M"
        this.requireView().gm_slider.switchGMGradient()
        // G/M spans 0..200 with 100 as neutral, matching the dialog mapping 100*x+100. For
        // example, -1 maps to 0, 0 maps to 100, 0.5 maps to 150 and 1 maps to 200.
        this.requireView().gm_slider.findViewById<SeekBar>(R.id.slider).max = 200
        this.requireView().gm_slider.findViewById<SeekBar>(R.id.slider).progress = 100

    }


    // Reassigned on every value-button tap. The click lambdas read this property, not a captured
    // local, so they act on the dialog most recently created. That is the one showing. Reading it
    // before any tap throws UninitializedPropertyAccessException.
    lateinit var dialog: CLInputDialog

    // Wires all user input: three value dialogs, three slider listeners, five brightness
    // shortcuts, three CCT presets and the G/M centre button.
    fun valueTitleAction() {
        this.requireView().light_slider.findViewById<Button>(R.id.button).setOnClickListener {
            this.dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.name_light),requireContext().getString(R.string.enter_value),
                StaticUtils.sliderLightInputType(), View.OnClickListener {
                    // Empty input does nothing here: no error is shown and the dialog stays open.
                    if (this.dialog.editTxt.text != null && this.dialog.editTxt.text!!.isNotEmpty()) {
                        // A non-number parses as -1, which gives -10 and fails the range check, so
                        // an error is shown. toInt truncates, so 12.34 becomes 123 and 100.1
                        // becomes 1001, which is rejected.
                        val num: Int =
                            (10f * (this.dialog.editTxt.text!!.toString().trim()
                                .toFloatOrNull() ?: -1f)).toInt()
                        if (num in 0..1000) {
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num)
                            // Brightness paths pass true as the second argument, while the CCT and
                            // G/M paths pass false.
                            this.viewModel.saveParamToLocation(ColorActivityType.cct, true)
                            CloseKeyboard(it)
                            this.dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        }
                    }
                })
            this.dialog.show()
        }

        this.requireView().cct_slider.findViewById<Button>(R.id.button).setOnClickListener {
            // Unlike the other two dialogs, this one passes no input-type argument and takes its
            // click handler as a trailing lambda.
            this.dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.cct),requireContext().getString(R.string.enter_value)) {
                    if (this.dialog.editTxt.text != null && this.dialog.editTxt.text!!.isNotEmpty()) {
                        val num =
                            (this.dialog.editTxt.text!!.toString().trim()
                                .toInt())
                        // Validation is delegated to checkCCTInput against the current cctParam.
                        // When it returns false, nothing is saved and the dialog stays open.
                        if (this.viewModel.checkCCTInput(num, CLFixtureManager.cctParam)) {
                            this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
                            CloseKeyboard(it)
                            this.dialog.dismiss()
                        }
                    } else {
                        StaticUtils.progressHUD_showError( requireContext().getString(R.string.input_error_tips))
                    }
                }
            this.dialog.show()
        }

        this.requireView().gm_slider.findViewById<Button>(R.id.button).setOnClickListener {
            this.dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.le_gm),requireContext().getString(R.string.enter_value),
                StaticUtils.sliderGMInputType(), View.OnClickListener{
                    if (this.dialog.editTxt.text != null && this.dialog.editTxt.text!!.isNotEmpty()) {
                        // Invalid text falls back to -2, giving -100, which lies outside 0..200
                        // and shows the error.
                        val num =
                            (100f * (this.dialog.editTxt.text!!.toString().trim()
                                .toFloatOrNull() ?: -2f) + 100f).toInt()
                        if (num in 0..200) {
                            // Converts through sliderGetGMNum, the same function the G/M slider
                            // uses, so a typed value and a dragged value end up in the same form.
                            CLFixtureManager.cctParam.gm = StaticUtils.sliderGetGMNum( num)
                            this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
                            CloseKeyboard(it)
                            this.dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError( requireContext().getString(R.string.input_error_tips))
                        }
                    }
                })
            this.dialog.show()
        }


        // Every listener acts only when fromUser is true, so progress set by updateUI or the
        // observer cannot loop back into a save.
        this.requireView().light_slider.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(
                        progress)
                    // While dragging, each step uses the three-argument save with false as the
                    // last argument. This slider has no onStopTrackingTouch save, unlike the CCT
                    // and G/M sliders.
                    this@CLCCTFragment.viewModel.saveParamToLocation(ColorActivityType.cct, true, false)
                    resetBtnLightTitle(this@CLCCTFragment.requireView().light_slider.findViewById<Button>(R.id.button),
                        CLFixtureManager.cctParam)
                    // Called after every user change of brightness, once the button title has been
                    // refreshed.
                    this@CLCCTFragment.viewModel.lightSliderToZero(ColorActivityType.cct)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
            }
        })

        this.requireView().cct_slider.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBarView: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is offset by cctMin, the same base that resetCCTUI uses in the
                    // opposite direction. The button text is updated here directly instead of
                    // through updateUI.
                    CLFixtureManager.cctParam.cct = StaticUtils.sliderGetCCTNum(progress,CLViewModel.cctMin)
                    this@CLCCTFragment.requireView().cct_slider.findViewById<Button>(R.id.button).text =
                        "${CLFixtureManager.cctParam.cct}K"
                    this@CLCCTFragment.viewModel.saveParamToLocation(ColorActivityType.cct, false, false)
                }
            }

            override fun onStartTrackingTouch(seekBarView: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBarView: SeekBar?) {
                // Once the finger lifts, a single two-argument save follows the per-step saves
                // made during the drag.
                this@CLCCTFragment.viewModel.saveParamToLocation(ColorActivityType.cct, false)
            }

        })

        this.requireView().gm_slider.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBarView: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Mirrors the CCT listener: the value is converted, the button text is
                    // refreshed directly, and a per-step save is made during the drag.
                    CLFixtureManager.cctParam.gm = StaticUtils.sliderGetGMNum(progress)
                    this@CLCCTFragment.requireView().gm_slider.findViewById<Button>(R.id.button).text =
                        StaticUtils.sliderGetGMString(CLFixtureManager.cctParam.gm)
                    this@CLCCTFragment.viewModel.saveParamToLocation(ColorActivityType.cct, false, false)
                }
            }

            override fun onStartTrackingTouch(seekBarView: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBarView: SeekBar?) {
                // As with CCT, a single two-argument save is made on release.
                this@CLCCTFragment.viewModel.saveParamToLocation(ColorActivityType.cct, false)
            }
        })


        // The shortcuts pass percentages (0 to 100) as floats to quickSetLight, not slider steps
        // (0 to 1000).
        this.requireView().light_0_button.setOnClickListener {
            this.viewModel.quickSetLight(0f)
        }
        this.requireView().light_25_button.setOnClickListener {
            this.viewModel.quickSetLight(25f)
        }
        this.requireView().light_50_button.setOnClickListener {
            this.viewModel.quickSetLight(50F)
        }
        this.requireView().light_75_button.setOnClickListener {
            this.viewModel.quickSetLight(75f)
        }
        this.requireView().light_100_button.setOnClickListener {
            this.viewModel.quickSetLight(100f)
        }
        // The presets write 3200K, 5600K and 6500K straight into the shared parameter and save. No
        // view is redrawn in this handler.
        this.requireView().first_cct_button.setOnClickListener {
            CLFixtureManager.cctParam.cct = 3200
            this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
        }
        this.requireView().second_cct_button.setOnClickListener {
            CLFixtureManager.cctParam.cct = 5600
            this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
        }
        this.requireView().third_cct_button.setOnClickListener {
            CLFixtureManager.cctParam.cct = 6500
            this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
        }

        // Resets G/M to DN(0) in the shared parameter, then saves, so the neutral value is stored
        // just like a typed or dragged one.
        this.requireView().gm_slider.findViewById<Button>(R.id.mid_button).setOnClickListener {
            CLFixtureManager.cctParam.gm = DN(0)
            this.viewModel.saveParamToLocation(ColorActivityType.cct, false)
        }

    }

    // Shows only the controls the selected fixture type supports
    private fun sliderShouldHide() {
        // Uses INVISIBLE, not GONE, so hidden controls keep their layout space and the remaining
        // controls do not move. NANLITE and AputureLS300D show only brightness. Lightstar and
        // AputureLS300X also show CCT but no G/M. Any other type, including a null value, shows
        // all controls.
        when (CLFixtureManager.diffientType.value) {
            CLFixtureSelectDiffientType.NANLITE, CLFixtureSelectDiffientType.AputureLS300D -> {
                this.requireView().light_slider.visibility = View.VISIBLE
                this.requireView().cct_slider.visibility = View.INVISIBLE
                this.requireView().first_cct_button.visibility = View.INVISIBLE
                this.requireView().second_cct_button.visibility = View.INVISIBLE
                this.requireView().third_cct_button.visibility = View.INVISIBLE
                this.requireView().gm_slider.visibility = View.INVISIBLE
            }
            CLFixtureSelectDiffientType.Lightstar, CLFixtureSelectDiffientType.AputureLS300X -> {
                this.requireView().light_slider.visibility = View.VISIBLE
                this.requireView().cct_slider.visibility = View.VISIBLE
                this.requireView().first_cct_button.visibility = View.VISIBLE
                this.requireView().second_cct_button.visibility = View.VISIBLE
                this.requireView().third_cct_button.visibility = View.VISIBLE
                this.requireView().gm_slider.visibility = View.INVISIBLE
            }
            else -> {
                this.requireView().light_slider.visibility = View.VISIBLE
                this.requireView().cct_slider.visibility = View.VISIBLE
                this.requireView().first_cct_button.visibility = View.VISIBLE
                this.requireView().second_cct_button.visibility = View.VISIBLE
                this.requireView().third_cct_button.visibility = View.VISIBLE
                this.requireView().gm_slider.visibility = View.VISIBLE
            }
        }
    }

    // Hides high_button again. UIConfig has already set it INVISIBLE, so this keeps it hidden
    // whenever this method is called.
    fun shouldShowBottomBtn() {
        this.requireView().high_button.visibility = View.INVISIBLE
    }

     // Re-reads only the three slider titles from current resources. Button texts and range labels
     // are built from numbers and are not touched here.
     override fun configureLocalizedString() {
        this.requireView().light_slider.findViewById<TextView>(R.id.main_title_txt).text =
            this.requireContext().getString(R.string.name_light)
        this.requireView().cct_slider.findViewById<TextView>(R.id.main_title_txt).text =
            this.requireContext().getString(R.string.cct)
        this.requireView().gm_slider.findViewById<TextView>(R.id.main_title_txt).text =
            this.requireContext().getString(R.string.le_gm)
    }

    // isClick is ignored: any selection simply redraws all three sliders from shared state.
    override fun selected(isClick: Boolean) {
        this.updateUI()
    }

    // After the base preset handling, saves with the brightness flag (true), the same call the
    // light dialog makes.
    override fun readPreset() {
        super.readPreset()
        this.viewModel.saveParamToLocation(ColorActivityType.cct, true)
    }
}
