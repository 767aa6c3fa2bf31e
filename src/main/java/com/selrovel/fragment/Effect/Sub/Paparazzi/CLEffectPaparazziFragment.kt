/*
 * Shows and edits the settings of the paparazzi effect: colour temperature, green/magenta tint,
 * phase, flash type, pulse frequency and pulse count. User input writes into the shared
 * CLFixtureManager.effectParam.subParam and then calls viewModel.saveEffectParam, while
 * updateSubEffectUI redraws every control from a CLBluetoothParam. Setup must run in the order
 * used in onActivityCreated. UIConfig fills the lateinit title lists through
 * configureLocalizedString, and valueTitleAction and the refresh helpers read those lists. Changes
 * to CLFixtureManager.diffientType re-sync the CCT range and redraw the controls.
 */
package com.selrovel.fragment.Effect.Sub.Paparazzi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.CustomNoBottomTitleSliderButtonView
import com.selrovel.widget.CustomTxtArrowButtonView
import com.selrovel.widget.CustomTxtBtnSliderViiew

/**
 * The inherited helpers (showEffectCCTDialog, effectCCTOnSeekBarChange, effectGMMidBtnOnClick and
 * others) are always called with EffectType.paparazzi, so every edit is tagged for this effect.
 */
class CLEffectPaparazziFragment : EffectParentFragment<CLEffectPaparazziViewModel>() {

