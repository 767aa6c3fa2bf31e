/*
 * Shows a light-level slider and seven colour-channel sliders (R, G, B, W, A, C, L), keeps them in
 * step with the shared values in CLFixtureManager.rgbwaParam and CLViewModel, and passes every
 * change to the view model's saveParamToLocation. Setup runs in a fixed order. UIConfig sets
 * slider ranges and default labels and builds two ConstraintSets, valueTitleAction attaches the
 * click and drag listeners, updateUI copies the stored values into the widgets, and bindViewModel
 * starts observing the fixture type. Each fixture-type change shows only the channels that type
 * uses, zeroes the hidden ones in the shared params, switches between the two layouts and
 * refreshes. A value is set either by dragging, which writes only on user-driven progress, or by
 * typing a number into a CLInputDialog; the typed number is multiplied by ten to fit the 0..1000
 * slider range.
 */
package com.selrovel.fragment.RGBWA

import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderGetRGBWANum
import com.selrovel.utils.static_utils.sliderGetRGBWAString
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.utils.static_utils.sliderSetRGBWANum
import com.selrovel.widget.CustomNoTitleSliderButtonView
import com.selrovel.widget.CustomSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

/**
 * Implements CLEffectSelectDelegate so that selected() can refresh the widgets. All channel state
 * lives in CLFixtureManager.rgbwaParam rather than in this fragment, so the sliders and labels
 * only display that shared state.
 */
class CLRGBWAFragment : CLBaseFragment<CLRGBWAViewModel>(), CLEffectSelectDelegate {
    /**
     * Created together with the fragment; every save in this class goes through it with
     * ColorActivityType.rgbwa.
     */
    override var viewModel: CLRGBWAViewModel = CLRGBWAViewModel()
    /**
     * Replaced on every button tap. The confirm listeners read this field when the button is
     * pressed, so they act on the dialog most recently assigned here.
     */
    lateinit var dialog: CLInputDialog
    /**
     * Snapshot of the layout as inflated, taken in UIConfig before any other constraint set is
     * applied; transToNormal restores it.
     */
    lateinit var constraintSetNormal: ConstraintSet
    /**
     * Loaded from the separate fragment_rgbwa_orion layout in UIConfig. Both sets are lateinit, so
     * transToOrion and transToNormal must not run before UIConfig has run.
     */
    lateinit var constraintSetOrion: ConstraintSet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates layoutId(), so the layout resource is named in one place.
        return inflater.inflate(layoutId(), null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig must come first: it sets every slider's max to 1000 and creates the
        // ConstraintSets that the observer in bindViewModel uses. Its default progress values and
        // labels are then overwritten by updateUI.
        UIConfig()
        // Listeners are attached before updateUI sets progress. This does no harm because progress
        // set from code arrives with fromUser false, and the listeners ignore it.
        valueTitleAction()
        updateUI()
        // Observing last means the first fixture-type delivery finds the views configured, the
        // listeners attached and both constraint sets ready.
        bindViewModel()
    }

