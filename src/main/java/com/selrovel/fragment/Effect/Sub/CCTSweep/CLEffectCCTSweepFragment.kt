/*
 * Lets the user pick the lower and upper colour temperatures of a sweep effect through two rows,
 * each with a value button and a seek bar. Both rows read and write minNumber and maxNumber on
 * CLFixtureManager.effectParam.subParam, the shared parameter object. Every edit is passed on
 * through viewModel.saveEffectParam. The four range fields bound both the dialog and the sliders,
 * and the fixture-type observer replaces them, clamps the stored values into them and rescales the
 * sliders. updateSubEffectUI turns stored values back into slider positions and labels, using each
 * range's lower bound as the slider's zero.
 */
package com.selrovel.fragment.Effect.Sub.CCTSweep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Effect.SubParent.EffectParentFragment
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.CLFixtureSelectDiffientType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.widget.CustomTxtBtnSliderViiew

class CLEffectCCTSweepFragment: EffectParentFragment<CLEffectCCTSweepViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_cct_sweep)
    }

    /**
     * Defaults are written first, then listeners attached, then the observer installed, so the
     * fixture-specific ranges and the stored values can overwrite the defaults.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.sweep)
    }
    /**
     * Repeats the sweep refresh on every resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.sweep)

    }

    /**
     * The view model is created directly along with the fragment.
     */
    override var viewModel = CLEffectCCTSweepViewModel()

    /**
     * Bounds of each slider in kelvin. These defaults match the else branch of the fixture-type
     * observer, and the lower bounds also serve as the origin for slider progress.
     */
    var minSliderMinValue = 2700
    var minSliderMaxValue = 6500
    var maxSliderMinValue = 6550
    var maxSliderMaxValue = 10000

    public override fun initView(savedInstanceState: Bundle?) {
    }
    override fun bindViewModel() {
        super.bindViewModel()

        // Each fixture-type change picks a new set of ranges. Orion and OrionFS widen the overall
        // span to 2000–20000 K, and Arri raises the lowest minimum to 2800 K.
        CLFixtureManager.diffientType.observe(viewLifecycleOwner){ value ->
            when(value){
                CLFixtureSelectDiffientType.Arri->{
                    minSliderMinValue = 2800
                    minSliderMaxValue = 6500
                    maxSliderMinValue = 6550
                    maxSliderMaxValue = 10000
                }
                CLFixtureSelectDiffientType.Orion, CLFixtureSelectDiffientType.OrionFS ->{
                    minSliderMinValue = 2000
                    minSliderMaxValue = 6500
                    maxSliderMinValue = 6550
                    maxSliderMaxValue = 20000
                }
                else ->{
                    minSliderMinValue = 2700
                    minSliderMaxValue = 6500
                    maxSliderMinValue = 6550
                    maxSliderMaxValue = 10000
                }
            }
            // 更新当前参数
            CLFixtureManager.effectParam.subParam?.apply {
                // Each value is pulled into its range. For example, on Arri a stored minNumber of
                // 2700 becomes 2800, while a maxNumber of 10000 stays as it is.
                if (maxNumber < maxSliderMinValue) maxNumber = maxSliderMinValue
                if (maxNumber > maxSliderMaxValue) maxNumber = maxSliderMaxValue
                if (minNumber < minSliderMinValue) minNumber = minSliderMinValue
                if (minNumber > minSliderMaxValue) minNumber = minSliderMaxValue
            }

            // Passes the new bounds to both sliders so their scales follow the fixture's range.
            StaticUtils.sliderSetCCTSlderMax(view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider), minSliderMinValue, minSliderMaxValue)
            StaticUtils.sliderSetCCTSlderMax(view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider), maxSliderMinValue, maxSliderMaxValue)
            // Saves after clamping, passing true as the second flag where the slider listeners
            // pass false.
            viewModel.saveEffectParam(false,true, EffectType.sweep)
        }
    }

    override fun UIConfig() {
        super.UIConfig()
        // Default labels show each range's lower bound. The slider maxima 3800 and 3450 equal 6500
        // − 2700 and 10000 − 6550, the widths of the default ranges, with progress 0 at the lower
        // end.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).text = "2700K"
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider).max = 3800
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider).progress = 0
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).text = "6550K"
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider).max = 3450
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider).progress = 0

        configureLocalizedString()
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.CCT_Sweep_Min))
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<TextView>(R.id.title_txt).setText(resources.getString(R.string.CCT_Sweep_Max))
        // Because UIConfig calls this method, the sweep refresh also runs during UIConfig, after
        // the titles are set.
        shouldUpdateSubEffectUI(EffectType.sweep)
    }


    /**
     * Receives the stored parameters and sets each row's slider position and label from them.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        // The range's lower bound is the origin for converting kelvin to progress. The button
        // shows the raw stored value with a K suffix.
        StaticUtils.sliderSetCCTProgress(param.minNumber, view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider), minSliderMinValue)
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).text = "${param.minNumber}K"

        StaticUtils.sliderSetCCTProgress(param.maxNumber, view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider), maxSliderMinValue)
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).text = "${param.maxNumber}K"
    }
    override fun valueTitleAction() {
        super.valueTitleAction()

        // Dialog input is bounded by the current min range. The callback receives the parameter
        // object and the entered value.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectNormalPropertyDialog(minSliderMinValue, minSliderMaxValue, EffectType.sweep,R.string.cct) { it,ratio->
                // 取 50 的整数倍并限制在范围内
                val minval = ratio/50*50
                if (minval < minSliderMinValue) it.minNumber = minSliderMinValue
                else if(minval > minSliderMaxValue) it.minNumber = minSliderMaxValue
                else it.minNumber = minval
            }
        }

        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are saved, so progress set by updateSubEffectUI does not trigger
                // a save. Nothing happens while subParam is null.
                if (fromUser) {
                    CLFixtureManager.effectParam.subParam?.let { headParam ->
                        headParam.minNumber = StaticUtils.sliderGetCCTNum(progress, minSliderMinValue)
                        // The label is updated right away from the converted value, not through a
                        // later refresh.
                        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_min_view).findViewById<Button>(R.id.btn).text = "${headParam.minNumber}K"
                        viewModel.saveEffectParam(false,false, EffectType.sweep)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })


        // Works like the min button but uses the max range and writes maxNumber. For example,
        // 12345 floors to 12300, which Orion keeps and other fixtures cap at 10000.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).setOnClickListener {
            showEffectNormalPropertyDialog(maxSliderMinValue, maxSliderMaxValue, EffectType.sweep,R.string.cct) { it,ratio->
                val minval = ratio/50*50
                if (minval < maxSliderMinValue) it.maxNumber = maxSliderMinValue
                else if(minval > maxSliderMaxValue) it.maxNumber = maxSliderMaxValue
                else it.maxNumber = minval
            }
        }

        // Mirrors the min slider listener, measuring progress from the max range's lower bound.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    CLFixtureManager.effectParam.subParam?.let { headParam ->
                        headParam.maxNumber = StaticUtils.sliderGetCCTNum(progress, maxSliderMinValue)
                        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.cct_sweep_max_view).findViewById<Button>(R.id.btn).text = "${headParam.maxNumber}K"
                        viewModel.saveEffectParam(false,false, EffectType.sweep)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun read(){

    }
}
