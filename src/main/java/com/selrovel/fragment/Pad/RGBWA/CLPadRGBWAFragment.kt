/*
 * Shows a colour-mixing screen with one brightness slider and seven channel sliders (R, G, B, W,
 * A, C, L), where each channel also has a pad button that repeats its percentage. Channel values
 * live in the shared CLMainManager.rgbwaParam and brightness in CLViewModel.lightNumberValue.
 * updateUI and the reset helpers only copy those shared values onto sliders and labels; they never
 * write them back. initView first sets fixed defaults, then wires the value buttons to an input
 * dialog, then replaces the defaults with the shared state. When dealwithDiffient runs, it shows
 * only the channels the current fixture type supports, zeroes the hidden ones in rgbwaParam and
 * redraws.
 */
package com.selrovel.fragment.Pad.RGBWA

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.currentDifferentType
import com.selrovel.manager.isCurrentDifferentTypeOrion
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.static_utils.sliderGetRGBWAString
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.utils.static_utils.sliderSetRGBWANum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The type argument to CLBaseFragment fixes the type of viewModel. CLEffectSelectDelegate supplies
 * the selected and unSelected callbacks that are overridden below.
 */
class CLPadRGBWAFragment : CLBaseFragment<CLPadRGBWAViewModel>(), CLEffectSelectDelegate {
    /**
     * A fresh view model is created with each fragment instance. readPreset and dealwithDiffient
     * both go through it, the latter for its coroutine scope.
     */
    override var viewModel = CLPadRGBWAViewModel()

    /**
     * Holds the view id of the last visible pad button for the current fixture layout: the B, W, A
     * or L button. It is null until dealwithDiffient matches a fixture type, and it keeps its old
     * value when a later type matches no branch.
     */
    var bottommostButton : Int? = null
    lateinit var dialog : CLInputDialog

