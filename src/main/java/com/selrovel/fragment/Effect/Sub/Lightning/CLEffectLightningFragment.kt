/*
 * Runs the settings screen for the lightning effect. It has three sliders for CCT, G/M and sync,
 * plus three pick-list rows for the long-pulse count, the short-pulse mode and the short-pulse
 * count. Each user change is written into CLFixtureManager.effectParam.subParam and then handed to
 * viewModel.saveEffectParam. updateSubEffectUI redraws every control from a CLBluetoothParam.
 * Setup has a fixed order: UIConfig fills the title lists, valueTitleAction attaches the
 * listeners, and bindViewModel starts watching CLFixtureManager.diffientType. The title lists are
 * lateinit, so any listener or redraw that reads them depends on UIConfig having run first.
 */
package com.selrovel.fragment.Effect.Sub.Lightning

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
import com.selrovel.widget.CustomTxtArrowButtonView
import com.selrovel.widget.CustomTxtBtnSliderViiew

/**
 * Fragment for the lightning effect. It adds only the lightning-specific controls and uses
 * EffectParentFragment for the shared dialogs, slider handlers and refresh path, all called with
 * EffectType.lightning.
 */
class CLEffectLightningFragment : EffectParentFragment<CLEffectLightningViewModel>() {

    /**
     * Labels for the long-pulse picker, filled in configureLocalizedString. The picked index maps
     * to the stored value as index + 1, so the rows stand for 1 to 3. Reading this before
     * configureLocalizedString runs throws UninitializedPropertyAccessException.
     */
    lateinit var longImpulesTitleArr: java.util.ArrayList<String>
    /**
     * Labels for the short-pulse mode. The list position equals shortPulseModeNumber: 0 is
     * constant, 1 is random.
     */
    lateinit var shortImpulseTypeTitleArr: java.util.ArrayList<String>
    /**
     * Labels for the short-pulse count. The list position plus 2 is the stored count, so index 0
     * is 2 pulses and index 12 is 14.
     */
    lateinit var shortImpulseNumberTitleArr: java.util.ArrayList<String>

    override var viewModel: CLEffectLightningViewModel = CLEffectLightningViewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_effect_lightning through the parent's initContentView. Every
        // requireView lookup below depends on this layout holding the lightning_* ids.
        return initContentView(inflater, container, R.layout.fragment_effect_lightning)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig must come before valueTitleAction. It builds the lateinit title lists that the
        // pick-row listeners and resetShortImpulseUI read.
        UIConfig()
        valueTitleAction()
        bindViewModel()

