/*
 * Base fragment for effect screens that hosts a shared pair of light and speed slider widgets and
 * lets subclasses add their own layout inside the same container. The lifecycle runs in this
 * order: onAttach stores the host activity, onViewCreated builds the view through initView and
 * then registers with EventBus, and onDestroyView unregisters and cancels any flow collectors.
 * User input from the sliders or the input dialogs is written either to the shared CLViewModel
 * light value or to the current effect param from CLFixtureManager (its speedNumber, or cct and gm
 * on its subParam), and is then saved through viewModel.saveEffectParam. Every widget helper finds
 * the widgets with requireView, so it only works once the view exists and contains light_slider
 * and speed_slider.
 */
package com.selrovel.fragment.Effect.SubParent

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.model.CLBluetoothParam
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLEventBusSetupReloadGroup
import com.selrovel.model.LanguageChange
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.CustomNoBottomTitleSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Generic over the view model type so each effect screen supplies its own CLViewModel subclass
 * while sharing the slider, dialog and event handling here.
 */
abstract class EffectParentFragment<VM : CLViewModel> : Fragment() {

    /**
     * Supplied by each subclass; bindViewModel and every save path read it, so it must be set
     * before the view is created.
     */
    abstract var viewModel: VM
    /**
     * One field is reused by every input dialog. Each click handler reads dialog.editTxt from this
     * field at click time, which is the dialog it was just assigned to.
     */
    lateinit var dialog: CLInputDialog
    /**
     * Assigned only by initContentView; it holds the subclass layout and stays null when that
     * method is not used.
     */
    var parentLinearLayout: LinearLayout? = null
    /**
     * Collectors launched here run on Dispatchers.Main until onDestroyView cancels them; each new
     * view binds them again.
     */
    private val basicCoroutineScope = CoroutineScope(CoroutineName("basicCoroutineScope"))
    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity throws
     * ClassCastException there.
     */
    lateinit var activity: AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Default inflation gives the shared container with nothing added to content_Layout;
        // initContentView is the path that adds a subclass layout.
        return inflater.inflate(R.layout.fragment_effect_parent, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Uses cancelChildren rather than cancel so the scope stays usable and bindViewModel can
        // launch collectors again for the next view.
        basicCoroutineScope.coroutineContext.cancelChildren()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        // Registered only after initView, so a LanguageChange event always finds the view built.
        // The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread; since it touches
     * views, LanguageChange must be posted from the main thread.
     */
    @Subscribe
    fun handleLanguage(languageChange: LanguageChange) {
        configureLocalizedString()
    }

    /**
     * Runs before EventBus registration; the default does nothing.
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * Resets the color mode of all groups and fixtures first, then posts reload events so the
     * group and fixture lists rebuild from that reset state.
     */
    open fun updateUI(bluetoothParam: CLBluetoothParam) {
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
        EventBus.getDefault().post(CLEventBusSetupReloadGroup())
        EventBus.getDefault().post(CLEventBusSetupReloadFixture())
    }

    /**
     * Posts the same reload events as updateUI but does not reset color modes, then redraws the
     * light and speed widgets from the current values; the view must exist.
     */
    open fun updateSubEffectUI(bluetoothParam: CLBluetoothParam) {
        EventBus.getDefault().post(CLEventBusSetupReloadGroup())
        EventBus.getDefault().post(CLEventBusSetupReloadFixture())

        this.resetLightUI()
        this.resetSpeedUI()
    }

    /**
     * Redraws only when the current effect param has a subParam whose effectType equals the
     * argument; for example, a screen passing its own type ignores a subParam that belongs to
     * another effect.
     */
    fun shouldUpdateSubEffectUI(effectType: EffectType) {
        CLFixtureManager.getEffectParam()?.let {
            val subParam = it.subParam
            if (subParam != null && subParam.effectType == effectType) {

                updateSubEffectUI(subParam)
            }
        }
    }

    open fun bindViewModel() {
        // Each emission is used only as a trigger: the subParam is read again from
        // CLFixtureManager and nothing is redrawn when it is null. Calling this twice for one view
        // starts two collectors.
        basicCoroutineScope.launch(Dispatchers.Main) {
            viewModel.subParamReloadFlow.collect {

                CLFixtureManager.getEffectParam()?.subParam?.let {
                    updateSubEffectUI(it)
                }
            }
        }
    }

    open fun resetSubview() {

    }

    /**
     * The base version only redraws the light widgets from the shared light value.
     */
    open fun selected(isClick: Boolean, bluetoothParam: CLBluetoothParam) {
        resetLightUI()
    }

    /**
     * Saves with the currently selected effect type from CLFixtureManager, not with a type owned
     * by this fragment.
     */
    open fun readPreset() {
        viewModel.saveEffectParam(
            false,
            true,
            effectType = CLFixtureManager.getEffectSelectType()

        )
    }

    open fun setupSubview() {

    }

    /**
     * An exact 100 shows "100%", and any other value shows one decimal, for example 42.0 shows
     * "42.0%". String.format uses the default locale, so the decimal separator may be a comma.
     */
    open fun resetBtnLightTitle(btnLight: Button, bluetoothParam: CLBluetoothParam) {
        if (CLViewModel.getLightNumberValue() == 100.0f.toFloat()) {
            btnLight.text = "100%"
        } else {
            btnLight.text = "${String.format("%.1f", CLViewModel.getLightNumberValue())}%"
        }
    }

    open fun setupSubviewEvent() {

    }

    fun sendEffectCommand() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null up instead of savedInstanceState, so the superclass never sees the saved
        // bundle.
        super.onCreate(null)
    }

