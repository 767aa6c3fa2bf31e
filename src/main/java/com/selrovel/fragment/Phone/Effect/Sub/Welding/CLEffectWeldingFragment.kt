/*
 * Shows and edits the welding light effect: a minimum-intensity slider, CCT and G/M sliders, a
 * white/color mode segment and an HSI color picker. On creation the fragment sets slider ranges
 * and defaults, wires listeners, binds the view model, and then asks for a refresh for
 * EffectType.welding. User edits write into the shared CLMainManager.effectParam.subParam and call
 * viewModel.saveEffectParam. updateSubEffectUI pushes a CLBluetoothParam back into every control.
 * hsiView is lateinit, so configureLocalizedString and updateSubEffectUI throw if they run before
 * it is assigned.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Welding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.Phone.Effect.SubParent.differentSubscribe
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

class CLEffectWeldingFragment : EffectParentFragment<CLEffectWeldingViewModel>() {

    override var viewModel: CLEffectWeldingViewModel = CLEffectWeldingViewModel()
    /**
     * Read by updateSubEffectUI and configureLocalizedString; any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hsiView: CLPhoneHSIChosenView
    /**
     * Rebuilt on every configureLocalizedString call, with white first and color second, matching
     * segment indices 0 and 1.
     */
    lateinit var typeTitleArr: ArrayList<String>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  initContentView(inflater,container,R.layout.fragment_effect_welding)
    }

    /**
     * Order matters: UIConfig sets slider ranges before listeners are attached, and the closing
     * refresh runs only after bindViewModel has subscribed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.welding)
    }
    override fun onResume() {
        super.onResume()
        // Repeats the refresh on every resume, not only on creation, so the controls are redrawn
        // from the current parameters each time the fragment returns.
        shouldUpdateSubEffectUI(EffectType.welding)
    }
    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    fun read()
    {

    }
    /**
     * Reconciles effectParam through the view model, then reapplies the CCT range. Max is set
     * before progress because a SeekBar clamps progress to its current max, so a stale smaller max
     * would cut off the new value.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById(R.id.slider),CLViewModel.cctMin,CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById(R.id.slider),CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.welding)
    }

    override fun UIConfig() {
        super.UIConfig()
        // The minimum-intensity slider runs 0..75, the same bounds that valueTitleAction passes to
        // the numeric dialog for this control.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<Button>(R.id.btn).setText("0%")
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).setMax(75)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).setProgress(0)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<SeekBar>(R.id.slider).setProgress(0)
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn).setText("0G/M")
        // G/M uses 0..200 with progress 100 as the midpoint, which is why the default label reads
        // "0G/M" rather than a raw number.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<SeekBar>(R.id.slider).setMax(200)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<SeekBar>(R.id.slider).setProgress(100)
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById(R.id.slider))
        // Only the G/M control shows mid_button; its click handler in valueTitleAction calls
        // effectGMMidBtnOnClick.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        // HSIViewConfig runs before configureLocalizedString, because the latter calls
        // hsiView.configureLocalizedString.
        HSIViewConfig()
        configureLocalizedString()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
    override fun valueTitleAction() {
        super.valueTitleAction()
        // Each slider listener acts only when fromUser is true. The reset methods below move
        // sliders programmatically, which also fires onProgressChanged with fromUser false, and
        // without this filter each refresh would write back and save again.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<Button>(R.id.btn).setOnClickListener { showEffectCCTDialog(EffectType.welding) }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {if (fromUser) effectCCTOnSeekBarChange(EffectType.welding,progress,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<Button>(R.id.btn))}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}})
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn).setOnClickListener { showEffectGMDialog(EffectType.welding) }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {if (fromUser) effectGMOnSeekBarChange(EffectType.welding,progress,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn))}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) { }})
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener { effectGMMidBtnOnClick(EffectType.welding,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById(R.id.btn)) }
        // The dialog writes the chosen value into minIntensity through the lambda, with the same
        // 0..75 bounds as the slider.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<Button>(R.id.btn).setOnClickListener { showEffectNormalPropertyDialog(0,75,EffectType.welding,R.string.Min_Intensity) { param, value ->param.minIntensity = value} }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    // When subParam is null the drag is ignored: nothing is stored, the label
                    // stays unchanged and nothing is saved.
                    CLMainManager.effectParam.subParam?.let {
                        // Progress is stored as the percentage itself, so dragging to 40 stores 40
                        // and shows "40%".
                        it.minIntensity = progress
                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<Button>(R.id.btn).setText(it.minIntensity.toString() + "%")
                        // Saves with the second flag false, whereas the mode segment saves with it
                        // true.
                        viewModel.saveEffectParam(false, false, EffectType.welding)
                    } } }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}})
        // The segment index becomes modeNumber directly. updateSubEffectUI treats 0 as white
        // (CCT/G/M) and any other index as color (HSI).
        requireView().findViewById<CLSegmentedGroup>(R.id.welding_segment).delegate = object : CLSegmentedGroupDelegate {
            override fun checkedChange(index: Int) { CLMainManager.effectParam.subParam?.let {
                it.modeNumber = index
                viewModel.saveEffectParam(false,true,EffectType.welding) } } }
    }

    /**
     * Positions the slider relative to CLViewModel.cctMin and labels it in kelvin, so a cct of
     * 5600 shows "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam){
        StaticUtils.sliderSetCCTProgress(param.cct,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById(R.id.slider),CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<Button>(R.id.btn).setText(param.cct.toString() + "K")
    }
    /**
     * The G/M label text comes from sliderGetGMString rather than raw progress, so it matches the
     * centred 0..200 scale.
     */
    fun resetGMUI(param: CLBluetoothParam){
        StaticUtils.sliderSetGMProgress(param.gm,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn).setText(StaticUtils.sliderGetGMString(param.gm))
    }
    /**
     * Progress is set directly from minIntensity; the SeekBar clamps it to its 0..75 range.
     */
    private fun resetMinUI(param: CLBluetoothParam){
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).progress = param.minIntensity
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<Button>(R.id.btn).setText(param.minIntensity.toString() + "%")
    }

    /**
     * Values are pushed into every control, including the hidden ones, before visibility is
     * decided, so switching modes later shows up-to-date values.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)
        resetMinUI(param)
        requireView().findViewById<CLSegmentedGroup>(R.id.welding_segment).setSelectIndex(param.modeNumber)
        // mode 0 shows the white (CCT/GM) controls, any other mode the HSI color picker
        if (param.modeNumber == 0){
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden controls' layout space, so the screen
            // does not shift when the mode changes.
            hsiView.visibility = View.INVISIBLE
        }
        else{
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
        }
    }
    /**
     * Sets only titles and segment texts, then ends with a refresh so value labels are redrawn
     * from current parameters. Because UIConfig calls this method, creation asks for a refresh
     * here and again at the end of onActivityCreated.
     */
    override  fun configureLocalizedString() {
        super.configureLocalizedString()
        // Index order must match the segment: white at 0 and color at 1.
        typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white), resources.getString(R.string.le_color))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.Min_Intensity))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.cct))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.le_gm))
        hsiView.configureLocalizedString()
        requireView().findViewById<TextView>(R.id.type_txt).setText(resources.getString(R.string.le_mode))
        requireView().findViewById<RadioButton>(R.id.welding_segment_white).setText(resources.getString(R.string.le_color_white))
        requireView().findViewById<RadioButton>(R.id.welding_segment_color).setText(resources.getString(R.string.le_color))
        shouldUpdateSubEffectUI(EffectType.welding)
    }
}
