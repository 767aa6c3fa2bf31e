/*
 * Base fragment for effect pages that share a light slider and a speed slider. Slider drags and
 * input dialogs write into the shared CLMainManager.effectParam (or its subParam) and
 * CLViewModel's light value, then call viewModel.saveEffectParam. The reverse path runs through
 * viewModel.subParamReloadFlow, which drives updateSubEffectUI to read light and speed back into
 * the sliders. onViewCreated runs initView and then registers on EventBus, and onDestroyView
 * unregisters and cancels basicCoroutineScope's children. UIConfig, valueTitleAction and
 * bindViewModel are not called from this class and use requireView, so a subclass must invoke them
 * once its view exists.
 */
package com.selrovel.fragment.Phone.Effect.SubParent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetAllGroupAndFixtureColorMode
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLEventBusSetupReloadFixture
import com.selrovel.model.CLEventBusSetupReloadGroup
import com.selrovel.model.LanguageChange
import com.selrovel.model.bluetoothParam.CLBluetoothParam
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
import com.selrovel.widget.Combination.CustomNoBottomTitleSliderButtonView
import com.selrovel.widget.dialog.CLInputDialog

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses supply the concrete view model through the abstract viewModel property. Every save
 * and flow collection here goes through it, so it must be set before any slider or dialog fires.
 */
abstract class EffectParentFragment<VM : CLViewModel> : Fragment() {
    
    /**
     * Set in onAttach from the host context. Reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: AppCompatActivity
    /**
     * Turns true on the first onResume and is never reset here. selected does nothing until it is
     * true.
     */
    var hadConfigUI = false
    
    /**
     * The CoroutineScope factory adds a Job when the context has none, so cancelChildren in
     * onDestroyView stops running collectors but leaves the scope usable for the next
     * bindViewModel. It has no dispatcher of its own, so each launch names one.
     */
    private val basicCoroutineScope = CoroutineScope(CoroutineName("basicCoroutineScope"))
    
    abstract var viewModel:VM
    
    /**
     * Stays null until initContentView builds the vertical container that holds the subclass
     * layout.
     */
    var parentLinearLayout: LinearLayout? = null
    
