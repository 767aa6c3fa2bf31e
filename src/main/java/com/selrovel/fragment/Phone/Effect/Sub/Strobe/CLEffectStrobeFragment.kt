/*
 * Drives the strobe sub-effect screen, which is backed by the shared `CLMainManager.effectParam`.
 * It shows one of three panels, chosen by `modeNumber`: white (CCT and G/M sliders), color (HSI
 * picker) or gel. `onActivityCreated` sets widget defaults, attaches listeners, subscribes to the
 * view model and then renders. User input writes into `effectParam` (the segment writes into
 * `subParam`) and then persists through the view model. `updateSubEffectUI` copies a
 * `CLBluetoothParam` back into every widget, so it is the single place where panel visibility is
 * decided.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Strobe

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.viewModelScope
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
import com.selrovel.widget.CLCustomEffectSubGelView
import com.selrovel.widget.Combination.CustomTxtArrowButtonView
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew
import com.selrovel.widget.EffectSubGelInterface
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * `hsiView` is lateinit and is read by `updateSubEffectUI` and `configureLocalizedString`. It must
 * be assigned before either runs, or Kotlin throws `UninitializedPropertyAccessException`.
 */
class CLEffectStrobeFragment : EffectParentFragment<CLEffectStrobeViewModel>() {
    /**
     * A new view model is built for every fragment instance, so its state lives only as long as
     * this fragment object.
     */
    override var viewModel= CLEffectStrobeViewModel()
    /**
     * Set in `UIConfig`. `shouldInitGelView` tests `isInitialized` before touching it, so calls
     * that come before `UIConfig` are skipped instead of crashing.
     */
    lateinit var gelView: CLCustomEffectSubGelView
    /**
     * Holds the localized titles in segment order: white, color, gel, matching `modeNumber` 0, 1
     * and 2.
     */
    lateinit var typeTitleArr:ArrayList<String>
    lateinit var hsiView: CLPhoneHSIChosenView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initContentView(inflater, container, R.layout.fragment_effect_strobe)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    fun read() {

    }

