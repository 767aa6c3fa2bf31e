/*
 * Checks and applies a stored preset for the pad color control fragment.
 * readPresetAndDealWithParamType runs first and rejects a preset whose type is missing from the
 * device's supported list, or an effect preset whose effectType is missing from the fixture
 * manager's effect list. On rejection it shows an error, closes the keyboard and dismisses
 * infoDialog. readPresetAndDealWithParam then makes the type current, caches the parameter and
 * brightness, sends the parameter through CLMainManager and has the matching page reload the
 * preset.
 */
package com.selrovel.fragment.Pad.ColorController

import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.copy
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getEffectDiffientSourceArray
import com.selrovel.fragment.Pad.Effect.Main.CLPadEffectFragment
import com.selrovel.fragment.Phone.ColorPick.closeRealTime
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.paramResetCurrentParamWithCurrentSelectedType
import com.selrovel.manager.paramSetParam
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.saveCacheValue
import java.io.Serializable

/**
 * 读取预置
 */
public fun CLPadColorControlFragment.readPresetAndDealWithParamType(type: ColorActivityType, param: CLBluetoothParam): Boolean {
    // The type is not in the current device's supported list: show an error, close the keyboard,
    // dismiss the preset dialog and return false, so the preset is not applied.
    if (!viewModel.diffientSourceArr.contains(type)) {
        val s = this@readPresetAndDealWithParamType.requireContext().getString(R.string.Preset_Error_Tips)
        StaticUtils.progressHUD_showError(s)
        (if (this@readPresetAndDealWithParamType.view != null) this@readPresetAndDealWithParamType.view!!.CloseKeyboard() else null)
        // Rejection dismisses the preset list here, so the caller only needs to return on false.
        infoDialog.dismiss()
        return false
    } else if (type == ColorActivityType.effect && !CLFixtureManager.getEffectDiffientSourceArray().contains(param.effectType)) {
        // Effect presets are checked against the fixture manager's effect list whatever the
        // operation type is.
        val s = this@readPresetAndDealWithParamType.requireContext().getString(R.string.Preset_Error_Tips)
        StaticUtils.progressHUD_showError(s)
        (if (this@readPresetAndDealWithParamType.view != null) this@readPresetAndDealWithParamType.view!!.CloseKeyboard() else null)
        infoDialog.dismiss()
        return false
    } else {
        // For a real-time preset, real-time picking on the color pick page is closed before true
        // is returned.
        if (type == ColorActivityType.realTime) {
            val fragment = viewModel.getSpecificFragment(type)
            if (fragment is ColorPickFragment) {
                fragment.closeRealTime()
            }
        }
    }
    return true
}

public fun CLPadColorControlFragment.readPresetAndDealWithParam(saveParam: CLBluetoothParam, type: ColorActivityType, light: Float) {
    // The copy, not saveParam, is what gets cached and sent below.
    val param = saveParam.copy()

    CLMainManager.currentSelectedType = type
    CLViewModel.lightNumber.value = light
    viewModel.saveCurrentSelectType()
    // Parameters are cached per type by adding type.num to the key prefix; for example, a type
    // with num 3 is stored under the prefix followed by 3.
    StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix" + type.num, param)
    // Brightness is read back from lightNumber, and a null value is saved as 0 so that a
    // Serializable value is always cached.
    var l: Number? = CLViewModel.lightNumber.value
    if (l == null) {
        l = 0
    }
    StaticUtils.saveCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE", l as Serializable)

    // 发送新的参数
    CLMainManager.paramSetParam(type, param)

    // 重新设置params
    CLMainManager.paramResetCurrentParamWithCurrentSelectedType()

    // 获取Fragment进行赋值
    if(type == ColorActivityType.effect){
        (viewModel.getSpecificFragment(type) as CLPadEffectFragment).readPreset()
    }else{
        (viewModel.getSpecificFragment(type) as CLBaseFragment<*>).readPreset()
    }
    // The scroll happens after the page has read the preset and targets the type set as current
    // above.
    scrollToCurrentSelect()
}
