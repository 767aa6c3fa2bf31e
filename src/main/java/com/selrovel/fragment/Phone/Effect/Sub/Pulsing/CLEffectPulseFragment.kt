/*
 * Edits the pulsing effect in two modes picked by a segmented control. In mode 0 the
 * color-temperature and green-magenta sliders are shown, and in any other mode an HSI picker is
 * shown instead. onActivityCreated runs UIConfig, valueTitleAction, bindViewModel and then a
 * refresh request. updateSubEffectUI copies a CLBluetoothParam back into every control. The slider
 * changes are handed to the parent's helper methods, while the segment writes modeNumber into
 * CLMainManager.effectParam.subParam and saves it through the view model.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Pulsing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.Phone.Effect.SubParent.differentSubscribe
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.utils.static_utils.sliderSetGMProgress
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

class CLEffectPulseFragment : EffectParentFragment<CLEffectPulseViewModel>() {
    override var viewModel: CLEffectPulseViewModel = CLEffectPulseViewModel()
    /**
     * lateinit, so updateSubEffectUI and configureLocalizedString throw
     * UninitializedPropertyAccessException if they run before this is assigned.
     */
    lateinit var hsiView: CLPhoneHSIChosenView
    lateinit var typeTitleArr: ArrayList<String>

    /**
     * Like the other view getters here, it is resolved through view!! on every access, so it only
     * works while the fragment has a view.
     */
    private val pulseCCTView: CustomTxtBtnSliderViiew
        get() = view!!.findViewById(R.id.pulse_cct_view)

    private val pulseGMView: CustomTxtBtnSliderViiew
        get() = view!!.findViewById(R.id.pulse_gm_view)

    private val pulseSegment: CLSegmentedGroup
        get() = view!!.findViewById(R.id.pulse_segment)

    private val pulseSegmentWhite: RadioButton
        get() = view!!.findViewById(R.id.pulse_segment_white)

    private val pulseSegmentColor: RadioButton
        get() = view!!.findViewById(R.id.pulse_segment_color)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return this.initContentView(inflater, container, R.layout.fragment_effect_pulse)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.pulsing)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.pulsing)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * viewModel.diffient processes the current effect parameters before the slider reads
     * CLViewModel.cctMin and cctMax.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        // The range is set before the progress because SeekBar clamps progress to the current max,
        // so a thumb placed first could be cut short.
        StaticUtils.sliderSetCCTSlderMax(pulseCCTView.findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, pulseCCTView.findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        shouldUpdateSubEffectUI(EffectType.pulsing)
    }

    override fun UIConfig() {
        super.UIConfig()
        // The CCT thumb starts at 0 until a refresh positions it from the stored temperature.
        pulseCCTView.findViewById<SeekBar>(R.id.slider).progress = 0
        StaticUtils.switchCCTGradient(pulseCCTView.findViewById<SeekBar>(R.id.slider))
        pulseGMView.findViewById<Button>(R.id.btn).text = "0G/M"
        // The GM range is 0..200 with the thumb at 100, the centre, which the label shows as 0G/M.
        pulseGMView.findViewById<SeekBar>(R.id.slider).max = 200
        pulseGMView.findViewById<SeekBar>(R.id.slider).progress = 100
        StaticUtils.switchGMGradient(pulseGMView.findViewById<SeekBar>(R.id.slider))
        pulseGMView.findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
        // HSIViewConfig runs before configureLocalizedString, which calls
        // hsiView.configureLocalizedString.
        HSIViewConfig()
        configureLocalizedString()
    }

    override fun valueTitleAction() {
        super.valueTitleAction()
        pulseCCTView.findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectCCTDialog(EffectType.pulsing)
        }
        pulseCCTView.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded, so progress set by resetCCTUI does not feed back
                // into the parameters.
                if (fromUser) {
                    effectCCTOnSeekBarChange(EffectType.pulsing, progress, pulseCCTView.findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
            }
        })
        pulseGMView.findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectGMDialog(EffectType.pulsing)
        }
        pulseGMView.findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The same user-only filter applies to the GM slider.
                    effectGMOnSeekBarChange(EffectType.pulsing, progress, pulseGMView.findViewById<Button>(R.id.btn))
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
            }
        })
        // Only the GM label button is passed to the parent helper.
        pulseGMView.findViewById<Button>(R.id.mid_button).setOnClickListener {
            effectGMMidBtnOnClick(EffectType.pulsing, pulseGMView.findViewById<Button>(R.id.btn))
        }
        pulseSegment.delegate = object : CLSegmentedGroupDelegate {
            override fun checkedChange(index: Int) {
                // Does nothing while subParam is null. Otherwise the segment index is stored
                // directly as modeNumber and saved with true as the second flag, where the party
                // slider passes false.
                if (CLMainManager.effectParam.subParam != null) {
                    val param = CLMainManager.effectParam.subParam!!
                    param.modeNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.pulsing)
                }
            }
        }
    }

    fun resetCCTUI(param: CLBluetoothParam) {
        // The thumb is placed relative to cctMin, and the label is in kelvin, for example cct 5600
        // shows 5600K.
        StaticUtils.sliderSetCCTProgress(param.cct, pulseCCTView.findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
        pulseCCTView.findViewById<Button>(R.id.btn).text = "${param.cct}K"
    }

    fun resetGMUI(param: CLBluetoothParam) {
        StaticUtils.sliderSetGMProgress(param.gm, pulseGMView.findViewById<SeekBar>(R.id.slider))
        // Label text comes from sliderGetGMString rather than a fixed format.
        pulseGMView.findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(param.gm)
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)
        // Mode 0 shows the CCT and GM rows and hides the HSI picker, and any other value, such as
        // 1, does the reverse. INVISIBLE keeps the hidden controls' layout space, so the screen
        // does not reflow between modes.
        pulseSegment.setSelectIndex(param.modeNumber)
        if (param.modeNumber == 0) {
            pulseCCTView.visibility = View.VISIBLE
            pulseGMView.visibility = View.VISIBLE
            hsiView.visibility = View.INVISIBLE
        } else {
            pulseCCTView.visibility = View.INVISIBLE
            pulseGMView.visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        // Rebuilt on every call so the titles follow the current resources.
        typeTitleArr = arrayListOf(
            resources.getString(R.string.le_color_white),
            resources.getString(R.string.le_color)
        )
        pulseCCTView.findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.cct)
        pulseGMView.findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.le_gm)
        hsiView.configureLocalizedString()
        // type_txt is looked up through view!!, so this method also needs a live view.
        view!!.findViewById<TextView>(R.id.type_txt).text = resources.getString(R.string.le_mode)
        pulseSegmentWhite.text = resources.getString(R.string.le_color_white)
        pulseSegmentColor.text = resources.getString(R.string.le_color)
        // Ends with a refresh request, which also runs when UIConfig calls this method during
        // setup.
        shouldUpdateSubEffectUI(EffectType.pulsing)
    }
}
