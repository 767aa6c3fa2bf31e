/*
 * Drives the pulsing effect screen: four slider rows (CCT, G/M, hue, saturation) and a two-item
 * mode segment. onActivityCreated sets labels and slider ranges, then wires listeners, then
 * subscribes to fixture type changes, and then requests a refresh; onResume requests another
 * refresh. User edits write into the shared CLFixtureManager.effectParam or its subParam and then
 * call viewModel.saveEffectParam. updateSubEffectUI takes a CLBluetoothParam, pushes it back into
 * every row and picks which pair of rows is visible from its modeNumber.
 */
package com.selrovel.fragment.Effect.Sub.Pulsing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Effect.SubParent.EffectParentFragment
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.CustomTxtBtnSliderViiew

import java.util.ArrayList

class CLEffectPulseFragment() : EffectParentFragment<CLEffectPulseViewModel>() {

    /**
     * Each fragment instance creates its own view model rather than sharing one.
     */
    override var viewModel = CLEffectPulseViewModel()

    /**
     * Left empty because all setup needs requireView(), which only works once onCreateView has
     * returned a view, so it happens in onActivityCreated instead.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This layout must contain every pulse_* row, pulse_segment and type_txt, because each
        // later lookup goes through requireView().findViewById.
        return initContentView(inflater, container, R.layout.fragment_effect_pulse)
    }

    /**
     * Order matters: UIConfig sets ranges, titles and segment items first; listeners are attached
     * next; the observer follows; and the final refresh overwrites the placeholder slider values
     * with real parameters.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.pulsing)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing again here makes the rows show parameter changes made while the screen was
        // not in the foreground.
        shouldUpdateSubEffectUI(EffectType.pulsing)
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed. Each emission hands effectParam to diffient, resets the CCT
        // slider range to CLViewModel.cctMin..cctMax and then positions it. The range is set
        // before the progress because a SeekBar clamps progress to its current max.
        CLFixtureManager.diffientType.observe(this.viewLifecycleOwner) {

            this.viewModel.diffient(CLFixtureManager.effectParam)

            StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)

            StaticUtils.sliderSetCCTProgress(
                    CLFixtureManager.effectParam.cct,
                    requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById(R.id.slider), CLViewModel.cctMin
            )

            shouldUpdateSubEffectUI(EffectType.pulsing)
        }
    }

    /**
     * This is only filled in configureLocalizedString; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeTitleArr : ArrayList<String>

    override fun UIConfig() {
        super.UIConfig()

        configureLocalizedString()

        // Zero is a placeholder; the CCT range and the real position arrive later through the
        // observer and resetCCTUI.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById<SeekBar>(R.id.slider))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<Button>(R.id.btn).text =
                "0G/M"
        // G/M spans 0..200 with the thumb at 100, the midpoint that matches the "0G/M" label; only
        // this row shows mid_button.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<SeekBar>(R.id.slider).max=200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<SeekBar>(R.id.slider).progress=100
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<Button>(R.id.mid_button).visibility=View.VISIBLE



        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<Button>(R.id.btn).text =
                "0\u00B0"
        // The 0..360 range matches both the degree label and the 0..360 range passed to the hue
        // dialog.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<SeekBar>(R.id.slider).max=360
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<SeekBar>(R.id.slider).progress=0

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<Button>(R.id.btn).text =
                "100%"
        // Saturation starts full, at progress 100 of 100, which matches the "100%" label.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<SeekBar>(R.id.slider).max=100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<SeekBar>(R.id.slider).progress=100

    }

    /**
     * Every row gets two inputs: its button opens a dialog for typing a value, and its slider
     * reacts to drags.
     */
    override fun valueTitleAction() {
        super.valueTitleAction()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.pulsing)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check matters because the reset* methods set progress in code,
                // which also fires onProgressChanged; without it, every refresh would write back
                // and save.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.pulsing, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.pulsing)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectGMOnSeekBarChange(EffectType.pulsing, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.pulsing, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<Button>(R.id.btn))
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<Button>(R.id.btn).setOnClickListener {

            // The dialog is bounded to 0..100, and the lambda is how the chosen value lands in the
            // parameter's sat field.
            this.showEffectNormalPropertyDialog(0, 100, EffectType.pulsing, R.string.Saturation) { param, intProgress ->  param.sat = intProgress }
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // subParam may be null; in that case a drag changes nothing, leaves the label
                    // stale and saves nothing.
                    val param = CLFixtureManager.effectParam.subParam

                    if (param != null) {
                        param.sat = progress

                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<Button>(R.id.btn).text = param.sat.toString() + "%"

                        // These are the same arguments the hue slider passes; the mode segment
                        // differs only in passing true as the second argument.
                        this@CLEffectPulseFragment.viewModel.saveEffectParam(false, false, EffectType.pulsing)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })


        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<Button>(R.id.btn).setOnClickListener {

            this.showEffectNormalPropertyDialog(0, 360, EffectType.pulsing, R.string.Hue) { param, intProgress ->  param.hue = intProgress }
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Dragging to progress 180, for example, stores hue 180 and sets the label to
                    // "180°" before saving.
                    val param = CLFixtureManager.effectParam.subParam

                    if (param != null) {
                        param.hue = progress

                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<Button>(R.id.btn).text = param.hue.toString() + "\u00B0"

                        this@CLEffectPulseFragment.viewModel.saveEffectParam(false, false, EffectType.pulsing)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        
        // segIndex is stored directly as modeNumber, so item order matters: index 0 is white and
        // index 1 is colour, as built in configureLocalizedString. Row visibility is not changed
        // here; only updateSubEffectUI switches it.
        requireView().findViewById<SegmentedControlView>(R.id.pulse_segment).setOnSegItemClickListener { _, segIndex ->

            val param = CLFixtureManager.effectParam.subParam

            if (param != null) {
                param.modeNumber = segIndex

                this.viewModel.saveEffectParam(false, true, EffectType.pulsing)
            }
        }
    }

    /**
     * The helper converts the Kelvin value into a slider position relative to cctMin; the label
     * shows the raw value, for example cct 5600 gives "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(
                param.cct,
                requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById(R.id.slider), CLViewModel.cctMin
        )

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById<Button>(R.id.btn).text = param.cct.toString() + "K"
    }

    /**
     * Both the thumb position and the label text come from the shared StaticUtils G/M helpers, so
     * they stay consistent with the dialog and the mid button.
     */
    fun resetGMUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(
                param.gm,
                requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById(R.id.slider)
        )
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<Button>(R.id.btn).text =
                StaticUtils.sliderGetGMString(param.gm)
    }

