/*
 * Shows and edits the paparazzi light effect: colour temperature, G/M and phase sliders, plus
 * three pick lists for flash type, impulse frequency and pulse count. onActivityCreated runs
 * UIConfig, which builds the localized title lists, then valueTitleAction to wire listeners, then
 * bindViewModel, then a refresh for EffectType.paparazzi. User edits write into
 * CLMainManager.effectParam.subParam and call viewModel.saveEffectParam. updateSubEffectUI reads a
 * CLBluetoothParam back into every widget. The title lists are lateinit and are set only in
 * configureLocalizedString, so updateSubEffectUI must not run before UIConfig or it throws.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Paparazzi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.Phone.Effect.SubParent.differentSubscribe
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.Combination.CustomNoBottomTitleSliderButtonView
import com.selrovel.widget.Combination.CustomTxtArrowButtonView
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew

class CLEffectPaparazziFragment : EffectParentFragment<CLEffectPaparazziViewModel>() {
    /**
     * Titles for the flash type list; an entry's index is the value stored in flashTypeNumber, so
     * the order set in configureLocalizedString matters.
     */
    lateinit var flashTypeTitleArr: ArrayList<String>
    /**
     * Titles for the impulse frequency list; index 0 (constant) is the only frequencyNumber that
     * shows the pulse count row.
     */
    lateinit var impulseFrequencyTitleArr: ArrayList<String>
    /**
     * Titles for the pulse count list; entry i stands for pulsesNumber i + 2, so the three entries
     * cover 2 to 4 pulses.
     */
    lateinit var impulseNumberTitleArr: ArrayList<String>
    override var viewModel: CLEffectPaparazziViewModel = CLEffectPaparazziViewModel()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflation goes through the parent's initContentView rather than inflating the layout
        // directly.
        return initContentView(inflater, container, R.layout.fragment_effect_paparazzi)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the current parameters each time the screen returns, so values changed
        // elsewhere show up here; by now onActivityCreated has filled the lateinit title lists.
        shouldUpdateSubEffectUI(EffectType.paparazzi)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // UIConfig must come first: it fills the title lists that the listeners and the later
        // refresh read.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.paparazzi)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // differentSubscribe is an extension function from the SubParent package, applied to this
        // fragment.
        differentSubscribe()
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        // Lets the view model process the shared effect parameters before the CCT slider is
        // rebuilt from them.
        viewModel.diffient(CLMainManager.effectParam)

        // Re-applies the CCT slider range from CLViewModel's cctMin and cctMax, so a changed range
        // takes effect before the progress is set.
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
        // The progress is computed relative to cctMin, and it is read from effectParam.cct rather
        // than from subParam.
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.paparazzi)
    }

    override fun UIConfig() {
        super.UIConfig()
        // Builds the title lists and widget captions before any defaults are written.
        configureLocalizedString()

        // Placeholder state shown until the first parameter refresh overwrites it: 2700K with the
        // slider at its start.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn).text = "2700K"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider).progress = 0


        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn).text = "0G/M"
        // G/M uses a 0..200 slider whose midpoint, 100, matches the "0G/M" label set above.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider).max =  200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider).progress = 100
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider))
        // Shows the centre button that the mid_button listener in valueTitleAction uses.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE


        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).text = "0%"
        // Phase progress maps one to one onto percent, which is why resetPhaseUI can assign
        // phaseNumber directly.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider).max =  100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider).progress = 0

        // This effect has no speed control, so the inherited speed slider is removed from layout.
        requireView().findViewById<CustomNoBottomTitleSliderButtonView>(R.id.speed_slider).visibility = View.GONE


    }


    fun read() {
    }

    private fun resetCCTUI(param: CLBluetoothParam) {
        // The slider position is offset by cctMin, while the label shows the raw value; for
        // example, a cct of 5600 gives "5600K".
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn).text = "${param.cct}K"
    }

    private fun resetGMUI(param: CLBluetoothParam) {
        // Both the slider position and the label text for G/M come from StaticUtils helpers
        // applied to param.gm.
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    private fun resetPhaseUI(param: CLBluetoothParam) {
        // For example, a phaseNumber of 35 gives progress 35 and the label "35%".
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider).progress = param.phaseNumber
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).text = "${param.phaseNumber}%"
    }

    private fun resetFlashType(param: CLBluetoothParam) {
        // A flashTypeNumber beyond the list, such as 2 with two titles, leaves the previous text
        // unchanged.
        if (flashTypeTitleArr.size > param.flashTypeNumber) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.flash_view).findViewById<TextView>(R.id.button_txt).text = this.flashTypeTitleArr[param.flashTypeNumber]
        }
    }

    private fun refreshImpulseFrequency(param: CLBluetoothParam) {
        // The same bounds guard applies here; an out-of-range frequencyNumber keeps the old label.
        if (impulseFrequencyTitleArr.size > param.frequencyNumber) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_frequency_view).findViewById<TextView>(R.id.button_txt).text =  this.impulseFrequencyTitleArr[param.frequencyNumber]
        }
    }

    private fun refreshImpluseNum(param: CLBluetoothParam) {
        // The label is built from pulsesNumber itself, not from impulseNumberTitleArr, so any
        // count is shown; for example, 3 gives "3" followed by the pulse_num string.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).findViewById<TextView>(R.id.button_txt).text =  param.pulsesNumber.toString() + resources.getString(R.string.pulse_num)

        // The pulse count only applies to the constant frequency mode
        if (param.frequencyNumber == 0) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the row's space in the layout, so the rows below do not shift when
            // frequency changes.
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).visibility = View.INVISIBLE
        }
    }
    /**
     * Pushes every field of the given parameters into the widgets; each step reads only param and
     * the title lists.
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
    /**
     * All handlers act on CLMainManager.effectParam.subParam and on EffectType.paparazzi.
     */
    override fun valueTitleAction() {
        super.valueTitleAction()


        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.paparazzi)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser check keeps progress set in code, as in resetCCTUI, from being sent
                // back as a user edit.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.paparazzi, progress,
                            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<Button>(R.id.btn)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })


        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.paparazzi)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // As with CCT, only drags by the user reach the G/M handler.
                if (fromUser) {
                    effectGMOnSeekBarChange(EffectType.paparazzi, progress,
                            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // The G/M label button is passed along so the handler can update its text together with
        // the value.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.paparazzi,
                    requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<Button>(R.id.btn)
            )
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // The dialog range 0 to 100 matches the phase slider; the callback stores the chosen
            // value in phaseNumber.
            showEffectNormalPropertyDialog(0, 100, EffectType.paparazzi, R.string.phase, callback = { effectParam: CLBluetoothParam, value: Int ->
                effectParam.phaseNumber = value
            })

        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // With no subParam the drag is dropped: nothing is saved and the label is not
                    // updated, although the slider has moved.
                    var subParam = CLMainManager.effectParam.subParam ?: return
                    subParam.phaseNumber = progress
                    requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<Button>(R.id.btn).text = "${subParam.phaseNumber}%"
                    // Here the second argument is false, while the pick-list handlers below pass
                    // true.
                    viewModel.saveEffectParam(false, false, EffectType.paparazzi)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })


        // The index chosen in the dialog is stored as flashTypeNumber, the same index
        // resetFlashType uses to pick the title.
        var selInterface = object : SelectEffectInterface  {
            override fun selectIndex(index: Int) {
                var subParam = CLMainManager.effectParam.subParam ?: return
                subParam.flashTypeNumber = index
                viewModel.saveEffectParam(false, true, EffectType.paparazzi)
            }
        }
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.flash_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {

            var dialog = SelectEffectParamDialogFragment(selInterface, this.flashTypeTitleArr, resources.getString(R.string.FlashType))
            // With no fragmentManager the dialog is not shown and nothing changes.
            fragmentManager?.let { dialog.show(it, "") }
        }

        // Choosing index 0 (constant) makes refreshImpluseNum show the pulse row; any other index
        // hides it.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_frequency_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            var dialog = SelectEffectParamDialogFragment(object : SelectEffectInterface  {
                override fun selectIndex(index: Int) {
                    var subParam = CLMainManager.effectParam.subParam ?: return
                    subParam.frequencyNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.paparazzi)
                }
            }, this.impulseFrequencyTitleArr, resources.getString(R.string.freq))
            fragmentManager?.let { dialog.show(it, "") }
        }

        // For example, picking the third entry gives index 2, which stores pulsesNumber 4.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            var dialog = SelectEffectParamDialogFragment(object : SelectEffectInterface  {
                override fun selectIndex(index: Int) {
                    var subParam = CLMainManager.effectParam.subParam ?: return
                    // The first entry of the list stands for two pulses
                    subParam.pulsesNumber = index + 2
                    viewModel.saveEffectParam(false, true, EffectType.paparazzi)

                }
            }, this.impulseNumberTitleArr, resources.getString(R.string.pulses))
            fragmentManager?.let { dialog.show(it, "") }
        }


    }

    /**
     * The list order set here defines the numeric codes stored in the parameters, so reordering
     * entries changes what is saved.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()

        flashTypeTitleArr = arrayListOf(resources.getString(R.string.FlashBulb), resources.getString(
                R.string.ModernFlash
        ))

        impulseFrequencyTitleArr = arrayListOf(resources.getString(R.string.constant), resources.getString(R.string.random))

        // Entries read "2", "3" and "4" followed by the pulse_num string, in line with the index +
        // 2 mapping used on selection.
        impulseNumberTitleArr = arrayListOf("2".plus(resources.getString(R.string.pulse_num)),
                "3".plus(resources.getString(R.string.pulse_num)), "4".plus(resources.getString(R.string.pulse_num)))


        // The captions for all six controls are set here so they follow the current locale
        // whenever UIConfig runs.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.cct)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.gm_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.le_gm)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.phase_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.phase)
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.flash_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.FlashType)
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_frequency_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.freq)
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.impluse_num_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.pulses)
    }
    override fun initView(savedInstanceState: Bundle?) {
    }

}
