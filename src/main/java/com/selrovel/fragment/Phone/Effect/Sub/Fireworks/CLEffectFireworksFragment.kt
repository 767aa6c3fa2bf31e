/*
 * Runs a fireworks effect settings screen with sliders and buttons for CCT, G/M and saturation,
 * plus a mode segment. Each control writes into CLMainManager.effectParam.subParam, or hands off
 * to inherited effect helpers, and then saves through the view model. onActivityCreated first sets
 * up the widgets in UIConfig, then attaches listeners in valueTitleAction, then binds the view
 * model. Updates flow the other way through updateSubEffectUI, which pushes one CLBluetoothParam
 * into every control and uses modeNumber to choose which sliders are visible. Every view access
 * uses view!!, so these methods work only while the fragment's view exists.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Fireworks

import android.os.Bundle
import android.util.Log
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
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate
import com.selrovel.widget.Segment.CLSegmentedGroup
import android.widget.RadioButton

// Child views of the combined title/button/slider widget
private val CustomTxtBtnSliderViiew.btn: Button
    get() = findViewById(R.id.btn)

private val CustomTxtBtnSliderViiew.slider: SeekBar
    get() = findViewById(R.id.slider)

private val CustomTxtBtnSliderViiew.mid_button: Button
    get() = findViewById(R.id.mid_button)

private val CustomTxtBtnSliderViiew.title_txt: TextView
    get() = findViewById(R.id.title_txt)

/**
 * These getters call findViewById on every access and cache nothing, so a line that uses
 * view!!.fireworks_cct_view twice looks it up twice.
 */
private val android.view.View.fireworks_cct_view: CustomTxtBtnSliderViiew get() = findViewById(R.id.fireworks_cct_view)
private val android.view.View.fireworks_gm_view: CustomTxtBtnSliderViiew get() = findViewById(R.id.fireworks_gm_view)
private val android.view.View.fireworks_sat_view: CustomTxtBtnSliderViiew get() = findViewById(R.id.fireworks_sat_view)
private val android.view.View.fireworks_segment: CLSegmentedGroup get() = findViewById(R.id.fireworks_segment)
private val android.view.View.fireworks_segment_color: RadioButton get() = findViewById(R.id.fireworks_segment_color)
private val android.view.View.fireworks_segment_white: RadioButton get() = findViewById(R.id.fireworks_segment_white)
private val android.view.View.type_txt: TextView get() = findViewById(R.id.type_txt)

class CLEffectFireworksFragment : EffectParentFragment<CLEffectFireworksViewModel>() {
    override var viewModel = CLEffectFireworksViewModel()

    // This is only assigned in configureLocalizedString, so reading it before that runs throws
    // UninitializedPropertyAccessException.
    lateinit var typeTitleArr: ArrayList<String>

