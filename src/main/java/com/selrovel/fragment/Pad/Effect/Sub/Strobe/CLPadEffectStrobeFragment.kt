/*
 * Runs the strobe effect sub-screen on the pad layout. It sets up a CCT slider, a G/M slider, a
 * gel picker and an HSI picker, and shows the group that matches the effect parameter's color mode
 * number. The screen reads and writes the shared CLMainManager.effectParam. Mode picks from the
 * dialog go into its subParam and are saved through the view model. Arrow titles and arrow
 * visibility on the main effect screen are driven through effectMainDelegate. initView sets up the
 * views before it binds the view model, and it refreshes only when shouldUpdateSubEffectUI for
 * strobe allows it.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Strobe

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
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
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.mvvmBase.differentSubscribe
import com.selrovel.utils.mvvmBase.shouldUpdateSubEffectUI
import com.selrovel.utils.mvvmBase.showSelectEffectParamDialog
import com.selrovel.utils.static_utils.sliderSetCCTProgress
import com.selrovel.utils.static_utils.sliderSetCCTSlderMax
import com.selrovel.widget.CLCustomEffectSubGelView
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView

/**
 * Implements the sub-fragment delegate so the main effect screen can forward arrow clicks,
 * selection and preset reads to it.
 */
class CLPadEffectStrobeFragment: CLBaseFragment<CLPadEffectStrobeViewModel>(), CLPadEffectSubFragmentActionDelegate {

    //MARK: 保存主界面引用
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null

