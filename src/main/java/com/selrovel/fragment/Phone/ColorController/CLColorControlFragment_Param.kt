/*
 * Applies a saved preset to the color-control screen after checking it against the current source.
 * The check rejects a type missing from viewModel.diffientSourceArr, or an effect preset whose
 * effectType the fixture's effect list lacks, closing the picker either way. Applying sets the
 * selected type and brightness, caches the param per type along with the light value, hands the
 * param to CLMainManager and asks that type's fragment to reload.
 */
package com.selrovel.fragment.Phone.ColorController

import android.util.Log
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.copy
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getEffectDiffientSourceArray
import com.selrovel.fragment.EffectSelectFragment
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
 * If the current source does not support the preset's type, this shows an error, closes the
 * picker and returns false. It does the same when an effect preset's effectType is not in the
 * fixture's effect list.
 */
fun CLColorControlFragment.readPresetAndDealWithParamType(type: ColorActivityType, param: CLBluetoothParam): Boolean {
    if (!viewModel.diffientSourceArr.contains(type)) {
        val tips = "${this.requireContext().getString(R.string.Preset_Error_Tips)}"
        StaticUtils.progressHUD_showError(tips)

        this.view?.CloseKeyboard()
        this.infoDialog.dismiss()
        return false
    }

    if (type == ColorActivityType.effect && !CLFixtureManager.getEffectDiffientSourceArray().contains(param.effectType)) {
        val tips = "${this.requireContext().getString(R.string.Preset_Error_Tips)}"
        StaticUtils.progressHUD_showError(tips)
        this.view?.CloseKeyboard()
        this.infoDialog.dismiss()
        return false
    }

    return true
}

fun CLColorControlFragment.readPresetAndDealWithParam(saveParam: CLBluetoothParam, type: ColorActivityType, light: Float, isColorControlTop:Boolean = true) {

    // Everything below uses the copy rather than the preset entry's own param object.
    val param = saveParam.copy()

    CLMainManager.currentSelectedType = type
    CLViewModel.lightNumber.value = light
    viewModel.saveCurrentSelectType()
    // Each type has its own cache slot: a type whose num is 2 is stored under
    // Cache_Key_CL_Save_Param_Key_Prefix2.
    StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${type.num}", param)
    // The light is read back from the LiveData set just above; a null value is stored as 0.
    StaticUtils.saveCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE", ((CLViewModel.lightNumber.value ?: 0) as Serializable))


    CLMainManager.paramSetParam(type, param)
    // The reset reads currentSelectedType, so the assignment of type above must come first.
    CLMainManager.paramResetCurrentParamWithCurrentSelectedType()

    // Each cast assumes the fragment registered for the type has that class; a different class
    // makes the cast throw.
    if (type == ColorActivityType.effect){
        val fg = (viewModel.getSpecificFragment(type)) as EffectSelectFragment
        fg.readPreset()
    }
    else {
        val fg = viewModel.getSpecificFragment(type) as CLBaseFragment<*>
        fg.readPreset()
    }
    // With false, the tab bar is not scrolled to the new type.
    if (isColorControlTop){
        scrollToCurrentSelect()
    }

    Log.d("CLFixtureManager", "成功读取")
}