        shouldUpdateSubEffectUI(EffectType.lightning)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes again on every resume, so values changed while the screen was hidden show up
        // when it returns.
        shouldUpdateSubEffectUI(EffectType.lightning)
    }

    /**
     * Left empty. All view setup happens in onActivityCreated, where requireView already returns
     * the inflated layout.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun bindViewModel() {
        super.bindViewModel()

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
        // max is set before the progress so the new CCT position is checked against the new range
        // and not the old one.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner) {
            viewModel.diffient(CLFixtureManager.effectParam)
            StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
            StaticUtils.sliderSetCCTProgress(CLFixtureManager.effectParam.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)

            shouldUpdateSubEffectUI(EffectType.lightning)
        }
    }

    override fun UIConfig() {
        super.UIConfig()

        configureLocalizedString()
        // Placeholder state shown before any parameter arrives. The CCT slider starts at progress
        // 0 with the text 2700K.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<Button>(R.id.btn).text = ("2700K")
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<SeekBar>(R.id.slider))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<Button>(R.id.btn).text = ("0G/M")
        // The G/M slider runs 0 to 200 with its neutral point at 100, which matches the 0G/M
        // label. The mid button is made visible so the user can jump back to that centre.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<SeekBar>(R.id.slider).max = 200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<SeekBar>(R.id.slider).progress = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<SeekBar>(R.id.slider))

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<Button>(R.id.btn).text = ("0%")
        // Sync is a plain 0 to 100 percent slider, and its progress is stored directly as
        // syncNumber.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<SeekBar>(R.id.slider).max = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<SeekBar>(R.id.slider).progress = 0
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.lightning)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user are passed on. Progress set in code by the reset*UI
                // methods comes in with fromUser false, so a redraw never triggers another save.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.lightning, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.lightning)
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectGMOnSeekBarChange(EffectType.lightning, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.lightning, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<Button>(R.id.btn))
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // Opens the shared numeric dialog over 0 to 100 for sync. The lambda writes the chosen
            // value into syncNumber of the parameter the dialog is given.
            showEffectNormalPropertyDialog(0, 100, EffectType.lightning, R.string.sync) { param, index ->
                param.syncNumber = index
            }
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // If subParam is null, the slider still moves but nothing is stored, labelled
                    // or saved. Unlike the pick rows, this path passes false as the second
                    // argument to saveEffectParam.
                    CLFixtureManager.effectParam.subParam?.let { param ->
                        param.syncNumber = progress
                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<Button>(R.id.btn).text = (param.syncNumber.toString() + "%")
                        viewModel.saveEffectParam(false, false, EffectType.lightning)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Each pick row opens SelectEffectParamDialogFragment with its own title list. If
        // fragmentManager is null, the click returns without showing anything. For example,
        // picking the first long-pulse row (index 0) stores longPulsesNumber = 1.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_long_impulse_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            SelectEffectParamDialogFragment(object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLFixtureManager.effectParam.subParam?.let { param ->
                        // Long pulse options start at 1
                        param.longPulsesNumber = index + 1
                        viewModel.saveEffectParam(false, true, EffectType.lightning)
                    }
                }
            }, longImpulesTitleArr, resources.getString(R.string.long_pulse)).show(fragmentManager ?: return@setOnClickListener, "")
        }

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_type_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            // The picked index is stored as is, because the list order matches the mode numbers: 0
            // is constant, 1 is random.
            SelectEffectParamDialogFragment(object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLFixtureManager.effectParam.subParam?.let { param ->
                        param.shortPulseModeNumber = index
                        viewModel.saveEffectParam(false, true, EffectType.lightning)
                    }
                }
            }, shortImpulseTypeTitleArr, resources.getString(R.string.short_pulse_mode)).show(fragmentManager ?: return@setOnClickListener, "")
        }

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_num_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            // The index is shifted by 2 to match shortImpulseNumberTitleArr. For example, index 3
            // is the "5" row and stores shortPulsesNumber = 5.
            SelectEffectParamDialogFragment(object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLFixtureManager.effectParam.subParam?.let { param ->
                        // Short pulse count options start at 2
                        param.shortPulsesNumber = index + 2
                        viewModel.saveEffectParam(false, true, EffectType.lightning)
                    }
                }
            }, shortImpulseNumberTitleArr, resources.getString(R.string.short_pulse)).show(fragmentManager ?: return@setOnClickListener, "")
        }
    }

    private fun resetCCTUI(param: CLBluetoothParam) {
        // The slider position is worked out from param.cct relative to CLViewModel.cctMin. The
        // button shows the raw value, for example cct 5600 gives "5600K".
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<Button>(R.id.btn).text = (param.cct.toString() + "K")
    }

    private fun resetGMUI(param: CLBluetoothParam) {
        // Both the slider position and the label come from param.gm through the shared StaticUtils
        // helpers, so they stay consistent with how the G/M slider is handled elsewhere.
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<Button>(R.id.btn).text = (StaticUtils.sliderGetGMString(param.gm))
    }

    private fun resetSyncUI(param: CLBluetoothParam) {
        // syncNumber is used directly as the progress. A value over 100 is limited by the slider's
        // max of 100, but the label still shows the raw number.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<SeekBar>(R.id.slider).progress = param.syncNumber
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<Button>(R.id.btn).text = (param.syncNumber.toString() + "%")
    }

    private fun resetLongImpulseUI(param: CLBluetoothParam) {
        // The label combines the stored count with the pulse_num suffix, so it matches the text of
        // the picker row the user chose.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_long_impulse_view).findViewById<TextView>(R.id.button_txt).text = (param.longPulsesNumber.toString() + resources.getString(R.string.pulse_num))
    }

    private fun resetShortImpulseUI(param: CLBluetoothParam) {
        // Guards the lookup against mode numbers past the two known entries. For such a value the
        // earlier label is left in place.
        if (shortImpulseTypeTitleArr.size > param.shortPulseModeNumber) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_type_view).findViewById<TextView>(R.id.button_txt).text = (shortImpulseTypeTitleArr[param.shortPulseModeNumber])
        }
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_num_view).findViewById<TextView>(R.id.button_txt).text = (param.shortPulsesNumber.toString() + resources.getString(R.string.short_pulse_num))
        // The short-pulse count applies only to mode 0 (constant). For random the row is hidden
        // with INVISIBLE, which keeps its space in the layout so the rows below do not move.
        if (param.shortPulseModeNumber == 0) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_num_view).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_num_view).visibility = View.INVISIBLE
        }
    }

    /**
     * Redraws every lightning control from one parameter set after the parent's common refresh.
     * Each reset only writes views, and the slider listeners ignore these changes because fromUser
     * is false.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        resetCCTUI(param)
        resetGMUI(param)
        resetSyncUI(param)
        resetLongImpulseUI(param)
        resetShortImpulseUI(param)
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()

        // The loop builds "1", "2" and "3" plus the pulse_num suffix, three entries matching
        // longPulsesNumber values 1 to 3.
        longImpulesTitleArr = java.util.ArrayList()
        var i = 1
        while (i <= 3) {
            longImpulesTitleArr.add(i.toString() + resources.getString(R.string.pulse_num))
            i += 1
        }

        shortImpulseTypeTitleArr = java.util.ArrayList()
        // The order here fixes the meaning of shortPulseModeNumber, so swapping these two strings
        // would change what each stored mode shows as.
        shortImpulseTypeTitleArr = java.util.ArrayList(listOf(resources.getString(R.string.constant), resources.getString(R.string.random)))

        shortImpulseNumberTitleArr = java.util.ArrayList()
        // Builds 13 entries, from 2 to 14. The +2 offset in the short-pulse picker and this
        // starting value must stay in step.
        i = 2
        while (i <= 14) {
            shortImpulseNumberTitleArr.add(i.toString() + resources.getString(R.string.short_pulse_num))
            i += 1
        }
        
        // Sets the section titles from string resources, so they follow the current locale each
        // time configureLocalizedString runs.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_cct_view).findViewById<TextView>(R.id.title_txt).text = (resources.getString(R.string.cct))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_gm_view).findViewById<TextView>(R.id.title_txt).text = (resources.getString(R.string.le_gm))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.lightning_sync_view).findViewById<TextView>(R.id.title_txt).text = (resources.getString(R.string.sync))
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_long_impulse_view).findViewById<TextView>(R.id.arrow_title_txt).text = (resources.getString(R.string.long_pulse))
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_type_view).findViewById<TextView>(R.id.arrow_title_txt).text = (resources.getString(R.string.short_pulse_mode))
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.lightning_short_impulse_num_view).findViewById<TextView>(R.id.arrow_title_txt).text = (resources.getString(R.string.short_pulse))
    }

    fun read() {
    }
}
