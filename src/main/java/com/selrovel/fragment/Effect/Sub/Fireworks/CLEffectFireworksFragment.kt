/*
 * Drives the fireworks effect screen, where one shared parameter object is edited through a
 * colour-temperature slider, a G/M slider, a saturation slider and a two-item mode selector. When
 * the activity is created, UIConfig sets default widget values and localized titles,
 * valueTitleAction attaches the listeners, and bindViewModel subscribes to fixture-type changes.
 * Each listener writes into CLFixtureManager.effectParam.subParam and persists it through
 * viewModel.saveEffectParam. Every refresh goes the other way, through shouldUpdateSubEffectUI
 * into updateSubEffectUI, which copies the parameter values back into the widgets and shows either
 * the white controls or the saturation control.
 */
package com.selrovel.fragment.Effect.Sub.Fireworks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer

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

import kotlin.collections.arrayListOf

class CLEffectFireworksFragment : EffectParentFragment<CLEffectFireworksViewModel>()  {
    override var viewModel: CLEffectFireworksViewModel = CLEffectFireworksViewModel()
    /**
     * Filled only by configureLocalizedString; its order fixes the segment indices (0 is white, 1
     * is colour), and reading it before that call throws UninitializedPropertyAccessException.
     */
    lateinit var typeTitleArr:ArrayList<String>
    fun read() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initContentView(inflater, container, R.layout.fragment_effect_fireworks)
    }

    /**
     * The order matters: UIConfig also builds the segment items through configureLocalizedString,
     * so the mode selector has entries before the final refresh tries to select one, and listeners
     * are attached before the observer can trigger a refresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.fireworks)
    }

    /**
     * Re-syncs the widgets with the shared parameters each time the fragment becomes visible
     * again.
     */
    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.fireworks)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Uses the view lifecycle owner so the observer is dropped with the view and never touches
        // a destroyed layout through requireView.
        CLFixtureManager.diffientType.observe(getViewLifecycleOwner(), Observer{
            viewModel.diffient(CLFixtureManager.effectParam)
            // The slider range is reset to cctMin..cctMax before the progress is set, so the new
            // value is placed against the current range and not clamped to the old maximum.
            StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
            StaticUtils.sliderSetCCTProgress(CLFixtureManager.effectParam.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)
            shouldUpdateSubEffectUI(EffectType.fireworks)
        })
    }


    /**
     * These are placeholder values until updateSubEffectUI runs. The G/M slider spans 0..200 and
     * starts at 100, so its midpoint is labelled "0G/M". Saturation spans 0..100 and starts at
     * full, labelled "100%".
     */
    override fun UIConfig() {
        super.UIConfig()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById<SeekBar>(R.id.slider).setProgress(0)
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<Button>(R.id.btn).setText("0G/M")
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<SeekBar>(R.id.slider).setMax(200)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<SeekBar>(R.id.slider).setProgress(100)
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById(R.id.slider))
        // Only the G/M control shows the mid button, which effectGMMidBtnOnClick handles further
        // down.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<Button>(R.id.mid_button).setVisibility(View.VISIBLE)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<Button>(R.id.btn).setText("100%")
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<SeekBar>(R.id.slider).setMax(100)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<SeekBar>(R.id.slider).setProgress(100)
        (requireView().findViewById(R.id.type_txt) as TextView).text = resources.getString(R.string.le_mode)
        configureLocalizedString()
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.fireworks)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // The reset methods also call setProgress, which fires this callback with fromUser
                // false; the check keeps those programmatic updates from being written back and
                // saved.
                if (p2) {
                    effectCCTOnSeekBarChange(EffectType.fireworks, p1,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.fireworks)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                if (p2) {
                    effectGMOnSeekBarChange(EffectType.fireworks, p1, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.fireworks, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById(R.id.btn))
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // Opens a value dialog limited to 0..100; the lambda stores the chosen value in the
            // parameter's sat field.
            showEffectNormalPropertyDialog(0,100,EffectType.fireworks,R.string.Saturation) { param, _progress ->  param.sat = _progress }
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                if (p2) {
                    // subParam may be null, and in that case the drag moves only the slider: the
                    // label is not updated and nothing is saved.
                    val param = CLFixtureManager.effectParam.subParam

                    param?.apply {
                        param.sat = p1
                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<Button>(R.id.btn).setText(param.sat.toString() + "%")
                        // Unlike the segment click below, the second flag passed here is false.
                        viewModel.saveEffectParam(false,false,EffectType.fireworks)
                    }

                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        // The index i follows the order of typeTitleArr, so 0 selects the white mode and 1 the
        // colour mode; a null subParam makes the click store nothing.
        requireView().findViewById<SegmentedControlView>(R.id.fireworks_segment).setOnSegItemClickListener { segmentedControlItem, i ->
            val param = CLFixtureManager.effectParam.subParam
            param?.apply {
                param.modeNumber = i
                viewModel.saveEffectParam(false, true, EffectType.fireworks)
            }
        }
    }

    /**
     * The slider progress is offset by cctMin inside sliderSetCCTProgress, while the label shows
     * the raw value, for example cct 5600 becomes "5600K".
     */
    fun resetCCTUI(param:CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_cct_view).findViewById<Button>(R.id.btn).setText(param.cct.toString() + "K")
    }

    /**
     * Progress and label both come from the same gm value, so the slider position and the text
     * stay consistent.
     */
    fun resetGMUI(param:CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_gm_view).findViewById<Button>(R.id.btn).setText(StaticUtils.sliderGetGMString(param.gm))
    }

    /**
     * Saturation maps one to one onto the 0..100 slider, for example sat 45 gives progress 45 and
     * the label "45%".
     */
    fun resetSatUI(param:CLBluetoothParam) {
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<SeekBar>(R.id.slider).setProgress(param.sat)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.fireworks_sat_view).findViewById<Button>(R.id.btn).setText("${param.sat.toString()}%")
    }

    /**
     * Sets every control from param whatever the mode, then uses the visibility switch below to
     * decide which controls the user sees.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        Log.d("Effect", "firework的颜色模式是" + param.modeNumber)
        resetCCTUI(param)
        resetGMUI(param)
        resetSatUI(param)
        // Guards against a mode index with no matching item: with two items, modeNumber 2 leaves
        // the current selection unchanged.
        if (requireView().findViewById<SegmentedControlView>(R.id.fireworks_segment).count > param.modeNumber) {
            // Posting defers the selection until the view's queued work runs, after setItems has
            // taken effect on the control.
            requireView().findViewById<SegmentedControlView>(R.id.fireworks_segment).post {
                requireView().findViewById<SegmentedControlView>(R.id.fireworks_segment).setSelectedItem(param.modeNumber)
            }
        }

        // Mode 0 shows the white controls (CCT, G/M), any other mode the saturation control
        if (param.modeNumber == 0) {
            (requireView().findViewById(R.id.fireworks_cct_view) as View).visibility = View.VISIBLE
            (requireView().findViewById(R.id.fireworks_gm_view) as View).visibility = View.VISIBLE
            (requireView().findViewById(R.id.fireworks_sat_view) as View).visibility = View.INVISIBLE
        } else {
            (requireView().findViewById(R.id.fireworks_cct_view) as View).visibility = View.INVISIBLE
            (requireView().findViewById(R.id.fireworks_gm_view) as View).visibility = View.INVISIBLE
            (requireView().findViewById(R.id.fireworks_sat_view) as View).visibility = View.VISIBLE
        }
    }

    /**
     * Runs from UIConfig and rebuilds all visible titles from resources, so it reflects the
     * current locale.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()
        typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white),resources.getString(R.string.le_color))
        (requireView().findViewById(R.id.fireworks_cct_view) as? CustomTxtBtnSliderViiew)!!.findViewById<TextView>(R.id.title_txt)!!.text = resources.getString(R.string.cct)
        (requireView().findViewById(R.id.fireworks_gm_view) as? CustomTxtBtnSliderViiew)!!.findViewById<TextView>(R.id.title_txt)!!.text = resources.getString(R.string.le_gm)
        (requireView().findViewById(R.id.fireworks_sat_view) as? CustomTxtBtnSliderViiew)!!.findViewById<TextView>(R.id.title_txt)!!.text = resources.getString(R.string.Saturation)
        (requireView().findViewById(R.id.type_txt) as TextView).text = requireContext().getString(R.string.le_mode)
        // Only the first two titles become segments; any other modeNumber is skipped by the count
        // check in updateSubEffectUI.
        val arr = ArrayList<SegmentedControlItem>()
        arr.add(SegmentedControlItem(typeTitleArr[0]))
        arr.add(SegmentedControlItem(typeTitleArr[1]))
        // Replacing the items can drop the current selection, which is why a refresh follows and
        // reselects the stored modeNumber.
        requireView().findViewById<SegmentedControlView>(R.id.fireworks_segment).setItems(arr)
        shouldUpdateSubEffectUI(EffectType.fireworks)
    }



}
