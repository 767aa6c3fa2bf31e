/*
 * Shows and edits the strobe sub-effect of a fixture: four slider rows (CCT, G/M, hue,
 * saturation), a three-item mode segment and a gel picker, all reading and writing
 * CLFixtureManager.effectParam.subParam. When the activity is created it sets widget defaults,
 * attaches listeners, subscribes to CLFixtureManager.diffientType, and then asks the parent to
 * refresh for EffectType.strobe. onResume re-syncs the gel view and refreshes again. User edits go
 * straight into subParam and are followed by viewModel.saveEffectParam. updateSubEffectUI pushes a
 * param back into the widgets and shows only the rows for the current mode. UIConfig has to run
 * first, because it assigns gelView and, through configureLocalizedString, fills typeTitleArr.
 */
package com.selrovel.fragment.Effect.Sub.Strobe

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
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
import com.selrovel.widget.CLCustomEffectSubGelView
import com.selrovel.widget.CustomTxtArrowButtonView
import com.selrovel.widget.CustomTxtBtnSliderViiew
import com.selrovel.widget.EffectSubGelInterface

class CLEffectStrobeFragment: EffectParentFragment<CLEffectStrobeViewModel>() {
    /**
     * Created with the fragment. Slider edits for hue and saturation save with flags (false,
     * false), while mode changes and gel changes save with (false, true).
     */
    override var viewModel: CLEffectStrobeViewModel = CLEffectStrobeViewModel()
    /**
     * Localized titles for the mode segment: index 0 is white, 1 is color and 2 is gel.
     * configureLocalizedString fills it, and resetSegItems reads indices 0 to 2, so resetSegItems
     * must not run before configureLocalizedString.
     */
    lateinit var typeTitleArr : ArrayList<String>
    /**
     * Assigned in UIConfig. shouldInitGelView dereferences it, so any call to shouldInitGelView
     * before UIConfig throws UninitializedPropertyAccessException.
     */
    lateinit var gelView : CLCustomEffectSubGelView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated through the parent's initContentView. All wiring waits for
        // onActivityCreated, when requireView() can return this layout.
        return initContentView(inflater, container, R.layout.fragment_effect_strobe)
    }

    /**
     * Left empty. All setup runs in onActivityCreated.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig comes first, because it sets gelView and the segment titles that later steps
        // and refreshes depend on. The listeners and the observer are attached only after the
        // defaults are in place.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the gel view with the current subParam each time the fragment returns to the
        // foreground, because the shared param may have changed while it was away.
        shouldInitGelView()
        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Each emission is used only as a trigger; the emitted value is ignored. The current
        // effectParam goes to viewModel.diffient, the CCT slider is rescaled to cctMin..cctMax,
        // and its progress is set relative to cctMin before the strobe refresh. The range is set
        // before the progress.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner, { _ ->
            this.viewModel.diffient(CLFixtureManager.effectParam)
            StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
            StaticUtils.sliderSetCCTProgress(CLFixtureManager.effectParam.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)
            shouldUpdateSubEffectUI(EffectType.strobe)
        })
    }

    override fun UIConfig() {
        super.UIConfig()
        // These labels and positions are placeholders. updateSubEffectUI overwrites them from the
        // param.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<Button>(R.id.btn).setText("2700K")
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.btn).setText("0G/M")
        // G/M slider runs from 0 to 200, with progress 100 as the middle position labelled 0G/M.
        // The mid_button is shown only on this row.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<SeekBar>(R.id.slider).max = 200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<SeekBar>(R.id.slider).progress = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById(R.id.slider))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<Button>(R.id.btn).setText("0°")
        // Hue slider range 0..360, the same range as the hue dialog opened from its button.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<SeekBar>(R.id.slider).max = 360
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<SeekBar>(R.id.slider).progress = 0

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<Button>(R.id.btn).setText("100%")
        // Saturation slider range 0..100, the same range as the saturation dialog.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<SeekBar>(R.id.slider).max = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<SeekBar>(R.id.slider).progress = 100

        // The gel index row hides its arrow. Its "3202" text is replaced by param.gelSelectNumber
        // on every updateSubEffectUI.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<ImageView>(R.id.arrow_img).visibility = View.INVISIBLE
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<TextView>(R.id.button_txt).setText("3202")
        // Must be assigned before the shouldInitGelView call that follows.
        gelView = requireView().findViewById(R.id.strobe_gel_root_view)
        shouldInitGelView()
        configureLocalizedString()
    }

    /**
     * Acts only when subParam is non-null and its effectType is strobe; otherwise nothing happens.
     * While the gel view's list is empty, it initializes the view with a callback that saves with
     * (false, true). Once the list has items, later calls from onResume, selected and readPreset
     * only pass the new param through resetParam.
     */
    private fun shouldInitGelView() {
        CLFixtureManager.effectParam.subParam?.let {
            if (it.effectType == EffectType.strobe) {
                if (gelView.getTotalList().isEmpty()) {
                    gelView.initialize(viewLifecycleOwner, EffectType.strobe, it, object : EffectSubGelInterface {
                        override fun paramChange() {
                            viewModel.saveEffectParam(false, true, EffectType.strobe)
                        }
                    })
                } else {
                    gelView.resetParam(it)
                }
            }
        }
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // The button label opens a CCT entry dialog for the strobe effect, as an alternative
            // to dragging the slider.
            showEffectCCTDialog(EffectType.strobe)
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                // Setting progress in code (resetCCTUI and the observer) also fires
                // onProgressChanged, with fromUser false. This guard keeps a refresh from being
                // treated as an edit and saved again.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.strobe, p1, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.btn))
                }
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.strobe)
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The G/M slider position and its button are passed together, so the parent
                    // handler can change the value and the label in one step.
                    effectGMOnSeekBarChange(EffectType.strobe, p1, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById(R.id.btn))
                }
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            // The mid button goes through the parent's G/M handler with the label button, so the
            // label can be updated alongside the value.
            effectGMMidBtnOnClick(EffectType.strobe, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById(R.id.btn))
        }


        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // The dialog is limited to 0..100, and its lambda stores the chosen value in
            // param.sat.
            showEffectNormalPropertyDialog(0, 100, EffectType.strobe, R.string.Saturation) { param, p1 ->
                param.sat = p1
            }
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                if (fromUser) {
                    // If subParam is null the drag is dropped: nothing is stored, the label stays
                    // unchanged and nothing is saved.
                    CLFixtureManager.effectParam.subParam?.let {
                        it.sat = p1
                        // Only this row's label is updated here. There is no full refresh, so the
                        // other rows stay as they are while the user drags.
                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<Button>(R.id.btn).setText("${it.sat}%")
                        viewModel.saveEffectParam(false, false, EffectType.strobe)
                    }
                }
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // Same dialog pattern as saturation, but with range 0..360, writing param.hue.
            showEffectNormalPropertyDialog(0, 360, EffectType.strobe, R.string.Hue) { param, p1 ->
                param.hue = p1
            }
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.effectParam.subParam?.let {
                        it.hue = p1
                        // Example: dragging to 240 stores hue 240 and shows "240°".
                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<Button>(R.id.btn).setText("${it.hue}°")
                        viewModel.saveEffectParam(false, false, EffectType.strobe)
                    }
                }
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        requireView().findViewById<SegmentedControlView>(R.id.strobe_segment).setOnSegItemClickListener { _, p1 ->
            CLFixtureManager.effectParam.subParam?.let {
                // The tapped index becomes modeNumber: 0 white, 1 color, 2 gel. It follows
                // typeTitleArr order, so the titles and the branches in updateSubEffectUI must
                // keep the same order.
                it.modeNumber = p1
                viewModel.saveEffectParam(false, true, EffectType.strobe)
            }
        }
    }

    /**
     * Slider progress is set relative to cctMin, while the label shows the absolute value.
     * Example: cct 5600 shows "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<Button>(R.id.btn).setText("${param.cct}K")
    }

    fun resetGMUI(param: CLBluetoothParam) {
        // Positions and text come from the StaticUtils G/M helpers, so the 0..200 slider and the
        // label stay consistent.
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.btn).setText(StaticUtils.sliderGetGMString(param.gm))
    }

    fun resetHueUI(param: CLBluetoothParam) {
        // The hue value is assigned directly as progress. SeekBar clamps it to the 0..360 range
        // set in UIConfig.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<SeekBar>(R.id.slider).progress = param.hue
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<Button>(R.id.btn).setText("${param.hue}°")
    }

    fun resetSatUI(param: CLBluetoothParam) {
        // Saturation is assigned directly as well, clamped to 0..100.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<SeekBar>(R.id.slider).progress = param.sat
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<Button>(R.id.btn).setText("${param.sat}%")
    }

    /**
     * Replaces the segment's items with three new ones built from typeTitleArr, so it is re-run
     * whenever the titles are reloaded or a preset is read.
     */
    private fun resetSegItems() {
        val items = ArrayList<SegmentedControlItem>()
        items.add(SegmentedControlItem(typeTitleArr[0]))
        items.add(SegmentedControlItem(typeTitleArr[1]))
        items.add(SegmentedControlItem(typeTitleArr[2]))
        requireView().findViewById<SegmentedControlView>(R.id.strobe_segment).setItems(items)
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Debug log of the current mode number.
        Log.d("Effect", "strobe的颜色模式是" + param.modeNumber)
        resetCCTUI(param)
        resetGMUI(param)
        resetHueUI(param)
        resetSatUI(param)
        // The selection is applied only while modeNumber is below the item count. Example: with 3
        // items, modeNumber 3 keeps the old selection, yet the visibility below still takes the
        // gel branch.
        if (requireView().findViewById<SegmentedControlView>(R.id.strobe_segment).getCount() > param.modeNumber) {
            requireView().findViewById<SegmentedControlView>(R.id.strobe_segment).setSelectedItem(param.modeNumber)
        }
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<TextView>(R.id.button_txt).text = param.gelSelectNumber.toString()

        // Slider rows that are not in use become INVISIBLE and still reserve their space. The gel
        // rows become GONE and take no space.
        if (param.modeNumber == 0) {//white
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).visibility = View.GONE
            requireView().findViewById<CLCustomEffectSubGelView>(R.id.strobe_gel_root_view).visibility = View.GONE

        } else if (param.modeNumber == 1) {//color
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).visibility = View.GONE
            requireView().findViewById<CLCustomEffectSubGelView>(R.id.strobe_gel_root_view).visibility = View.GONE

        } else {//gel
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).visibility = View.VISIBLE
            requireView().findViewById<CLCustomEffectSubGelView>(R.id.strobe_gel_root_view).visibility = View.VISIBLE
        }
    }

    override fun selected(isClick: Boolean, param: CLBluetoothParam) {
        // The parent handles the selection first. The gel view is then synced with the current
        // subParam.
        super.selected(isClick, param)
        shouldInitGelView()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // Order matters: white, color, gel, matching the modeNumber values 0, 1 and 2 checked in
        // updateSubEffectUI.
        val contents = arrayOf(resources.getString(R.string.le_color_white), resources.getString(R.string.le_color), resources.getString(R.string.le_color_gel))
        typeTitleArr = arrayListOf(*contents)

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.cct))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.le_gm))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_hue_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.Hue))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_sat_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.Saturation))
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<TextView>(R.id.arrow_title_txt).setText(resources.getString(R.string.gel_index))

        requireView().findViewById<TextView>(R.id.type_txt).setText(resources.getString(R.string.le_mode))
        // The segment is rebuilt from the new titles, then the whole UI is refreshed.
        resetSegItems()
        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    /**
     * Syncs the gel view after a preset load. Only when strobe is the selected effect and subParam
     * exists are the segment items rebuilt and modeNumber selected, and this path has no
     * item-count check.
     */
    override fun readPreset() {
        super.readPreset()
        shouldInitGelView()
        CLFixtureManager.effectParam.subParam?.let {
            if (CLFixtureManager.effectSelectType == EffectType.strobe) {
                resetSegItems()
                requireView().findViewById<SegmentedControlView>(R.id.strobe_segment).setSelectedItem(it.modeNumber)
            }
        }
    }

    fun read() {

    }

}
