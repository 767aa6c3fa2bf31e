/*
 * Drives the explosion effect screen, which has a CCT slider, a G/M slider, a white/color mode
 * segment and an HSI picker. onActivityCreated runs UIConfig, valueTitleAction and bindViewModel
 * in that order, then asks for a refresh. UIConfig must run first because it assigns the lateinit
 * hsiView through HSIViewConfig. User input goes into the shared CLMainManager.effectParam, either
 * through base-class helpers or by writing subParam and calling saveEffectParam. updateSubEffectUI
 * pushes a CLBluetoothParam back onto the sliders, the segment and the views that are shown.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Explosion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

import com.selrovel.widget.Segment.CLSegmentedGroup
import android.widget.RadioButton

// Child views of the combined title / button / slider widget
private val CustomTxtBtnSliderViiew.slider: SeekBar
    get() = findViewById(R.id.slider)

private val CustomTxtBtnSliderViiew.btn: Button
    get() = findViewById(R.id.btn)

private val CustomTxtBtnSliderViiew.mid_button: Button
    get() = findViewById(R.id.mid_button)

private val CustomTxtBtnSliderViiew.title_txt: TextView
    get() = findViewById(R.id.title_txt)

/**
 * Each of these properties calls findViewById on every access, so each use searches the view tree
 * again.
 */
private val android.view.View.explode_cct_view: CustomTxtBtnSliderViiew get() = findViewById(R.id.explode_cct_view)
private val android.view.View.explode_gm_view: CustomTxtBtnSliderViiew get() = findViewById(R.id.explode_gm_view)
private val android.view.View.explode_segment: CLSegmentedGroup get() = findViewById(R.id.explode_segment)
private val android.view.View.explode_segment_color: RadioButton get() = findViewById(R.id.explode_segment_color)
private val android.view.View.explode_segment_white: RadioButton get() = findViewById(R.id.explode_segment_white)
private val android.view.View.type_txt: TextView get() = findViewById(R.id.type_txt)

class CLEffectExplodeFragment : EffectParentFragment<CLEffectExplodeViewModel>() {
    override var viewModel = CLEffectExplodeViewModel()
    // Assigned only in HSIViewConfig, which UIConfig calls. Any earlier access throws
    // UninitializedPropertyAccessException.
    lateinit var hsiView:CLPhoneHSIChosenView
    // Filled in configureLocalizedString with the white label first and the color label second.
    lateinit var typeTitleArr:ArrayList<String>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initContentView(inflater, container, R.layout.fragment_effect_explode)
    }

    // The refresh is requested last so that every view it touches is already set up and has its
    // listeners.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs again on every resume, not only when the fragment is first created.
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    // The CCT slider range is reset before its progress, so the position is set against the
    // current cctMin/cctMax bounds.
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        StaticUtils.sliderSetCCTSlderMax(requireView().explode_cct_view.slider,
            CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct,
            requireView().explode_cct_view.slider, CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.explosion)
    }


    override fun UIConfig() {
        super.UIConfig()
        //电影特效
        requireView().explode_cct_view.slider.progress = 0
        StaticUtils.switchCCTGradient(requireView().explode_cct_view.slider)
        requireView().explode_gm_view.btn.text = "0G/M"
        // A range of 0..200 with progress 100 puts the thumb in the middle, which matches the
        // "0G/M" label set above.
        requireView().explode_gm_view.slider.max = 200
        requireView().explode_gm_view.slider.progress = 100
        StaticUtils.switchGMGradient(requireView().explode_gm_view.slider)
        // Only the G/M row shows mid_button; clicking it calls effectGMMidBtnOnClick.
        requireView().explode_gm_view.mid_button.visibility = View.VISIBLE
        HSIViewConfig()
        configureLocalizedString()
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        //1 CCT
        requireView().explode_cct_view.btn.setOnClickListener {
            showEffectCCTDialog(EffectType.explosion)
        }
        requireView().explode_cct_view.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Setting progress in code, as resetCCTUI does, also fires this callback with
                // fromUser false. This guard keeps those updates from being written back as user
                // edits.
                if (fromUser){
                    effectCCTOnSeekBarChange(EffectType.explosion,progress,requireView().explode_cct_view.btn)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        //2 Gm
        requireView().explode_gm_view.btn.setOnClickListener {
            showEffectGMDialog(EffectType.explosion)
        }

        requireView().explode_gm_view.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectGMOnSeekBarChange(EffectType.explosion, progress, requireView().explode_gm_view.btn)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        requireView().explode_gm_view.mid_button.setOnClickListener {
            effectGMMidBtnOnClick(EffectType.explosion, requireView().explode_gm_view.btn)
        }

        //segment
        requireView().explode_segment.delegate = object : CLSegmentedGroupDelegate {
            override fun checkedChange(index: Int) {
                CLMainManager.effectParam.subParam?.let {
                    it.modeNumber = index
                    viewModel.saveEffectParam(saveLight = false, shouldUpdate = true, effectType = EffectType.explosion)
                }
            }
        }
    }

    // Moves the CCT slider and shows the value in kelvin, so cct 5600 gives the label "5600K".
    fun resetCCTUI(param:CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(param.cct,
            requireView().explode_cct_view.slider, CLViewModel.cctMin)
        requireView().explode_cct_view.btn.text = "${param.cct}K"
    }

    fun resetGMUI(param: CLBluetoothParam) {
        // param.gm must not be null here; the !! throws a NullPointerException if it is.
        StaticUtils.sliderSetGMProgress(param.gm!!, requireView().explode_gm_view.slider)
        requireView().explode_gm_view.btn.text = StaticUtils.sliderGetGMString(param.gm!!)
    }

    // Mode 0 shows the white controls (CCT and G/M); any other value shows the HSI picker.
    // INVISIBLE keeps the hidden views' layout space, so the screen does not reflow when the mode
    // changes.
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)
        requireView().explode_segment.setSelectIndex(param.modeNumber)
        when(param.modeNumber){
            0 ->{
                //white
                requireView().explode_cct_view.visibility = View.VISIBLE
                requireView().explode_gm_view.visibility = View.VISIBLE
                hsiView.visibility = View.INVISIBLE
            }
            else ->{
                //color
                requireView().explode_cct_view.visibility = View.INVISIBLE
                requireView().explode_gm_view.visibility = View.INVISIBLE
                hsiView.visibility = View.VISIBLE
            }
        }
    }

    // Runs from UIConfig after HSIViewConfig, so hsiView is already assigned when it is used here.
    override fun configureLocalizedString() {
        super.configureLocalizedString()
        typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white), resources.getString(R.string.le_color))
        requireView().explode_cct_view.title_txt.text = resources.getString(R.string.cct)
        requireView().explode_gm_view.title_txt.text = resources.getString(R.string.le_gm)
        hsiView.configureLocalizedString()
        requireView().type_txt.text = resources.getString(R.string.le_mode)
        requireView().explode_segment_white.text = resources.getString(R.string.le_color_white)
        requireView().explode_segment_color.text = resources.getString(R.string.le_color)
        // Because UIConfig calls this method, onActivityCreated requests the explosion refresh
        // twice: once here and once at its end.
        shouldUpdateSubEffectUI(EffectType.explosion)
    }
}