    fun resetSatUI(param: CLBluetoothParam) {
        // Progress is assigned directly; a SeekBar clamps values outside 0..100, but the label
        // still prints the raw sat.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<SeekBar>(R.id.slider).progress =
                param.sat
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<Button>(R.id.btn).text =
                param.sat.toString() + "%"
    }


    private fun resetHueUI(param: CLBluetoothParam) {
        // Hue maps one to one onto the 0..360 slider, and the label appends a degree sign.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<SeekBar>(R.id.slider).progress =
                param.hue
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<Button>(R.id.btn).text =
                param.hue.toString() + "\u00B0"
    }

    /**
     * All four rows are refreshed whatever the mode is, so the hidden pair already holds correct
     * values when the mode later switches.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        resetCCTUI(param)

        resetGMUI(param)

        resetSatUI(param)

        resetHueUI(param)

        // The selection is only moved when modeNumber is a valid index; with two items, modeNumber
        // 2 leaves the current selection unchanged.
        if (requireView().findViewById<SegmentedControlView>(R.id.pulse_segment).count > param.modeNumber) {
            requireView().findViewById<SegmentedControlView>(R.id.pulse_segment).setSelectedItem(param.modeNumber)
        }

        // Mode 0 shows the white (CCT/GM) controls, any other mode the colour (hue/saturation) controls
        if (param.modeNumber == 0) {
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).visibility=View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).visibility=View.VISIBLE
            // INVISIBLE keeps the hidden rows' layout space, so the visible rows do not shift when
            // the mode changes.
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).visibility=View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).visibility=View.INVISIBLE
        } else {
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).visibility=View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).visibility=View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).visibility=View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).visibility=View.VISIBLE
        }
    }

    /**
     * This sets the title strings and rebuilds the segment items. Because UIConfig calls it,
     * onActivityCreated requests the refresh twice: once here and once directly.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()

        typeTitleArr = arrayListOf(
                resources.getString(R.string.le_color_white),
                resources.getString(R.string.le_color)
        )

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_cct_view).findViewById<TextView>(R.id.title_txt).text =
                resources.getString(R.string.cct)

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_gm_view).findViewById<TextView>(R.id.title_txt).text =
                resources.getString(R.string.le_gm)

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_hue_view).findViewById<TextView>(R.id.title_txt).text =
                resources.getString(R.string.Hue)

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.pulse_sat_view).findViewById<TextView>(R.id.title_txt).text =
                resources.getString(R.string.Saturation)

        // type_txt is a plain TextView rather than a slider row, so it is looked up directly on
        // the root view.
        requireView().findViewById<TextView>(R.id.type_txt).text = resources.getString(R.string.le_mode)

        val segmentedItems = ArrayList<SegmentedControlItem>()
        // The order of typeTitleArr fixes which segment index means white and which means colour,
        // matching the modeNumber == 0 test in updateSubEffectUI.
        segmentedItems.add(SegmentedControlItem(typeTitleArr[0]))
        segmentedItems.add(SegmentedControlItem(typeTitleArr[1]))

        requireView().findViewById<SegmentedControlView>(R.id.pulse_segment).setItems(segmentedItems)

        // The refresh comes after setItems so the segment selection is reapplied to the newly set
        // items.
        shouldUpdateSubEffectUI(EffectType.pulsing)
    }
}
