/*
 * Extension functions let a CLBaseFragment edit the shared CLMainManager.effectParam.subParam,
 * setting cct and gm from typed input dialogs, seek bars or a reset button. Each path writes into
 * that subParam and then calls viewModel.saveEffectParam with the effect type. It passes true as
 * the second flag from the dialogs and the reset button, and false from the seek bars. Dialog
 * callbacks read the typed text back through the baseDialog field, so that field is assigned
 * before show is called.
 */
package com.selrovel.utils.mvvmBase

import android.widget.Button

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.DN
import com.selrovel.fragment.SelectEffectInterface
import com.selrovel.fragment.SelectEffectParamDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.sliderGMInputType
import com.selrovel.utils.static_utils.sliderGetCCTNum
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.static_utils.sliderGetGMString
import com.selrovel.widget.dialog.CLInputDialog

/**
 * Refreshes the sub-effect UI and returns true only when a subParam exists and its effectType
 * equals type; otherwise it returns false and leaves the UI untouched.
 */
fun CLBaseFragment<*>.shouldUpdateSubEffectUI(type: EffectType): Boolean {
    if(CLMainManager.effectParam?.subParam != null) {
        val subParam = CLMainManager.effectParam?.subParam ?: return false
        if(subParam.effectType == type) {
            this.updateSubEffectUI(subParam)
            return true
        }
    }
    return false
}

fun CLBaseFragment<*>.showEffectCCTDialog(type: EffectType) {
    this.baseDialog =
        CLInputDialog(
            this.requireContext(),
            R.style.loading_dialog,
            this.requireContext().getString(R.string.cct),
            this.requireContext().getString(R.string.enter_value)
        ) label@{
            if (this.baseDialog.editTxt.text != null && this.baseDialog.editTxt.text.isNotEmpty()) {
                // Only whole numbers are accepted: an input such as 5600.5 fails toIntOrNull,
                // shows the error message and keeps the dialog open.
                val cctInt =
                    this.baseDialog.editTxt.text.toString().trim().toIntOrNull() ?: run {
                        StaticUtils.progressHUD_showError(this.requireContext().getString(R.string.input_error_tips))
                        return@label
                    }
                // The range check is left to checkCCTInput with the current subParam; when there
                // is no subParam nothing is checked or saved, yet the dialog still closes below.
                CLMainManager.effectParam.subParam?.let {
                    val isValid = this.viewModel.checkCCTInput(cctInt, it)
                    this.viewModel.saveEffectParam(false, true, type)
                    // Keep the dialog open when the value is rejected
                    if (!isValid) {
                        return@label
                    }
                }
                it.CloseKeyboard()
                this.baseDialog.dismiss()
                return@label
            }
            // Reached only for empty text, so empty input gets the same error as unparsable input.
            StaticUtils.progressHUD_showError(this.requireContext().getString(R.string.input_error_tips))
        }
    this.baseDialog.show()
}

fun CLBaseFragment<*>.showEffectGMDialog(type: EffectType) {
    this.showEffectNormalPropertyDialog(-1, 1, type, R.string.le_gm, editType = StaticUtils.sliderGMInputType()) {
            param, _ ->
        // Map the -1..1 input onto the slider's 0..200 scale
        val gmValue = this.baseDialog.editTxt.text.toString().trim().toFloat()
        param.gm = StaticUtils.sliderGetGMNum((gmValue * 100 + 100).toInt())
    }
}

fun CLBaseFragment<*>.showEffectNormalPropertyDialog(
    min: Int,
    max: Int,
    type: EffectType,
    titleId: Int,
    editType: Int = 2,
    callback: (param: CLBluetoothParam, value: Int) -> Unit
) {
    this.baseDialog =
        CLInputDialog(
            this.requireContext(),
            R.style.loading_dialog,
            this.requireContext().getString(titleId),
            this.requireContext().getString(
                R.string.enter_value
            ),
            editType = editType
        ) label@{
            // Empty input does nothing here: no error is shown and the dialog stays open, unlike
            // the CCT dialog.
            if (this.baseDialog.editTxt.text != null && this.baseDialog.editTxt.text.isNotEmpty()) {
                val cctInt =
                    this.baseDialog.editTxt.text.toString().trim().toFloatOrNull() ?: run {
                        StaticUtils.progressHUD_showError(this.requireContext().getString(R.string.input_error_tips))
                        return@label
                    }
                // Bounds are inclusive and compared as floats, so with min -1 and max 1 the value
                // 1 passes and 1.5 is rejected.
                if(cctInt < min || cctInt > max) {
                    StaticUtils.progressHUD_showError(this.requireContext().getString(R.string.input_error_tips))
                    return@label
                }
                CLMainManager.effectParam.subParam?.let {
                    callback(it, cctInt.toInt())
                    this.viewModel.saveEffectParam(false, true, type)
                }
                it.CloseKeyboard()
                this.baseDialog.dismiss()
            }
        }
    this.baseDialog.show()
}

fun CLBaseFragment<*>.effectCCTOnSeekBarChange(type: EffectType, progress: Int, button: Button) {
    CLMainManager.effectParam.subParam?.let {
        // Progress is converted into a CCT within CLViewModel.cctMin..cctMax and shown on the
        // button with a K suffix.
        it.cct = StaticUtils.sliderGetCCTNum(progress, CLViewModel.cctMin, CLViewModel.cctMax)
        button.text = "${it.cct}K"
        this.viewModel.saveEffectParam(false, false, type)
    }
}

fun CLBaseFragment<*>.effectGMOnSeekBarChange(type: EffectType, progress: Int, button: Button) {
    CLMainManager.effectParam.subParam?.let {
        it.gm = StaticUtils.sliderGetGMNum(progress)
        button.text = StaticUtils.sliderGetGMString(it.gm)
        this.viewModel.saveEffectParam(false, false, type)
    }
}

/**
 * Unlike the seek-bar handlers, this reset saves with true as the second flag, matching the
 * dialogs; with no subParam nothing changes.
 */
fun CLBaseFragment<*>.effectGMMidBtnOnClick(type: EffectType, button: Button) {
    CLMainManager.effectParam.subParam?.let {
        it.gm = DN(0)
        button.text = StaticUtils.sliderGetGMString(it.gm)
        this.viewModel.saveEffectParam(false, true, type)
    }
}

fun CLBaseFragment<*>.showSelectEffectParamDialog(
    delegate: SelectEffectInterface,
    data: ArrayList<String>,
    title: String
) {
    val dialog = SelectEffectParamDialogFragment(delegate, data, title)
    // When the fragment has no activity, the dialog is not shown and no error is raised.
    this.activity?.supportFragmentManager?.let {
        dialog.show(it, "")
    }
}
