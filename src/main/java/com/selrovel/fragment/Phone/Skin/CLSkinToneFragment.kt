/*
 * Runs a skin-tone panel with a light slider, a softness slider and a two-state color-temperature
 * button, each writing into shared state and then asking the view model to save it. On creation it
 * sets titles and slider ranges, attaches the listeners and then fills every control from the
 * current values; selected() refills them whenever the panel becomes active. Light values pass
 * through CLViewModel.lightNumber and the StaticUtils slider helpers, while softness and
 * temperature are written straight into CLMainManager.skinParam. UIConfig must run before
 * updateUI, because SeekBar clamps progress to its max, which is 100 by default and would cut the
 * light slider's 0–1000 positions.
 */
package com.selrovel.fragment.Phone.Skin

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView

import com.phillipcalvin.iconbutton.IconButton
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

class CLSkinToneFragment: CLBaseFragment<CLSkinViewModel>(), CLEffectSelectDelegate {

    override var viewModel: CLSkinViewModel = CLSkinViewModel()
    /**
     * Reassigned on every value-button click; each dialog callback reads the text field from this
     * property, so only the most recently created dialog is reachable.
     */
    lateinit var dialog: CLInputDialog

    override fun initView(savedInstanceState: Bundle?) { }

    override fun layoutId(): Int = R.layout.fragment_skin_tone

    /**
     * Order matters: ranges first, then listeners, then values, then view-model binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        updateUI()
        // Bind viewModel
        bindViewModel()
    }

    /**
     * Both sliders start at their max here; updateUI overwrites these positions with the stored
     * values straight afterwards.
     */
    override fun UIConfig() {
        super.UIConfig()

        requireView().findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById<TextView>(R.id.main_title_txt).setText(resources.getString(R.string.name_light))
        requireView().findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<TextView>(R.id.main_title_txt).setText(resources.getString(R.string.freshness))
        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<SeekBar>(R.id.slider).max = 100
        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<SeekBar>(R.id.slider).progress = 100

    }