    /**
     * Inflates the shared container, puts one vertical LinearLayout inside content_Layout, and
     * inflates layoutId into it with attach set to true. It returns the outer view, so subclasses
     * can return it from onCreateView.
     */
    fun initContentView(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int): View {
        val view = inflater.inflate(R.layout.fragment_effect_parent, container, false)
        val content = view.findViewById<ViewGroup>(R.id.content_Layout)
        // Clears anything the container XML put in content_Layout so the new LinearLayout is its
        // only child.
        content.removeAllViews()
        val linearLayout = LinearLayout(context)
        parentLinearLayout = linearLayout
        parentLinearLayout?.let {
            it.orientation = LinearLayout.VERTICAL
            content.addView(it)
            layoutInflater.inflate(
                layoutId,
                parentLinearLayout,
                true
            )
        }
        return view
    }

    /**
     * The slider position comes from the shared CLViewModel light value, not from the effect
     * param; the param only gates the update, so nothing changes when there is no effect param.
     */
    private fun resetLightUI() {
        //reset light button and light slider
        CLFixtureManager.getEffectParam()?.let { bluetoothParam ->

            StaticUtils.sliderSetLightNum(
                CLViewModel.getLightNumberValue(),
                requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
                    .findViewById<SeekBar>(R.id.slider)
            )
            val btnLight =
                requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
                    .findViewById<Button>(R.id.button)
            this.resetBtnLightTitle(btnLight, bluetoothParam)
        }
    }

    private fun resetSpeedUI() {
        // The slider and the button both mirror the effect param's speedNumber; with no effect
        // param they keep their old values.
        CLFixtureManager.getEffectParam()?.let { bluetoothParam ->
            requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
                .findViewById<SeekBar>(R.id.slider).progress = bluetoothParam.speedNumber
            requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
                .findViewById<Button>(R.id.button).text = bluetoothParam.speedNumber.toString()
        }
    }

