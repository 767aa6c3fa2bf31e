/*
 * Runs the breathing-effect screen, which edits CLMainManager.effectParam and its subParam in one
 * of three colour modes: CCT and G/M sliders, an HSI picker, or a gel list. onActivityCreated sets
 * up the views in UIConfig, wires the listeners in valueTitleAction, then subscribes through
 * bindViewModel. User edits go into the param or through the parent's slider handlers, and most
 * end in viewModel.saveEffectParam. updateSubEffectUI pushes the param back into sliders, buttons,
 * segment and visibility, with param.modeNumber choosing which control group shows. The gel view
 * is built on its first use and after that only reset with the current subParam.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Breath

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.viewModelScope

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
import com.selrovel.widget.CLCustomEffectSubGelView
import com.selrovel.widget.Combination.CustomTxtArrowButtonView
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew
import com.selrovel.widget.EffectSubGelInterface
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Most views are looked up again with requireView().findViewById on each call, so these methods
 * must run only while the fragment's view exists.
 */
class CLEffectBreathFragment:EffectParentFragment<CLEffectBreathViewModel>()
{
    override var viewModel = CLEffectBreathViewModel()
    /**
     * Assigned in UIConfig. shouldInitGelView checks isInitialized, so calls that come before that
     * assignment do nothing.
     */
    lateinit var gelView: CLCustomEffectSubGelView
    /**
     * Not assigned in the code shown here, yet updateSubEffectUI and configureLocalizedString read
     * it, so it must be set before either runs or they throw.
     */
    lateinit var hsiView: CLPhoneHSIChosenView