    /**
     * The stored light value is mapped to a 0–1000 slider position by sliderSetLightNum, and the
     * button label is rebuilt from skinParam.
     */
    private fun resetLightUI() {

        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById<SeekBar>(R.id.slider))
        val btnLightView:Button = requireView()!!.findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById(R.id.button)
        resetBtnLightTitle(btnLightView, CLMainManager.skinParam)

    }

    /**
     * Softness maps one-to-one onto the 0–100 slider and is shown as a whole percent, for example
     * 35 gives "35%".
     */
    private fun resetSofenessUI() {
        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<SeekBar>(R.id.slider).progress = CLMainManager.skinParam.softness
        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<Button>(R.id.button).setText(CLMainManager.skinParam.softness.toString() + "%")
    }

    private fun resetCCTUI() {

        // A value of 0 selects the 3200K label and gradient; any other value selects 5600K.
        if (CLMainManager.skinParam.gelColorTemperatureNumber == 0) {
            requireView().findViewById<IconButton>(R.id.skin_tone_cct_button).setText("3200K")
            requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider)?.switchGradientColor(intArrayOf(Color.parseColor("#EFA8A9"), Color.parseColor("#C5A19B")))
        } else {
            requireView().findViewById<IconButton>(R.id.skin_tone_cct_button).setText("5600K")
            requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider)?.switchGradientColor(intArrayOf(Color.parseColor("#F1C1A3"), Color.parseColor("#F1C1A4")))
        }
    }

    /**
     * Refreshes all three controls from shared state; it is called on creation and on every
     * selected().
     */
    override fun updateUI() {
        super.updateUI()
        resetLightUI()
        resetSofenessUI()
        resetCCTUI()
    }

    fun valueTitleAction() {

        requireView().findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById<Button>(R.id.button).setOnClickListener {
                    // The typed light value uses one decimal place: it is multiplied by 10 to
                    // reach the 0–1000 slider scale.
                    dialog = CLInputDialog(requireContext(),R.style.loading_dialog, requireContext().getString(R.string.name_light), requireContext().getString(R.string.enter_value), StaticUtils.sliderLightInputType()) {

                        // Empty input returns without closing the dialog.
                        if (dialog.editTxt!!.text == null || dialog.editTxt!!.text?.isEmpty() == true) {return@CLInputDialog}
                        // The fraction is truncated, so "12.3" gives 123 and "0.05" gives 0.
                        val num = (dialog.editTxt!!.text!!.trim().toString().toFloat() * 10).toInt()
                        // Values outside 0–1000 (typed input above 100.0) show an error and leave
                        // the dialog open for a new entry.
                        if (num < 0 || num > 1000) {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            return@CLInputDialog
                        }

                        // The slider-scale number is converted by sliderGetLightNum before it is
                        // stored, the same conversion the slider listener uses.
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(num)
                        viewModel.saveParamToLocation(ColorActivityType.skin, true)
                        it.CloseKeyboard()
                        dialog.dismiss()
                    }

                    dialog.show()

        }

        requireView().findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set in code, as in resetLightUI, is ignored, so refreshing the UI does
                // not trigger a save.
                if(!fromUser){return}
                CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                // Unlike the typed path, this call passes a third argument of false.
                viewModel.saveParamToLocation(ColorActivityType.skin, true, false)
                // The button label is refreshed here because dragging does not go through
                // updateUI.
                val btnLightView:Button = requireView()!!.findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById(R.id.button)
                resetBtnLightTitle(btnLightView, CLMainManager.skinParam)
                viewModel.lightSliderToZero(ColorActivityType.skin)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<Button>(R.id.button).setOnClickListener {
                    // No input type is passed here, unlike the light dialog.
                    dialog = CLInputDialog(requireContext(),R.style.loading_dialog, requireContext().getString(R.string.freshness), requireContext().getString(R.string.enter_value)) {

                        if (dialog.editTxt!!.text == null || dialog.editTxt!!.text?.isEmpty() == true) {return@CLInputDialog}
                        // Softness is a whole number, for example "40" gives 40.
                        val num = dialog.editTxt!!.text!!.trim().toString().toInt()
                        // The valid range matches the 0–100 slider.
                        if (num < 0 || num > 100) {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            return@CLInputDialog
                        }

                        CLMainManager.skinParam.softness = num
                        viewModel.saveParamToLocation(ColorActivityType.skin, false)
                        it.CloseKeyboard()
                        dialog.dismiss()
                    }

                    dialog.show()

        }

        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(!fromUser){return}
                // Progress is stored unchanged as the softness percent.
                CLMainManager.skinParam.softness = progress
                // Only the label is updated here; the slider already shows the dragged position.
                requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<Button>(R.id.button).setText(CLMainManager.skinParam.softness.toString() + "%")
                viewModel.saveParamToLocation(ColorActivityType.skin, false, false)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        requireView().findViewById<IconButton>(R.id.skin_tone_cct_button).setOnClickListener {
            // Toggles between 0 and 1: from 0 it becomes 1, and from 1 it becomes 2, which wraps
            // back to 0.
            CLMainManager.skinParam.gelColorTemperatureNumber++
            if (CLMainManager.skinParam.gelColorTemperatureNumber > 1) {
                CLMainManager.skinParam.gelColorTemperatureNumber = 0
            }
            // The button text and gradient are not changed here; they change only when resetCCTUI
            // runs through updateUI.
            viewModel.saveParamToLocation(ColorActivityType.skin, false)
        }

    }

    fun readFromList(codeList: Array<String>) {}

    override fun unSelected() {}

    override fun selected(isClick: Boolean) {
        updateUI()
    }

    /**
     * Reapplies only the slider titles, leaving ranges and values unchanged.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CustomSliderButtonView>(R.id.skin_tone_light_slider).findViewById<TextView>(R.id.main_title_txt).setText(resources.getString(R.string.name_light))
        requireView().findViewById<CustomSliderButtonView>(R.id.freshness_slider).findViewById<TextView>(R.id.main_title_txt).setText(resources.getString(R.string.freshness))
    }

    /**
     * After the base preset handling, skin parameters are saved with the same flag the typed light
     * input uses.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.saveParamToLocation(ColorActivityType.skin, true)
    }

}
