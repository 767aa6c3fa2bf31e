/*
 * Shows the Club effect's controls: a saturation slider with a value button, and a color-count
 * picker behind the first arrow button. Slider moves and picker choices write into
 * CLMainManager.effectParam.subParam and then call viewModel.saveEffectParam. updateSubEffectUI
 * does the reverse, copying a param into the arrow title and the slider. initView runs UIConfig
 * first, which also builds the view model's color titles, then attaches the listeners, then syncs
 * the UI.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Club

import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import com.selrovel.R
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectArrowViewActionDelegate
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectSubFragmentActionDelegate
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showEffectNormalPropertyDialog
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.static_utils.sliderGet_0_to_100
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

class CLPadEffectClubFragment : CLBaseFragment<CLPadEffectClubViewModel>(), CLPadEffectSubFragmentActionDelegate {
    override var viewModel: CLPadEffectClubViewModel = CLPadEffectClubViewModel()
    /**
     * When this is null, the arrow titles and visibility calls are skipped without error.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_club
    }

    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
        valueTitleAction()
        bindViewModel()
        if (shouldUpdateSubEffectUI(EffectType.club)) {
            effectSelectUpdateUI()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldUpdateSubEffectUI(EffectType.club)) {
            effectSelectUpdateUI()
        }
    }
    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        // Until a param is applied, the slider starts at 100 out of 100 and the button reads
        // "100%".
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<Button>(R.id.vertical_btn)?.text = "100%"
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.max = 100
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.progress = 100
    }

    private fun resetSatUI(param: CLBluetoothParam) {
        // Button text and slider progress both come from param.sat, which the slider's max of 100
        // caps.
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<Button>(R.id.vertical_btn)?.text = "${param.sat}%"
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.progress = param.sat
    }
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // The title is the count followed by the localized color string, e.g. "12" + color.
        effectMainDelegate?.resetFirstArrowSelectTitle("${param.colorsNumber}" + resources.getString(R.string.color))
        resetSatUI(param)
    }
    fun valueTitleAction() {
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<Button>(R.id.vertical_btn)?.setOnClickListener {
            // The dialog takes a value from 0 to 100 and stores it directly as sat.
            this.showEffectNormalPropertyDialog(0,100,EffectType.club,R.string.Saturation) {
                    bluetoothParam, numberInt ->
                bluetoothParam.sat = numberInt
            }
        }

        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from code, such as by resetSatUI, returns here, so syncing the UI
                // does not save the param.
                if (!fromUser) {
                    return
                }
                // Without a subParam the drag changes nothing, not even the button text.
                val param = CLMainManager.effectParam.subParam?:return
                param.sat = StaticUtils.sliderGet_0_to_100(progress)
                view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<Button>(R.id.vertical_btn)?.text = "${param.sat}%"
                // This passes false as the second flag, where the color picker passes true.
                viewModel.saveEffectParam(false, false, EffectType.club)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun configureLocalizedString() {
        // A new list is made on each call, so repeated UIConfig runs do not duplicate titles.
        viewModel.colorNumberTitleArr = arrayListOf()
        // index runs from 1 to 8, giving eight titles for 3, 6, … 24 colors.
        for (index in 1 until 9) {
            viewModel.colorNumberTitleArr.add("${index * 3}" + resources.getString(R.string.color))
        }
        effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.colors))

        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_club_sat_slider_view)?.findViewById<TextView>(R.id.vertical_title_txt)?.text = resources.getString(R.string.Saturation)
    }

    override fun firstArrowBtnClick() {
        showSelectEffectParamDialog(object :
            SelectEffectInterface {
            override fun selectIndex(selectIndex: Int) {
                val param = CLMainManager.effectParam.subParam?:return
                // This maps the picked row back to the count in its title: row 0 gives 3, row 3
                // gives 12, and row 7 gives 24.
                param.colorsNumber = (selectIndex + 1) * 3
                viewModel.saveEffectParam(false, true, EffectType.club)
            }
        }, viewModel.colorNumberTitleArr, resources.getString(R.string.colors))

    }

    override fun effectSelectUpdateUI() {
        // Club uses only the first arrow, so the second and third click handlers are empty.
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(false)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        shouldUpdateSubEffectUI(EffectType.club)
    }

    override fun secondArrowBtnClick() {
    }

    override fun thirdArrowBtnClick() {
    }


}
