/*
 * Shows a light-level slider and seven channel sliders (R, G, B, W, A, C, L), each paired with a
 * value button, and keeps them in step with the shared CLMainManager.rgbwaParam. onActivityCreated
 * builds the screen in a fixed order: it sets up the sliders and their default labels, attaches
 * listeners, copies the stored values over those defaults with updateUI, and binds the view model
 * last. The per-channel reset methods refresh one label and slider, while updateUI and selected
 * refresh them all. Two constraint transitions move the A slider and the press view between two
 * arrangements, and dealwithDiffient picks wifi or BLE specific UI from
 * CLMainManager.operationType.
 */
package com.selrovel.fragment.Phone.RGBWA

import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionManager
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.selrovel.R
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetRGBWAString
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.utils.static_utils.sliderSetRGBWANum
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView
import com.selrovel.widget.Combination.CustomNoTitleSliderButtonView
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

/**
 * Every view lookup here goes through requireView(), so each method must run only while the
 * fragment's view exists; otherwise requireView() throws IllegalStateException.
 */
class CLRGBWAFragment: CLBaseFragment<CLRGBWAViewModel>(), CLEffectSelectDelegate {

    /**
     * Constructed directly with the fragment, so each fragment instance owns its own
     * CLRGBWAViewModel object.
     */
    override var viewModel: CLRGBWAViewModel = CLRGBWAViewModel()