    /**
     * Sets up the light slider as 0..1000 starting at the maximum and the speed slider as 0..4
     * starting at 0. The light dialog's ×10 check and the speed dialog's 0..4 check use these same
     * ranges.
     */
    open fun UIConfig() {
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).progress = 1000

        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.speed)
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<Button>(R.id.button).text = "0"
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<SeekBar>(R.id.slider).max = 4
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<SeekBar>(R.id.slider).progress = 0

        // With isSaveFromParentEnabled set to false the sliders skip the hierarchy's saved state,
        // so after recreation their values come from UIConfig and the reset methods instead.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .isSaveFromParentEnabled =
            false;
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .isSaveFromParentEnabled = false;
    }

    open fun valueTitleAction() {
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<Button>(R.id.button).setOnClickListener {
                // Opens a dialog for a light percentage and applies it only if the scaled value
                // falls within the slider range.
                dialog =
                    CLInputDialog(
                        requireContext(),
                        R.style.loading_dialog,
                        requireContext().getString(R.string.name_light),
                        requireContext().getString(R.string.enter_value),
                        StaticUtils.sliderLightInputType(),
                        View.OnClickListener { view ->
                            if (dialog.editTxt.text != null && dialog.editTxt.text.length != 0) {
                                val textValue = dialog.editTxt.text.toString()
                                // Scales the input to slider units and truncates: "55.55" becomes
                                // 555. "100.1" becomes 1001 and is rejected below. Text that is
                                // not a number makes toFloat throw NumberFormatException.
                                val roundValue = (textValue.trim().toFloat() * 10).toInt()
                                if (roundValue in 0..1000) {
                                    // Light is stored in the shared CLViewModel value, not on the
                                    // param, and it is stored even when no effect param exists to
                                    // save.
                                    CLViewModel.getLightNumber().value =
                                        StaticUtils.sliderGetLightNum(roundValue)
                                    CLFixtureManager.getEffectParam()?.let { bluetoothParam ->
                                        viewModel.saveEffectParam(
                                            true,
                                            true,
                                            bluetoothParam.effectType
                                        )
                                    }
                                    view.CloseKeyboard()
                                    dialog.dismiss()
                                } else {
                                    StaticUtils.progressHUD_showError(
                                        requireContext().getString(R.string.input_error_tips)
                                    )

                                }

                            }
                        })
                dialog.show()


            }
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                    // The fromUser check keeps programmatic changes from resetLightUI and UIConfig
                    // from writing back and saving again.
                    if (fromUser) {
                        CLViewModel.getLightNumber().value =
                            StaticUtils.sliderGetLightNum(progress)
                        CLFixtureManager.getEffectParam()?.let { bluetoothParam ->
                            this@EffectParentFragment.viewModel.saveEffectParam(
                                true,
                                false,
                                bluetoothParam.effectType
                            )
                            val btnLight =
                                requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
                                    .findViewById<Button>(R.id.button)
                            resetBtnLightTitle(btnLight, bluetoothParam)
                        }
                        // Called on every user drag, whether or not an effect param exists.
                        this@EffectParentFragment.viewModel.lightSliderToZero(ColorActivityType.effect)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<Button>(R.id.button).setOnClickListener {
                dialog =
                    CLInputDialog(
                        requireContext(),
                        R.style.loading_dialog,
                        requireContext().getString(R.string.name_light),
                        requireContext().getString(R.string.enter_value)
                    ) { view ->
                        if (dialog.editTxt.text != null && dialog.editTxt.text.length != 0) {
                            // toInt throws NumberFormatException on text such as "2.5" or "abc",
                            // so only whole numbers get to the range check.
                            val speedNum = dialog.editTxt.text.toString().trim().toInt()

                            // 0..4 matches the speed slider maximum set in UIConfig.
                            if (speedNum in 0..4) {
                                // Unlike light, speed is written onto the effect param itself;
                                // with no effect param the dialog still closes and nothing is
                                // saved.
                                CLFixtureManager.getEffectParam()?.let { bluetoothParam ->
                                    bluetoothParam.speedNumber = speedNum
                                    viewModel.saveEffectParam(
                                        true,
                                        true,
                                        bluetoothParam.effectType
                                    )
                                }

                                view.CloseKeyboard()
                                dialog.dismiss()
                            } else {
                                StaticUtils.progressHUD_showError(
                                    requireContext().getString(R.string.input_error_tips)
                                )

                            }

                        }
                    }
                dialog.show()

            }

        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Same fromUser check as the light slider. A drag saves with the second flag
                    // false, while the dialog path passes true.
                    if (fromUser) {
                        CLFixtureManager.getEffectParam()?.let { bluetoothParam ->
                            bluetoothParam.speedNumber = progress
                            viewModel.saveEffectParam(true, false, bluetoothParam.effectType)
                        }
                        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
                            .findViewById<Button>(R.id.button).text = progress.toString()
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
    }

    /**
     * Parses a whole number for CCT and checks it against the current subParam with checkCCTInput.
     * If the check fails, it saves and returns with the dialog still open; if it passes, it saves
     * and closes. With no subParam the dialog closes without saving, and text that is not a whole
     * number throws.
     */
    open fun showEffectCCTDialog(eType: EffectType) {
        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(R.string.cct),
            requireContext().getString(R.string.enter_value)
        ) { view ->
            if (dialog.editTxt.text != null && dialog.editTxt.text.length != 0) {
                val cctNum = dialog.editTxt.text.toString().trim().toInt()
                CLFixtureManager.getEffectParam()?.subParam?.let { bluetoothParam ->
                    if (!viewModel.checkCCTInput(cctNum, bluetoothParam)) {
                        viewModel.saveEffectParam(
                            false,
                            true,
                            eType
                        )
                        // Returning here skips the dismiss, so the dialog stays open for a
                        // corrected value.
                        return@CLInputDialog
                    }
                    viewModel.saveEffectParam(false, true, eType)
                }
                view.CloseKeyboard()
                dialog.dismiss()
                // The else branch below runs only for empty text and shows the input error.
                return@CLInputDialog
            } else {
                StaticUtils.progressHUD_showError(
                    requireContext().getString(R.string.input_error_tips)
                )

            }

        }
        dialog.show()
    }

    /**
     * Accepts -1..1 and ignores the truncated number: it parses the text again and maps it with
     * value*100+100 into 0..200, so "0.25" becomes 125 and "-1" becomes 0. sliderGetGMNum then
     * converts that slider-scale value.
     */
    open fun showEffectGMDialog(eType: EffectType) {
        showEffectNormalPropertyDialog(
            min = -1,
            max = 1,
            eType,
            R.string.le_gm,
            StaticUtils.sliderGMInputType()
        ) { bluetoothParam, number ->
            bluetoothParam.gm =
                StaticUtils.sliderGetGMNum(
                    (dialog.editTxt.text.toString()
                        .trim().toFloat()
                        .times(100) + 100).toInt()
                )
        }
    }

    /**
     * Shared dialog for a bounded numeric property of the subParam. The bounds are inclusive and
     * compared as floats, and the callback gets the value truncated toward zero, so 2.9 arrives as
     * 2. The dialog closes even when there is no subParam to update.
     */
    open fun showEffectNormalPropertyDialog(
        min: Int,
        max: Int,
        eType: EffectType,
        titleId: Int,
        keyboardType: Int = InputType.TYPE_CLASS_NUMBER,
        callback: (bluetoothParam: CLBluetoothParam, number: Int) -> Unit,
    ) {
        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(titleId),
            requireContext().getString(R.string.enter_value),
            keyboardType
        ) { view ->
            if (dialog.editTxt.text != null && dialog.editTxt.text.length != 0) {
                // Text that cannot be parsed becomes Float.MAX_VALUE, which always fails the max
                // check, so it shows the input error instead of throwing.
                val num = dialog.editTxt.text.toString().trim().toFloatOrNull() ?: Float.MAX_VALUE
                if (num < min || num > max) {
                    StaticUtils.progressHUD_showError(
                        requireContext().getString(R.string.input_error_tips)
                    )

                } else {
                    CLFixtureManager.getEffectParam()?.subParam?.let { bluetoothParam ->
                        callback(bluetoothParam, num.toInt())
                        viewModel.saveEffectParam(false, true, eType)
                    }
                    view.CloseKeyboard()
                    dialog.dismiss()
                }

            }
        }
        dialog.show()
    }

    /**
     * sliderGetCCTNum turns the slider progress into a CCT using the current minimum from
     * CLViewModel.getCctMin, and the button shows the result with a "K" suffix.
     */
    open fun effectCCTOnSeekBarChange(eType: EffectType, progress: Int, btn: Button) {
        CLFixtureManager.getEffectParam()?.subParam?.let { subParam ->
            subParam.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.getCctMin())
            btn.text = subParam.cct.toString() + "K"
            viewModel.saveEffectParam(false, false, eType)
        }
    }

    /**
     * Uses the same sliderGetGMNum conversion as the GM dialog, so the slider and the typed input
     * share one scale.
     */
    open fun effectGMOnSeekBarChange(eType: EffectType, progress: Int, btn: Button) {
        CLFixtureManager.getEffectParam()?.subParam?.let { subParam ->
            subParam.gm = StaticUtils.sliderGetGMNum(progress)
            btn.text = StaticUtils.sliderGetGMString(subParam.gm)
            viewModel.saveEffectParam(false, false, eType)
        }
    }

    /**
     * Sets gm to DN(0) and saves with the second flag true, unlike a slider drag, which passes
     * false.
     */
    open fun effectGMMidBtnOnClick(eType: EffectType, btn: Button) {
        CLFixtureManager.getEffectParam()?.subParam?.let { subParam ->
            subParam.gm = DN(0)
            btn.text = StaticUtils.sliderGetGMString(subParam.gm)
            viewModel.saveEffectParam(false, true, eType)
        }
    }

    /**
     * INVISIBLE keeps the speed slider's space in the layout, unlike GONE.
     */
    fun hideSpeed() {
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider).visibility = View.INVISIBLE
    }

    /**
     * Applies the two slider titles again in the current language; subclasses override it to add
     * their own strings. EventBus is unregistered in onDestroyView, so this is not reached once
     * the view is gone.
     */
    open fun configureLocalizedString() {
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.name_light)
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.speed)
    }
}