    /**
     * A new view model instance is created with each fragment instance instead of being looked up
     * from a shared store.
     */
    override var viewModel: CLEffectPaparazziViewModel = CLEffectPaparazziViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are only inflated here, so all requireView() lookups wait until
        // onActivityCreated.
        return initContentView(inflater, container, R.layout.fragment_effect_paparazzi)
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the current effect parameters each time the fragment returns to the
        // foreground, so edits made elsewhere while it was hidden show up.
        shouldUpdateSubEffectUI(EffectType.paparazzi)
    }

    /**
     * UIConfig must come before valueTitleAction and the first redraw. It is what assigns the
     * lateinit title lists, and those two steps read them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.paparazzi)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The observer is tied to viewLifecycleOwner, so it stops when the fragment's view is
        // destroyed. It does not ignore the emitted value. Instead it reads
        // CLFixtureManager.effectParam directly.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner, {
            viewModel.diffient(CLFixtureManager.effectParam)

            // The slider range is set first and the progress second, because the progress is
            // placed relative to CLViewModel.cctMin.
            StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
            StaticUtils.sliderSetCCTProgress(CLFixtureManager.effectParam.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
            shouldUpdateSubEffectUI(EffectType.paparazzi)
        })
    }

    /**
     * These are only placeholder values, shown until the first updateSubEffectUI replaces them
     * with the stored parameters.
     */
    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn).text = "2700K"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider))

        // The tint slider runs from 0 to 200 with the thumb at 100. The midpoint is paired with
        // the "0G/M" label, so values below and above 100 fall on the two sides of neutral.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn).text = "0G/M"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider).max = 200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider).progress = 100
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider))
        // The middle button is shown only for the tint control. Its click goes to
        // effectGMMidBtnOnClick.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).text = "0%"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider).max = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider).progress = 0

        // Hidden with GONE, so the speed control takes no space in the layout.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider).visibility = View.GONE
    }

    /**
     * The three lists built here are the option labels for the selection dialogs. A row's position
     * in a list is the index that the dialog passes back through selectIndex.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()
        flashTypeTitleArr = arrayListOf(resources.getString(R.string.FlashBulb), resources.getString(R.string.ModernFlash))
        impulseFrequencyTitleArr = arrayListOf(resources.getString(R.string.constant), resources.getString(R.string.random))
        // The labels read 2, 3 and 4 followed by the pulse unit, so row indexes 0 to 2 stand for 2
        // to 4 pulses.
        impulseNumberTitleArr = arrayListOf(
            2.toString() + resources.getString(R.string.pulse_num),
            3.toString() + resources.getString(R.string.pulse_num),
            4.toString() + resources.getString(R.string.pulse_num),
        )

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.cct)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.le_gm)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.phase)
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.flash_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.FlashType)
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_frequency_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.freq)
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.pulses)
    }

    /**
     * Reading any of these lists before configureLocalizedString has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flashTypeTitleArr: ArrayList<String>
    lateinit var impulseFrequencyTitleArr: ArrayList<String>
    lateinit var impulseNumberTitleArr: ArrayList<String>
    /**
     * Wires each control's button (opens a dialog), slider (live edit) and selector (option list).
     */
    override fun valueTitleAction() {
        super.valueTitleAction()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.paparazzi)
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set in code by the reset helpers arrives with fromUser false. It is
                    // ignored here, so a redraw is not written back and saved a second time.
                    if (fromUser) {
                        val cctBtn = requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn)
                        effectCCTOnSeekBarChange(EffectType.paparazzi, progress, cctBtn)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.paparazzi)
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        val gmBtnBtn = requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn)
                        effectGMOnSeekBarChange(EffectType.paparazzi, progress, gmBtnBtn)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        // The handler receives the value button rather than the slider, so it can update the tint
        // label.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            val gmBtn = requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn)
            effectGMMidBtnOnClick(EffectType.paparazzi, gmBtn)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // The dialog's range of 0 to 100 matches the phase slider's max set in UIConfig. The
            // lambda stores the chosen value in the param the dialog provides.
            showEffectNormalPropertyDialog(0, 100, EffectType.paparazzi, R.string.phase) { param, value ->
                param.phaseNumber = value
            }
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // When subParam is null, the slider still moves but nothing is stored or
                        // saved.
                        CLFixtureManager.effectParam.subParam?.let {
                            it.phaseNumber = progress
                            // The label is built from the stored value, so 35 shows as "35%".
                            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).text = it.phaseNumber.toString() + "%"
                            // Phase saves pass false as the second flag, while the selector
                            // callbacks pass true.
                            viewModel.saveEffectParam(false, false,EffectType.paparazzi)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.flash_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    // The selected index is stored as-is. Index 0 is the first entry of
                    // flashTypeTitleArr, the bulb flash.
                    CLFixtureManager.effectParam.subParam?.let {
                        it.flashTypeNumber = index
                        viewModel.saveEffectParam(false, true,EffectType.paparazzi)
                    }
                }
            }

            val fragment = SelectEffectParamDialogFragment(sei, flashTypeTitleArr, resources.getString(R.string.FlashType))
            // The dialog only opens when fragmentManager is non-null, and it is shown with an
            // empty tag.
            fragmentManager?.let { fragment.show(it, "") }
        }

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_frequency_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLFixtureManager.effectParam.subParam?.let {
                        // The stored index also drives refreshImpluseNum. Only index 0, the first
                        // frequency option, keeps the pulse-count selector visible.
                        it.frequencyNumber = index
                        viewModel.saveEffectParam(false, true,EffectType.paparazzi)
                    }
                }
            }

            val fragment = SelectEffectParamDialogFragment(sei, impulseFrequencyTitleArr, resources.getString(R.string.freq))
            fragmentManager?.let { fragment.show(it, "") }
        }

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            // Choosing the middle row (index 1) stores 3 pulses.
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLFixtureManager.effectParam.subParam?.let {
                        // Pulse options start at 2 pulses
                        it.pulsesNumber = index + 2
                        viewModel.saveEffectParam(false, true,EffectType.paparazzi)
                    }
                }
            }

            val fragment = SelectEffectParamDialogFragment(sei, impulseNumberTitleArr, resources.getString(R.string.pulses))
            fragmentManager?.let { fragment.show(it, "") }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The button shows the raw Kelvin value, so a cct of 3200 reads "3200K".
     */
    private fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(param.cct,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn).text = param.cct.toString() + "K"

    }

    private fun resetGMUI(param: CLBluetoothParam) {
        // Both the slider position and the label text come from the StaticUtils tint helpers, so
        // the mapping from gm to progress is not repeated in this class.
        StaticUtils.sliderSetGMProgress(param.gm,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    private fun resetPhaseUI(param: CLBluetoothParam) {
        // The phase value goes straight into progress, which the slider's max of 100 caps.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider).progress = param.phaseNumber
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).text = param.phaseNumber.toString() + "%"
    }

    /**
     * An index at or above the list size leaves the previous label in place. With two flash types,
     * a flashTypeNumber of 2 changes nothing.
     */
    private fun resetFlashType(param: CLBluetoothParam) {
        if (flashTypeTitleArr.size > param.flashTypeNumber) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.flash_view).findViewById<TextView>(R.id.button_txt).text = flashTypeTitleArr[param.flashTypeNumber]
        }
    }

    private fun refreshImpulseFrequency(param: CLBluetoothParam) {
        if (impulseFrequencyTitleArr.size > param.frequencyNumber) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_frequency_view).findViewById<TextView>(R.id.button_txt).text = impulseFrequencyTitleArr[param.frequencyNumber]
        }
    }

    /**
     * The label is built from pulsesNumber in the same form as the dialog entries, so a value of 4
     * matches the third option's text.
     */
    private fun refreshImpluseNum(param: CLBluetoothParam) {
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).findViewById<TextView>(R.id.button_txt).text = param.pulsesNumber.toString() + resources.getString(R.string.pulse_num)
        // INVISIBLE hides the pulse selector but keeps its space, so the layout does not shift
        // when the frequency changes.
        if (param.frequencyNumber == 0) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).visibility = View.INVISIBLE
        }
    }

    /**
     * Every control is refreshed from the same param in one pass. The CCT, tint and phase reset
     * helpers set progress in code, which the fromUser checks keep from being saved again.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        resetPhaseUI(param)
        resetFlashType(param)
        refreshImpulseFrequency(param)
        refreshImpluseNum(param)
    }

    fun read() {

    }
}
