/*
 * Drives the settings panel for the breathing light effect. It has four slider rows (CCT, G/M,
 * hue, saturation), a three-item mode segment and a gel picker. User edits are written straight
 * into the shared CLFixtureManager.effectParam.subParam, and each edit is followed by
 * viewModel.saveEffectParam with EffectType.breathing. updateSubEffectUI goes the other way: it
 * copies a parameter set into every control and shows one group of controls chosen by modeNumber.
 * Setup runs in a fixed order from onActivityCreated: UIConfig assigns gelView and sets the slider
 * ranges, valueTitleAction attaches the listeners, and bindViewModel starts observing. The gel
 * picker is only built or reset while breathing is the effect selected in
 * CLFixtureManager.effectSelectType.
 */
package com.selrovel.fragment.Effect.Sub.Breath

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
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
import com.selrovel.widget.CLCustomEffectSubGelView
import com.selrovel.widget.CustomTxtArrowButtonView
import com.selrovel.widget.CustomTxtBtnSliderViiew
import com.selrovel.widget.EffectSubGelInterface
import java.util.Objects

class CLEffectBreathFragment : EffectParentFragment<CLEffectBreathViewModel>() {
    /**
     * The view model is created directly here, replacing the property the parent declares, so
     * every save and diffient call in this fragment goes to this instance.
     */
    override var viewModel = CLEffectBreathViewModel()
    /**
     * Assigned in UIConfig. Any call to shouldInitGelView before UIConfig has run would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var gelView : CLCustomEffectSubGelView
    /**
     * Filled by configureLocalizedString. resetSegItem reads indexes 0 to 2, so this list must
     * exist and hold at least three titles before the segment is built.
     */
    lateinit var typeTitleArr : ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated through the parent's initContentView, so view lookups in the other
        // methods depend on the fragment_effect_breath layout ids.
        return initContentView(inflater, container,R.layout.fragment_effect_breath)
    }

    /**
     * Coming back to the fragment re-checks the gel picker and refreshes every control, so changes
     * made elsewhere to the shared effect parameters show up again.
     */
    override fun onResume() {
        super.onResume()

        shouldInitGelView()
        shouldUpdateSubEffectUI(EffectType.breathing)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Order matters here. UIConfig sets the ranges and gelView before listeners exist, so its
        // progress writes save nothing. The final refresh then loads the current parameters into
        // the configured controls.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.breathing)
    }

    /**
     * Left empty because all view setup happens in onActivityCreated.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }


    override fun bindViewModel() {
        super.bindViewModel()

        // Each emission of diffientType hands the shared effectParam to viewModel.diffient. It
        // then moves the CCT slider and recomputes its max from CLViewModel.cctMin and cctMax, and
        // finally refreshes the panel. That refresh sets the CCT progress again through
        // resetCCTUI, so the last position is applied against the updated max.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner, Observer {
            viewModel.diffient(CLFixtureManager.effectParam)
            // The observer is tied to viewLifecycleOwner, so it only receives updates while the
            // fragment's view exists. That is what the view!! lookups here rely on.
            sliderSetCCTProgress(StaticUtils , CLFixtureManager.effectParam.cct , view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
            .findViewById<SeekBar>(R.id.slider)!! ,CLViewModel.cctMin)
            sliderSetCCTSlderMax(StaticUtils, view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
                .findViewById<SeekBar>(R.id.slider)!!, CLViewModel.cctMin , CLViewModel.cctMax)
            shouldUpdateSubEffectUI(EffectType.breathing)
        })
    }

    override fun UIConfig() {
        super.UIConfig()

        // The CCT slider starts at 0 until the first refresh places it from the parameter's cct
        // value.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.findViewById<SeekBar>(R.id.slider)?.progress = 0
        StaticUtils.switchCCTGradient(view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
            .findViewById<SeekBar>(R.id.slider)!!)

        // The G/M slider spans 0 to 200 and starts at 100, the middle of the range, which is shown
        // as "0G/M".
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<Button>(R.id.btn)?.text = "0G/M"
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<SeekBar>(R.id.slider)?.max = 200
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<SeekBar>(R.id.slider)?.progress = 100
        StaticUtils.switchGMGradient(view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
            .findViewById<SeekBar>(R.id.slider)!!)

        // Only the G/M row shows the middle button. Its click is wired in valueTitleAction.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<Button>(R.id.mid_button)?.visibility = View.VISIBLE

        // Hue runs over 0 to 360 degrees and starts at 0. Saturation below runs over 0 to 100
        // percent and starts at 100.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<Button>(R.id.btn)?.text = "0°"
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<SeekBar>(R.id.slider)?.max = 360
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<SeekBar>(R.id.slider)?.progress = 0

        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<Button>(R.id.btn)?.text = "100%"
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<SeekBar>(R.id.slider)?.max = 100
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<SeekBar>(R.id.slider)?.progress = 100

        // The gel index row hides its arrow. Its text stays "3202" until updateSubEffectUI writes
        // the parameter's gelSelectNumber.
        view?.findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view)?.findViewById<ImageView>(R.id.arrow_img)?.visibility = View.INVISIBLE
        view?.findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view)?.findViewById<TextView>(R.id.button_txt)?.text = "3202"

        // requireNonNull throws NullPointerException at once if the layout has no gel root view,
        // rather than failing later when gelView is used.
        gelView = Objects.requireNonNull(view?.findViewById(R.id.breath_gel_root_view))
        // This call must follow the gelView assignment. configureLocalizedString comes last
        // because it builds the segment titles and triggers a refresh.
        shouldInitGelView()
        configureLocalizedString()
    }

    /**
     * Does nothing when subParam is null or another effect is selected. The first effective call
     * initializes the gel view with the lifecycle owner, the sub parameters and a change callback.
     * Later calls only hand it the current parameters through resetParam.
     */
    private fun shouldInitGelView() {
        CLFixtureManager.effectParam.subParam?.let {
            if (CLFixtureManager.effectSelectType == EffectType.breathing) {
                // An empty totalList is used as the sign that initialize has not run yet. If
                // initialize left it empty, the next call would initialize again.
                if (gelView.totalList.isEmpty()) {
                    gelView.initialize(viewLifecycleOwner, EffectType.breathing, it, object : EffectSubGelInterface {
                        override fun paramChange() {
                            // A gel change saves with the same flags as a mode change (false,
                            // true). Slider drags use (false, false).
                            viewModel.saveEffectParam(false, true, EffectType.breathing)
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

        // Tapping the value label opens the parent's CCT entry dialog for the breathing effect
        // instead of using the slider.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.findViewById<Button>(R.id.btn)?.setOnClickListener {
            showEffectCCTDialog(EffectType.breathing)
        }
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.findViewById<SeekBar>(R.id.slider)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, user: Boolean) {
                // The user flag skips progress changes made in code, such as resetCCTUI during a
                // refresh. Without it, every refresh would trigger a save.
                if (user) {
                    effectCCTOnSeekBarChange(EffectType.breathing , progress , view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view).findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })

        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<Button>(R.id.btn)?.setOnClickListener {
            showEffectGMDialog(EffectType.breathing)
        }
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<SeekBar>(R.id.slider)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, user: Boolean) {
                if (user) {
                    // The G/M value button is passed along so the parent can update its label as
                    // the slider moves.
                    effectGMOnSeekBarChange(EffectType.breathing , progress , view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        // The middle button delegates to the parent with the G/M value button, so the label
        // follows whatever value the parent sets.
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<Button>(R.id.mid_button)?.setOnClickListener {
            effectGMMidBtnOnClick(EffectType.breathing , view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view).findViewById<Button>(R.id.btn))
        }

        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<Button>(R.id.btn)?.setOnClickListener {
            // The dialog offers 0 to 100 and its lambda writes the chosen value into the
            // parameter's sat. The hue dialog below does the same with 0 to 360 into hue.
            showEffectNormalPropertyDialog(0 , 100 , EffectType.breathing , R.string.Saturation) {
                param, progress ->
                param.sat = progress
            }
        }
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<SeekBar>(R.id.slider)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, user: Boolean) {
                if (user) {
                    // The drag value goes straight into the shared sub parameters, the label is
                    // updated, and then the save runs. If subParam is null, the drag changes only
                    // the slider and nothing is saved.
                    val bluetoothParam = CLFixtureManager.effectParam.subParam
                    bluetoothParam?.let {
                        it.sat = progress
                        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<Button>(R.id.btn)?.text = "${it.sat}%"
                        viewModel.saveEffectParam(false, false, EffectType.breathing)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })

        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<Button>(R.id.btn)?.setOnClickListener {
            showEffectNormalPropertyDialog(0 , 360 , EffectType.breathing , R.string.Hue) {
                param, progress ->
                param.hue = progress
            }
        }
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<SeekBar>(R.id.slider)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, user: Boolean) {
                if (user) {
                    // For example, dragging to 120 sets hue to 120, shows "120°" and saves. A null
                    // subParam leaves the label and the data untouched.
                    val bluetoothParam = CLFixtureManager.effectParam.subParam
                    bluetoothParam?.let {
                        it.hue = progress
                        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<Button>(R.id.btn)?.text = "${it.hue}°"
                        viewModel.saveEffectParam(false, false, EffectType.breathing)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })

        // The tapped index becomes modeNumber unchanged. The item order built in resetSegItem
        // (white, color, gel) must therefore match the 0, 1 and other branches of
        // updateSubEffectUI.
        view?.findViewById<SegmentedControlView>(R.id.breath_segment)?.setOnSegItemClickListener { item, index ->
            CLFixtureManager.effectParam.subParam?.let {
                it.modeNumber = index
                viewModel.saveEffectParam(false, true, EffectType.breathing)
            }
        }
    }

    /**
     * The slider position is computed relative to CLViewModel.cctMin, while the label shows the
     * raw Kelvin value. For example, cct 5600 shows "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam) {
        sliderSetCCTProgress(StaticUtils , param.cct , view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)
            .findViewById<SeekBar>(R.id.slider)!! ,CLViewModel.cctMin)
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.findViewById<Button>(R.id.btn)?.text = "${param.cct}K"

    }

    /**
     * Both the slider position and the label text are derived from gm by the static slider
     * helpers.
     */
    fun resetGMUI(param: CLBluetoothParam) {
        sliderSetGMProgress(StaticUtils , param.gm , view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)
            .findViewById<SeekBar>(R.id.slider)!!)
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<Button>(R.id.btn)?.text =
            sliderGetGMString(StaticUtils , param.gm)
    }

    /**
     * Hue maps one to one onto the slider, so hue 90 gives progress 90 and "90°". A SeekBar clamps
     * progress to its max, but the label shows the raw value.
     */
    fun resetHueUI(param: CLBluetoothParam) {
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<SeekBar>(R.id.slider)?.progress = param.hue
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<Button>(R.id.btn)?.text = "${param.hue}°"
    }

    fun resetSatUI(param: CLBluetoothParam) {
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<SeekBar>(R.id.slider)?.progress = param.sat
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<Button>(R.id.btn)?.text = "${param.sat}%"
    }

    /**
     * Builds exactly three segments from typeTitleArr. It throws IndexOutOfBoundsException if that
     * list holds fewer than three titles.
     */
    private fun resetSegItem() {
        val items = ArrayList<SegmentedControlItem>()
        items.add(SegmentedControlItem(typeTitleArr[0]))
        items.add(SegmentedControlItem(typeTitleArr[1]))
        items.add(SegmentedControlItem(typeTitleArr[2]))
        view?.findViewById<SegmentedControlView>(R.id.breath_segment)?.setItems(items)
    }

    /**
     * All four slider rows are written whatever the mode, so the hidden rows already hold current
     * values when the mode changes.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        Log.d("Effect" , "breath的颜色模式是${param.modeNumber}")

        resetCCTUI(param)
        resetGMUI(param)
        resetHueUI(param)
        resetSatUI(param)
        // A selection is made only when modeNumber is below the item count. With 3 items,
        // modeNumber 3 leaves the current selection as it is. The !! throws if the view or the
        // segment view is missing.
        if (view?.findViewById<SegmentedControlView>(R.id.breath_segment)!!.count > param.modeNumber) {
            view?.findViewById<SegmentedControlView>(R.id.breath_segment)?.setSelectedItem(param.modeNumber)
        }
        view?.findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view)?.findViewById<TextView>(R.id.button_txt)?.text = "${param.gelSelectNumber}"

        // Mode 0 shows CCT/GM, mode 1 shows hue/saturation, any other mode shows the gel views
        if (param.modeNumber == 0) {
            // The slider rows use INVISIBLE so they keep their space and the layout does not shift
            // between modes 0 and 1. The gel views use GONE and take no space.
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.visibility = View.VISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.visibility = View.VISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view)?.visibility = View.GONE
            view?.findViewById<CLCustomEffectSubGelView>(R.id.breath_gel_root_view)?.visibility = View.GONE
        } else if (param.modeNumber == 1) {
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.visibility = View.VISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.visibility = View.VISIBLE
            view?.findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view)?.visibility = View.GONE
            view?.findViewById<CLCustomEffectSubGelView>(R.id.breath_gel_root_view)?.visibility = View.GONE
        } else {
            // This branch covers modeNumber 2, the gel segment, and also any other value outside 0
            // and 1.
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.visibility = View.INVISIBLE
            view?.findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view)?.visibility = View.VISIBLE
            view?.findViewById<CLCustomEffectSubGelView>(R.id.breath_gel_root_view)?.visibility = View.VISIBLE
        }
    }

    /**
     * After the parent handles the selection, the gel picker is built or reset. This only takes
     * effect once breathing is the selected effect type.
     */
    override fun selected(isClick: Boolean, param: CLBluetoothParam) {
        super.selected(isClick , param)

        shouldInitGelView()
    }

    /**
     * The strings are read from resources each time this runs. typeTitleArr has to be filled
     * before resetSegItem reads it.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()

        typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white) , resources.getString(R.string.le_color) , resources.getString(R.string.le_color_gel))
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_cct_view)?.findViewById<TextView>(R.id.title_txt)?.text = resources.getString(R.string.cct)
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_gm_view)?.findViewById<TextView>(R.id.title_txt)?.text = resources.getString(R.string.le_gm)
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_hue_view)?.findViewById<TextView>(R.id.title_txt)?.text = resources.getString(R.string.Hue)
        view?.findViewById<CustomTxtBtnSliderViiew>(R.id.breath_sat_view)?.findViewById<TextView>(R.id.title_txt)?.text = resources.getString(R.string.Saturation)
        view?.findViewById<CustomTxtArrowButtonView>(R.id.breath_gel_index_view)?.findViewById<TextView>(R.id.arrow_title_txt)?.text = resources.getString(R.string.gel_index)
        view?.findViewById<TextView>(R.id.type_txt)?.text = resources.getString(R.string.le_mode)
        resetSegItem()

        // After the segment items are replaced, the refresh applies the selection and values
        // again.
        shouldUpdateSubEffectUI(EffectType.breathing)
    }

    /**
     * After the parent loads a preset, the gel picker is rebuilt or reset. While breathing is
     * selected, the segments are also rebuilt and the preset's modeNumber is selected.
     */
    override fun readPreset() {
        super.readPreset()

        shouldInitGelView()
        CLFixtureManager.effectParam.subParam?.let {
            if (CLFixtureManager.effectSelectType == EffectType.breathing) {
                resetSegItem()
                view?.findViewById<SegmentedControlView>(R.id.breath_segment)?.setSelectedItem(it.modeNumber)
            }
        }
    }
}