    //MARK: 初始化变量
    override var viewModel: CLPadEffectStrobeViewModel = CLPadEffectStrobeViewModel()

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_strobe
    }

    /**
     * Both properties are lateinit, and reading either one before it is assigned throws
     * UninitializedPropertyAccessException. gelView is assigned in UIConfig.
     */
    lateinit var gelView: CLCustomEffectSubGelView
    lateinit var hsiView: CLPadHSIChosenView

    /**
     * UIConfig runs first because it assigns gelView and sets slider defaults. Binding and the
     * gated refresh come after it.
     */
    override fun initView(savedInstanceState: Bundle?) {

        UIConfig()
        valueTitleAction()
        bindViewModel()

        if(shouldUpdateSubEffectUI(EffectType.strobe)){
            effectSelectUpdateUI()
        }
    }

    /**
     * Repeats the gated refresh each time the fragment resumes, so the controls reflect whatever
     * CLMainManager.effectParam holds at that moment.
     */
    override fun onResume() {

        super.onResume()

        if(shouldUpdateSubEffectUI(EffectType.strobe)){
            effectSelectUpdateUI()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        differentSubscribe()
    }

    /**
     * Hands the current shared parameter to the view model, rescales the CCT slider to the
     * cctMin..cctMax range, places its progress from effectParam.cct, and then runs the gated
     * refresh.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()

        viewModel.diffient(CLMainManager.effectParam)

        // The range is set before the progress, so the progress computed from cctMin lands on the
        // new scale.
        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin, CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct, requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)

        shouldUpdateSubEffectUI(type = EffectType.strobe)
    }

    override fun UIConfig() {
        super.UIConfig()

        //CCT
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<Button>(R.id.vertical_btn).text = "2700K"
        // Starting state is progress 0, labelled 2700K, until real values arrive.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 0
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).switchCCTGradient()

        //GM
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<Button>(R.id.vertical_btn).text = "0G/M"
        // Progress 100 is the midpoint of the 0..200 range, which the button label shows as 0G/M.
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).max = 200
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = 100
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).switchGMGradient()

        // gelView must be assigned here, before shouldInitGelView and showPositionImg use it.
        gelView = requireView().findViewById<CLCustomEffectSubGelView>(R.id.pad_effect_strobe_gel_root_view)
        shouldInitGelView()
        gelView.showPositionImg()

        //HSI
        HSIViewConfig()

        // This call reads the lateinit hsiView, so it has to stay after the HSI setup.
        configureLocalizedString()
    }

    /**
     * Resets the CCT and G/M sliders and the HSI view from param, updates both arrow titles, and
     * then picks which control group is visible from modeNumber.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)

        Log.d("Effect", "strobe的颜色模式是" + param.modeNumber)

        resetCCTUI(param)
        resetGMUI(param)

        hsiView.update(param)

        // After configureLocalizedString, typeTitleArr holds three titles. A modeNumber of 3 or
        // more therefore leaves the first arrow title unchanged instead of indexing past the end.
        if (viewModel.typeTitleArr.size > param.modeNumber) effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.typeTitleArr[param.modeNumber])

        // The gel index is shown as plain digits; for example, gelSelectNumber 5 shows as "5".
        effectMainDelegate?.resetSecondArrowSelectTitle(param.gelSelectNumber.toString())

        // Mode 0 shows the CCT/G/M sliders, mode 1 shows the HSI picker, and every other value,
        // including 2, shows the gel picker. Hidden sliders and HSI use INVISIBLE and keep their
        // layout space, while the gel view uses GONE.
        when(param.modeNumber){
            0-> {
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).visibility = View.VISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.pad_effect_strobe_gm_0_button).visibility = View.VISIBLE
                hsiView.visibility = View.INVISIBLE
                requireView().findViewById<CLCustomEffectSubGelView>(R.id.pad_effect_strobe_gel_root_view).visibility = View.GONE
                // The second arrow shows the gel index, so it is hidden in the white and color
                // modes and shown only in the else branch.
                effectMainDelegate?.resetSecondArrowVisibility(false)
            }
            1->{
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<Button>(R.id.pad_effect_strobe_gm_0_button).visibility = View.INVISIBLE
                hsiView.visibility = View.VISIBLE

                requireView().findViewById<CLCustomEffectSubGelView>(R.id.pad_effect_strobe_gel_root_view).visibility = View.GONE

                effectMainDelegate?.resetSecondArrowVisibility(false)
            }
            else->{
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).visibility = View.INVISIBLE
                requireView().findViewById<Button>(R.id.pad_effect_strobe_gm_0_button).visibility = View.INVISIBLE
                hsiView.visibility = View.INVISIBLE

                requireView().findViewById<CLCustomEffectSubGelView>(R.id.pad_effect_strobe_gel_root_view).visibility = View.VISIBLE

                effectMainDelegate?.resetSecondArrowVisibility(true)
            }
        }

    }

    override fun configureLocalizedString() {

        // The order of titles maps onto modeNumber 0, 1 and 2, matching the when branches in
        // updateSubEffectUI.
        viewModel.typeTitleArr = ArrayList(listOf(resources.getString(R.string.le_color_white), resources.getString(R.string.le_color), resources.getString(R.string.le_color_gel)))

        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_cct_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.cct)
        requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_strobe_gm_slider_view).findViewById<TextView>(R.id.vertical_title_txt).text = resources.getString(R.string.le_gm)

        hsiView.configureLocalizedString()

        effectMainDelegate?.resetFirstArrowTitle(resources.getString(R.string.le_mode))
        effectMainDelegate?.resetSecondArrowTitle(resources.getString(R.string.gel_index))

        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    override fun firstArrowBtnClick() {

        // The pick is written only when subParam is non-null. When subParam is null, the chosen
        // index is dropped and nothing is saved.
        val sei = object : SelectEffectInterface {
            override fun selectIndex(index: Int) {
                CLMainManager.effectParam.subParam?.let {
                    it.modeNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.strobe)
                }
            }
        }

        showSelectEffectParamDialog(sei, viewModel.typeTitleArr, resources.getString(R.string.le_mode))
    }

    override fun secondArrowBtnClick() {

    }

    override fun thirdArrowBtnClick() {

    }

    /**
     * Shows the first two arrows and hides the third before the gated refresh. updateSubEffectUI
     * sets second-arrow visibility again per mode.
     */
    override fun effectSelectUpdateUI() {

        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(true)
        effectMainDelegate?.resetThirdArrowVisibility(false)

        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    /**
     * Selecting this tab re-applies the arrow layout and refresh through the same path as
     * onResume.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)

        effectSelectUpdateUI()
    }

    /**
     * After a preset loads, the gel view is re-initialised. The first arrow title is reset only
     * when strobe is the active effect and modeNumber is within the title list.
     */
    override fun readPreset() {
        super.readPreset()

        shouldInitGelView()

        CLMainManager.effectParam.subParam?.let {
            if (CLMainManager.effectSelectType == EffectType.strobe && viewModel.typeTitleArr.size > it.modeNumber) effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.typeTitleArr[it.modeNumber])
        }
    }

}
