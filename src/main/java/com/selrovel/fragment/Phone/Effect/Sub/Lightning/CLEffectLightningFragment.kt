/*
 * Edits the lightning effect's settings: color temperature, green/magenta, sync percentage, long
 * pulse count, short pulse mode and short pulse count. User input from sliders, title buttons and
 * list dialogs is written into CLMainManager.effectParam.subParam and then saved through the view
 * model under EffectType.lightning. updateSubEffectUI redraws every row from a param through the
 * private reset helpers. onActivityCreated runs UIConfig before anything else, because
 * configureLocalizedString, called from UIConfig, fills the lateinit title lists that the dialogs
 * and resetShortImpulseUI read.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Lightning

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

import com.selrovel.widget.Combination.CustomTxtArrowButtonView
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew

class CLEffectLightningFragment : EffectParentFragment<CLEffectLightningViewModel>() {
    /**
     * Each of these getters calls requireView().findViewById on every read and caches nothing, so
     * reading one while the fragment has no view throws instead of returning null.
     */
    private val lightning_cct_view: CustomTxtBtnSliderViiew get() = requireView().findViewById(R.id.lightning_cct_view)
    private val lightning_gm_view: CustomTxtBtnSliderViiew get() = requireView().findViewById(R.id.lightning_gm_view)
    private val lightning_long_impulse_view: CustomTxtArrowButtonView get() = requireView().findViewById(R.id.lightning_long_impulse_view)
    private val lightning_short_impulse_num_view: CustomTxtArrowButtonView get() = requireView().findViewById(R.id.lightning_short_impulse_num_view)
    private val lightning_short_impulse_type_view: CustomTxtArrowButtonView get() = requireView().findViewById(R.id.lightning_short_impulse_type_view)
    private val lightning_sync_view: CustomTxtBtnSliderViiew get() = requireView().findViewById(R.id.lightning_sync_view)

    override var viewModel = CLEffectLightningViewModel()

    /**
     * These lists stay unset until configureLocalizedString fills them, and reading one earlier
     * throws. A dialog's zero-based index maps onto these labels: one to three long pulses,
     * constant or random short pulse mode, and two to fourteen short pulses.
     */
    lateinit var longImpulesTitleArr: ArrayList<String>
    lateinit var shortImpulseTypeTitleArr: ArrayList<String>
    lateinit var shortImpulseNumberTitleArr: ArrayList<String>

    //////////////life
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        return initContentView(inflater, container,R.layout.fragment_effect_lightning)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The order matters: UIConfig sets defaults and builds the lists, valueTitleAction attaches
     * listeners that capture those lists, bindViewModel subscribes, and only then is the UI drawn
     * from the current lightning state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.lightning)
    }

    /**
     * The UI is redrawn on every resume so that values changed while the fragment was in the
     * background are shown.
     */
    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.lightning)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * After viewModel.diffient receives the shared effect param, the CCT slider gets its range
     * from CLViewModel.cctMin and cctMax before its progress is set. The current cct is then
     * placed within that range, and the full redraw follows.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        StaticUtils.sliderSetCCTSlderMax(
            lightning_cct_view.findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin,
            CLViewModel.cctMax
        )
        StaticUtils.sliderSetCCTProgress(
            CLMainManager.effectParam.cct,
            lightning_cct_view.findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin
        )
        shouldUpdateSubEffectUI(EffectType.lightning)
    }

    ////// UI
    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()

        // These are defaults shown before any param is applied. The CCT row reads 2700K at
        // progress 0.
        lightning_cct_view.findViewById<Button>(R.id.btn).text = "2700K"
        lightning_cct_view.findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(lightning_cct_view.findViewById<SeekBar>(R.id.slider))
        lightning_gm_view.findViewById<Button>(R.id.btn).text = "0G/M"
        // The GM slider runs from 0 to 200 with 100 in the middle, which matches the 0G/M label,
        // so the centre position is the neutral value.
        lightning_gm_view.findViewById<SeekBar>(R.id.slider).max = 200
        lightning_gm_view.findViewById<SeekBar>(R.id.slider).progress = 100
        lightning_gm_view.findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        StaticUtils.switchGMGradient(lightning_gm_view.findViewById<SeekBar>(R.id.slider))
        // Sync progress equals the percentage shown, from 0 to 100.
        lightning_sync_view.findViewById<Button>(R.id.btn).text = "0%"
        lightning_sync_view.findViewById<SeekBar>(R.id.slider).max = 100
        lightning_sync_view.findViewById<SeekBar>(R.id.slider).progress = 0
    }

    override fun valueTitleAction() {
        super.valueTitleAction()


        lightning_cct_view.findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.lightning)
        }
        // Only changes made by the user are acted on. The reset helpers below set progress from
        // code, and without the fromUser check each redraw would save again.
        lightning_cct_view.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.lightning,progress,  lightning_cct_view.findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            override fun onStopTrackingTouch(seek: SeekBar) {
            }
        })

        lightning_gm_view.findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.lightning)
        }

        lightning_gm_view.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    effectGMOnSeekBarChange(EffectType.lightning,progress,  lightning_gm_view.findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            override fun onStopTrackingTouch(seek: SeekBar) {

            }

        })

        lightning_gm_view.findViewById<Button>(R.id.mid_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.lightning, lightning_gm_view.findViewById<Button>(R.id.btn))
        }

        lightning_sync_view.findViewById<Button>(R.id.btn).setOnClickListener {
            // The dialog offers values from 0 to 100, and the callback copies the chosen value
            // straight into syncNumber.
            showEffectNormalPropertyDialog(0,100,EffectType.lightning,R.string.sync
            ) { param,progress->
                param.syncNumber = progress

            }
        }
        lightning_sync_view.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // If there is no sub param, the drag is dropped: the slider moves, but nothing
                    // is stored or saved. This save passes false,false, while the list pickers
                    // below pass false,true.
                    val param = CLMainManager.effectParam.subParam ?: return
                    param.syncNumber = progress
                    lightning_sync_view.findViewById<Button>(R.id.btn).text = "${param.syncNumber}%"
                    viewModel.saveEffectParam(false,false,EffectType.lightning)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            override fun onStopTrackingTouch(seek: SeekBar) {

            }
        })

        lightning_long_impulse_view.findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    val param = CLMainManager.effectParam.subParam ?: return
                    // The dialog index is zero-based and the labels start at one pulse, so index 0
                    // stores 1 and index 2 stores 3.
                    param.longPulsesNumber = index + 1
                    viewModel.saveEffectParam(false,true,EffectType.lightning)
                }

            }

            val fragment =  SelectEffectParamDialogFragment(
                sei,
                longImpulesTitleArr,
                resources.getString(R.string.long_pulse)
            )
            // If the fragment has no fragment manager, the dialog is silently not shown.
            fragmentManager?.let { fragment.show(it, "") }
        }


        lightning_short_impulse_type_view.findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    val param = CLMainManager.effectParam.subParam ?: return
                    // The index is stored as it is. 0 means constant and 1 means random, the order
                    // of shortImpulseTypeTitleArr.
                    param.shortPulseModeNumber = index
                    viewModel.saveEffectParam(false,true,EffectType.lightning)
                }

            }

            val fragment =  SelectEffectParamDialogFragment(
                sei,
                shortImpulseTypeTitleArr,
                resources.getString(R.string.short_pulse_mode)
            )
            fragmentManager?.let { fragment.show(it, "") }
        }

        lightning_short_impulse_num_view.findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            val sei = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    val param = CLMainManager.effectParam.subParam ?: return
                    // The offset of two matches labels that start at two pulses, so index 0 stores
                    // 2 and index 12 stores 14.
                    param.shortPulsesNumber = index + 2
                    viewModel.saveEffectParam(false,true,EffectType.lightning)
                }

            }

            val fragment =  SelectEffectParamDialogFragment(
                sei,
                shortImpulseNumberTitleArr,
                resources.getString(R.string.short_pulse)
            )
            fragmentManager?.let { fragment.show(it, "") }
        }

    }

    /**
     * The slider position is computed relative to CLViewModel.cctMin, and the label is the raw
     * value with K appended, for example 5600 becomes "5600K".
     */
    private fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(
            param.cct,
            lightning_cct_view.findViewById<SeekBar>(R.id.slider),
            CLViewModel.cctMin
        )
        lightning_cct_view.findViewById<Button>(R.id.btn).text = param.cct.toString() + "K"
    }

    /**
     * Both slider position and label come from param.gm through the StaticUtils GM helpers, which
     * keeps them consistent with the drag and mid-button handlers.
     */
    private fun resetGMUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(
            param.gm,
            lightning_gm_view.findViewById<SeekBar>(R.id.slider)
        )
        lightning_gm_view.findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(
            param.gm
        )
    }

    /**
     * The sync value goes straight to the slider and the label, for example 40 gives progress 40
     * and "40%".
     */
    private fun resetSyncUI(param: CLBluetoothParam) {
        lightning_sync_view.findViewById<SeekBar>(R.id.slider).progress = param.syncNumber
        lightning_sync_view.findViewById<Button>(R.id.btn).text = "${param.syncNumber}%"
    }


    private fun resetLongImpulseUI(param: CLBluetoothParam) {
        // The label is the stored count followed by the localized pulse suffix, matching the
        // wording in longImpulesTitleArr.
        lightning_long_impulse_view.findViewById<TextView>(R.id.button_txt).text = "${param.longPulsesNumber}${resources.getString(R.string.pulse_num)}"

    }
    private fun resetShortImpulseUI(param: CLBluetoothParam) {
        // A mode number at or past the list size leaves the previous label in place instead of
        // indexing out of range.
        if (shortImpulseTypeTitleArr.count() > param.shortPulseModeNumber) {
            lightning_short_impulse_type_view.findViewById<TextView>(R.id.button_txt).text = shortImpulseTypeTitleArr.get(param.shortPulseModeNumber)
        }
        lightning_short_impulse_num_view.findViewById<TextView>(R.id.button_txt).text = "${param.shortPulsesNumber}${resources.getString(R.string.short_pulse_num)}"
        // The short pulse count only applies to the constant mode
        if (param.shortPulseModeNumber == 0) {
            lightning_short_impulse_num_view.visibility = View.VISIBLE
        }
        else {
            // INVISIBLE rather than GONE keeps the row's space in the layout, so the rows around
            // it do not shift when the mode changes.
            lightning_short_impulse_num_view.visibility = View.INVISIBLE
        }
    }


    /**
     * Every row is redrawn from the same param after the parent's update. resetShortImpulseUI
     * reads shortImpulseTypeTitleArr, so configureLocalizedString must have run before this is
     * called.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI( param)
        resetGMUI( param)
        resetSyncUI( param)
        resetLongImpulseUI( param)
        resetShortImpulseUI( param)
    }


    /**
     * The lists are built anew on each call, so dialog labels follow the current string resources
     * rather than keeping old text.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()

        longImpulesTitleArr = ArrayList<String>()
        // This makes three entries, for one to three long pulses, which is what the +1 offset in
        // the long pulse picker assumes.
        for (index in 1..3) {
            longImpulesTitleArr.add("${index}${resources.getString(R.string.pulse_num)}")
        }

        shortImpulseTypeTitleArr =   ArrayList<String>()
        shortImpulseTypeTitleArr =   arrayListOf<String>(
            resources.getString(R.string.constant),
            resources.getString(R.string.random)
        )

        shortImpulseNumberTitleArr =   ArrayList<String>()
        // This makes thirteen entries, for two to fourteen short pulses, which is what the +2
        // offset in the short pulse count picker assumes.
        for (index in 2..14) {
            shortImpulseNumberTitleArr.add("${index}${resources.getString(R.string.short_pulse_num)}")
        }
        // The row titles are set here and not in the layout, so they are refreshed together with
        // the dialog labels.
        lightning_cct_view.findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.cct)
        lightning_gm_view.findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.le_gm)
        lightning_sync_view.findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.sync)

        lightning_long_impulse_view.findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.long_pulse)
        lightning_short_impulse_type_view.findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.short_pulse_mode)
        lightning_short_impulse_num_view.findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.short_pulse)

    }

    fun read() {
    }

}
