/*
 * Shows and edits the settings of a welding lighting effect: a mode switch, colour temperature
 * (CCT), green/magenta (G/M), hue, saturation and minimum intensity. Startup runs UIConfig, which
 * sets ranges, default labels and localized titles, then valueTitleAction, which attaches
 * listeners, then bindViewModel and a refresh request. User edits from a slider or a value dialog
 * are written into CLFixtureManager.effectParam.subParam and saved through the view model or the
 * parent's shared CCT and G/M handlers. Refreshing goes the other way: updateSubEffectUI copies a
 * CLBluetoothParam into every slider and label, then shows the CCT/G/M pair or the hue/sat pair
 * depending on modeNumber.
 */
package com.selrovel.fragment.Effect.Sub.Welding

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

class CLEffectWeldingFragment : EffectParentFragment<CLEffectWeldingViewModel>() {
    /**
     * Built directly rather than fetched from a provider, so each fragment instance holds its own
     * view model.
     */
    override var viewModel: CLEffectWeldingViewModel = CLEffectWeldingViewModel()
    /**
     * Filled by configureLocalizedString; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeTitleArr: ArrayList<String>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_welding)
    }

    /**
     * By this callback onCreateView has returned the layout, so requireView() succeeds. Ranges and
     * labels are set before listeners are attached, and the observer is registered before the
     * first refresh request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.welding)
    }

    /**
     * Repeats the refresh request each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.welding)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Each time diffientType emits, the view model gets the shared effectParam. Then the CCT
        // slider's range is reset from CLViewModel.cctMin/cctMax, its position is set from
        // effectParam.cct, and a full refresh is requested.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner) {
            viewModel.diffient(CLFixtureManager.effectParam)
            StaticUtils.sliderSetCCTSlderMax(
                view?.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view)!!.findViewById(R.id.slider),
                CLViewModel.cctMin,
                CLViewModel.cctMax
            )
            // Runs after the range update so the position is placed against the current cctMin and
            // cctMax.
            StaticUtils.sliderSetCCTProgress(
                CLFixtureManager.effectParam.cct,
                requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view)!!.findViewById(R.id.slider),
                CLViewModel.cctMin
            )
            shouldUpdateSubEffectUI(EffectType.welding)
        }
    }

    /**
     * Sets the defaults seen before any fixture values arrive. configureLocalizedString comes
     * first, so titles and segment items exist before the sliders are adjusted.
     */
    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<Button>(R.id.btn).text = "0%"
        // A range of 0..75 matches the dialog bounds used for minimum intensity in
        // valueTitleAction; a slider at 40 reads "40%".
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).max = 75
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).progress = 0

        //  Set cct UI
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<SeekBar>(R.id.slider))

        //  Set gm UI
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn).text = "0G/M"
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<SeekBar>(R.id.slider).max = 200
        // With max 200, progress 100 is the midpoint, which matches the "0G/M" default label.
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<SeekBar>(R.id.slider).progress =  100
        StaticUtils.switchGMGradient(requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<SeekBar>(R.id.slider))
        // Only the G/M control shows its mid button; its click handler is attached in
        // valueTitleAction.
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE

        //  Set hue UI
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<Button>(R.id.btn).text = "0°"
        // Hue spans 0..360, the same bounds the hue dialog uses; position 200 reads "200°".
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<SeekBar>(R.id.slider).max = 360
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<SeekBar>(R.id.slider).progress = 0

        //  Set sat UI
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<Button>(R.id.btn).text = "100%"
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<SeekBar>(R.id.slider).max = 100
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<SeekBar>(R.id.slider).progress = 100
    }

    /**
     * Wires every control. Each control's button opens a dialog for typed entry and its slider
     * handles drags. The mode segment stores the chosen position and saves with isMode = true.
     */
    override fun valueTitleAction() {
        super.valueTitleAction()
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.welding)
        }
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user are forwarded. The reset methods set progress in
                    // code, which arrives with fromUser false, so refreshing the UI never writes
                    // values back.
                    if (fromUser) {
                        effectCCTOnSeekBarChange(
                            EffectType.welding,
                            progress,
                            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<Button>(R.id.btn)
                        )
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })

        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.welding)
        }
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        effectGMOnSeekBarChange(
                            EffectType.welding,
                            progress,
                            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn)
                        )

                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {


                }

            })
        // The mid button passes the G/M label button to the parent so the label can be updated
        // along with the value.
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            effectGMMidBtnOnClick(
                EffectType.welding,
                requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<Button>(R.id.btn)
            )
        }

        //  Set Sat UI
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // Dialog bounds are 0..100. The lambda picks which sub-parameter field receives the
            // chosen value; the hue and min dialogs follow the same pattern with 0..360 and 0..75.
            showEffectNormalPropertyDialog(0,100,EffectType.welding,R.string.Saturation){ subParam, value -> subParam.sat  = value}
        }
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                if (fromUser){
                    // When subParam is null the slider still moves, but neither the label nor the
                    // stored value changes and nothing is saved.
                    CLFixtureManager.effectParam.subParam?.let { subParam->
                        subParam.sat = p1
                        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<Button>(R.id.btn).text = "${subParam.sat}%"
                        // The sat, hue and min handlers all save with isMode = false, unlike the
                        // segment handler below.
                        viewModel.saveEffectParam(isOffline = false, isMode = false,type = EffectType.welding)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        //  Set Hue UI
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<Button>(R.id.btn).setOnClickListener {
           showEffectNormalPropertyDialog(0,360,EffectType.welding,R.string.Hue){subParam,value -> subParam.hue = value}
        }
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                if (fromUser){
                    CLFixtureManager.effectParam.subParam?.let { subParam->
                        subParam.hue = p1
                        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<Button>(R.id.btn).text = "${subParam.hue}°"
                        viewModel.saveEffectParam(isOffline = false, isMode = false,type = EffectType.welding)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        //  Set Min UI
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectNormalPropertyDialog(0,75,EffectType.welding,R.string.Min_Intensity){subParam,value -> subParam.minIntensity = value}
        }
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    // Same flow as the sat and hue handlers: store the value, relabel with a
                    // percent sign, then save.
                    CLFixtureManager.effectParam.subParam?.let {
                        it.minIntensity = progress
                        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<Button>(R.id.btn).text = "${it.minIntensity}%"
                        viewModel.saveEffectParam(isOffline = false,isMode = false,type = EffectType.welding)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })


        // Picking a segment only stores and saves modeNumber. The CCT/G/M versus hue/sat
        // visibility changes only when updateSubEffectUI runs next.
        requireView()!!.findViewById<SegmentedControlView>(R.id.welding_segment).setOnSegItemClickListener { item, position ->
            CLFixtureManager.effectParam.subParam?.let {
                it.modeNumber = position
                // Position 0 is the first item built in configureLocalizedString, which
                // updateSubEffectUI treats as the CCT/G/M layout.
                viewModel.saveEffectParam(isOffline = false, isMode = true,EffectType.welding)
            }
        }

    }

    /**
     * Sets the slider through sliderSetCCTProgress using cctMin as the offset, and labels with the
     * raw value; cct 5600 reads "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam){
        StaticUtils.sliderSetCCTProgress(
            param.cct,
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view)!!.findViewById(R.id.slider),
            CLViewModel.cctMin
        )
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view)!!.findViewById<Button>(R.id.btn).text = "${param.cct}K"

    }

    /**
     * The label text comes from sliderGetGMString, so its format follows that helper rather than a
     * local template.
     */
    fun resetGMUI(param: CLBluetoothParam){
        StaticUtils.sliderSetGMProgress(
            param.gm,
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById(R.id.slider)
        )
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view)!!.findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(param.gm)

    }
    /**
     * Saturation maps one-to-one onto the 0..100 slider; sat 80 sets progress 80 and label "80%".
     */
    fun resetSatUI(param: CLBluetoothParam){
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<SeekBar>(R.id.slider).progress = param.sat
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view)!!.findViewById<Button>(R.id.btn).text = "${param.sat}%"

    }
    /**
     * Hue maps directly onto the 0..360 slider; hue 200 gives progress 200 and "200°".
     */
    private fun resetHueUI(param: CLBluetoothParam){
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<SeekBar>(R.id.slider).progress = param.hue
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view)!!.findViewById<Button>(R.id.btn).text = "${param.hue}°"

    }
    /**
     * Minimum intensity maps directly onto the 0..75 slider; 30 gives progress 30 and "30%".
     */
    private fun resetMinUI(param: CLBluetoothParam){
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<SeekBar>(R.id.slider).progress = param.minIntensity
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view)!!.findViewById<Button>(R.id.btn).text ="${param.minIntensity}%"
    }
    /**
     * Reads the top-level fields of the given param (cct, gm, sat, hue, minIntensity, modeNumber),
     * while the slider listeners write into effectParam.subParam. Because each progress is set in
     * code, no listener saves during this refresh.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        resetSatUI(param)
        resetHueUI(param)
        resetMinUI(param)
        // Guards against a mode outside the segment items. With the two items built in
        // configureLocalizedString, modes 0 and 1 are selected, and 2 leaves the current selection
        // unchanged.
        if (requireView()!!.findViewById<SegmentedControlView>(R.id.welding_segment).count > param.modeNumber) {
            requireView()!!.findViewById<SegmentedControlView>(R.id.welding_segment).setSelectedItem(param.modeNumber)
        }
        // Mode 0 shows CCT and G/M; any other value, for example 1, shows hue and saturation
        // instead.
        if (param.modeNumber == 0 ){
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).visibility = View.VISIBLE
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).visibility = View.VISIBLE
            // INVISIBLE keeps the hidden controls' space in the layout, so the visible pair does
            // not shift when the mode changes.
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).visibility = View.INVISIBLE
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).visibility = View.INVISIBLE
        }else{
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).visibility = View.INVISIBLE
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).visibility = View.INVISIBLE
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).visibility = View.VISIBLE
            requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).visibility = View.VISIBLE
        }
    }
    /**
     * Runs from UIConfig at startup and may run again. Each call rebuilds the segment items from
     * current string resources, which resets them to the two entries below.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()
         // The order matters: index 0 becomes segment position 0, which maps to the CCT/G/M
         // layout, and index 1 maps to hue/sat.
         typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white),resources.getString(R.string.le_color))
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_min_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Min_Intensity)
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_cct_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.cct)
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_gm_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.le_gm)
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_hue_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Hue)
        requireView()!!.findViewById<CustomTxtBtnSliderViiew>(R.id.welding_sat_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Saturation)
        requireView()!!.findViewById<TextView>(R.id.type_txt).text=resources.getString(R.string.le_mode)

        var typeList:ArrayList<SegmentedControlItem> = ArrayList()
        typeList.add(SegmentedControlItem(typeTitleArr[0]))
        typeList.add(SegmentedControlItem(typeTitleArr[1]))

        requireView()!!.findViewById<SegmentedControlView>(R.id.welding_segment).setItems(typeList)

        // Together with the call at the end of onActivityCreated, startup issues this refresh
        // request more than once.
        shouldUpdateSubEffectUI(EffectType.welding)
    }


    fun read(){

    }

}
