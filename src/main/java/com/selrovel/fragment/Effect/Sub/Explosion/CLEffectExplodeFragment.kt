/*
 * Runs the explosion sub-effect screen: four slider rows (CCT, G/M, hue, saturation) and a
 * two-item mode segment that edit the effect parameter returned by
 * CLFixtureManager.getEffectParam(). Setup in onActivityCreated goes in a fixed order: UIConfig
 * sets labels, ranges and defaults, valueTitleAction wires the listeners, bindViewModel starts
 * observing fixture type changes, and shouldUpdateSubEffectUI asks for a refresh. User edits flow
 * outward, being written into the sub-parameter and saved through the view model. Refreshes flow
 * inward through updateSubEffectUI, which rewrites every row from a CLBluetoothParam and shows
 * either the white rows or the color rows depending on the mode.
 */
package com.selrovel.fragment.Effect.Sub.Explosion

import android.os.Bundle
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

class CLEffectExplodeFragment : EffectParentFragment<CLEffectExplodeViewModel>() {
    /**
     * The view model is created directly here and replaces the parent's property, so the save
     * calls below go to this instance.
     */
    override var viewModel = CLEffectExplodeViewModel()
    /**
     * Filled by configureLocalizedString, which UIConfig calls first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeTitleArr : ArrayList<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return initContentView(inflater,container, R.layout.fragment_effect_explode);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // UIConfig has to run before the refresh so that the slider ranges are in place when
        // stored values are written into them.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the refresh on every resume, so values stored while the fragment was in the
        // background appear on screen.
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    override fun bindViewModel()
    {
        super.bindViewModel()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, which
        // keeps the requireView calls inside it valid.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner, Observer {
            viewModel.diffient(CLFixtureManager.getEffectParam())
            // The CCT range is reset before the progress is restored, because SeekBar clamps
            // progress to its current max and a value set against the old range could be cut off.
            StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
            StaticUtils.sliderSetCCTProgress(CLFixtureManager.getEffectParam().cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)

            shouldUpdateSubEffectUI(EffectType.explosion)
        })
    }

    override fun initView(savedInstanceState: Bundle?)
    {
    }

    override fun UIConfig()
    {
        super.UIConfig()
        configureLocalizedString()
        // A placeholder position only; the real CCT is written later by resetCCTUI.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById(R.id.slider))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<Button>(R.id.btn).setText("0G/M")
        // G/M runs 0..200 and starts at 100, the middle, which matches the initial "0G/M" label;
        // the stored value is mapped later by sliderSetGMProgress.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<SeekBar>(R.id.slider).max = 200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<SeekBar>(R.id.slider).progress = 100
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById(R.id.slider))
        // The mid button is only shown for the G/M row; its click is wired in valueTitleAction.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<Button>(R.id.btn).setText("0°")
        // Hue progress is used directly as degrees, so a range of 0..360 lets resetHueUI assign
        // param.hue unchanged.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<SeekBar>(R.id.slider).max = 360
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<SeekBar>(R.id.slider).progress = 0

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<Button>(R.id.btn).setText("100%")
        // Saturation progress is the percentage itself, 0..100, and starts at full.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<SeekBar>(R.id.slider).max = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<SeekBar>(R.id.slider).progress = 100
    }

    override fun valueTitleAction()
    {
        super.valueTitleAction()

        // Tapping the value label opens a dialog for typing an exact CCT, as an alternative to
        // dragging.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById<Button>(R.id.btn).setOnClickListener { showEffectCCTDialog(EffectType.explosion) }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            // p2 is the fromUser flag, so progress set in code (UIConfig, the reset methods) never
            // triggers a save or overwrites the label.
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) { if(p2) { effectCCTOnSeekBarChange(EffectType.explosion, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById<Button>(R.id.btn)) } }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<Button>(R.id.btn).setOnClickListener { showEffectGMDialog(EffectType.explosion) }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) { if(p2) { effectGMOnSeekBarChange(EffectType.explosion, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<Button>(R.id.btn)) } }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        // The current label button is passed along so that effectGMMidBtnOnClick can rewrite its
        // text after centering.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener { effectGMMidBtnOnClick(EffectType.explosion, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<Button>(R.id.btn)) }

        // The dialog is limited to 0..100, and its lambda stores the chosen value into sat on the
        // parameter it is given.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<Button>(R.id.btn).setOnClickListener { showEffectNormalPropertyDialog(0, 100, EffectType.explosion, R.string.Saturation) { param, index -> param.sat = index } }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            // If subParam is null, the edit is dropped and the label stays unchanged. Otherwise,
            // dragging to 45 sets sat to 45, shows "45%" and saves with saveModeNum false, so the
            // mode is left alone.
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {  if(p2){ CLFixtureManager.getEffectParam().subParam?.let { it.sat = progress; requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<Button>(R.id.btn).text = "${it.sat}%"; viewModel.saveEffectParam(save_property_to_broadcast = false, saveModeNum = false, type = EffectType.explosion) } } }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })

        // Same pattern as saturation, but with a 0..360 range written into hue.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<Button>(R.id.btn).setOnClickListener { showEffectNormalPropertyDialog(0, 360, EffectType.explosion, R.string.Hue) { param, index -> param.hue = index } }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            // Dragging to 200 stores hue 200, shows "200°" and saves without the mode number, just
            // like the saturation row.
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {  if(p2){ CLFixtureManager.getEffectParam().subParam?.let { it.hue = progress; requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<Button>(R.id.btn).text = "${it.hue}°"; viewModel.saveEffectParam(save_property_to_broadcast = false, saveModeNum = false, type = EffectType.explosion) } } }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })

        // This is the only handler here that saves with saveModeNum true. The segment index
        // becomes modeNumber, but this handler does not change row visibility; that is done only
        // in updateSubEffectUI.
        requireView().findViewById<SegmentedControlView>(R.id.explode_segment).setOnSegItemClickListener { item, index -> run { CLFixtureManager.getEffectParam().subParam?.let { it.modeNumber = index; viewModel.saveEffectParam(save_property_to_broadcast = false, saveModeNum = true, type = EffectType.explosion) } } }
    }

    override fun configureLocalizedString()
    {
        super.configureLocalizedString()

        // The order of the titles fixes the mode indices, white at 0 and color at 1, which
        // updateSubEffectUI relies on when it checks for modeNumber == 0.
        typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white), resources.getString(R.string.le_color))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.cct))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.le_gm))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.Hue))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.Saturation))


        requireView().findViewById<TextView>(R.id.type_txt).setText(resources.getString(R.string.le_mode))
        var items = ArrayList<SegmentedControlItem>()
        items.add(SegmentedControlItem(typeTitleArr.get(0)))
        items.add(SegmentedControlItem(typeTitleArr.get(1)))
        // The segment is rebuilt from these two items every time the strings are configured.
        requireView().findViewById<SegmentedControlView>(R.id.explode_segment).setItems(items)

        // Refreshes after the items are set, so the stored mode can be selected among the new
        // items.
        shouldUpdateSubEffectUI(EffectType.explosion)
    }

    fun resetCCTUI(param : CLBluetoothParam)
    {
        // The slider position is computed relative to cctMin, while the label shows the raw Kelvin
        // value, for example 5600 becomes "5600K".
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).findViewById<Button>(R.id.btn).setText(param.cct.toString() + "K")
    }

    fun resetGMUI(param : CLBluetoothParam)
    {
        // Progress and label text both come from the shared G/M helpers, so this row reads the
        // same way as other effect screens that use them.
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).findViewById<Button>(R.id.btn).setText(StaticUtils.sliderGetGMString(param.gm))
    }

    fun resetHueUI(param : CLBluetoothParam)
    {
        // Assigning progress in code does not pass the p2 check in the listener, so a refresh
        // never saves back.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<SeekBar>(R.id.slider).progress = param.hue
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).findViewById<Button>(R.id.btn).text = param.hue.toString() + "°"
    }

    fun resetSatUI(param : CLBluetoothParam)
    {
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<SeekBar>(R.id.slider).progress = param.sat
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).findViewById<Button>(R.id.btn).text = param.sat.toString() + "%"
    }

    override fun updateSubEffectUI(param: CLBluetoothParam)
    {
        super.updateSubEffectUI(param)

        // All four rows are updated, including the ones about to be hidden, so switching modes
        // shows current values without another refresh.
        resetCCTUI(param)
        resetGMUI(param)
        resetHueUI(param)
        resetSatUI(param)

        // Guards against a modeNumber beyond the item count, for example 2 with two items; the
        // selection then stays unchanged, while the visibility check below still treats it as a
        // color mode.
        if(requireView().findViewById<SegmentedControlView>(R.id.explode_segment).count > param.modeNumber)
        {
            requireView().findViewById<SegmentedControlView>(R.id.explode_segment).setSelectedItem(param.modeNumber)
        }

        // Mode 0 shows the white controls (CCT, G/M), any other mode the color controls (hue, saturation)
        if(param.modeNumber == 0)
        {
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden rows' space, so the layout does not
            // shift when the mode changes.
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).visibility = View.INVISIBLE
        }
        else
        {
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_cct_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_gm_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_hue_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.explode_sat_view).visibility = View.VISIBLE
        }
    }
}
