/*
 * Drives a skin-tone panel made of two slider widgets, light and freshness, and a
 * colour-temperature button. All of them read and write the shared CLFixtureManager.skinParam and
 * the light value held on CLViewModel. onActivityCreated sets the slider ranges first, then wires
 * the click and seek listeners, and only then copies stored values back into the widgets. Because
 * of that order, later programmatic progress changes arrive with fromUser false and the listeners
 * ignore them. Each user edit, whether by dialog or by drag, writes the shared value and then
 * calls saveParamToLocation for the skin type. updateUI, which also runs on selected, redraws all
 * three controls from the stored values.
 */
package com.selrovel.fragment.Skin

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.phillipcalvin.iconbutton.IconButton
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

class CLSkinToneFragment : CLBaseFragment<CLSkinViewModel>(), CLEffectSelectDelegate {
    /**
     * Created with the fragment; every save and light-slider callback below goes through this
     * instance.
     */
    override var viewModel = CLSkinViewModel()
    /**
     * Reassigned on each value-button tap, and the click lambdas read it back to get the edit
     * text, so it has to be assigned before show is called.
     */
    lateinit var dialog: CLInputDialog

    /**
     * Left empty; the view setup is done in onActivityCreated instead.
     */
    override fun initView(savedInstanceState: Bundle?) {}
    override fun layoutId(): Int {
        return R.layout.fragment_skin_tone
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig runs before updateUI, so the stored values overwrite the full-scale defaults it
        // sets.
        UIConfig()
        valueTitleAction()
        updateUI()
        bindViewModel()
    }