    /**
     * Not assigned anywhere in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: CLInputDialog

    override fun layoutId(): Int {
        return R.layout.fragment_rgbwa
    }

    /**
     * Left empty because setup runs in onActivityCreated, where requireView() can reach the
     * inflated layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The order matters: UIConfig writes hard-coded maxima, colours and labels, the listener
     * setups attach handlers, and updateUI must come after UIConfig so the stored channel values
     * overwrite the defaults instead of being overwritten by them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        sliderViewDelegate()
        inputViewDelegate()
        pressActionConfig()
        updateUI()
        // Subscriptions are bound only after the views hold their stored values.
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        // Only the wifi operation type gets wifiUIDifferent; every other value, not just BLE,
        // falls through to bleUIDifferent.
        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
            wifiUIDifferent()
        } else {
            bleUIDifferent()
        }
    }

    /**
     * Syncs the light slider from CLViewModel.lightNumberValue, which is read from the class
     * itself rather than from this fragment's viewModel, and builds its button text from
     * CLMainManager.rgbwaParam.
     */
    private fun resetLightUI() {
        val lightNum = CLViewModel.lightNumberValue
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetLightNum(lightNum, this)
        }
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).apply {
            resetBtnLightTitle(this, CLMainManager.rgbwaParam)
        }
    }

    /**
     * Refreshes the light slider first, then all seven channel labels, then all seven slider
     * positions, always from CLMainManager.rgbwaParam, so whatever the user last touched on screen
     * is replaced by the stored state.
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
        // sliderSetRGBWANum converts each stored channel number into the progress of a SeekBar
        // whose max UIConfig set to 1000.
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorRNumber, this)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorGNumber, this)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorBNumber, this)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorWNumber, this)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorANumber, this)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorCNumber, this)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorLNumber, this)
        }
    }

    /**
     * Gives every slider a max of 1000. Only the light and R sliders start at full progress (1000
     * of 1000, labelled "R:100.0%"); the other six start at 0 with "0.0%" labels, so the default
     * text agrees with the default progress until updateUI replaces both.
     */
    override fun UIConfig() {
        super.UIConfig()
        // The light slider's title comes from a string resource, and its button text is left for
        // resetLightUI to fill in.
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).setText(
            resources.getString(R.string.name_light))

        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<SeekBar>(R.id.slider).apply {
            max = 1000
            progress = 1000
        }

        // switchSliderColor gives each channel slider its own colour, parsed from a hex string by
        // Color.parseColor; an invalid string would throw IllegalArgumentException.
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).switchSliderColor(Color.parseColor("#FF1E32"))
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<Button>(R.id.button).setText("R:100.0%")

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<SeekBar>(R.id.slider).apply {
            max = 1000
            progress = 0
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).switchSliderColor(Color.parseColor("#25E29F"))
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<Button>(R.id.button).setText("G:0.0%")

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<SeekBar>(R.id.slider).apply {
            max = 1000
            progress = 0
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).switchSliderColor(Color.parseColor("#3042FF"))
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<Button>(R.id.button).setText("B:0.0%")

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<SeekBar>(R.id.slider).apply {
            max = 1000
            progress = 0
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).switchSliderColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<Button>(R.id.button).setText("W:0.0%")

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<SeekBar>(R.id.slider).apply {
            max = 1000
            progress = 0
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).switchSliderColor(Color.parseColor("#FEDB00"))
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<Button>(R.id.button).setText("A:0.0%")

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<SeekBar>(R.id.slider).apply {
            max = 1000
            progress = 0
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).switchSliderColor(Color.parseColor("#0D9ED7"))
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<Button>(R.id.button).setText("C:0.0%")

        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<SeekBar>(R.id.slider).apply {
            max = 1000
            progress = 0
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).switchSliderColor(Color.parseColor("#00FF00"))
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<Button>(R.id.button).setText("L:0.0%")
    }

    /**
     * Each channel's value button opens dialogClickInput with that channel's slider view and its
     * own dialog string resource. The slider is looked up again when the click happens, not
     * captured when the listener is attached.
     */
    private fun valueTitleAction() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val slider = requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider)
            dialogClickInput(slider, R.string.dialog_r)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val slider = requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider)
            dialogClickInput(slider, R.string.dialog_g)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val slider = requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider)
            dialogClickInput(slider, R.string.dialog_b)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val slider = requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider)
            dialogClickInput(slider, R.string.dialog_w)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val slider = requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider)
            dialogClickInput(slider, R.string.dialog_a)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val slider = requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider)
            dialogClickInput(slider, R.string.dialog_c)
        }
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<Button>(R.id.button).setOnClickListener {
            val slider = requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider)
            dialogClickInput(slider, R.string.dialog_l)
        }
    }

    /**
     * Each title is the channel letter, a colon and the text sliderGetRGBWAString makes from the
     * stored channel number. The seven resetBtn methods differ only in slider id, letter and
     * rgbwaParam field, so any change to one should be made to all seven.
     */
    fun resetBtnRTitle() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<Button>(R.id.button).apply {
            this.setText("R:${StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorRNumber)}")
        }
    }

    fun resetBtnGTitle() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<Button>(R.id.button).apply {
            this.setText("G:${StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorGNumber)}")
        }
    }

    fun resetBtnBTitle() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<Button>(R.id.button).apply {
            this.setText("B:${StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorBNumber)}")
        }
    }

    fun resetBtnWTitle() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<Button>(R.id.button).apply {
            this.setText("W:${StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorWNumber)}")
        }
    }

    fun resetBtnATitle() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<Button>(R.id.button).apply {
            this.setText("A:${StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorANumber)}")
        }
    }

    fun resetBtnCTitle() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<Button>(R.id.button).apply {
            this.setText("C:${StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorCNumber)}")
        }
    }

    fun resetBtnLTitle() {
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<Button>(R.id.button).apply {
            this.setText("L:${StaticUtils.sliderGetRGBWAString(CLMainManager.rgbwaParam.colorLNumber)}")
        }
    }

    /**
     * Refreshes only the R label and slider from rgbwaParam. Use it when a single channel changes;
     * updateUI redoes all eight controls.
     */
    fun resetRUI() {
        resetBtnRTitle()
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorRNumber, this)
        }
    }

    /**
     * Same pattern as resetRUI for the G channel.
     */
    fun resetGUI() {
        resetBtnGTitle()
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorGNumber, this)
        }
    }

    /**
     * Same pattern as resetRUI for the B channel.
     */
    fun resetBUI() {
        resetBtnBTitle()
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorBNumber, this)
        }
    }

    /**
     * Same pattern as resetRUI for the W channel.
     */
    fun resetWUI() {
        resetBtnWTitle()
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorWNumber, this)
        }
    }

    /**
     * Same pattern as resetRUI for the A channel.
     */
    fun resetAUI() {
        resetBtnATitle()
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorANumber, this)
        }
    }

    /**
     * Same pattern as resetRUI for the C channel.
     */
    fun resetCUI() {
        resetBtnCTitle()
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorCNumber, this)
        }
    }

    /**
     * Same pattern as resetRUI for the L channel.
     */
    fun resetLUI() {
        resetBtnLTitle()
        requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<SeekBar>(R.id.slider).apply {
            StaticUtils.sliderSetRGBWANum(CLMainManager.rgbwaParam.colorLNumber, this)
        }
    }

    /**
     * Clones the root layout's current constraints so that all other constraints are kept. It then
     * re-anchors the A slider's top to the bottom of the B slider with a 48 dp margin and the
     * press view's top to the bottom of the L slider with a 24 dp margin. The clear before each
     * connect removes the old top anchor first.
     */
    fun transToOrion() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        constraintSet.clear(com.pww.R.id.a_slider, ConstraintSet.TOP)
        constraintSet.connect(com.pww.R.id.a_slider, ConstraintSet.TOP, com.pww.R.id.b_slider, ConstraintSet.BOTTOM, StaticUtils.dp2px(48))
        constraintSet.clear(com.pww.R.id.rgbwa_press_view, ConstraintSet.TOP)
        constraintSet.connect(com.pww.R.id.rgbwa_press_view, ConstraintSet.TOP, com.pww.R.id.l_slider, ConstraintSet.BOTTOM, StaticUtils.dp2px(24))
        // beginDelayedTransition has to be called before applyTo so the constraint change
        // animates; called afterwards, the views would jump to their new positions.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
    }

    /**
     * Undoes transToOrion: the A slider goes back under the W slider (48 dp) and the press view
     * under the A slider (24 dp), with the same clone, clear, connect and animate steps.
     */
    fun transToNormal() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        constraintSet.clear(com.pww.R.id.a_slider, ConstraintSet.TOP)
        constraintSet.connect(com.pww.R.id.a_slider, ConstraintSet.TOP, com.pww.R.id.w_slider, ConstraintSet.BOTTOM, StaticUtils.dp2px(48))
        constraintSet.clear(com.pww.R.id.rgbwa_press_view, ConstraintSet.TOP)
        constraintSet.connect(com.pww.R.id.rgbwa_press_view, ConstraintSet.TOP, com.pww.R.id.a_slider, ConstraintSet.BOTTOM, StaticUtils.dp2px(24))
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
    }

    override fun unSelected() {
    }

    /**
     * isClick is ignored. If the fragment is not attached, this returns without touching any view;
     * otherwise it refreshes every control from the stored parameters.
     */
    override fun selected(isClick: Boolean) {
        if (!isAdded)
            return
        updateUI()
    }

    /**
     * Only the press view is told to re-localize; the slider titles and value labels are not
     * refreshed here.
     */
    override fun configureLocalizedString() {
        requireView().findViewById<CLCustomManuallyPressAnimationView>(R.id.rgbwa_press_view).configureLocalizedString()
    }

    /**
     * The base class runs first, then the current parameters are saved under the rgbwa colour type
     * with a false flag.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.saveParamToLocation(ColorActivityType.rgbwa, false)
    }
}
