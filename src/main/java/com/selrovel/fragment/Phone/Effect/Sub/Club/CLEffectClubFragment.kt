/*
 * Runs the club effect screen, which shows and edits two settings: saturation, from 0 to 100, and
 * number of colors, in steps of 3 from 3 to 24. onActivityCreated sets the view defaults, builds
 * the localized labels, attaches the listeners and then requests a club UI update, and onResume
 * requests that update again. Every edit writes into CLMainManager.effectParam.subParam and calls
 * viewModel.saveEffectParam with EffectType.club. updateSubEffectUI copies the param values back
 * into the label and slider widgets.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.fragment.Phone.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.Combination.CustomTxtArrowButtonView
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew
import com.selrovel.widget.dialog.CLInputDialog

class CLEffectClubFragment : EffectParentFragment<CLEffectClubViewModel>() {
    override var viewModel: CLEffectClubViewModel = CLEffectClubViewModel()
    /**
     * Must be filled by configureLocalizedString, which UIConfig calls, before the color picker
     * opens; entry i is the label for (i + 1) * 3 colors.
     */
    lateinit var colorNumberTitleArr: ArrayList<String>
    override fun initView(savedInstanceState: Bundle?) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initContentView(inflater, container, R.layout.fragment_effect_club)
    }

    override fun onResume() {
        super.onResume()
        shouldUpdateSubEffectUI(EffectType.club)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig has to run before valueTitleAction, because the picker listener reads
        // colorNumberTitleArr, which UIConfig builds.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.club)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()

        // The slider starts at 100% until param values arrive; a max of 100 matches the 0–100
        // range the input dialog accepts.
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).text = "100%"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).max = 100
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).progress = 100
    }

    /**
     * Setting progress in code fires onProgressChanged with fromUser false, which the slider
     * listener ignores, so showing a value never triggers another save.
     */
    private fun resetSatUI(param:CLBluetoothParam) {
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).text = param.sat.toString() + "%"
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).progress = param.sat
    }

    override fun updateSubEffectUI(param:CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // For example, a colorsNumber of 9 shows as "9" followed by the localized color string.
        requireView().findViewById<CustomTxtArrowButtonView>(R.id.club_colors_num_view).findViewById<TextView>(R.id.button_txt).text =
            param.colorsNumber.toString() + resources.getString(R.string.color)
        resetSatUI(param)
    }


    override fun valueTitleAction() {
        super.valueTitleAction()

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).setOnClickListener {

            dialog = CLInputDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.Saturation),
                requireContext().getString(R.string.enter_value),
                clickListener = {
                    if (dialog.editTxt.text == null || dialog.editTxt.text.length == 0) {
                        // Empty input does nothing and leaves the dialog open.
                        return@CLInputDialog
                    }

                    val value = dialog.editTxt.text.toString().trim().toFloatOrNull()?.toInt()
                    if (value == null || value < 0 || value > 100) {
                        StaticUtils.progressHUD_showError(requireContext().getString(R.string.input_error_tips))
                    } else {
                        // If subParam is null nothing is saved, but the keyboard and dialog still
                        // close.
                        CLMainManager.effectParam.subParam?.run {
                            sat = value
                            // The typed-value path passes true as the second argument, while a
                            // slider drag passes false.
                            viewModel.saveEffectParam(false,true, EffectType.club)
                        }
                        it.CloseKeyboard()
                        dialog.dismiss()
                    }
                })
            dialog.show()
        }

        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user are saved, so updates from resetSatUI cannot cause a save
                // loop.
                if (!fromUser) return
                CLMainManager.effectParam.subParam?.run {
                    sat = progress
                    // Updates the percent label on every drag step so it stays in step with the
                    // thumb.
                    requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).text = sat.toString() + "%"
                    viewModel.saveEffectParam(false,false, EffectType.club)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}

        })

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.club_colors_num_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {

            val selectColorsEffectInterface = object : SelectEffectInterface {
                override fun selectIndex(index: Int) {
                    // Maps the picker row to a count: index 0 gives 3 and index 7 gives 24,
                    // matching the labels in colorNumberTitleArr.
                    val colorsNum = 3 * (index + 1)
                    CLMainManager.effectParam.subParam?.run {
                        colorsNumber = colorsNum
                        viewModel.saveEffectParam(false,true, EffectType.club)
                    }
                }
            }

            val selectColorsDialog = SelectEffectParamDialogFragment(selectColorsEffectInterface,
                colorNumberTitleArr, resources.getString(
                    R.string.colors))
            // If fragmentManager is null, the picker is not shown and the tap does nothing.
            fragmentManager?.run {
                selectColorsDialog.show(this, "")
            }
        }

    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()

        // A new list is made on each call, so calling this again replaces the labels instead of
        // adding to them.
        colorNumberTitleArr = ArrayList()
        // Builds eight labels for 3, 6, …, 24 colors, in the same order the picker's index mapping
        // expects.
        for(i in 1..8) {
            colorNumberTitleArr.add((i * 3).toString() + resources.getString(R.string.color))
        }

        requireView().findViewById<CustomTxtArrowButtonView>(R.id.club_colors_num_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.colors)
        requireView().findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Saturation)
    }
}