    /**
     * The order matters. UIConfig sets slider ranges and placeholder texts, and updateUI later
     * overwrites them with the shared values. If the order were swapped, the placeholders would
     * hide the real state until the next refresh. bindViewModel runs last, so any callback it
     * triggers finds a fully configured view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        sliderViewDelegate()
        inputViewDelegate()
        pressActionConfig()
        updateUI()
        bindViewModel()
    }

    /**
     * Runs the base binding first, then differentSubscribe from the mvvmBase package.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * The base handling runs first, synchronously. The layout switch below is deferred, so two
     * quick calls schedule two independent updates, and each update reads the fixture type when
     * its own delay ends.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()

        // Runs on the main thread 200 ms after this call, inside viewModelScope rather than the
        // view's lifecycle. If the fragment's view no longer exists when the delay ends, nothing
        // is changed. Until then the previous channel layout stays on screen.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Because of the delay, requireView() and the fixture type below are read at the
            // moment the delay ends, not at the moment the method was called.
            delay(200)
            // Without this return, every requireView() call below would throw
            // IllegalStateException once the view is destroyed.
            if (view == null) return@launch
            // The chain below tests exact matches first. The Orion predicate is checked only when
            // none of the earlier equality tests matched. An unmatched type changes no visibility
            // and clears no channel, but still falls through to the constraint update and redraw.
            val type = CLMainManager.currentDifferentType()

            // RGB-only layout. Unused sliders are INVISIBLE, so they keep their space in the row,
            // while unused pad buttons are GONE, so the button column collapses.
            if (type == CLFixtureSelectDiffientType.AputureNovaP300C) {
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).visibility = View.INVISIBLE


                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).visibility = View.GONE

                // Each branch zeroes exactly the channels it hides, so no hidden channel keeps a
                // stale non-zero level. R, G and B are never zeroed here, and visible channels
                // keep their values.
                CLMainManager.rgbwaParam.also {
                    it.colorWNumber = 0f
                    it.colorANumber = 0f
                    it.colorCNumber = 0f
                    it.colorLNumber = 0f
                }

                // Only R, G and B buttons remain, so B is the last visible button.
                bottommostButton = R.id.pad_rgbwa_b_button
            }
            else if (type == CLFixtureSelectDiffientType.Litepanels) {
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).visibility = View.INVISIBLE


                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).visibility = View.GONE

                CLMainManager.rgbwaParam.also {
                    it.colorANumber = 0f
                    it.colorCNumber = 0f
                    it.colorLNumber = 0f
                }


                // W becomes the last visible button because A, C and L are GONE.
                bottommostButton = R.id.pad_rgbwa_w_button
            }
            else if(type == CLFixtureSelectDiffientType.Caster) {
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).visibility = View.INVISIBLE


                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).visibility = View.GONE

                CLMainManager.rgbwaParam.also {
                    it.colorANumber = 0f
                    it.colorCNumber = 0f
                    it.colorLNumber = 0f
                }


                bottommostButton = R.id.pad_rgbwa_w_button
            }
            else if(type == CLFixtureSelectDiffientType.notConnect || type == CLFixtureSelectDiffientType.Arri || type == CLFixtureSelectDiffientType.normal) {
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).visibility = View.INVISIBLE


                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).visibility = View.GONE

                CLMainManager.rgbwaParam.also {
                    it.colorCNumber = 0f
                    it.colorLNumber = 0f
                }


                bottommostButton = R.id.pad_rgbwa_a_button
            }
            else if(CLMainManager.isCurrentDifferentTypeOrion) {
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).visibility = View.GONE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).visibility = View.VISIBLE


                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).visibility = View.GONE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).visibility = View.VISIBLE
                requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).visibility = View.VISIBLE

                CLMainManager.rgbwaParam.also {
                    // W is the only channel hidden in this layout, so it is the only one reset.
                    it.colorWNumber = 0f
                }


                // L is the last visible button in this layout.
                bottommostButton = R.id.pad_rgbwa_l_button
            }



            // Runs after bottommostButton is assigned, so it sees the new layout's last button.
            updatePressViewConstraint()
            // Redraws after the zeroing above, so the sliders and labels of hidden channels also
            // read zero when they become visible again under another fixture type.
            updateUI()
        }
    }

    /**
     * Uses the implementation from CLEffectSelectDelegate, named explicitly through the super<...>
     * qualifier, and adds nothing of its own.
     */
    override fun unSelected() {
        super<CLEffectSelectDelegate>.unSelected()
    }

    /**
     * isClick is ignored. The isAdded check keeps updateUI and its requireView() calls from
     * running while the fragment is not attached. No base implementation is called.
     */
    override fun selected(isClick: Boolean) {
        if (isAdded) {
            updateUI()
        }
    }

