/*
 * Drives the club effect settings screen, which has a saturation control and a colour-count
 * picker. The saturation control is a 0–100 slider plus a button that opens a numeric input
 * dialog. Every user edit is written into CLFixtureManager.effectParam.subParam and then passed to
 * viewModel.saveEffectParam tagged EffectType.club; when subParam is null nothing is changed or
 * saved. Values are written back to the views in updateSubEffectUI, and
 * shouldUpdateSubEffectUI(EffectType.club) is requested both at creation and on every resume.
 */
package com.selrovel.fragment.Effect.Sub.Club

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
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Effect.SubParent.EffectParentFragment
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.model.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.CustomTxtArrowButtonView
import com.selrovel.widget.CustomTxtBtnSliderViiew
import com.selrovel.widget.dialog.CLInputDialog

class CLEffectClubFragment : EffectParentFragment<CLEffectClubViewModel>() {

    override var viewModel: CLEffectClubViewModel = CLEffectClubViewModel()
    /**
     * Eight picker labels for 3, 6, …, 24 colours, filled in configureLocalizedString; the entry
     * at position i stands for colorsNumber (i+1)*3, as decoded in selectIndex.
     */
    lateinit var colorNumberTitleArr: ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initContentView(inflater,container,R.layout.fragment_effect_club)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // Requests the club UI refresh again on every resume, not only when the activity is first
        // created.
        shouldUpdateSubEffectUI(EffectType.club)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UIConfig must run here because it calls configureLocalizedString, which initialises the
        // lateinit colorNumberTitleArr that the colour-count click handler reads when tapped.
        UIConfig()
        valueTitleAction()
        bindViewModel()
        shouldUpdateSubEffectUI(EffectType.club)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        read()
    }

    override fun UIConfig() {
        super.UIConfig()
        configureLocalizedString()
        // Defaults the saturation control to 100%, the slider's maximum, matching the 0 to 100
        // range the input dialog accepts.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).text = "${100}${"%"}"
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).max = 100
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).progress = 100
    }

    private fun resetSatUI(param: CLBluetoothParam) {
        // Mirrors param.sat into both the button label and the slider position; setting progress
        // here does not save, because the slider listener ignores changes where fromUser is false.
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).text = "${param.sat}%"
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).progress = param.sat
    }

    override fun updateSubEffectUI(param: CLBluetoothParam) {
        super.updateSubEffectUI(param)
        // Label is the count followed by the localized colour word, the same format as the picker
        // entries, so a colorsNumber of 12 reads as 12 plus R.string.color.
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.club_colors_num_view).findViewById<TextView>(R.id.button_txt).text = "${param.colorsNumber}${resources.getString(R.string.color)}"
        resetSatUI(param)
    }

    override fun valueTitleAction() {
        super.valueTitleAction()

        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).setOnClickListener {
                dialog = CLInputDialog(
                    context = requireContext(),
                    theme = R.style.loading_dialog,
                    tips = requireContext().getString(R.string.Saturation),
                    defaultTxt = requireContext().getString(R.string.enter_value),
                    confirmDelegate = {
                        if (dialog.editTxt.text == null) {
                            // Null or empty text leaves the dialog open without any message.
                            return@CLInputDialog
                        }
                        if (dialog.editTxt.text.isEmpty()) {
                            // 不做处理
                            return@CLInputDialog
                        }
                        val txtStr = dialog.editTxt.text.toString()
                        if (txtStr.trim().toFloat().toInt() >= 0 && txtStr.trim().toFloat().toInt() <= 100) {
                            // Input is trimmed, parsed as a Float and truncated toward zero, so
                            // "55.9" becomes 55 and "-0.5" becomes 0; only results from 0 to 100
                            // inclusive reach this branch.
                            CLFixtureManager.effectParam.subParam?.let {
                                it.sat = txtStr.trim().toFloat().toInt()
                                // Saves with syncUI true; unlike the slider path, this path sets
                                // neither the button label nor the slider itself.
                                viewModel.saveEffectParam(
                                    syncValue = false,
                                    syncUI = true,
                                    type = EffectType.club
                                )
                            }

                            CloseKeyboard(it)
                            // Any in-range value closes the dialog, even when subParam is null and
                            // nothing was saved; out-of-range values keep it open and show an
                            // error instead.
                            dialog.dismiss()

                        } else {
                            // 错误提示
                            val errStr = requireContext().getString(R.string.input_error_tips)
                            StaticUtils.progressHUD_showError(errStr)
                        }

                    })
                dialog.show()
            }


        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<SeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are saved, so programmatic progress changes such as those from
                // resetSatUI do not trigger another save.
                if (fromUser) {
                    CLFixtureManager.effectParam.subParam?.let {
                        it.sat = progress
                        // The label is updated here directly and syncUI is false, so each drag
                        // step saves without asking for a UI refresh.
                        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<Button>(R.id.btn).text = "${it.sat}%"
                        viewModel.saveEffectParam(
                            syncValue = false,
                            syncUI = false,
                            type = EffectType.club
                        )
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })



        view!!.findViewById<CustomTxtArrowButtonView>(R.id.club_colors_num_view).findViewById<ConstraintLayout>(R.id.button).setOnClickListener {

            val fragment = SelectEffectParamDialogFragment(object :
                    SelectEffectInterface {override fun selectIndex(index: Int) {
                CLFixtureManager.effectParam.subParam?.let {
                    // Picker index 0 to 7 maps to 3 to 24 colours; for example, index 3 gives
                    // (3+1)*3 = 12, matching the label at that position in colorNumberTitleArr.
                    it.colorsNumber = (index+1)*3
                    viewModel.saveEffectParam(
                        syncValue = false,
                        syncUI = true,
                        type = EffectType.club
                    )
                }
            }
            }, colorNumberTitleArr, resources.getString(R.string.colors))
            // When fragmentManager is null, the picker is not shown and the tap does nothing.
            fragmentManager?.let { manager -> fragment.show(manager,"") }
        }
    }

    fun read() {
    }


    override fun configureLocalizedString() {
        super.configureLocalizedString()
        colorNumberTitleArr = ArrayList()
        // Builds the labels in the same order selectIndex decodes them, as 1 to 8 times 3.
        for (i in 1..8) {
            colorNumberTitleArr.add("${i*3}${resources.getString(R.string.color)}")
        }
        view!!.findViewById<CustomTxtArrowButtonView>(R.id.club_colors_num_view).findViewById<TextView>(R.id.arrow_title_txt).text = resources.getString(R.string.colors)
        view!!.findViewById<CustomTxtBtnSliderViiew>(R.id.club_sat_view).findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.Saturation)
    }


}