    /**
     * Left empty; all view setup happens in onActivityCreated, once requireView() has a view to
     * return.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_rgbwa
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Each fixture type makes a fixed set of the seven channel sliders visible. Hidden
        // channels are set to 0 in the shared params, so a value left over from another type is
        // not saved along with this one. Hidden sliders use INVISIBLE, so they keep their space,
        // and the layout differences come from the ConstraintSet applied afterwards.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner, Observer {type ->
            when(type) {
                // Only R, G and B are used here: W, A, C and L are hidden and zeroed, and the
                // normal layout is restored.
                CLFixtureSelectDiffientType.AputureNovaP300C -> {
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).visibility = View.INVISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).visibility = View.INVISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).visibility = View.INVISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).visibility = View.INVISIBLE

                    CLFixtureManager.rgbwaParam.colorWNumber = 0F
                    CLFixtureManager.rgbwaParam.colorANumber = 0F
                    CLFixtureManager.rgbwaParam.colorCNumber = 0F
                    CLFixtureManager.rgbwaParam.colorLNumber = 0F

                    // Restores the inflated layout, undoing any earlier switch to
                    // constraintSetOrion.
                    transToNormal()
                }
                // R, G, B and W are used; A, C and L are hidden and zeroed.
                CLFixtureSelectDiffientType.Litepanels -> {
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).visibility = View.INVISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).visibility = View.INVISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).visibility = View.INVISIBLE

                    CLFixtureManager.rgbwaParam.colorANumber = 0F
                    CLFixtureManager.rgbwaParam.colorCNumber = 0F
                    CLFixtureManager.rgbwaParam.colorLNumber = 0F
                    transToNormal()
                }
                // Two types share this case. R, G, B, W and A stay visible, and only C and L are
                // hidden and zeroed.
                CLFixtureSelectDiffientType.Arri, CLFixtureSelectDiffientType.normal -> {
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).visibility = View.INVISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).visibility = View.INVISIBLE

                    CLFixtureManager.rgbwaParam.colorCNumber = 0F
                    CLFixtureManager.rgbwaParam.colorLNumber = 0F
                    transToNormal()
                }
                // Two types share this case. It is the only case that shows C and L and the only
                // one that applies constraintSetOrion; W is hidden and is the only channel zeroed.
                CLFixtureSelectDiffientType.Orion, CLFixtureSelectDiffientType.OrionFS -> {
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).visibility = View.INVISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).visibility = View.VISIBLE
                    requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).visibility = View.VISIBLE

                    CLFixtureManager.rgbwaParam.colorWNumber = 0F
                    transToOrion()
                }
            }
            // Runs after every branch, so labels and slider positions reflect any values just
            // zeroed. A type not named in the when changes no visibility or layout but still
            // triggers the refresh.
            updateUI()
        })
    }

    /**
     * Moves the light slider to CLViewModel.lightNumberValue and rewrites the light button's title
     * from rgbwaParam through resetBtnLightTitle. It looks up the nested slider and button inside
     * the CustomSliderButtonView wrapper on each call.
     */
    private fun resetLightUI() {
        sliderSetLightNum(StaticUtils,
            CLViewModel.lightNumberValue,
            this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById(R.id.slider)
        )

        resetBtnLightTitle(
            this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById(R.id.button),
            CLFixtureManager.rgbwaParam
        )
    }

    /**
     * Pushes every stored value into the widgets: first the light slider, then a letter-prefixed
     * label and a slider position for each of the seven channels, hidden ones included. Progress
     * set here reaches the listeners with fromUser false, so a refresh never writes back to
     * rgbwaParam and never triggers a save.
     */
    override fun updateUI() {
        super.updateUI()
        resetLightUI()

        // Labels come from sliderGetRGBWAString, the same formatter the drag listeners use, so
        // typed, dragged and refreshed values display alike.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<Button>(R.id.button).text = "R:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorRNumber)
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<Button>(R.id.button).text = "G:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorGNumber)
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<Button>(R.id.button).text = "B:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorBNumber)
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<Button>(R.id.button).text = "W:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorWNumber)
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<Button>(R.id.button).text = "A:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorANumber)
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<Button>(R.id.button).text = "C:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorCNumber)
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<Button>(R.id.button).text = "L:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorLNumber)

        // sliderSetRGBWANum maps each stored channel value back onto the 0..1000 slider, the
        // inverse direction of sliderGetRGBWANum in the listeners.
        sliderSetRGBWANum(StaticUtils,
            CLFixtureManager.rgbwaParam.colorRNumber,
            this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById(R.id.slider))
        sliderSetRGBWANum(StaticUtils,
            CLFixtureManager.rgbwaParam.colorGNumber,
            this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById(R.id.slider))
        sliderSetRGBWANum(StaticUtils,
            CLFixtureManager.rgbwaParam.colorBNumber,
            this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById(R.id.slider))
        sliderSetRGBWANum(StaticUtils,
            CLFixtureManager.rgbwaParam.colorWNumber,
            this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById(R.id.slider))
        sliderSetRGBWANum(StaticUtils,
            CLFixtureManager.rgbwaParam.colorANumber,
            this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById(R.id.slider))
        sliderSetRGBWANum(StaticUtils,
            CLFixtureManager.rgbwaParam.colorCNumber,
            this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById(R.id.slider))
        sliderSetRGBWANum(StaticUtils,
            CLFixtureManager.rgbwaParam.colorLNumber,
            this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById(R.id.slider))
    }