    /**
     * Order matters: `UIConfig` sets defaults and assigns `gelView` before `valueTitleAction`
     * attaches listeners. Subscription and the final render happen last, so the first render
     * overwrites the placeholder values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UIConfig()
        valueTitleAction()
        bindViewModel()

        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    /**
     * Re-syncs the gel list and all widgets from the shared parameter, which may have changed
     * while this screen was not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        shouldInitGelView()
        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        differentSubscribe()
    }

    /**
     * Passes the shared effect parameter to the view model, then rebuilds the CCT slider. The
     * range is reset to `cctMin`..`cctMax` before the progress is set, so the new progress is
     * measured against the updated bounds.
     */
    override fun dealwithDiffient() {
        super.dealwithDiffient()
        viewModel.diffient(CLMainManager.effectParam)

        StaticUtils.sliderSetCCTSlderMax(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider),CLViewModel.cctMin,CLViewModel.cctMax)
        StaticUtils.sliderSetCCTProgress(CLMainManager.effectParam.cct,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider),CLViewModel.cctMin)

        shouldUpdateSubEffectUI(EffectType.strobe)

    }

    /**
     * Sets placeholder values shown until the first `updateSubEffectUI`. The CCT reads "2700K" at
     * progress 0. The G/M slider spans 0..200 with progress 100, so the neutral point sits
     * mid-track, labelled "0G/M". The gel index reads "3202" with its arrow hidden.
     */
    override fun UIConfig() {
        super.UIConfig()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<Button>(R.id.btn).text="2700K"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<SeekBar>(R.id.slider).progress=0
        StaticUtils.switchCCTGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider))


        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.btn).text="0G/M"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<SeekBar>(R.id.slider).max=200
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<SeekBar>(R.id.slider).progress=100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.mid_button).visibility= View.VISIBLE
        StaticUtils.switchGMGradient(requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById(R.id.slider))

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<ImageView>(R.id.arrow_img).visibility=View.INVISIBLE
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<TextView>(R.id.button_txt).text="3202"

        // Must be assigned before `shouldInitGelView`, whose `isInitialized` guard would otherwise
        // skip the gel setup.
        gelView= requireView().findViewById(R.id.strobe_gel_root_view)
        shouldInitGelView()

        // Runs before `configureLocalizedString`, which calls into `hsiView` and re-renders
        // through `updateSubEffectUI`.
        HSIViewConfig()

        configureLocalizedString()
    }

    /**
     * Acts only when `subParam` exists and its `effectType` is strobe. An empty `totalList` marks
     * a gel view that was never initialized. That case gets a full `initialize` with the view
     * lifecycle owner and a change callback. Otherwise `resetParam` reloads the current `subParam`
     * into the existing list.
     */
    private fun shouldInitGelView(){
        CLMainManager.effectParam.subParam?.run {
            if (effectType== EffectType.strobe && this@CLEffectStrobeFragment::gelView.isInitialized){
                if (gelView.totalList.isEmpty()){
                    //就需要初始化
                    gelView.initialize(viewLifecycleOwner,EffectType.strobe,this,object:EffectSubGelInterface{
                        override fun paramChange() {
                            // Every gel change made inside the gel view is persisted immediately
                            // through the view model as a strobe parameter.
                            viewModel.saveEffectParam(false,true, EffectType.strobe)
                        }
                    })
                }else{
                    //重置即可
                    gelView.resetParam(this)
                }
            }
        }
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<Button>(R.id.btn).setOnClickListener{
            showEffectCCTDialog(EffectType.strobe)
        }
        // Only changes with `fromUser` true are forwarded. Progress set from code, as in
        // `resetCCTUI`, does not trigger another save.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    effectCCTOnSeekBarChange(
                        EffectType.strobe,
                        progress,
                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<Button>(R.id.btn)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })


        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.btn).setOnClickListener{
            showEffectGMDialog(EffectType.strobe)
        }
        // Same rule as the CCT slider: programmatic updates from `resetGMUI` are ignored, and user
        // drags go through `effectGMOnSeekBarChange` with the label button.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    effectGMOnSeekBarChange(
                        EffectType.strobe,
                        progress,
                        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.btn)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // The mid button hands the G/M label button to the parent handler, so the handler can
        // update the text along with the value.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener{
            effectGMMidBtnOnClick(EffectType.strobe,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById(
                R.id.btn))
        }


        // The tapped index is stored directly as `modeNumber` on `subParam` and then saved.
        // Nothing happens when `subParam` is null. The panel switch itself is not done here; it
        // happens when `updateSubEffectUI` next renders.
        requireView().findViewById<CLSegmentedGroup>(R.id.strobe_segment).run {
            delegate = object:CLSegmentedGroupDelegate{
                override fun checkedChange(index: Int) {
                    CLMainManager.effectParam.subParam?.run {
                        modeNumber=index
                        viewModel.saveEffectParam(false,true, EffectType.strobe)
                    }
                }

            }
        }
    }

    /**
     * The slider position comes from `cct` relative to `cctMin`, while the label shows the raw
     * value, e.g. `cct` 5600 gives "5600K".
     */
    fun resetCCTUI(param: CLBluetoothParam){
        StaticUtils.sliderSetCCTProgress(param.cct,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById(R.id.slider),CLViewModel.cctMin)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<Button>(R.id.btn).text="${param.cct}K"
    }
    /**
     * The slider and the label both derive from the same `gm` value, so they stay consistent with
     * each other.
     */
    fun resetGMUI(param: CLBluetoothParam){
        StaticUtils.sliderSetGMProgress(param.gm,requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById(R.id.slider))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<Button>(R.id.btn).text= StaticUtils.sliderGetGMString(param.gm)
    }

    private fun resetSegItems(){
        requireView().findViewById<RadioButton>(R.id.strobe_segment_white).text=resources.getString(R.string.le_color_white)
        requireView().findViewById<RadioButton>(R.id.strobe_segment_color).text=resources.getString(R.string.le_color)
        requireView().findViewById<RadioButton>(R.id.strobe_segment_gel).text=resources.getString(R.string.le_color_gel)
    }

    /**
     * Picks the panel from `modeNumber`. 0 shows CCT and G/M, 1 shows the HSI picker, and any
     * other value, including out-of-range ones, shows the gel index and gel list. Hidden sliders
     * and the hidden HSI view use `INVISIBLE`, so they keep their layout space, while the gel
     * views use `GONE` and collapse.
     */
    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        Log.d("Effect","strobe的颜色模式是"+param.modeNumber)
        resetCCTUI(param)
        resetGMUI(param)
        // `hsiView` is updated on every render, even when the color panel is hidden, so it already
        // holds current values when mode 1 is chosen.
        hsiView.update(param)

        // Keeps the segment in step with the stored mode, e.g. `modeNumber` 2 selects the third
        // (gel) segment.
        requireView().findViewById<CLSegmentedGroup>(R.id.strobe_segment).setSelectIndex(param.modeNumber)
        // The gel index label shows `gelSelectNumber` as plain digits.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<TextView>(R.id.button_txt).text=param.gelSelectNumber.toString()
        if (param.modeNumber==0){
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).visibility=View.VISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).visibility=View.VISIBLE

            hsiView.visibility= View.INVISIBLE
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).visibility= View.GONE
            requireView().findViewById<CLCustomEffectSubGelView>(R.id.strobe_gel_root_view).visibility=View.GONE
        }else if(param.modeNumber==1){
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).visibility=View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).visibility=View.INVISIBLE

            hsiView.visibility= View.VISIBLE
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).visibility= View.GONE
            requireView().findViewById<CLCustomEffectSubGelView>(R.id.strobe_gel_root_view).visibility=View.GONE
        }else{
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).visibility=View.INVISIBLE
            requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).visibility=View.INVISIBLE

            hsiView.visibility= View.INVISIBLE
            requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).visibility= View.VISIBLE
            requireView().findViewById<CLCustomEffectSubGelView>(R.id.strobe_gel_root_view).visibility=View.VISIBLE
        }
    }
    /**
     * After the parent handles selection, the gel setup is deferred by 100 ms on the main thread.
     * It is launched in `viewModelScope`, so it is tied to the view model, not the view lifecycle.
     * `shouldInitGelView` repeats its own checks when it finally runs.
     */
    override fun selected(isClick: Boolean, param: CLBluetoothParam) {
        super.selected(isClick,param)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(100)
            shouldInitGelView()
        }
    }

    /**
     * Re-reads every visible string from resources, refreshes the segment labels, then re-renders
     * so the values shown match the current parameter.
     */
    override fun configureLocalizedString() {
        super.configureLocalizedString()

        // The list order must stay aligned with the segment indexes that `updateSubEffectUI` maps
        // to modes.
        typeTitleArr= arrayListOf(resources.getString(R.string.le_color_white),resources.getString(R.string.le_color),resources.getString(R.string.le_color_gel))
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_cct_view).findViewById<TextView>(R.id.title_txt).text=resources.getString(R.string.cct)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.strobe_gm_view).findViewById<TextView>(R.id.title_txt).text=resources.getString(R.string.le_gm)
        hsiView.configureLocalizedString()
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.strobe_gel_index_view).findViewById<TextView>(R.id.arrow_title_txt).text=resources.getString(R.string.gel_index)
        requireView().findViewById<TextView>(R.id.type_txt).text=resources.getString(R.string.le_mode)
        resetSegItems()
        shouldUpdateSubEffectUI(EffectType.strobe)
    }

    override fun readPreset() {
        super.readPreset()

    }
}
