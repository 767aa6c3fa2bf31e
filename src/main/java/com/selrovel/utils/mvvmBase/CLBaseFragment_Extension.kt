/*
 * Guards and button helpers around the extension dialog of a CLBaseFragment. A tap first passes
 * through shouldEnterExtensionMode, which refuses HSI parameters whose cct is not 6500 and shows
 * an error message. Only after that check does it open CLColorExtensionDialogFragment on the
 * activity's fragment manager. The button is shown only for Bluetooth operation when
 * isCurrentDifferentAbove675 holds, and its label follows hadSetExtensionNum.
 */
package com.selrovel.utils.mvvmBase

import android.view.View
import android.widget.Button

import com.selrovel.R
import com.selrovel.fragment.Phone.ColorExtension.CLColorExtensionDialogDelegate
import com.selrovel.fragment.Phone.ColorExtension.CLColorExtensionDialogFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.isCurrentDifferentAbove675
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError

fun CLBaseFragment<*>.shouldEnterExtensionMode(param: CLBluetoothParam): Boolean {
    // For example, an HSI param with cct 5600 is refused, while cct 6500 or any non-HSI command
    // passes.
    if(param.cmdType == CLCMDType.hsi && param.cct != 6500) {
        StaticUtils.progressHUD_showError(
            this.getString(R.string.extension_should_not_enter_error_tips)
        )
        return false
    }
    return true
}

fun CLBaseFragment<*>.extensionBtnTapSubscribe(param: CLBluetoothParam, type: ColorActivityType, delegate: CLColorExtensionDialogDelegate) {
    if(!this.shouldEnterExtensionMode(param)) {
        return
    }
    val dialog = CLColorExtensionDialogFragment(param, type, delegate)
    dialog.show(this.requireActivity().supportFragmentManager, "")
}

fun CLBaseFragment<*>.shouldShowExtensionBtn(extensionBtn: Button) {
    // Hidden first so the button hides again when the conditions stop holding; INVISIBLE keeps its
    // layout space.
    extensionBtn.visibility = View.INVISIBLE
    if(CLMainManager.operationType == CLProgramOperationType.bluetooth && CLMainManager.isCurrentDifferentAbove675) {
        extensionBtn.visibility = View.VISIBLE
    }
}

fun CLBaseFragment<*>.reloadExtensionBtnTitle(extensionBtn: Button, param: CLBluetoothParam) {
    if(param.hadSetExtensionNum) {
        extensionBtn.text = this.requireContext().getString(R.string.color_corrected_had_set)
    } else {
        extensionBtn.text = this.requireContext().getString(R.string.color_corrected)
    }
}
