/*
 * Shows and edits the fluorescent-flicker effect settings. In white mode the user sets colour
 * temperature (CCT) and green/magenta (G/M) with sliders; in colour mode an HSI chooser is shown
 * instead. A segment control switches the mode, and a dialog picks the frequency. User input
 * either goes to the parent's slider and dialog helpers or is written into
 * CLMainManager.effectParam.subParam and saved through viewModel.saveEffectParam. The screen is
 * redrawn by shouldUpdateSubEffectUI, which leads to updateSubEffectUI, redrawing every control
 * from one CLBluetoothParam. Setup order matters: UIConfig fills the title arrays and configures
 * hsiView before any listener or redraw reads them.
 */
package com.selrovel.fragment.Phone.Effect.Sub.FF

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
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
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

/**
 * Binds the parent fragment to CLEffectFFViewModel, so the parent's helpers and differentSubscribe
 * work against this screen's view model.
 */
class CLEffectFFFragment : EffectParentFragment<CLEffectFFViewModel>() {

    /**
     * A lateinit property, so reading it before it is assigned throws
     * UninitializedPropertyAccessException; configureLocalizedString and updateSubEffectUI both
     * read it.
     */
    lateinit var hsiView : CLPhoneHSIChosenView
    /**
     * Each fragment instance creates its own view model; the shared effect state itself lives in
     * CLMainManager.effectParam.
     */
    override var viewModel = CLEffectFFViewModel()
    /**
     * Filled in configureLocalizedString with white first and colour second, the same order as the
     * segment indices, where modeNumber 0 means white.
     */
    lateinit var typeTitleArr: ArrayList<String>
    /**
     * Position equals frequencyNumber: 0 is constant and 1 is random; updateSubEffectUI and the
     * frequency dialog both index into it.
     */
    lateinit var frequencyTitleArr : ArrayList<String>

    /**
     * Inflates fragment_effect_ff through the parent's initContentView; every later requireView
     * lookup depends on this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_ff)
    }

    /**
     * The order is required: UIConfig sets slider ranges and fills the title arrays,
     * valueTitleAction attaches listeners, bindViewModel subscribes, and only then is the screen
     * drawn from the current parameters.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    /**
     * Redraws on every resume so that changes made while this screen was hidden are shown.
     */
    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        read()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // EffectParentFragment的扩展函数
        this.differentSubscribe()
    }

    /**
     * First hands the global effect parameters to the view model, then rebuilds the CCT slider.
     * The max is set before the progress because a SeekBar clamps progress to its current max, so
     * the new value could be cut off under the old range.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        this.viewModel.diffient(CLMainManager.effectParam)
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById(R.id.slider),  CLViewModel.cctMin)
        // 判断模式操控不同UI
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    fun read() {
    }

    override fun UIConfig() {
        super.UIConfig()
        // Starts the CCT slider at 0 before its gradient is applied; the real value arrives with
        // the first redraw.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider).setProgress(0)
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn).text = "0G/M"
        // The G/M slider spans 0..200 and starts at 100, the middle, which matches the "0G/M"
        // label set just above.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider).max = 200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider).progress = 100
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        // Must run before configureLocalizedString, which calls hsiView.configureLocalizedString.
        HSIViewConfig()
        configureLocalizedString()
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.fluorescentFlicker)
        }
        // ff_cct_slider
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener( object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic setProgress calls from resetCCTUI also fire this callback with
                // fromUser false; the guard keeps those redraws from being written back as user
                // edits.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.fluorescentFlicker, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById(R.id.btn))
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // ff_gm_btn
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.fluorescentFlicker)
        }
        // ff_gm_slider
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {

                    // Same guard as the CCT slider, so resetGMUI redraws are not treated as user
                    // input.
                    effectGMOnSeekBarChange(EffectType.fluorescentFlicker, progress, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // ff_gm_mid_btn
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener {
            // The mid button made visible in UIConfig goes to the parent's effectGMMidBtnOnClick,
            // which receives the G/M label button to update.
            effectGMMidBtnOnClick(EffectType.fluorescentFlicker, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById(R.id.btn))
        }
        // ff_segment_group
        requireView().findViewById<CLSegmentedGroup>(R.id.ff_segment).delegate = object : CLSegmentedGroupDelegate {
            override fun checkedChange(checkedIndex: Int) {
                // When subParam is null the mode change is neither stored nor saved. Index 0
                // selects white (CCT and G/M shown); any other index selects colour (HSI shown).
                CLMainManager.effectParam.subParam?.let {
                    it.modeNumber = checkedIndex
                    viewModel.saveEffectParam(false, shouldUpdate = true, EffectType.fluorescentFlicker)
                }
            }

        }
        // ff_frequency_view
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.ff_frequency_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
            // The dialog lists frequencyTitleArr, so the chosen index maps directly to
            // frequencyNumber; as with the mode, nothing is stored when subParam is null.
            val fragment = SelectEffectParamDialogFragment(object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    CLMainManager.effectParam.subParam?.let {
                        it.frequencyNumber = index
                        viewModel.saveEffectParam(false, shouldUpdate = true, EffectType.fluorescentFlicker)
                    }
                }
            }, this.frequencyTitleArr, resources.getString(R.string.freq))
            // If the fragment has no fragmentManager, the tap does nothing.
            fragmentManager?.let { fragment.show(it, "") }
        }

    }

    /**
     * Example: cct 5600 sets the slider relative to CLViewModel.cctMin and labels the button
     * "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetCCTProgress(param.cct, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById(R.id.slider), CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<Button>(R.id.btn).text = param.cct.toString() + "K"
    }

    /**
     * The slider and its label both come from param.gm, so they always show the same value.
     */
    fun resetGMUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(param.gm, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    /**
     * Redraws every control from param: the sliders, the HSI view, the mode segment, the frequency
     * text, and finally which panel is visible.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)

        hsiView.update(param)

        requireView().findViewById<CLSegmentedGroup>(R.id.ff_segment).setSelectIndex(param.modeNumber)

        // Prevents an index out of range. For example, frequencyNumber 2 with two titles leaves
        // the previous text in place.
        if (frequencyTitleArr.size > param.frequencyNumber) {
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.ff_frequency_view).findViewById<TextView>(R.id.button_txt).text = this.frequencyTitleArr[param.frequencyNumber]
        }

        // Uses INVISIBLE rather than GONE, so the hidden panel keeps its layout space and
        // switching modes does not shift the rest of the screen.
        if (param.modeNumber == 0) {
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).visibility = View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).visibility = View.VISIBLE
            hsiView.visibility = View.INVISIBLE
        } else {
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).visibility = View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds both title arrays from the current resources, so later redraws and the frequency
     * dialog show text in the current language.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()
        this.typeTitleArr = arrayListOf(resources.getString(R.string.le_color_white), resources.getString(R.string.le_color))
        this.frequencyTitleArr = arrayListOf(resources.getString(R.string.constant), resources.getString(R.string.random))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.cct)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.le_gm)

        hsiView.configureLocalizedString()
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.ff_frequency_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.freq)


        requireView().findViewById<TextView>(R.id.type_txt).text = resources.getString(R.string.le_mode)
        requireView().findViewById<RadioButton>(R.id.ff_segment_white).text = resources.getString(R.string.le_color_white)
        requireView().findViewById<RadioButton>(R.id.ff_segment_color).text = resources.getString(R.string.le_color)

        // Redraws last so that the frequency label is read again from the newly built
        // frequencyTitleArr.
        shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

}
