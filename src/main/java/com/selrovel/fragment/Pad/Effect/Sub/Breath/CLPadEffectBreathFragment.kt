/*
 * Runs the pad's breathing-effect panel. It holds a CCT slider, a G/M slider, an HSI picker and a
 * gel picker, and shows only the group that matches the current mode number. initView calls
 * UIConfig, then valueTitleAction, then bindViewModel, which subscribes to differences.
 * dealwithDiffient passes the shared CLMainManager.effectParam to the view model and the CCT
 * slider. updateSubEffectUI applies a CLBluetoothParam to the sliders, the HSI view, the parent's
 * arrow titles and the visibility of each group. Choosing a mode with the first arrow writes
 * modeNumber into the shared sub parameter and saves it through the view model.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Breath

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

class CLPadEffectBreathFragment: CLBaseFragment<CLPadEffectBreathViewModel>(), CLPadEffectSubFragmentActionDelegate {

    // region view
    override var viewModel: CLPadEffectBreathViewModel = CLPadEffectBreathViewModel()
    /**
     * Read by updateSubEffectUI and configureLocalizedString. As a lateinit property it must be
     * assigned before either runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var hsiView:CLPadHSIChosenView
    /**
     * Assigned in UIConfig from the layout before shouldInitGelView and showPositionImg use it.
     */
    lateinit var gelView:CLCustomEffectSubGelView
    /**
     * Every call on this delegate is a safe call. With no delegate set, arrow titles and
     * visibility are not updated, and nothing fails.
     */
    var effectMainDelegate: CLPadEffectArrowViewActionDelegate? = null
    // endregion

    override fun initView(savedInstanceState: Bundle?) {
        // UIConfig goes first because it assigns gelView and, through configureLocalizedString,
        // fills typeTitleArr, which updateSubEffectUI reads.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        // Refreshes only when the check for the breathing type returns true.
        if (shouldUpdateSubEffectUI(EffectType.breathing)){
            effectSelectUpdateUI()
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the same check on resume so the panel reflects changes made while it was in the
        // background.
        if (shouldUpdateSubEffectUI(EffectType.breathing)){
            effectSelectUpdateUI()
        }
    }

    // region 生命周期函数
    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)
        // The non-null assertions throw NullPointerException if the fragment has no view or the
        // CCT slider is missing. The slider position is set from cct, with cctMin passed as the
        // offset.
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct,view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)!!.findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin)
        StaticUtils.sliderSetCCTSlderMax(view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)!!.findViewById<CLVerticalSlider>(R.id.vertical_slider), CLViewModel.cctMin,CLViewModel.cctMax)
        shouldUpdateSubEffectUI(EffectType.breathing)
    }

    override fun UIConfig() {
        super.UIConfig()
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.progress = 0
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)?.switchCCTGradient()

        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.findViewById<Button>(R.id.vertical_btn)?.text = "0G/M"
        // With a range of 0 to 200, progress 100 is the midpoint, which matches the 0G/M label set
        // above.
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.max = 200
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.findViewById<CLVerticalSlider>(R.id.vertical_slider)?.progress = 100
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.switchGMGradient()

        // Unlike the safe-call lookups above, requireView throws IllegalStateException when the
        // view does not exist.
        gelView = this.requireView().findViewById(R.id.pad_effect_breath_gel_root_view)
        shouldInitGelView()
        gelView.showPositionImg()
        HSIViewConfig()
        // Runs last because it calls hsiView.configureLocalizedString and builds the mode titles.
        configureLocalizedString()
    }

    // region 关键操作
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        Log.d("Effect","breath的颜色模式是"+ param.modeNumber.toString())
        resetCCTUI(param)
        resetGMUI(param)
        hsiView.update(param)
        // modeNumber indexes typeTitleArr. With three titles, a modeNumber of 3 or more leaves the
        // first arrow's title unchanged.
        if (viewModel.typeTitleArr.count() > param.modeNumber){
            effectMainDelegate?.resetFirstArrowSelectTitle(viewModel.typeTitleArr[param.modeNumber])
        }
        effectMainDelegate?.resetSecondArrowSelectTitle(param.gelSelectNumber.toString())
        // Mode 0 shows the CCT slider, the G/M slider and the G/M zero button. INVISIBLE still
        // takes up layout space, while the gel view uses GONE and takes none.
        if (param.modeNumber == 0){
            view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)?.visibility = View.VISIBLE
            view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.pad_effect_breath_gm_0_button)?.visibility = View.VISIBLE
            hsiView.visibility = View.INVISIBLE
            effectMainDelegate?.resetSecondArrowVisibility(false)
            view?.findViewById<CLCustomEffectSubGelView>(R.id.pad_effect_breath_gel_root_view)?.visibility = View.GONE
        }else if (param.modeNumber == 1){
            view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)?.visibility = View.INVISIBLE
            view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.visibility = View.INVISIBLE
            view?.findViewById<Button>(R.id.pad_effect_breath_gm_0_button)?.visibility = View.INVISIBLE
            hsiView.visibility = View.VISIBLE
            effectMainDelegate?.resetSecondArrowVisibility(false)
            view?.findViewById<CLCustomEffectSubGelView>(R.id.pad_effect_breath_gel_root_view)?.visibility = View.GONE
        }else{
            view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)?.visibility = View.INVISIBLE
            view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.visibility = View.INVISIBLE
            view?.findViewById<Button>(R.id.pad_effect_breath_gm_0_button)?.visibility = View.INVISIBLE
            hsiView.visibility = View.INVISIBLE
            effectMainDelegate?.resetSecondArrowVisibility(true)
            view?.findViewById<CLCustomEffectSubGelView>(R.id.pad_effect_breath_gel_root_view)?.visibility = View.VISIBLE
        }
    }

    override fun configureLocalizedString() {
        // The title order follows modeNumber: index 0 is white, 1 is color and 2 is gel.
        viewModel.typeTitleArr = arrayListOf(this.resources.getString(R.string.le_color_white),this.resources.getString(R.string.le_color), this.resources.getString(R.string.le_color_gel))
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_cct_slider_view)?.findViewById<TextView>(R.id.vertical_title_txt)?.setText(this.resources.getString(R.string.cct))
        view?.findViewById<CLVerticalSliderView>(R.id.pad_effect_breath_gm_slider_view)?.findViewById<TextView>(R.id.vertical_title_txt)?.setText(this.resources.getString(R.string.le_gm))
        hsiView.configureLocalizedString()
        effectMainDelegate?.resetSecondArrowTitle(this.resources.getString(R.string.gel_index))
        effectMainDelegate?.resetFirstArrowTitle(this.resources.getString(R.string.le_mode))
        shouldUpdateSubEffectUI(EffectType.breathing)
    }

    override fun firstArrowBtnClick() {
        // The dialog lists typeTitleArr, and the index the user picks becomes modeNumber. If
        // subParam is null, the pick is ignored and nothing is saved.
        showSelectEffectParamDialog(object :SelectEffectInterface {
            override fun selectIndex(index: Int) {
                CLMainManager.effectParam.subParam?.let { subParam ->
                    subParam.modeNumber = index
                    viewModel.saveEffectParam(false, true, EffectType.breathing)
                }
            }
        }, viewModel.typeTitleArr,this.resources.getString(R.string.le_mode))
    }

    /**
     * The breathing effect uses the first two arrows, mode and gel index, and hides the third.
     */
    override fun effectSelectUpdateUI() {
        effectMainDelegate?.resetFirstArrowVisibility(true)
        effectMainDelegate?.resetSecondArrowVisibility(true)
        effectMainDelegate?.resetThirdArrowVisibility(false)
        shouldUpdateSubEffectUI(EffectType.breathing)
    }

    /**
     * Runs the same arrow setup each time this effect is selected, whether or not the user tapped
     * it.
     */
    override fun selected(isClick: Boolean) {
        super.selected(isClick)
        effectSelectUpdateUI()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pad_effect_breath
    }

    /**
     * The second and third arrow clicks have no action in this fragment.
     */
    override fun secondArrowBtnClick() {
    }

    override fun thirdArrowBtnClick() {
    }

    // endregion
}
