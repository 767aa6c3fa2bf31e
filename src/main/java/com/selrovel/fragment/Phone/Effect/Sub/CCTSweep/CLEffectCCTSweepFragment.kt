/*
 * Screen for the CCT sweep effect, with a minimum row and a maximum row of colour temperature in
 * kelvin. Each row has a slider and a button that opens a numeric entry dialog. Both rows read and
 * write minNumber and maxNumber on CLMainManager.effectParam.subParam, bounded by the four range
 * fields. onActivityCreated sets the defaults, attaches the listeners, subscribes and then
 * refreshes from the stored param, and onResume refreshes again. dealwithDiffient rebuilds the
 * ranges, pulls the stored values inside them, rebounds both sliders and saves.
 */
package com.selrovel.fragment.Phone.Effect.Sub.CCTSweep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.Phone.Effect.SubParent.differentSubscribe
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.getDifferentCCTMin
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.sliderGetCCTSweepMaxNum
import com.selrovel.utils.static_utils.sliderGetCCTSweepMinNum
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew

class CLEffectCCTSweepFragment: EffectParentFragment<CLEffectCCTSweepViewModel>() {

    override var viewModel: CLEffectCCTSweepViewModel
        = CLEffectCCTSweepViewModel()

    /**
     * The minimum row starts at 2700..6500 and the maximum row at 6550..10000. dealwithDiffient
     * later moves the maximum row's floor to 6500 and takes the minimum row's floor from
     * getDifferentCCTMin.
     */
    var minSliderMinValue = 2700
    var minSliderMaxValue = 6500
    var maxSliderMinValue = 6550
    var maxSliderMaxValue = 10000

    fun read() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initContentView(inflater, container,  R.layout.fragment_effect_cct_sweep)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // UIConfig must run before valueTitleAction and updates, because it sets the slider maxima
        // and the button defaults those steps build on.
        UIConfig()
        valueTitleAction()
        bindViewModel()

        shouldUpdateSubEffectUI(EffectType.sweep)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.sweep)
    }


    override fun bindViewModel() {
        super.bindViewModel()

        differentSubscribe()
    }


    /**
     * Each value is raised to its floor, then lowered to its ceiling, so it ends inside its range.
     * For example, if getDifferentCCTMin gave 3200, a stored minNumber of 2800 becomes 3200 and a
     * maxNumber of 6000 becomes 6500.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()

        minSliderMinValue = CLMainManager.getDifferentCCTMin()
        minSliderMaxValue = 6500

        maxSliderMinValue = 6500
        maxSliderMaxValue = 10000

        CLMainManager.effectParam.subParam?.let {
            if ( it.maxNumber < maxSliderMinValue) {
                it.maxNumber = maxSliderMinValue
            }
            if ( it.maxNumber > maxSliderMaxValue) {
                it.maxNumber = maxSliderMaxValue
            }
            if ( it.minNumber < minSliderMinValue) {
                it.minNumber = minSliderMinValue
            }
            if ( it.minNumber > minSliderMaxValue) {
                it.minNumber = minSliderMaxValue
            }
        }

        // Hands each row's seek bar its new lower and upper bounds so slider positions match the
        // rebuilt ranges.
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider), minSliderMinValue, minSliderMaxValue)
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider), maxSliderMinValue, maxSliderMaxValue)

        // Unlike slider drags, this save passes true as its second flag.
        this.viewModel.saveEffectParam(false, true, EffectType.sweep)
    }

    override fun UIConfig() {
        super.UIConfig()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).text = "2700K"
        // 3800 is 6500 minus 2700, so progress 0 matches the "2700K" label set just above.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider).max = 3800
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider).progress = 0

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).text = "6550K"
        // 3450 is 10000 minus 6550, so progress 0 matches the "6550K" label.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider).max = 3450
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider).progress = 0


        // This call also triggers shouldUpdateSubEffectUI, so the rows show the stored values
        // right after the defaults are set.
        configureLocalizedString()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<TextView>(R.id.title_txt).text = this.resources.getString(R.string.CCT_Sweep_Min)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<TextView>(R.id.title_txt).text = this.resources.getString(R.string.CCT_Sweep_Max)
        shouldUpdateSubEffectUI(EffectType.sweep)
    }


    /**
     * Places each slider relative to its row's floor and shows the same value on the button with a
     * "K" suffix.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        StaticUtils.sliderSetCCTProgress(param.minNumber, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider), minSliderMinValue)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).text = "${param.minNumber}K"
        StaticUtils.sliderSetCCTProgress(param.maxNumber, requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider), maxSliderMinValue)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).text = "${param.maxNumber}K"

    }

    override fun valueTitleAction() {

        super.valueTitleAction()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // The dialog gets this row's bounds, and the lambda receives the param to change and
            // the entered value.
            showEffectNormalPropertyDialog(minSliderMinValue, minSliderMaxValue, EffectType.sweep, R.string.cct) { m, value ->
                // Round down to a multiple of 50, then clamp to the slider range
                val num = value / 50 * 50
                // Integer division truncates, so 4321 becomes 4300 and stays, 2710 becomes 2700,
                // and 7000 becomes 6500 at the initial bounds.
                if ( num < minSliderMinValue) {
                    m.minNumber = minSliderMinValue
                } else if ( num > minSliderMaxValue ) {
                    m.minNumber = minSliderMaxValue
                } else {
                    m.minNumber = num
                }
            }
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check keeps programmatic moves, such as those from
                // updateSubEffectUI, from writing back or saving.
                if (fromUser) {
                    CLMainManager.effectParam.subParam?.let {
                        // Turns the slider position back into kelvin, counted from the row's
                        // current floor.
                        it.minNumber = StaticUtils.sliderGetCCTSweepMinNum(progress, minSliderMinValue)
                        this@CLEffectCCTSweepFragment.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).text = "${it.minNumber}K"
                        // Saves on every progress step while dragging, with both flags false.
                        this@CLEffectCCTSweepFragment.viewModel.saveEffectParam(false, false, EffectType.sweep)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).setOnClickListener {
            // Works like the minimum row but against the maximum bounds.
            showEffectNormalPropertyDialog(maxSliderMinValue, maxSliderMaxValue, EffectType.sweep, R.string.cct) { m, value ->
                // Round down to a multiple of 50, then clamp to the slider range
                val num = value / 50 * 50
                // For example, 9999 becomes 9950 and stays, while 6520 becomes 6500 and is raised
                // to 6550 at the initial floor.
                if ( num < maxSliderMinValue) {
                    m.maxNumber = maxSliderMinValue
                } else if ( num > maxSliderMaxValue ) {
                    m.maxNumber = maxSliderMaxValue
                } else {
                    m.maxNumber = num
                }
            }
        }
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLMainManager.effectParam.subParam?.let {
                        // Uses maxSliderMinValue as the offset, so it matches how
                        // updateSubEffectUI placed this slider.
                        it.maxNumber = StaticUtils.sliderGetCCTSweepMaxNum(progress, maxSliderMinValue)
                        this@CLEffectCCTSweepFragment.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).text = "${it.maxNumber}K"
                        this@CLEffectCCTSweepFragment.viewModel.saveEffectParam(false, false, EffectType.sweep)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

}
