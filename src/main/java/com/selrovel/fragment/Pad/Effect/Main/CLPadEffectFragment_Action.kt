/*
 * Extension functions on CLPadEffectFragment that connect the effect screen's controls to shared
 * state and refresh the controls from that state. valueTitleAction installs the listeners. Play,
 * pause and stop write the run state into CLMainManager.effectParam. The light and speed sliders
 * and their typed-input dialogs update the light number or the speed, and then call
 * viewModel.saveEffectParam. The reset functions work the other way: they read
 * CLMainManager.effectParam, CLViewModel's light number and effectSelectType back into the
 * sliders, button titles, image and tab. They all call requireView, so they may only run while the
 * fragment has a view.
 */
package com.selrovel.fragment.Pad.Effect.Main

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGetLightNum
import com.selrovel.utils.static_utils.sliderGetSpeedProgress
import com.selrovel.utils.static_utils.sliderLightInputType
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Custom.CustomPadEffectArrowBtnView
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView
import com.selrovel.widget.dialog.CLInputDialog

// MARK: - Action
fun CLPadEffectFragment.valueTitleAction() {
  // Stop and pause set state on effectParam before saving, so the save sees the new run state;
  // with a null effectParam the write is skipped but the save still runs.
  requireView().findViewById<ConstraintLayout>(R.id.pad_effect_stop_constraint).setOnClickListener {
    CLMainManager.effectParam?.state = EffectRunType.stop
    this@valueTitleAction.viewModel.saveEffectParam(false, true, CLMainManager.effectSelectType)
  }

  requireView().findViewById<ConstraintLayout>(R.id.pad_effect_play_constraint).setOnClickListener {
    CLMainManager.effectParam?.state = EffectRunType.play
    // Play takes its own path for caster fixtures running the explosion effect:
    // casterSendExplodeCommand saves with a caster strobe operation set, instead of the plain save
    // below.
    if (this.casterShouldSendExplodeCommand()) {
      this.casterSendExplodeCommand(param = CLMainManager.effectParam!!)
    } else {
      this.viewModel.saveEffectParam(false, true, CLMainManager.effectSelectType)
    }
  }

  requireView().findViewById<ConstraintLayout>(R.id.pad_effect_pause_constraint).setOnClickListener {
    CLMainManager.effectParam?.state = EffectRunType.pause
    this@valueTitleAction.viewModel.saveEffectParam(false, true, CLMainManager.effectSelectType)
  }

  //light slider
  requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
    // The dialog is stored in the fragment's dialog field so the OK listener below can read its
    // text box and dismiss it; each tap of the button replaces it with a new dialog.
    this@valueTitleAction.dialog = CLInputDialog(this@valueTitleAction.requireContext(), R.style.loading_dialog,
      this@valueTitleAction.requireContext().getString(R.string.name_light),
      this@valueTitleAction.requireContext().getString(R.string.enter_value),
      StaticUtils.sliderLightInputType(),
      clickListener = View.OnClickListener {
        if (this@valueTitleAction.dialog.editTxt.text != null && this@valueTitleAction.dialog.editTxt.text?.length != 0) {
          // The typed value is multiplied by 10 and truncated, so one decimal place survives:
          // "55.5" gives 555, and "100.05" gives 1000, which is still accepted. Text that doesn't
          // parse becomes -1, then -10, and goes to the error branch.
          val tempNumber = (((this@valueTitleAction.dialog.editTxt.text).toString().trim().toFloatOrNull() ?: -1f) * 10).toInt()
          // Accepted input is 0 to 100 in the dialog's units, scaled onto 0..1000 before
          // sliderGetLightNum converts it; on error the dialog stays open so the user can retry.
          if (tempNumber >= 0 && tempNumber <= 1000) {
            CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(tempNumber)
            CLMainManager.effectParam?.let { effectParam ->
              viewModel.saveEffectParam(true, true, effectParam.effectType)
            }
            it.CloseKeyboard()
            this@valueTitleAction.dialog.dismiss()
          }
          else {
            StaticUtils.progressHUD_showError(this@valueTitleAction.requireContext().getString(R.string.input_error_tips))
          }
        }
      })
    this@valueTitleAction.dialog.show()
  }

  requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider)
    .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      // Only user drags are handled, so progress changes made from code don't loop back into a
      // save.
      override fun onProgressChanged(seek: SeekBar, progress: Int, changedByUser: Boolean) {
        if (changedByUser) {
          // The position goes through the same sliderGetLightNum conversion the dialog uses, but
          // it is saved with the flags true, false where the dialog passes true, true.
          CLViewModel.lightNumber.value = StaticUtils.sliderGetLightNum(progress)
          CLMainManager.effectParam?.let { effectParam ->
            this@valueTitleAction.viewModel.saveEffectParam(true, false, effectParam.effectType)
            this@valueTitleAction.resetLightBtnTitle()
          }
          // lightSliderToZero runs on every user change, even when there is no effectParam.
          viewModel.lightSliderToZero(ColorActivityType.effect)
        }
      }

      override fun onStartTrackingTouch(seek: SeekBar) {
      }

      override fun onStopTrackingTouch(seek: SeekBar) {
      }
    })

  // speed slider
  requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<Button>(R.id.vertical_btn).setOnClickListener {
    this@valueTitleAction.dialog = CLInputDialog(this@valueTitleAction.requireContext(), R.style.loading_dialog,
      this@valueTitleAction.requireContext().getString(R.string.name_light),
      this@valueTitleAction.requireContext().getString(R.string.enter_value),
      clickListener = View.OnClickListener {
        // The speed dialog takes whole numbers 0 to 4 and writes them straight into speedNumber,
        // without the sliderGetSpeedProgress conversion the slider uses.
        if (this@valueTitleAction.dialog.editTxt.text != null && this@valueTitleAction.dialog.editTxt.text?.length != 0) {
          val tempNumber: Int = (this@valueTitleAction.dialog.editTxt.text).toString().trim().toInt()
          if (tempNumber in 0..4) {
            // With a null effectParam nothing is saved, yet the dialog still closes.
            CLMainManager.effectParam?.let { effectParam ->
              effectParam.speedNumber = tempNumber
              this@valueTitleAction.viewModel.saveEffectParam(true, true, effectParam.effectType)
            }
            it.CloseKeyboard()
            this@valueTitleAction.dialog.dismiss()
          }
          else {
            StaticUtils.progressHUD_showError(this@valueTitleAction.requireContext().getString(R.string.input_error_tips))
          }
        }
      })
    this@valueTitleAction.dialog.show()
  }

  requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider)
    .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seek: SeekBar, progress: Int, changedByUser: Boolean) {
        if (changedByUser) {
          CLMainManager.effectParam?.let { effectParam ->
            effectParam.speedNumber = StaticUtils.sliderGetSpeedProgress(progress)
            this@valueTitleAction.viewModel.saveEffectParam(true, false, effectParam.effectType)
          }
          resetSpeedBtnTitle()
        }
      }

      override fun onStartTrackingTouch(seek: SeekBar) {
      }

      override fun onStopTrackingTouch(seek: SeekBar) {
      }
    })

  //底部三个箭头的点击监听
  requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_first_arrow_btn).setOnClickListener {
    // Each arrow forwards its click to the current child fragment; if none is shown, or it doesn't
    // implement CLPadEffectSubFragmentActionDelegate, the click is ignored.
    val currentFragment = this.currentFragment
    if (currentFragment != null) {
      if (currentFragment is CLPadEffectSubFragmentActionDelegate) {
        (currentFragment as CLPadEffectSubFragmentActionDelegate).firstArrowBtnClick()
      }
    }
  }
  requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_second_arrow_btn).setOnClickListener {
    val currentFragment = this.currentFragment
    if (currentFragment != null) {
      if (currentFragment is CLPadEffectSubFragmentActionDelegate) {
        (currentFragment as CLPadEffectSubFragmentActionDelegate).secondArrowBtnClick()
      }
    }
  }
  requireView().findViewById<CustomPadEffectArrowBtnView>(R.id.pad_effect_third_arrow_btn).setOnClickListener {
    val currentFragment = this.currentFragment
    if (currentFragment != null) {
      if (currentFragment is CLPadEffectSubFragmentActionDelegate) {
        (currentFragment as CLPadEffectSubFragmentActionDelegate).thirdArrowBtnClick()
      }
    }
  }
}