    /**
     * Max is set before progress on each slider because a SeekBar clamps progress to its current
     * max. With the default max of 100, the light slider's 1000 would be cut down. Light uses
     * 0..1000 and freshness uses 0..100, and both start full until updateUI replaces them.
     */
    override fun UIConfig() {
        super.UIConfig()
        (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
            .findViewById<SeekBar>(R.id.slider).max = 1000
        (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
            .findViewById<SeekBar>(R.id.slider).progress = 1000

        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.freshness)
        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<SeekBar>(R.id.slider).max = 100
        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<SeekBar>(R.id.slider).progress = 100
    }

    fun readFromList(codeList: Array<String?>) {}

    /**
     * Moves the light slider to the stored light number through sliderSetLightNum, then redraws
     * the slider's button text from skinParam.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(
            CLViewModel.lightNumberValue,
            (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!.findViewById<SeekBar>(R.id.slider)
        )
        resetBtnLightTitle(
            (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
                .findViewById(R.id.button),
            CLFixtureManager.skinParam
        )
    }

    /**
     * Softness is used unchanged as both slider progress and button text: softness 40 puts the
     * thumb at 40 of 100 and shows the label "40%".
     */
    private fun resetSofenessUI() {
        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<SeekBar>(R.id.slider).progress = CLFixtureManager.skinParam.softness
        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<Button>(R.id.button).text = CLFixtureManager.skinParam.softness.toString() + "%"
    }

    private fun resetCCTUI() {
        // Only 0 selects the 3200K label and its gradient; any other value falls to the 5600K
        // branch. The gradient call uses a safe call, so a missing freshness slider just skips it.
        if (CLFixtureManager.skinParam.gelColorTemperatureNumber == 0) {
            (requireView().findViewById(R.id.skin_tone_cct_button) as IconButton?)!!.text = "3200K"
            (
                requireView()
                    .findViewById(R.id.freshness_slider) as CustomSliderButtonView?
            )
                ?.switchGradientColor(
                    intArrayOf(
                        Color.parseColor("#EFA8A9"),
                        Color.parseColor("#C5A19B")
                    )
                )
        } else {
            (requireView().findViewById(R.id.skin_tone_cct_button) as IconButton?)!!.text = "5600K"
            (
                requireView()
                    .findViewById(R.id.freshness_slider) as CustomSliderButtonView?
            )
                ?.switchGradientColor(
                    intArrayOf(
                        Color.parseColor("#F1C1A3"),
                        Color.parseColor("#F1C1A4")
                    )
                )
        }
    }

    override fun updateUI() {
        super.updateUI()
        // Each reset only reads stored state, so updateUI can run any number of times without
        // changing fixture values.
        resetLightUI()
        resetSofenessUI()
        resetCCTUI()
    }

    fun valueTitleAction() {
        (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
            .findViewById<Button>(R.id.button).setOnClickListener {
                dialog = CLInputDialog(
                    requireContext(), R.style.loading_dialog,
                    requireContext().getString(R.string.name_light),
                    requireContext().getString(R.string.enter_value),
                    StaticUtils.sliderLightInputType(),
                    View.OnClickListener { view ->
                        if (dialog.editTxt.text != null && dialog.editTxt.text.length != 0) {
                            // Reached only for non-empty input, and the text is trimmed before
                            // parsing, so surrounding spaces are accepted.
                            var str: String? = dialog.editTxt.text.toString()
                            // entered value is scaled by 10 to the slider range 0..1000
                            val num = (str!!.trim().toFloat() * 10).toInt()
                            // Range check on the scaled value: "25.5" gives 255 and passes,
                            // "25.55" truncates to 255, and "100.1" gives 1001. That last one
                            // shows the error tip, and the dialog stays open because dismiss runs
                            // only in the else branch.
                            if (num < 0 || num > 1000) {
                                StaticUtils.progressHUD_showError(
                                    requireContext().getString(R.string.input_error_tips)
                                )
                            } else {
                                // Converted by sliderGetLightNum, the same conversion the drag
                                // listener applies to slider progress.
                                CLViewModel.lightNumber.setValue(StaticUtils.sliderGetLightNum(num))
                                // Saved with true, the same flag readPreset passes; the drag path
                                // adds a third false argument.
                                viewModel.saveParamToLocation(ColorActivityType.skin, true)
                                // The keyboard is closed from the clicked view before the dialog
                                // is dismissed.
                                CloseKeyboard(view)
                                dialog.dismiss()
                            }
                        }
                    }
                )
                dialog.show()
            }
        (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
            .findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Progress set from code, as in resetLightUI, fires this callback too and
                        // must not be written back or saved.
                        if (fromUser) {
                            CLViewModel.lightNumber.setValue(StaticUtils.sliderGetLightNum(progress))
                            // Drag saves pass an extra false, unlike the dialog save for the same
                            // value.
                            viewModel.saveParamToLocation(ColorActivityType.skin, true, false)
                            resetBtnLightTitle(
                                (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
                                    .findViewById(R.id.button),
                                CLFixtureManager.skinParam
                            )
                            // Called last, after the new value is stored and the button label is
                            // redrawn.
                            viewModel.lightSliderToZero(ColorActivityType.skin)
                        }
                    }

                    // No-ops: saving happens on every progress change during the drag, not at its
                    // end.
                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                }
            )

        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<Button>(R.id.button).setOnClickListener {
                dialog = CLInputDialog(
                    requireContext(), R.style.loading_dialog,
                    requireContext().getString(R.string.freshness),
                    requireContext().getString(R.string.enter_value)
                ) { view1 ->
                    if (dialog.editTxt.text != null && dialog.editTxt.text.length != 0) {
                        // Unlike the light dialog, this value is parsed as a whole number with no
                        // scaling, matching the 0..100 slider.
                        var num = dialog.editTxt.text.toString()
                        num = num.trim()
                        val tag = num.toInt()
                        // "101" is rejected with the error tip and the dialog stays open; "100" is
                        // stored as softness 100.
                        if (tag < 0 || tag > 100) {
                            StaticUtils.progressHUD_showError(
                                requireContext().getString(R.string.input_error_tips)
                            )
                        } else {
                            // Written straight into the shared skinParam, whereas the light value
                            // goes through CLViewModel.lightNumber.
                            CLFixtureManager.skinParam.softness = tag
                            // Saved with false, the flag that every softness and
                            // colour-temperature save in this class passes.
                            viewModel.saveParamToLocation(ColorActivityType.skin, false)
                            CloseKeyboard(view1)
                            dialog.dismiss()
                        }
                    }
                }
                dialog.show()
            }
        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        if (fromUser) {
                            // Slider max is 100, so progress is already a percentage and is stored
                            // without conversion.
                            CLFixtureManager.skinParam.softness = progress
                            (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
                                .findViewById<Button>(R.id.button).text = CLFixtureManager.skinParam.softness.toString() + "%"
                            viewModel.saveParamToLocation(ColorActivityType.skin, false, false)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                }
            )

        // toggles the colour temperature between 3200K (0) and 5600K (1)
        (requireView().findViewById(R.id.skin_tone_cct_button) as IconButton?)!!.setOnClickListener {
            // Worked cycle: 0 becomes 1 (5600K); 1 becomes 2, which exceeds 1 and wraps to 0
            // (3200K). A stored 3 would become 4 and also wrap to 0.
            val skinParam = CLFixtureManager.skinParam
            skinParam.gelColorTemperatureNumber = skinParam.gelColorTemperatureNumber + 1
            if (CLFixtureManager.skinParam.gelColorTemperatureNumber > 1) {
                CLFixtureManager.skinParam.gelColorTemperatureNumber = 0
            }
            viewModel.saveParamToLocation(ColorActivityType.skin, false)
        }
    }

    /**
     * Redraws all three controls whatever isClick is.
     */
    override fun selected(isClick: Boolean) {
        updateUI()
    }

    /**
     * Resets only the two slider titles; the colour-temperature label is a Kelvin value written by
     * resetCCTUI, not a string resource.
     */
    override fun configureLocalizedString() {
        (requireView().findViewById(R.id.skin_tone_light_slider) as CustomSliderButtonView?)!!
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        (requireView().findViewById(R.id.freshness_slider) as CustomSliderButtonView?)!!
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.freshness)
    }

    /**
     * After the base preset handling, the skin parameters are saved with the true flag, the same
     * call the light dialog makes.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.saveParamToLocation(ColorActivityType.skin, true)
    }
}
