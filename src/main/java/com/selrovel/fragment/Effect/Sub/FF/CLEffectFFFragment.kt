/*
 * Drives the settings screen for the fluorescent-flicker effect. In white mode it shows CCT and
 * G/M sliders, and in colour mode it shows hue and saturation sliders, plus a two-item mode
 * segment and a frequency picker. User edits are written into
 * CLFixtureManager.effectParam.subParam and then passed to viewModel.saveEffectParam. In the other
 * direction, updateSubEffectUI copies a CLBluetoothParam back into every control and shows or
 * hides the slider groups by mode. UIConfig must run before valueTitleAction and bindViewModel,
 * because it fills the lateinit title lists that later handlers read.
 */
package com.selrovel.fragment.Effect.Sub.FF

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView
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

import java.util.ArrayList

class CLEffectFFFragment :
  EffectParentFragment<CLEffectFFViewModel>() {

  /**
   * Created eagerly, so every listener below can call saveEffectParam on the same instance.
   */
  override var viewModel: CLEffectFFViewModel =
    CLEffectFFViewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // The layout is inflated by the parent helper, so requireView() calls only work after this
    // returns.
    return initContentView(
      inflater,
      container,
      R.layout.fragment_effect_ff
    )
  }

  override fun onActivityCreated(
    savedInstanceState: Bundle?,
  ) {
    // UIConfig runs first because its configureLocalizedString call sets typeTitleArr and
    // frequencyTitleArr. Reading either lateinit list earlier would throw
    // UninitializedPropertyAccessException.
    super.onActivityCreated(savedInstanceState)
    this.UIConfig()
    this.valueTitleAction()
    this.bindViewModel()

    this.shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
  }

  override fun onResume() {
    super.onResume()

    // Re-runs the same fluorescentFlicker refresh as creation each time the fragment comes back to
    // the foreground.
    this.shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    this.read()
  }

  override fun initView(savedInstanceState: Bundle?) {
  }

  override fun bindViewModel() {
    super.bindViewModel()

    // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. On each
    // emission it recomputes the view model from the shared effect param and resets the CCT slider
    // range before placing its progress.
    CLFixtureManager.diffientType.observe(this.viewLifecycleOwner){
      this.viewModel.diffient(
        CLFixtureManager.effectParam
      )
      // The range is set before the progress because a SeekBar clamps progress to its current max.
      // A stale, smaller max would cut off the new CCT value.
      StaticUtils.sliderSetCCTSlderMax(
        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider),
        CLViewModel.cctMin,
        CLViewModel.cctMax
      )
      StaticUtils.sliderSetCCTProgress(
        CLFixtureManager.effectParam.cct,
        this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider),
        CLViewModel.cctMin
      )

      this.shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
    }
  }

  override fun UIConfig() {
    super.UIConfig()

    this.configureLocalizedString()

    // These are starting defaults that the next updateSubEffectUI pass overwrites. The G/M slider
    // spans 0 to 200 with its centre at 100, which is why the "0G/M" label pairs with progress
    // 100.
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider).progress = 0
    StaticUtils.switchCCTGradient(this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider))
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn).text = "0G/M"
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider).max = 200
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider).progress = 100
    StaticUtils.switchGMGradient(this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider))
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.mid_button).visibility = View.VISIBLE
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<Button>(R.id.btn).text = "0°"
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<SeekBar>(R.id.slider).max = 360
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<SeekBar>(R.id.slider).progress = 0
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<Button>(R.id.btn).text = "100%"
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<SeekBar>(R.id.slider).max = 100
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<SeekBar>(R.id.slider).progress = 100
  }

  override fun valueTitleAction() {
    super.valueTitleAction()

    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<Button>(R.id.btn).setOnClickListener {
      this.showEffectCCTDialog(
        EffectType.fluorescentFlicker
      )
    }

    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
      override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        // p2 is the fromUser flag. The reset*UI methods set progress in code, which also fires
        // this callback with p2 false. The guard keeps those refreshes from being saved back as
        // user edits.
        if (p2){
          this@CLEffectFFFragment.effectCCTOnSeekBarChange(EffectType.fluorescentFlicker,p1, this@CLEffectFFFragment.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<Button>(R.id.btn))
        }
      }

      override fun onStartTrackingTouch(p0: SeekBar?) {}

      override fun onStopTrackingTouch(p0: SeekBar?) {}
    })

    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn).setOnClickListener {
      this.showEffectGMDialog(EffectType.fluorescentFlicker)
    }

    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
      override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        if (p2){
          this@CLEffectFFFragment.effectGMOnSeekBarChange(EffectType.fluorescentFlicker, p1, this@CLEffectFFFragment.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn))
        }
      }

      override fun onStartTrackingTouch(p0: SeekBar?) {}

      override fun onStopTrackingTouch(p0: SeekBar?) {}
    })

    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.mid_button).setOnClickListener{
      this.effectGMMidBtnOnClick(EffectType.fluorescentFlicker,this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn))
    }

    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<Button>(R.id.btn).setOnClickListener {
      // The dialog's 0 to 100 range matches the saturation slider's max. The lambda writes the
      // picked value into the param the dialog hands back.
      this.showEffectNormalPropertyDialog(
        0,
        100,
        EffectType.fluorescentFlicker,
        R.string.Saturation
      ){ param, i ->
        param.sat = i
      }
    }
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
      override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        if (p2){
          // If subParam is null, a drag changes the slider but leaves the label and the saved
          // state untouched.
          CLFixtureManager.effectParam.subParam?.let { subParam ->
            subParam.sat = p1
            this@CLEffectFFFragment.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<Button>(R.id.btn).text = "${subParam.sat}%"

            // This saves on every drag step. Slider handlers pass false as the second flag, while
            // the mode and frequency selections below pass true.
            this@CLEffectFFFragment.viewModel.saveEffectParam(
              false,
              false,
              EffectType.fluorescentFlicker
            )
          }
        }
      }
      override fun onStartTrackingTouch(p0: SeekBar?) {}
      override fun onStopTrackingTouch(p0: SeekBar?) {}
    })
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<Button>(R.id.btn).setOnClickListener {
      // The 0 to 360 range matches the hue slider max set in UIConfig.
      this.showEffectNormalPropertyDialog(
        0,
        360,
        EffectType.fluorescentFlicker,
        R.string.Hue
      ){ param, i ->
        param.hue = i
      }
    }
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
      override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        if (p2){
          CLFixtureManager.effectParam.subParam?.let { subParam ->
            subParam.hue = p1
            this@CLEffectFFFragment.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<Button>(R.id.btn).text = "${subParam.hue}°"

            this@CLEffectFFFragment.viewModel.saveEffectParam(
              false,
              false,
              EffectType.fluorescentFlicker
            )
          }
        }
      }
      override fun onStartTrackingTouch(p0: SeekBar?) {}
      override fun onStopTrackingTouch(p0: SeekBar?) {}
    })

    // The segment index becomes modeNumber directly, in the order typeTitleArr was built: 0 is the
    // white item and 1 is the colour item. The slider groups switch only when updateSubEffectUI
    // next runs.
    this.requireView().findViewById<SegmentedControlView>(R.id.ff_segment).setOnSegItemClickListener{ _, i ->
      CLFixtureManager.effectParam.subParam?.let { subParam ->
        subParam.modeNumber = i

        this@CLEffectFFFragment.viewModel.saveEffectParam(
          false,
          true,
          EffectType.fluorescentFlicker
        )
      }
    }
    this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.ff_frequency_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {
      // The chosen index is an index into frequencyTitleArr, so 0 is the constant entry and 1 is
      // the random entry, and it is stored as frequencyNumber.
      val sei = object: SelectEffectInterface{
        override fun selectIndex(index: Int) {
          CLFixtureManager.effectParam.subParam?.let { subParam ->
            subParam.frequencyNumber = index

            this@CLEffectFFFragment.viewModel.saveEffectParam(
              false,
              true,
              EffectType.fluorescentFlicker
            )
          }
        }
      }

      val fragment = SelectEffectParamDialogFragment(sei, this.frequencyTitleArr, this.resources.getString(R.string.freq))
      // fragmentManager is null when the fragment is not attached, and then no dialog is shown.
      this.fragmentManager?.let{
        fragment.show(it,"")
      }
    }
  }

  /**
   * Slider progress is offset from CLViewModel.cctMin, while the label shows the raw value; for
   * example, cct 5600 gives the label "5600K".
   */
  fun resetCCTUI(param: CLBluetoothParam) {
    StaticUtils.sliderSetCCTProgress(param.cct,this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<SeekBar>(R.id.slider), CLViewModel.cctMin)
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<Button>(R.id.btn).text = "${param.cct}K"
  }

  /**
   * The mapping from gm to slider position and label text is done by StaticUtils, which keeps both
   * in step with the G/M dialog and mid button.
   */
  fun resetGMUI(param: CLBluetoothParam) {
    StaticUtils.sliderSetGMProgress(param.gm, this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<SeekBar>(R.id.slider))
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<Button>(R.id.btn).text = StaticUtils.sliderGetGMString(param.gm)
  }

  fun resetHueUI(param: CLBluetoothParam) {

    // Hue maps one-to-one onto progress; for example, hue 200 gives progress 200 and the label
    // "200°".
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<SeekBar>(R.id.slider).progress = param.hue
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<Button>(R.id.btn).text = "${param.hue}°"
  }

  fun resetSatUI(param: CLBluetoothParam) {


    // Saturation also maps one-to-one; for example, sat 75 gives progress 75 and the label "75%".
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<SeekBar>(R.id.slider).progress = param.sat
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<Button>(R.id.btn).text = "${param.sat}%"
  }

  /**
   * All four sliders are refreshed whatever the mode, so switching modes later shows current
   * values without a new refresh.
   */
  override fun updateSubEffectUI(param: CLBluetoothParam) {
    super.updateSubEffectUI(param)

    this.resetCCTUI(param)
    this.resetGMUI(param)
    this.resetHueUI(param)
    this.resetSatUI(param)

    // The index is bounds-checked against the segment's item count. With two items, a modeNumber
    // of 2 is skipped and the previous selection stays.
    if (this.requireView().findViewById<SegmentedControlView>(R.id.ff_segment).count > param.modeNumber){
      this.requireView().findViewById<SegmentedControlView>(R.id.ff_segment).setSelectedItem(param.modeNumber)
    }
    // The same guard applies to the frequency label: an out-of-range frequencyNumber leaves the
    // old text in place.
    if (this.frequencyTitleArr.size > param.frequencyNumber){
      this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.ff_frequency_view).findViewById<TextView>(R.id.button_txt).text = this.frequencyTitleArr[param.frequencyNumber]
    }


    // Mode 0 (white) uses CCT/GM, the other mode (colour) uses hue/saturation
    if (param.modeNumber == 0) {
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).visibility = View.VISIBLE
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).visibility = View.VISIBLE
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).visibility = View.INVISIBLE
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).visibility = View.INVISIBLE
    }
    else {
      // Any modeNumber other than 0 lands here, including one the segment guard above skipped.
      // INVISIBLE keeps each hidden group's layout space, so the screen does not shift when the
      // mode changes.
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).visibility = View.INVISIBLE
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).visibility = View.INVISIBLE
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).visibility = View.VISIBLE
      this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).visibility = View.VISIBLE
    }
  }

  override fun configureLocalizedString() {
    super.configureLocalizedString()

    // The list order fixes the index-to-mode mapping that the segment listener stores as
    // modeNumber.
    this.typeTitleArr = arrayListOf(
      this.resources.getString(R.string.le_color_white),
      this.resources.getString(R.string.le_color),
    )
    // The list order fixes which frequencyNumber means which option. updateSubEffectUI and the
    // picker dialog both index into this list.
    this.frequencyTitleArr = arrayListOf(
      this.resources.getString(R.string.constant),
      this.resources.getString(R.string.random),
    )

    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_cct_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.cct)
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_gm_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.le_gm)
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_hue_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Hue)
    this.requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.ff_sat_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Saturation)
    this.requireView().findViewById<CustomTxtArrowButtonView>(R.id.ff_frequency_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.freq)
    this.requireView().findViewById<TextView>(R.id.type_txt).text = this.resources.getString(R.string.le_mode)

    // The items are built from typeTitleArr in order, so segment position 0 is the white item.
    val segmentedItems = ArrayList<SegmentedControlItem>()

    segmentedItems.add(
      SegmentedControlItem(this.typeTitleArr[0])
    )
    segmentedItems.add(
      SegmentedControlItem(this.typeTitleArr[1])
    )

    this.requireView().findViewById<SegmentedControlView>(R.id.ff_segment).setItems(segmentedItems)

    // This refresh runs after setItems so the stored modeNumber is selected on the freshly set
    // items.
    this.shouldUpdateSubEffectUI(EffectType.fluorescentFlicker)
  }

  /**
   * These lateinit lists are set only in configureLocalizedString. Any read before UIConfig has
   * run throws.
   */
  lateinit var typeTitleArr: ArrayList<String>
  lateinit var frequencyTitleArr: ArrayList<String>

  fun read(){

  }
}