/**
 * Pushes CLViewModel.lightNumberValue into the light slider and its button title. It does nothing
 * without an effectParam, even though the light value itself is held in CLViewModel.
 */
fun CLPadEffectFragment.resetLightUI() {
  if (CLMainManager.effectParam != null) {
    StaticUtils.sliderSetLightNum(
      CLViewModel.lightNumberValue,
      (requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider) as SeekBar))
    resetLightBtnTitle()
  }
}

fun CLPadEffectFragment.resetLightBtnTitle() {
  CLMainManager.effectParam?.let { effectParam ->
    resetBtnLightTitle(requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_light_slider_view).findViewById<Button>(R.id.vertical_btn), effectParam)
  }
}

/**
 * Sets the speed slider's progress directly from speedNumber. The title refresh is called even
 * when effectParam is null and then changes nothing.
 */
fun CLPadEffectFragment.resetSpeedUI() {
  CLMainManager.effectParam?.let { effectParam ->
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<CLVerticalSlider>(R.id.vertical_slider).progress = effectParam.speedNumber
  }
  resetSpeedBtnTitle()
}

/**
 * Shows the selectImg resource of the currently selected effect type.
 */
fun CLPadEffectFragment.resetCurrentSelectImg() {
  requireView().findViewById<ImageView>(R.id.pad_effect_current_effect_img).setImageResource(CLMainManager.effectSelectType.selectImg)
}

fun CLPadEffectFragment.resetSpeedBtnTitle() {
  CLMainManager.effectParam?.let { effectParam ->
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).findViewById<Button>(R.id.vertical_btn).text = effectParam.speedNumber.toString()
  }
}

/**
 * Selects the tab at viewModel.currentSelectIndex only when that index is valid; a negative index,
 * or one at or past tabCount (such as 5 with 5 tabs), leaves the selection unchanged.
 */
fun CLPadEffectFragment.scrollToCurrentIndex() {
  val currentSelectIndex = this.viewModel.currentSelectIndex
  if (currentSelectIndex >= 0 && requireView().findViewById<TabLayout>(R.id.pad_effect_tab).tabCount > currentSelectIndex) {
    requireView().findViewById<TabLayout>(R.id.pad_effect_tab).getTabAt(currentSelectIndex)?.select()
  }
}

fun CLPadEffectFragment.scrollToCurrentIndexWithNoClick() {
  // viewModel.isClick is false only while this programmatic selection runs, then it is set back to
  // true.
  this.viewModel.isClick = false
  scrollToCurrentIndex()
  this.viewModel.isClick = true
}

/**
 * Only the paparazzi effect hides the speed slider, and every other type shows it again; INVISIBLE
 * keeps the slider's layout space, so neighbouring views don't shift.
 */
fun CLPadEffectFragment.shouldHideSpeed() {
  if (CLMainManager.effectSelectType == EffectType.paparazzi) {
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).visibility = View.INVISIBLE
  }
  else {
    requireView().findViewById<CLVerticalSliderView>(R.id.pad_effect_speed_slider_view).visibility = View.VISIBLE
  }
}