    /**
     * Full redraw: brightness first, then all seven label pairs, then all seven slider positions.
     * It covers hidden channels too, so it works whatever layout is active. For a single channel,
     * the cheaper resetXUI helpers below do the same work for just that channel.
     */
    override fun updateUI() {
        super.updateUI()

        resetLightUI()

        resetBtnRTitle()
        resetBtnGTitle()
        resetBtnBTitle()
        resetBtnWTitle()
        resetBtnATitle()
        resetBtnCTitle()
        resetBtnLTitle()

        // Each slider is found inside its own CLVerticalSliderView. Every wrapper uses the same
        // inner id, vertical_slider, so the lookup must start from the wrapper and not from the
        // root view.
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorRNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorGNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorBNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorWNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorANumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorCNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorLNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))


    }

    /**
     * Brightness comes from CLViewModel.lightNumberValue, not from rgbwaParam. The brightness
     * label, however, is built by resetBtnLightTitle from the slider's button and rgbwaParam.
     */
    private fun resetLightUI() {
        StaticUtils.sliderSetLightNum(CLViewModel.lightNumberValue, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
        resetBtnLightTitle(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view).findViewById(R.id.vertical_btn), CLMainManager.rgbwaParam)

    }

    /**
     * After the base preset handling, the current values are saved through the view model under
     * the rgbwa colour type, with false as the second argument.
     */
    override fun readPreset() {
        super.readPreset()

        viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
    }

    /**
     * Supplies the layout that holds every view id this fragment looks up. Each id used with
     * requireView() must exist in it, or findViewById returns null and the typed access fails.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_pad_cl_rgbwa
    }

    /**
     * Sets fixed defaults. Every slider gets a range of 0 to 1000, brightness and R start at 1000,
     * and the other channels start at 0. The placeholder texts match those positions, with 1000
     * shown as 100.0% and 0 as 0.0%. updateUI replaces all of them with stored values during
     * initView.
     */
    override fun UIConfig() {
        super.UIConfig()

        // This title is set again by configureLocalizedString at the end of this method.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 1000
        // Each channel slider gets its own track colour through switchSliderColor. The brightness
        // slider keeps its default colour.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).switchSliderColor(Color.parseColor("#FF1E32"))
        // The value text appears twice: on the slider's own button ("R:" prefix) and on the pad
        // button, without a prefix. Both are later replaced by the same string from
        // sliderGetRGBWAString.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<Button>(R.id.vertical_btn).text = "R:100.0%"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "100.0%"

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).switchSliderColor(Color.parseColor("#25E29F"))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<Button>(R.id.vertical_btn).text = "G:0.0%"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "0.0%"

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).switchSliderColor(Color.parseColor("#3042FF"))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<Button>(R.id.vertical_btn).text = "B:0.0%"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "0.0%"

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).switchSliderColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<Button>(R.id.vertical_btn).text = "W:0.0%"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "0.0%"

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).switchSliderColor(Color.parseColor("#FEDB00"))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<Button>(R.id.vertical_btn).text = "A:0.0%"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "0.0%"

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).switchSliderColor(Color.parseColor("#0D9ED7"))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<Button>(R.id.vertical_btn).text = "C:0.0%"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "0.0%"

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 1000
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).switchSliderColor(Color.parseColor("#00FF00"))
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<Button>(R.id.vertical_btn).text = "L:0.0%"
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = "0.0%"
        // Sets every channel title and the press view's text from string resources. It is called
        // last, so the titles reflect the current locale.
        configureLocalizedString()


    }

    /**
     * Both controls of each channel, the slider's value button and the pad button, open the same
     * input dialog for that channel's slider view. Each uses a channel-specific title resource.
     * Views are looked up again at click time, so a listener always acts on the current view tree.
     */
    private fun valueTitleAction() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view), R.string.dialog_r)
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view), R.string.dialog_r)
        }

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view), R.string.dialog_g)
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view), R.string.dialog_g)
        }

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view), R.string.dialog_b)
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view), R.string.dialog_b)
        }

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view), R.string.dialog_w)
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view), R.string.dialog_w)
        }

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view), R.string.dialog_a)
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view), R.string.dialog_a)
        }

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view), R.string.dialog_c)
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view), R.string.dialog_c)
        }

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view), R.string.dialog_l)
        }

        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).setOnClickListener {
            dialogClickInput(requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view), R.string.dialog_l)
        }
    }

    /**
     * Formats the shared R value once per target through sliderGetRGBWAString and writes the same
     * text to the slider button and the pad button. The other six resetBtn methods follow the same
     * pattern with their own field and view ids.
     */
    fun resetBtnRTitle() {
        (requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<Button>(R.id.vertical_btn)).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorRNumber).toString()
        (requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button)).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorRNumber).toString()

    }

    /**
     * Same two-label update for G, read from colorGNumber.
     */
    fun resetBtnGTitle() {
        (requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<Button>(R.id.vertical_btn)).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorGNumber).toString()
        (requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button)).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorGNumber).toString()

    }

    /**
     * Same two-label update for B, read from colorBNumber.
     */
    fun resetBtnBTitle() {
        (requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<Button>(R.id.vertical_btn)).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorBNumber).toString()
        (requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button)).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorBNumber).toString()

    }

    /**
     * Same two-label update for W. It still runs when W is hidden, in which case the labels show
     * the zero set by dealwithDiffient.
     */
    fun resetBtnWTitle() {
        (requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<Button>(R.id.vertical_btn)).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorWNumber).toString()
        (requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button)).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorWNumber).toString()

    }

    /**
     * Same two-label update for A, read from colorANumber.
     */
    fun resetBtnATitle() {
        (requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<Button>(R.id.vertical_btn)).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorANumber).toString()
        (requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button)).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorANumber).toString()

    }

    /**
     * Same two-label update for C, read from colorCNumber.
     */
    fun resetBtnCTitle() {
        (requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<Button>(R.id.vertical_btn)).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorCNumber).toString()
        (requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button)).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorCNumber).toString()

    }

    /**
     * Same two-label update for L, read from colorLNumber.
     */
    fun resetBtnLTitle() {
        (requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<Button>(R.id.vertical_btn)).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorLNumber).toString()
        (requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button)).findViewById<TextView>(R.id.pad_theme_double_value_txt).text = StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorLNumber).toString()
    }

    /**
     * Single-channel refresh: the label pair first, then the slider position, both from
     * colorRNumber. Nothing is written back to rgbwaParam, so the value must already be stored
     * before this is called.
     */
    fun resetRUI() {
        resetBtnRTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorRNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
    }

    /**
     * Single-channel refresh for G: labels, then slider, from colorGNumber.
     */
    fun resetGUI() {
        resetBtnGTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorGNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
    }

    /**
     * Single-channel refresh for B: labels, then slider, from colorBNumber.
     */
    fun resetBUI() {
        resetBtnBTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorBNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
    }

    /**
     * Single-channel refresh for W. It draws the stored value even when the current layout hides
     * W.
     */
    fun resetWUI() {
        resetBtnWTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorWNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))

    }

    /**
     * Single-channel refresh for A: labels, then slider, from colorANumber.
     */
    fun resetAUI() {
        resetBtnATitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorANumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
    }

    /**
     * Single-channel refresh for C: labels, then slider, from colorCNumber.
     */
    fun resetCUI() {
        resetBtnCTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorCNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))

    }

    /**
     * Single-channel refresh for L: labels, then slider, from colorLNumber.
     */
    fun resetLUI() {
        resetBtnLTitle()
        StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorLNumber, requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider))
    }

    /**
     * Only titles are set here, never value texts, so calling this again after a locale change
     * leaves the percentages as they are. The light title is read through resources, and the
     * channel titles through requireContext().
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_light_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.name_light)

        // Each pad button and its matching slider get the same string resource, so the two
        // controls of a channel always show the same name.
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_r_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = requireContext().getString(R.string.single_red)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_g_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = requireContext().getString(R.string.single_green)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_b_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = requireContext().getString(R.string.single_blue)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_w_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = requireContext().getString(R.string.single_white)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_a_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = requireContext().getString(R.string.single_amber)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_c_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = requireContext().getString(R.string.single_cyan)
        requireView().findViewById<CLIPadThemeDoubleTitleButtonView>(R.id.pad_rgbwa_l_button).findViewById<TextView>(R.id.pad_theme_double_title_txt).text = requireContext().getString(R.string.single_lime)

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_r_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = requireContext().getString(R.string.single_red)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_g_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = requireContext().getString(R.string.single_green)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_b_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = requireContext().getString(R.string.single_blue)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_w_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = requireContext().getString(R.string.single_white)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_a_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = requireContext().getString(R.string.single_amber)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_c_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = requireContext().getString(R.string.single_cyan)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_rgbwa_l_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = requireContext().getString(R.string.single_lime)

        // The press view sets its own localized texts. It is reached only through this call.
        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.pad_rgbwa_press_view).configureLocalizedString()
    }

}