    /**
     * Each dialog method reassigns this field, and every dialog callback reads its text through
     * the field, so the callbacks always read the most recently created dialog.
     */
    lateinit var dialog: CLInputDialog
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates only the shared shell. initContentView inflates the same shell and also fills
        // its content area.
        val view = inflater.inflate(R.layout.fragment_effect_parent, container, false)
        return view
    }
    
    override fun onResume() {
        super.onResume()
        
        hadConfigUI = true
    }
    
    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        
        // Throws ClassCastException if the host is not an AppCompatActivity.
        activity = context as AppCompatActivity
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        
        EventBus.getDefault().unregister(this)
        basicCoroutineScope.coroutineContext.cancelChildren()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the base Fragment does not restore
        // child-fragment state from the bundle.
        super.onCreate(null)
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Empty here and overridable, so subclasses can build their views before EventBus
        // registration.
        initView(savedInstanceState)
        
        // Registration happens after initView, so the views exist before any event arrives. It is
        // undone in onDestroyView.
        EventBus.getDefault().register(this)
    }
    
    open fun initView(savedInstanceState: Bundle?) {
    
    }
    
    /**
     * EventBus delivers this on the posting thread by default. Any LanguageChange post while the
     * view exists re-applies the slider titles.
     */
    @Subscribe
    fun handleLanguage(language: LanguageChange) {
        configureLocalizedString()
    }
    
    @CallSuper
    open fun updateUI(param:CLBluetoothParam) {
        // Unlike updateSubEffectUI, this also resets every group and fixture color mode before
        // asking the group and fixture lists to reload.
        CLFixtureManager.resetAllGroupAndFixtureColorMode()
        EventBus.getDefault().post(CLEventBusSetupReloadGroup())
        EventBus.getDefault().post(CLEventBusSetupReloadFixture())
    }
    
    @CallSuper
    open fun updateSubEffectUI(param:CLBluetoothParam) {
        EventBus.getDefault().post(CLEventBusSetupReloadGroup())
        EventBus.getDefault().post(CLEventBusSetupReloadFixture())
        
        // Both resets call requireView, so this must only run while the view exists. The flow
        // collector is cancelled in onDestroyView, which keeps it within that window.
        resetLightUI()
        resetSpeedUI()
    }
    
    /**
     * Refreshes only when the current sub-parameter has the requested effect type. A null
     * effectParam or subParam does nothing.
     */
    fun shouldUpdateSubEffectUI(type: EffectType) {
        CLMainManager.effectParam?.subParam?.let { param ->
            if (param.effectType == type) {
                updateSubEffectUI(param)
            }
        }
    }
    
    @CallSuper
    open fun bindViewModel() {
        // Collection runs on Main in basicCoroutineScope, not in the view model's scope, until
        // onDestroyView; each new view binds again.
        basicCoroutineScope.launch(Dispatchers.Main) {
            viewModel.subParamReloadFlow.collect {
                CLMainManager.effectParam?.subParam?.let { param ->
                    updateSubEffectUI(param)
                }
            }
        }
    }
    
    @CallSuper
    open fun readPreset () {
        // Across this class, the second saveEffectParam argument is true for dialog commits,
        // preset reads and the GM mid button, and false for continuous slider drags. The first
        // argument is true only for light changes.
        viewModel.saveEffectParam(false, true, CLMainManager.effectSelectType)
    }
    
    @CallSuper
    open fun resetBtnLightTitle(btn:Button, param: CLBluetoothParam) {
        // An exact 100 shows "100%", and anything else gets one decimal, for example 37.5 becomes
        // "37.5%" and 12.34 becomes "12.3%". String.format uses the default locale, so the decimal
        // separator follows it.
        if (CLViewModel.lightNumberValue == 100.0f) {
            btn.text = "100%"
        } else {
            btn.text = String.format("%.1f%%", CLViewModel.lightNumberValue)
        }
    }
    
    /**
     * Needs a non-null effectParam even though the light value itself comes from
     * CLViewModel.lightNumberValue. The value is mapped back onto the slider's 0..1000 range by
     * sliderSetLightNum.
     */
    private fun resetLightUI() {
        CLMainManager.effectParam?.let { param ->
            val lightNum = CLViewModel.lightNumberValue
            StaticUtils.sliderSetLightNum(lightNum, requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider).findViewById<SeekBar>(R.id.slider))
            resetBtnLightTitle(requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider).findViewById<Button>(R.id.button), param)
        }
    }
    
    /**
     * The speed slider's max is 4 (set in UIConfig), and SeekBar clamps any larger speedNumber on
     * the bar. The button still shows the raw number.
     */
    private fun resetSpeedUI() {
        CLMainManager.effectParam?.let { param ->
            requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
                .findViewById<SeekBar>(R.id.slider).progress = param.speedNumber
            requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
                .findViewById<Button>(R.id.button).text = "${param.speedNumber}"
        }
    }
    
    /**
     * Returns the shell root for a subclass's onCreateView. requireContext means it only works
     * while the fragment is attached, which holds during onCreateView.
     */
    fun initContentView(inflater: LayoutInflater, container: ViewGroup?, layoutRes: Int): View {
        val view = inflater.inflate(R.layout.fragment_effect_parent, container, false)
        
        val contentLayout = view.findViewById<ViewGroup>(R.id.content_Layout)
        
        // Clears the content area so only the new vertical container holds the subclass layout.
        contentLayout.removeAllViews()
        parentLinearLayout = LinearLayout(requireContext()).also {
            it.orientation = LinearLayout.VERTICAL
            contentLayout.addView(it)
            
        }
        // Uses the fragment's own layoutInflater rather than the inflater argument, and attaches
        // the inflated layout directly to the container.
        layoutInflater.inflate(layoutRes, parentLinearLayout, true)
        
        return view
    }
    
    @CallSuper
    open fun UIConfig() {
        // The light slider runs 0..1000 and starts at 1000. That matches the light dialog, which
        // multiplies a percentage by 10, so 1000 is 100%.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            resources.getString(R.string.name_light)
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).max = 1000
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).progress = 1000
        
        
        // The speed slider runs 0..4, starts at 0 and its button shows "0". The speed dialog
        // accepts the same 0..4 range.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            resources.getString(R.string.speed)
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<Button>(R.id.button).text = "0"
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<SeekBar>(R.id.slider).max = 4
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<SeekBar>(R.id.slider).progress = 0
        
        // Keeps the parent's saved-state pass from restoring these sliders. Their values then come
        // only from the code that sets them, not from a saved bundle.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider).setSaveFromParentEnabled(false)
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider).setSaveFromParentEnabled(false)
    }
    
    @CallSuper
    open fun setupSubview() {
    
    }
    
    @CallSuper
    open fun resetSubview() {
    
    }
    
    @CallSuper
    open fun setupSubviewEvent() {
    
    }
    
    @CallSuper
    open fun valueTitleAction() {
        // 輸入光量值
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<Button>(R.id.button).setOnClickListener {
                // Empty text does nothing and leaves the dialog open. Otherwise the text is
                // multiplied by 10 and truncated, so "45.5" becomes 455 and "100" becomes 1000.
                dialog = CLInputDialog(
                    requireContext(),
                    R.style.loading_dialog,
                    requireContext().getString(R.string.name_light),
                    requireContext().getString(R.string.enter_value),
                    StaticUtils.sliderLightInputType()
                ) {
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                        val lightPreNum =
                            (dialog.editTxt.text.toString().trim().toFloat() * 10).toInt()
                        // 0..1000 corresponds to 0–100%. Anything outside shows the error tip and
                        // keeps the dialog open.
                        if (lightPreNum in 0..1000) {
                            // sliderGetLightNum converts the 0..1000 step into the shared light
                            // value before saving. This handler does not move the slider directly.
                            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(lightPreNum)
                            CLMainManager.effectParam?.let { param ->
                                viewModel.saveEffectParam(true, true, param.effectType)
                            }
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        }
                    }
                }
                dialog.show()
            }
        
        // 光量單位、光量拉條更變
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The fromUser check stops programmatic progress changes, from resetLightUI or
                    // UIConfig, from writing values back or saving.
                    if (fromUser) {
                        CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
                        CLMainManager.effectParam?.let { param ->
                            viewModel.saveEffectParam(true, false, param.effectType)
                            
                            resetBtnLightTitle(
                                requireView().findViewById<CustomNoBottomTitleSliderButtonView>(
                                    R.id.light_slider
                                ).findViewById(R.id.button), param
                            )
                        }
                        
                        // Runs on every user drag, even when effectParam is null and nothing was
                        // saved.
                        viewModel.lightSliderToZero(ColorActivityType.effect)
                    }
                }
                
                override fun onStartTrackingTouch(seek: SeekBar?) {}
                override fun onStopTrackingTouch(seek: SeekBar?) {}
            })
        
        // 輸入 Speed
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<Button>(R.id.button).setOnClickListener {
                dialog = CLInputDialog(
                    requireContext(),
                    R.style.loading_dialog,
                    requireContext().getString(R.string.speed),
                    requireContext().getString(R.string.enter_value),
                ) {
                    if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                        // Non-integer text such as "2.5" becomes -1 and fails the range check, so
                        // the error tip shows.
                        val speedNum = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1
                        if (speedNum in 0..4) {
                            CLMainManager.effectParam?.let { param ->
                                param.speedNumber = speedNum
                                viewModel.saveEffectParam(false, true, param.effectType)
                            }
                            it.CloseKeyboard()
                            dialog.dismiss()
                        } else {
                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                        }
                    }
                }
                dialog.show()
            }
        // 快慢拉條更變
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        CLMainManager.effectParam?.let { param ->
                            param.speedNumber = progress
                            viewModel.saveEffectParam(false, false, param.effectType)
                        }
                        
                        // Updated outside the effectParam check, so the label follows the drag
                        // even when nothing was saved.
                        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
                            .findViewById<Button>(R.id.button).text = "$progress"
                    }
                }
                
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
    }
    
    fun hideSpeed() {
        // INVISIBLE keeps the slider's layout space, so the views around it do not shift.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider).visibility = View.INVISIBLE
    }
    
    @CallSuper
    open fun configureLocalizedString() {
        // Repeats the title setup from UIConfig so a language change can re-apply the titles
        // alone, without resetting ranges or values.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.light_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            resources.getString(R.string.name_light)
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider)
            .findViewById<TextView>(R.id.main_title_txt).text =
            resources.getString(R.string.speed)
    }
    
    open fun selected(isClick: Boolean, param: CLBluetoothParam) {
        if (hadConfigUI) {
            // viewModelScope outlives this fragment's view, which is why the block re-checks view
            // before touching it.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Waits 100 ms on Main before reading lightNumberValue back into the slider. A page
                // without a view by then is refreshed when it resumes.
                delay(100)
                view ?: return@launch
                resetLightUI()
            }
        }
    }
    
    open fun dealwithDiffient() {}
    
    fun sendEffectCommand() {
    
    }
    
    @CallSuper
    open fun showEffectCCTDialog(effectType: EffectType) {
        // Empty text shows the error tip here, unlike the light and speed dialogs, which ignore
        // it.
        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(R.string.cct),
            requireContext().getString(R.string.enter_value)
        ) {
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                // Non-integer input becomes -1 and is still passed to checkCCTInput for
                // validation.
                val cctNum = dialog.editTxt.text.toString().trim().toIntOrNull() ?: -1
                CLMainManager.effectParam?.subParam?.let { param ->
                    val isValid = viewModel.checkCCTInput(cctNum, param)
                    // Saves whether or not the input passed checkCCTInput. An invalid result only
                    // keeps the dialog open. With no subParam, the dialog simply closes.
                    viewModel.saveEffectParam(false, true, effectType)
                    if (!isValid) {
                        return@CLInputDialog
                    }
                }
                
                it.CloseKeyboard()
                dialog.dismiss()
            } else {
                StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
            }
        }
        dialog.show()
    }
    
    @CallSuper
    open fun showEffectGMDialog(effectType: EffectType) {
        
        // The GM range is -1..1. The callback ignores the truncated progress and re-reads the text
        // as a float, so "0.25" gives step 125, -1 gives 0 and 1 gives 200.
        showEffectNormalPropertyDialog(
            -1,
            1,
            effectType,
            R.string.le_gm,
            StaticUtils.sliderGMInputType()
        ){ param, progress ->
            val userValue = dialog.editTxt.text.toString().trim().toFloat()
            val step = ((userValue * 100f) + 100f).toInt()
            param.gm = StaticUtils.sliderGetGMNum(step)
        }
    }
    
    @CallSuper
    open fun showEffectNormalPropertyDialog(
        min: Int,
        max: Int,
        type: EffectType,
        titleRes: Int,
        inputType: Int = 2,
        callback:(param: CLBluetoothParam, progress:Int) -> Unit
    ) {
        dialog = CLInputDialog(
            requireContext(),
            R.style.loading_dialog,
            requireContext().getString(titleRes),
            requireContext().getString(R.string.enter_value),
            inputType
        ) {
            if (dialog.editTxt.text != null && dialog.editTxt.text.isNotEmpty()) {
                // Text that is not a number becomes Float.MAX_VALUE, fails the max check and shows
                // the error tip. Empty text does nothing.
                val progress = dialog.editTxt.text.toString().trim().toFloatOrNull() ?: Float.MAX_VALUE
                
                // Bounds are compared on the float, so "0.5" passes for -1..1. The callback then
                // receives 0.5 truncated to 0, and -0.7 also becomes 0.
                if (!(progress < min) && !(progress > max)) {
                    CLMainManager.effectParam?.subParam?.let {
                        // The callback mutates subParam before the save, so the save sees the new
                        // value. With no subParam, neither runs, but the dialog still closes.
                        callback(it, progress.toInt())
                        viewModel.saveEffectParam(false, true, type)
                    }
                    
                    it.CloseKeyboard()
                    dialog.dismiss()
                } else {
                    StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                }
            }
        }
        dialog.show()
    }
    
    @CallSuper
    open fun effectCCTOnSeekBarChange(effectType: EffectType, progress: Int, btn: Button) {
        // Maps the slider step into the cctMin..cctMax range from CLViewModel. The label gets a
        // "K" suffix, for example 5600 shows as "5600K".
        CLMainManager.effectParam?.subParam?.let { param ->
            param.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
            btn.text = "${param.cct}K"
            viewModel.saveEffectParam(false, false, effectType)
        }
    }
    
    @CallSuper
    open fun effectGMOnSeekBarChange(effectType: EffectType, progress: Int, btn: Button) {
        CLMainManager.effectParam?.subParam?.let { param ->
            param.gm = StaticUtils.sliderGetGMNum(progress)
            // The label is rebuilt from the stored gm value, not from the raw progress, so it
            // shows exactly what was saved.
            btn.text = StaticUtils.sliderGetGMString(param.gm)
            viewModel.saveEffectParam(false, false, effectType)
        }
    }
    
    @CallSuper
    open fun effectGMMidBtnOnClick(effectType: EffectType, btn: Button) {
        CLMainManager.effectParam?.subParam?.let { param ->
            param.gm = DN(0)
            btn.text = StaticUtils.sliderGetGMString(param.gm)
            viewModel.saveEffectParam(false, true, effectType)
        }
        
    }
    
    
}