    /**
     * Sets fixed ranges, starting positions, track colours and labels. The defaults show R at full
     * and every other channel at zero, and updateUI replaces them with the stored values straight
     * after.
     */
    override fun UIConfig() {
        super.UIConfig()
        //light
        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<TextView>(R.id.main_title_txt).text =resources.getString(R.string.name_light)
        // A range of 0..1000 gives one slider step per tenth of a typed value, which matches the
        // ×10 scaling in both input dialogs.
        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        //RGBWA
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<SeekBar>(R.id.slider).progress = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).switchSliderColor(Color.parseColor("#FF1E32"))
        // These literal labels are not derived from rgbwaParam and only last until updateUI
        // rewrites them.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<Button>(R.id.button).text = "R:100.0%"

        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<SeekBar>(R.id.slider).progress = 0
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).switchSliderColor(Color.parseColor("#25E29F"))
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<Button>(R.id.button).text = "G:0.0%"

        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<SeekBar>(R.id.slider).progress = 0
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).switchSliderColor(Color.parseColor("#3042FF"))
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<Button>(R.id.button).text = "B:0.0%"

        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<SeekBar>(R.id.slider).progress = 0
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).switchSliderColor(Color.parseColor("#FFFFFF"))
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<Button>(R.id.button).text = "W:0.0%"

        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<SeekBar>(R.id.slider).progress = 0
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).switchSliderColor(Color.parseColor("#FEDB00"))
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<Button>(R.id.button).text = "A:0.0%"

        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<SeekBar>(R.id.slider).progress = 0
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).switchSliderColor(Color.parseColor("#0D9ED7"))
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<Button>(R.id.button).text = "C:0.0%"

        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<SeekBar>(R.id.slider).max = 1000
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<SeekBar>(R.id.slider).progress = 0
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).switchSliderColor(Color.parseColor("#00FF00"))
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<Button>(R.id.button).text = "L:0.0%"

        // constraintSetNormal clones the live layout here, before any transition has run, so it
        // records the inflated positions. Calling UIConfig again after transToOrion would capture
        // the other layout's positions instead.
        constraintSetNormal = ConstraintSet()
        constraintSetOrion = ConstraintSet()
        constraintSetNormal.clone(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        // clone(context, layoutId) reads only the constraints from the resource. Its view ids must
        // match the views in root_view_group for applyTo to reposition them.
        constraintSetOrion.clone(context, R.layout.fragment_rgbwa_orion)
    }

    /**
     * Wires every input path: the light button and light slider, then, for each channel, a button
     * that opens a typed-value dialog and a seek bar that writes while dragging.
     */
    private fun valueTitleAction() {
        // On confirm, empty text does nothing and leaves the dialog open. Otherwise the trimmed
        // text is multiplied by 10 and truncated, so '37.56' gives 375, and only results in
        // 0..1000 are accepted.
        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button).setOnClickListener {
            dialog = CLInputDialog(
                requireContext(),
                R.style.loading_dialog,
                requireContext().getString(R.string.name_light),
                requireContext().getString(R.string.enter_value),
                sliderLightInputType(StaticUtils),
                View.OnClickListener { v: View ->
                    if (dialog.editTxt.text != null && dialog.editTxt.text!!.isNotEmpty()) {

                        val center = (dialog.editTxt.text.toString().trim().toFloat()*10).toInt()
                        // A result outside 0..1000 shows the error HUD and leaves the dialog open
                        // so the user can correct the entry.
                        if (center in 0..1000) {
                            // Only the LiveData is set and saved here; this listener does not move
                            // the light slider or rewrite its title.
                            CLViewModel.lightNumber.value = sliderGetLightNum(StaticUtils, center)
                            // Saves with isCheckSame true, as the light slider does, whereas every
                            // channel save in this class passes false.
                            viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = true)
                            // Closes the keyboard through the confirm button's view before
                            // dismissing the dialog.
                            v.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                            return@OnClickListener
                        }
                    }
                }
            )
            dialog.show()
        }
        this.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // On each user-driven step this writes the light number, saves with isSendCurrentValue
            // false, refreshes the button title and then calls lightSliderToZero. Unlike the
            // channel sliders, this slider has no extra save when the drag ends.
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                //需要用户点击后才有效
                if (fromUser) {
                    // sliderGetLightNum maps slider progress to the light value. The dialog path
                    // passes its scaled input to the same function, so typing 50 gives the same
                    // result as dragging to 500.
                    CLViewModel.lightNumber.value = sliderGetLightNum(StaticUtils, progress)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = true, isSendCurrentValue = false)
                    resetBtnLightTitle(this@CLRGBWAFragment.requireView().findViewById<CustomSliderButtonView>(R.id.light_slider).findViewById(R.id.button), CLFixtureManager.rgbwaParam)
                    viewModel.lightSliderToZero(ColorActivityType.rgbwa)
                }
            }
            override fun onStartTrackingTouch(seek: SeekBar) {
            }
            override fun onStopTrackingTouch(seek: SeekBar) {
            }
        })

        //RGBWA
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<Button>(R.id.button).setOnClickListener{ v: View ->
            this.dialogClickInput(this.requireView().findViewById(R.id.r_slider), R.string.dialog_r)
        }
        // Each channel button opens the shared input dialog with its own title. dialogClickInput
        // later works out which channel to write by comparing the slider view it receives.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<Button>(R.id.button).setOnClickListener{ v: View ->
            this.dialogClickInput(this.requireView().findViewById(R.id.g_slider), R.string.dialog_g)
        }
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<Button>(R.id.button).setOnClickListener{ v: View ->
            this.dialogClickInput(this.requireView().findViewById(R.id.b_slider), R.string.dialog_b)
        }
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<Button>(R.id.button).setOnClickListener{ v: View ->
            this.dialogClickInput(this.requireView().findViewById(R.id.w_slider), R.string.dialog_w)
        }
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<Button>(R.id.button).setOnClickListener{ v: View ->
            this.dialogClickInput(this.requireView().findViewById(R.id.a_slider), R.string.dialog_a)
        }
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<Button>(R.id.button).setOnClickListener{ v: View ->
            this.dialogClickInput(this.requireView().findViewById(R.id.c_slider), R.string.dialog_c)
        }
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<Button>(R.id.button).setOnClickListener{ v: View ->
            this.dialogClickInput(this.requireView().findViewById(R.id.l_slider), R.string.dialog_l)
        }

        // Each channel slider follows the same two-step pattern. User-driven progress updates the
        // param and label and saves with isSendCurrentValue false; releasing the thumb saves again
        // without that argument, leaving it at its default. Progress set from code by updateUI or
        // by the dialog has fromUser false, so this handler does not re-enter.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // sliderGetRGBWANum converts the 0..1000 progress into the stored channel
                    // value; the dialog path uses the same conversion.
                    CLFixtureManager.rgbwaParam.colorRNumber = sliderGetRGBWANum(StaticUtils, progress)
                    this@CLRGBWAFragment.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider).findViewById<Button>(R.id.button).text = "R:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorRNumber)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false, isSendCurrentValue = false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Fires once per drag, after the last onProgressChanged, so the final value is saved
            // once more after the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
            }
        })

        // Same pattern as R, writing colorGNumber and the G label.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.rgbwaParam.colorGNumber = sliderGetRGBWANum(StaticUtils, progress)
                    this@CLRGBWAFragment.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider).findViewById<Button>(R.id.button).text = "G:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorGNumber)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false, isSendCurrentValue = false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
            }
        })

        // Same pattern as R, writing colorBNumber and the B label.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.rgbwaParam.colorBNumber = sliderGetRGBWANum(StaticUtils, progress)
                    this@CLRGBWAFragment.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider).findViewById<Button>(R.id.button).text = "B:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorBNumber)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false, isSendCurrentValue = false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
            }
        })

        // Same pattern as R, writing colorWNumber. This slider stays attached while hidden, but an
        // invisible view receives no touches.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.rgbwaParam.colorWNumber = sliderGetRGBWANum(StaticUtils, progress)
                    this@CLRGBWAFragment.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider).findViewById<Button>(R.id.button).text = "W:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorWNumber)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false, isSendCurrentValue = false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
            }
        })

        // Same pattern as R, writing colorANumber and the A label.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.rgbwaParam.colorANumber = sliderGetRGBWANum(StaticUtils, progress)
                    this@CLRGBWAFragment.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider).findViewById<Button>(R.id.button).text = "A:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorANumber)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false, isSendCurrentValue = false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
            }
        })

        // Same pattern as R, writing colorCNumber and the C label.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.rgbwaParam.colorCNumber = sliderGetRGBWANum(StaticUtils, progress)
                    this@CLRGBWAFragment.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider).findViewById<Button>(R.id.button).text = "C:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorCNumber)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false, isSendCurrentValue = false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
            }
        })

        // Same pattern as R, writing colorLNumber and the L label.
        this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.rgbwaParam.colorLNumber = sliderGetRGBWANum(StaticUtils, progress)
                    this@CLRGBWAFragment.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider).findViewById<Button>(R.id.button).text = "L:"+sliderGetRGBWAString(StaticUtils, CLFixtureManager.rgbwaParam.colorLNumber)
                    viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false, isSendCurrentValue = false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
            }
        })

    }

    /**
     * beginDelayedTransition must come before applyTo: it records the current bounds, so the
     * constraint changes applied in the same frame are animated.
     */
    fun transToOrion() {
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.root_view_group))
        constraintSetOrion.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
    }

    /**
     * Restores the snapshot taken in UIConfig, with the same animated transition.
     */
    fun transToNormal() {
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
        constraintSetNormal.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_view_group))
    }

    /**
     * Opens a numeric-entry dialog for one channel slider. On confirm it parses the text, scales
     * it by 10 and checks the range, then moves the slider and writes the matching rgbwaParam
     * field before saving and refreshing.
     */
    fun dialogClickInput(
        slider: CustomNoTitleSliderButtonView,
        title: Int) {

        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(title),
            requireContext().getString(R.string.enter_value),
            8194,
            View.OnClickListener { v: View ->
                if (dialog.editTxt.text != null && dialog.editTxt!!.text!!.isNotEmpty()) {

                    // Unparsable text becomes -1, which scales to -10 and falls into the error
                    // branch. Truncation is toward zero, so '45.67' gives 456 and '-0.05' gives 0,
                    // which is accepted.
                    val center = ((dialog.editTxt.text.toString().trim().toFloatOrNull() ?: -1F)*10).toInt()
                    if (center in 0..1000) {
                        // Progress set from code reports fromUser false, so the slider's own
                        // listener neither writes nor saves; this method does both itself.
                        slider.findViewById<SeekBar>(R.id.slider).progress = center
                        // The channel is found by comparing the passed view with each slider by
                        // reference, since View does not override equals. If none matches, no
                        // field is written, but the save and updateUI below still run, and
                        // updateUI moves the slider back to its stored value.
                        val num = sliderGetRGBWANum(StaticUtils, center)

                        //更新data
                        if (slider == this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.r_slider)) {
                            CLFixtureManager.rgbwaParam.colorRNumber = num
                        } else if (
                            slider == this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.g_slider)) {
                                CLFixtureManager.rgbwaParam.colorGNumber = num
                        } else if (
                            slider == this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.b_slider)) {
                            CLFixtureManager.rgbwaParam.colorBNumber = num
                        } else if (
                            slider == this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.w_slider)) {
                            CLFixtureManager.rgbwaParam.colorWNumber = num
                        } else if (
                            slider == this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.a_slider)) {
                            CLFixtureManager.rgbwaParam.colorANumber = num
                        } else if (
                            slider == this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.c_slider)) {
                            CLFixtureManager.rgbwaParam.colorCNumber = num
                        } else if (
                            slider == this.requireView().findViewById<CustomNoTitleSliderButtonView>(R.id.l_slider)) {
                            CLFixtureManager.rgbwaParam.colorLNumber = num
                        }

                        // Saves with isCheckSame false; updateUI then rewrites every label,
                        // including this channel's, which the code above did not set.
                        viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
                        updateUI()
                        // Closes the keyboard through the confirm button's view before dismissing
                        // the dialog.
                        v.CloseKeyboard()
                        dialog.dismiss()
                    } else {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        return@OnClickListener
                    }
                }
            }
        )
        dialog.show()
    }

    /**
     * isClick is not used; every selection refreshes all widgets from the shared params.
     */
    override fun selected(isClick: Boolean) {
        this.updateUI()
    }

    /**
     * After the base class handles the preset, the rgbwa params are saved once with isCheckSame
     * false.
     */
    override fun readPreset() {
        super.readPreset()
        viewModel.saveParamToLocation(ColorActivityType.rgbwa, isCheckSame = false)
    }

    override fun configureLocalizedString() {

    }

    fun saveToList(): String {
        return ""
    }

    fun readFromList(codeList: Array<String?>) {

    }

}