    /**
     * Holds the white, colour and gel titles in the same order as the modeNumber branches in
     * updateSubEffectUI.
     */
    lateinit var typeTitleArr:ArrayList<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_breath)
    }

    /**
     * Reads the shared CLMainManager.effectParam again each time the fragment resumes, so the gel
     * list and controls show its current values.
     */
    override fun onResume() {
        super.onResume()
        shouldInitGelView()
        shouldUpdateSubEffectUI(EffectType.breathing)
    }

    /**
     * The order matters: UIConfig assigns gelView and sets slider ranges before valueTitleAction
     * attaches listeners, and both run before bindViewModel starts delivering updates. The UI is
     * refreshed here and again at the end of configureLocalizedString.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        this.shouldUpdateSubEffectUI(EffectType.breathing)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        this.differentSubscribe()
    }

    /**
     * Lets the view model handle effectParam first, then sets the CCT slider position and range
     * from CLViewModel.cctMin and cctMax, then redraws everything from the param.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        this.viewModel.diffient(CLMainManager.effectParam)

        StaticUtils.sliderSetCCTProgress(
            CLMainManager.effectParam.cct,
            requireView()
                .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
                .findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin
        )

        StaticUtils
            .sliderSetCCTSlderMax(
                requireView()
                    .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
                    .findViewById<SeekBar>(R.id.slider),
                CLViewModel.cctMin,
                CLViewModel.cctMax
            )

        this.shouldUpdateSubEffectUI(EffectType.breathing)
    }
    /**
     * Sets the starting slider state before any param is applied; updateSubEffectUI later replaces
     * these values with the real ones.
     */
    override fun UIConfig() {
        super.UIConfig()

        //cct
        requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
            .findViewById<SeekBar>(R.id.slider).progress = 0

        StaticUtils
            .switchCCTGradient(requireView()
                .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
                .findViewById<SeekBar>(R.id.slider))

        // gm
        requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
            .findViewById<Button>(R.id.btn).setText("0G/M")
        // The G/M slider spans 0 to 200, and the next step puts it at the middle (100), which
        // matches the "0G/M" label set above.
        requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
            .findViewById<SeekBar>(R.id.slider).max = 200

        requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
            .findViewById<SeekBar>(R.id.slider).progress = 100

        StaticUtils.switchGMGradient(requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
            .findViewById<SeekBar>(R.id.slider))

        // Shows the G/M midpoint button; its click is wired in valueTitleAction to
        // effectGMMidBtnOnClick.
        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE


        this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view).findViewById<ImageView>(R.id.arrow_img).visibility = View.INVISIBLE
        // updateSubEffectUI overwrites this starting text with param.gelSelectNumber.
        this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view).findViewById<TextView>(R.id.button_txt).text = "3202"


        // gel
        this.gelView = this.requireView().findViewById(R.id.breath_gel_root_view)
        // Often does nothing at this point: it acts only when subParam is non-null and breathing
        // is the selected effect type.
        this.shouldInitGelView()
        // hsi
        this.HSIViewConfig()

        this.configureLocalizedString()
    }
    /**
     * Builds or refreshes the gel list from the shared subParam. If the list is empty it calls
     * initialize with a callback that saves on every change; otherwise it passes the current param
     * to resetParam. An empty totalList therefore means "not yet built".
     */
    private fun shouldInitGelView()
    {
        val param = CLMainManager.effectParam.subParam

        if (param != null && CLMainManager.effectSelectType == EffectType.breathing)
        {
            if (this::gelView.isInitialized)
            {
                // Using the list count as the marker means a gel view whose initialize call
                // produced no items is initialized again on each call.
                if (this.gelView.totalList.count() == 0)
                {
                    this.gelView.initialize(this.viewLifecycleOwner, EffectType.breathing, param, object : EffectSubGelInterface {
                        // 发生变化
                        override fun paramChange() {
                            // Each gel edit saves the breathing effect through the view model with
                            // the same flags as the mode segment.
                            this@CLEffectBreathFragment.viewModel.saveEffectParam(false, true, EffectType.breathing)
                        }

                    })
                }
                else
                {
                    this.gelView.resetParam(param)
                }
            }
        }
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        // cct
        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.breathing)
        }

        this.requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
            .findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener( object :
                SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar:SeekBar) {

                }

                // The fromUser check skips progress changes made in code, for example by
                // sliderSetCCTProgress in resetCCTUI, so redrawing from the param does not feed
                // back into the parent's CCT handler.
                override fun onProgressChanged(seekBar: SeekBar, progress:Int, fromUser: Boolean) {
                    if(fromUser)
                    {
                        this@CLEffectBreathFragment.effectCCTOnSeekBarChange(EffectType.breathing, progress,
                            requireView()
                                .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
                                .findViewById(R.id.btn)
                        )
                    }
                }
            } )

        // gm
        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.breathing)
        }

        this.requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
            .findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener( object :
                SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar:SeekBar) {

                }

                // Uses the same fromUser check as the CCT slider, so resetGMUI can move this
                // slider without starting the G/M handler.
                override fun onProgressChanged(seekBar: SeekBar, progress:Int, fromUser: Boolean) {
                    if(fromUser)
                    {
                        this@CLEffectBreathFragment.effectGMOnSeekBarChange(EffectType.breathing, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById(R.id.btn))
                    }
                }
            } )

        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            this@CLEffectBreathFragment.effectGMMidBtnOnClick(EffectType.breathing, this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById(R.id.btn))
        }

        // mode segment
        this.requireView().findViewById<CLSegmentedGroup>(R.id.breath_segment).delegate = object : CLSegmentedGroupDelegate {
            // Writes the segment index straight into modeNumber (0 white, 1 colour, anything else
            // gel) and saves. If there is no subParam the tap is ignored and nothing is saved.
            override fun checkedChange(index : Int) {
                val param = CLMainManager.effectParam.subParam
                if (param != null)
                {
                    param.modeNumber = index
                    this@CLEffectBreathFragment.viewModel.saveEffectParam(false, true, EffectType.breathing)
                }
            }
        }
    }

    /**
     * Moves the CCT slider relative to cctMin and labels the button with the kelvin value, so cct
     * 5600 shows "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam)
    {
        StaticUtils.sliderSetCCTProgress(
            param.cct,
            this.requireView()
                .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
                .findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin
        )

        this.requireView()
            .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
            .findViewById<Button>(R.id.btn).text = "${param.cct}K"
    }
    /**
     * The button text comes from sliderGetGMString, so the label and the slider position both come
     * from param.gm.
     */
    fun resetGMUI(param: CLBluetoothParam)
    {
        StaticUtils.sliderSetGMProgress(
            param.gm,
            this.requireView()
                .findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
                .findViewById<SeekBar>(R.id.slider)
        )

        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    /**
     * Sets the three segment labels; configureLocalizedString calls it again when strings are
     * re-applied.
     */
    private fun resetSegItem()
    {
        this.requireView().findViewById<RadioButton>(R.id.breath_segment_white).text = this.resources.getString(R.string.le_color_white)
        this.requireView().findViewById<RadioButton>(R.id.breath_segment_color).text = this.resources.getString(R.string.le_color)
        this.requireView().findViewById<RadioButton>(R.id.breath_segment_gel).text = this.resources.getString(R.string.le_color_gel)
    }

    /**
     * Syncs every control with param and then picks the visible group by modeNumber. CCT, G/M and
     * HSI are hidden with INVISIBLE, which keeps their space, while the gel views use GONE and
     * collapse.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam)
    {
        super.updateSubEffectUI(param)
        Log.d("Effect", "breath的颜色模式是" + param.modeNumber)

        this.resetCCTUI(param)
        this.resetGMUI(param)
        this.hsiView.update(param)

        // Setting the segment here shows the stored mode. This method does not itself write
        // modeNumber or save.
        this.requireView().findViewById<CLSegmentedGroup>(R.id.breath_segment).setSelectIndex(param.modeNumber)

        this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view).findViewById<TextView>(R.id.button_txt).setText(param.gelSelectNumber.toString())

        // Mode 0 (white) shows only the CCT and G/M sliders.
        if (param.modeNumber == 0)
        {
            this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view).visibility = View.VISIBLE
            this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).visibility = View.VISIBLE
            this.hsiView.visibility = View.INVISIBLE
            this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view).visibility = View.GONE
            this.requireView().findViewById<CLCustomEffectSubGelView>(R.id.breath_gel_root_view).visibility = View.GONE
        }
        else if (param.modeNumber == 1)
        {
            this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view).visibility = View.INVISIBLE
            this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).visibility = View.INVISIBLE
            this.hsiView.visibility = View.VISIBLE
            this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view).visibility = View.GONE
            this.requireView().findViewById<CLCustomEffectSubGelView>(R.id.breath_gel_root_view).visibility = View.GONE
        }
        else
        {
            this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view).visibility = View.INVISIBLE
            this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).visibility = View.INVISIBLE
            this.hsiView.visibility = View.INVISIBLE
            this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view).visibility = View.VISIBLE
            this.requireView().findViewById<CLCustomEffectSubGelView>(R.id.breath_gel_root_view).visibility = View.VISIBLE
        }

    }

    /**
     * The gel refresh waits 100 ms on the main dispatcher in viewModelScope, so it runs after this
     * call returns and after anything else already queued on the main thread.
     */
    override fun selected(
        isClick: Boolean,
        param: CLBluetoothParam
    ) {
        super.selected(isClick, param)

        // The coroutine belongs to the view model's scope, not to the view's lifecycle.
        // shouldInitGelView still needs gelView to be initialized and breathing to be the selected
        // type before it does anything.
        this.viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(100)
            this@CLEffectBreathFragment.shouldInitGelView()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Re-applies every visible label from resources and then redraws from the param. Segment
     * labels and typeTitleArr are rebuilt in the same order.
     */
    override fun configureLocalizedString()
    {
        super.configureLocalizedString()
        this.typeTitleArr = arrayListOf(*arrayOf(this.resources.getString(R.string.le_color_white),this.resources.getString(R.string.le_color), this.resources.getString(R.string.le_color_gel)))

        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view).findViewById<TextView>(R.id.title_txt).text = this.resources.getString(R.string.cct)
        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById<TextView>(R.id.title_txt).text = this.resources.getString(R.string.le_gm)
        // Relies on hsiView already being assigned, like updateSubEffectUI.
        this.hsiView.configureLocalizedString()
        this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view).findViewById<TextView>(R.id.arrow_title_txt).text = this.resources.getString(R.string.gel_index)
        this.requireView().findViewById<TextView>(R.id.type_txt).text = this.resources.getString(R.string.le_mode)
        this.resetSegItem()
        this.shouldUpdateSubEffectUI(EffectType.breathing)
    }

    /**
     * Uses the parent's preset reading unchanged.
     */
    override fun readPreset() {
        super.readPreset()
    }

}