    fun read() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_fireworks)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //configUI
        this.UIConfig()
        //configValueAction
         this.valueTitleAction()
        //bindViewModel
        this.bindViewModel()

        // The first refresh runs after the listeners are attached, so the controls start out
        // showing the stored fireworks values rather than the layout defaults.
        this.shouldUpdateSubEffectUI(EffectType.fireworks)

    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume picks up fireworks values that changed while the screen was away.
        this.shouldUpdateSubEffectUI(EffectType.fireworks)
    }
    override fun bindViewModel() {
        super.bindViewModel()
        this.differentSubscribe()
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        // The range is set before the progress, because SeekBar clamps progress to its current max
        // and a value beyond the old range would otherwise be cut short.
        StaticUtils.sliderSetCCTSlderMax(
            view!!.fireworks_cct_view.slider,
            CLViewModel.cctMin,
            CLViewModel.cctMax
        )
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.effectParam.cct,
            view!!.fireworks_cct_view.slider,
            CLViewModel.cctMin
        )
        this.shouldUpdateSubEffectUI(EffectType.fireworks)
    }

    override fun UIConfig() {
        super.UIConfig()
        //cct
        view!!.fireworks_cct_view.slider.progress = 0
        StaticUtils.switchCCTGradient(view!!.fireworks_cct_view.slider)
        //gm
        view!!.fireworks_gm_view.btn.text = "0G/M"
        view!!.fireworks_gm_view.slider.max = 200
        view!!.fireworks_gm_view.slider.progress = 100
        StaticUtils.switchGMGradient(view!!.fireworks_gm_view.slider)
        view!!.fireworks_gm_view.mid_button.visibility = View.VISIBLE
        //sat
        view!!.fireworks_sat_view.btn.text = "100%"
        view!!.fireworks_sat_view.slider.max = 100
        view!!.fireworks_sat_view.slider.progress = 100

        view!!.type_txt.text = resources.getString(R.string.le_mode)

        // configureLocalizedString ends with a refresh, so UIConfig also finishes by syncing the
        // controls with stored values.
        configureLocalizedString()
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        //cct
        view!!.fireworks_cct_view.btn.setOnClickListener {
            this.showEffectCCTDialog(EffectType.fireworks)
        }
        view!!.fireworks_cct_view.slider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are handled here, so progress set by the reset methods does not
                // write back or save again.
                if (fromUser) {
                    effectCCTOnSeekBarChange(
                        EffectType.fireworks,
                        progress,
                        view!!.fireworks_cct_view.btn
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        //gm
        view!!.fireworks_gm_view.btn.setOnClickListener {
            this.showEffectGMDialog(EffectType.fireworks)
        }
        view!!.fireworks_gm_view.slider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectGMOnSeekBarChange(
                        EffectType.fireworks,
                        progress,
                        view!!.fireworks_gm_view.btn
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        view!!.fireworks_gm_view.mid_button.setOnClickListener {
            effectGMMidBtnOnClick(EffectType.fireworks, view!!.fireworks_gm_view.btn)
        }
        //sat
        view!!.fireworks_sat_view.btn.setOnClickListener {
            // The dialog is limited to 0 to 100, and the lambda stores the chosen value as sat on
            // the parameter object it receives.
            this.showEffectNormalPropertyDialog(
                0,
                100,
                EffectType.fireworks,
                R.string.Saturation
            ) { mParam: CLBluetoothParam, progress: Int -> mParam.sat = progress }
        }
        view!!.fireworks_sat_view.slider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // If subParam is null, the slider still moves but neither the label nor the
                    // stored value changes and nothing is saved.
                    CLMainManager.effectParam.subParam?.apply {
                        this.sat = progress
                        view!!.fireworks_sat_view.btn.text = "${sat}%"
                        // This call differs from the segment's save only in its second flag.
                        viewModel.saveEffectParam(false, false, EffectType.fireworks)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The segment index is stored directly as modeNumber; updateSubEffectUI treats 0 as the
        // CCT/G/M mode and any other index as the saturation mode.
        view!!.fireworks_segment.delegate = object : CLSegmentedGroupDelegate {
            override fun checkedChange(index: Int) {
                CLMainManager.effectParam.subParam?.apply {
                    this.modeNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.fireworks)
                }
            }
        }
    }


    // The label shows raw Kelvin, so a cct of 5600 reads "5600K", while the slider position is
    // offset by cctMin.
    fun resetCCTUI(eachParam: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(
            eachParam.cct,
            view!!.fireworks_cct_view.slider,
            CLViewModel.cctMin
        )
        view!!.fireworks_cct_view.btn.text = "${eachParam.cct}K"
    }

    // The slider position and label text both come from the shared G/M helpers, so they follow the
    // same mapping as other effect screens.
    fun resetGMUI(eachParam: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(eachParam.gm, view!!.fireworks_gm_view.slider)
        view!!.fireworks_gm_view.btn.text = StaticUtils.sliderGetGMString(eachParam.gm)
    }

    fun resetSatUI(eachParam: CLBluetoothParam) {
        // Because the mapping is one to one, a sat of 40 gives progress 40 and the label "40%".
        view!!.fireworks_sat_view.slider.progress = eachParam.sat
        view!!.fireworks_sat_view.btn.text = "${eachParam.sat}%"
    }

    override fun updateSubEffectUI(eachParam: CLBluetoothParam) {
        super.updateSubEffectUI(eachParam)
        Log.d("Effect", "firework的颜色模式是" + eachParam.modeNumber)
        this.resetCCTUI(eachParam)
        this.resetGMUI(eachParam)
        this.resetSatUI(eachParam)
        view!!.fireworks_segment.setSelectIndex( eachParam.modeNumber)
        // Mode 0 shows CCT and G/M and hides saturation, and any other value, for example 1, does
        // the reverse; INVISIBLE keeps each hidden row's space, so the layout does not shift.
        if (eachParam.modeNumber == 0) {
            view!!.fireworks_cct_view.visibility = View.VISIBLE
            view!!.fireworks_gm_view.visibility = View.VISIBLE
            view!!.fireworks_sat_view.visibility = View.INVISIBLE
        } else {
            view!!.fireworks_cct_view.visibility = View.INVISIBLE
            view!!.fireworks_gm_view.visibility = View.INVISIBLE
            view!!.fireworks_sat_view.visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // The titles are listed white first and colour second.
        typeTitleArr =
            arrayListOf(resources.getString(R.string.le_color_white),
                resources.getString(R.string.le_color))
        view!!.fireworks_cct_view.title_txt.text = resources.getString(R.string.cct)
        view!!.fireworks_gm_view.title_txt.text = resources.getString(R.string.le_gm)
        view!!.fireworks_sat_view.title_txt.text = resources.getString(R.string.Saturation)
        view!!.type_txt.text = requireContext().getString(R.string.le_mode)
        view!!.fireworks_segment_white.text = resources.getString(R.string.le_color_white)
        view!!.fireworks_segment_color.text = resources.getString(R.string.le_color)
        // Refreshing here puts the stored values back after the labels have been rewritten.
        this.shouldUpdateSubEffectUI(EffectType.fireworks)
    }

}
