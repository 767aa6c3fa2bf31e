/*
 * Loads, stores and looks up one CLBluetoothParam per ColorActivityType on CLMainManager, and
 * pushes the active one to the selected fixtures. Each paramGet loader reads its slot from the
 * StaticUtils cache. A cached object is reused with its command and activity type forced back to
 * the slot's own values. With nothing cached, it builds defaults and writes them back through
 * paramSaveToLocation, then restores the shared light value into CLViewModel.lightNumber. Saving,
 * resetting and pushing params all branch on operationType: wifi goes through CLFixtureManager and
 * CLArtnetManager, and anything else goes through CLMeshManager.
 */
package com.selrovel.manager

import com.selrovel.Extension.DN
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.closeAllBlinkFixture
import com.selrovel.artnet.Manager.shouldSendBlinkData
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.allSelectedGroupAndFixtureParamPointToCurrent
import com.selrovel.fixture.allSelectedGroupAndFixtureSubParamPointToCurrent
import com.selrovel.fixture.paramResetCurrentParamWithCurrentSelectedType
import com.selrovel.fixture.resetCurrentParam
import com.selrovel.fixture.resetCurrentSubParam
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.allSelectedGroupAndFixtureParamPointToCurrent
import com.selrovel.mesh.manager.main.allSelectedGroupAndFixtureSubParamPointToCurrent
import com.selrovel.mesh.manager.main.closeAllBlinkStatus
import com.selrovel.mesh.manager.main.paramResetCurrentParamWithCurrentSelectedType
import com.selrovel.mesh.manager.main.resetCurrentParam
import com.selrovel.mesh.manager.main.resetCurrentSubParam
import com.selrovel.mesh.manager.main.shouldSendBlinkCommand
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.CLSourceType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.EffectRunType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.saveCacheValue

/**
 * Loads the slots one after another, so each loader's light-value step runs again and
 * CLViewModel.lightNumber ends with whatever the last call, paramGetCallbratedRGBWA, reads. When
 * no light value is cached, any of these loaders can also trigger side effects in
 * paramSaveToLocation.
 */
fun CLMainManager.paramGetAll() {
    this.paramGetCCT()
    this.paramGetHSI()
    this.paramGetSkin()
    this.paramGetGel()
    this.paramGetSource()
    this.paramGetEffect()
    this.paramGetRGBWA()
    this.paramGetPick()
    this.paramGetRecord()
    this.paramGetXY()
    this.paramGetCallbratedRGBWA()
}

fun CLMainManager.paramGetCCT() {
    // The key is the fixed prefix followed by the type's num, the same key paramSaveToLocation
    // writes. A missing entry, or one of another class, fails the safe cast and takes the default
    // branch.
    val cctCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.cct.num}") as? CLBluetoothParam
    if (cctCache != null) {
        this.cctParam = cctCache
        // The manual on/press flags are cleared so a restored param never starts in a manually
        // held state; cmdType and activityType are overwritten so a cached object always matches
        // the cct slot.
        this.cctParam.isManuallyOn = false
        this.cctParam.isManuallyPress = false
        this.cctParam.cmdType = CLCMDType.cct
        this.cctParam.activityType = ColorActivityType.cct
    } else {
        // Defaults are written with saveLight false, so only the param key is stored here; the
        // light value is handled by the step below.
        this.cctParam = CLBluetoothParam()
        this.cctParam.cmdType = CLCMDType.cct
        this.cctParam.activityType = ColorActivityType.cct
        this.cctParam.cct = 2700
        this.cctParam.gm = 0.DN()
        paramSaveToLocation(ColorActivityType.cct, false)
    }
    // A missing or non-Float light value makes run save the slot again with saveLight true and
    // return early. This stores CLViewModel.lightNumber.value, or 0f if that is null, and leaves
    // lightNumber untouched. On the next loader call the value is found if the cache returns what
    // was saved.
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.cct ,true); return
    }
    // For example, a cached 0.5f becomes the observable light value; every loader repeats this
    // same read.
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Follows the paramGetCCT pattern for the hsi slot; the defaults add hue 0 and saturation 100
 * alongside cct 2700.
 */
fun CLMainManager.paramGetHSI() {
    val hsiCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.hsi.num}") as? CLBluetoothParam
    if (hsiCache != null) {
        this.hsiParam = hsiCache
        this.hsiParam.isManuallyOn = false
        this.hsiParam.isManuallyPress = false
        this.hsiParam.cmdType = CLCMDType.hsi
        this.hsiParam.activityType = ColorActivityType.hsi
    } else {
        this.hsiParam = CLBluetoothParam()
        this.hsiParam.cmdType = CLCMDType.hsi
        this.hsiParam.activityType = ColorActivityType.hsi
        this.hsiParam.cct = 2700
        this.hsiParam.hue = 0
        this.hsiParam.sat = 100
        paramSaveToLocation(ColorActivityType.hsi, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.hsi ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Follows the same load-or-default pattern for the xy slot, with defaults set only on x and y.
 */
fun CLMainManager.paramGetXY() {
    val xyCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.xy.num}") as? CLBluetoothParam
    if (xyCache != null) {
        this.xyParam = xyCache
        this.xyParam.isManuallyOn = false
        this.xyParam.isManuallyPress = false
        this.xyParam.cmdType = CLCMDType.xy
        this.xyParam.activityType = ColorActivityType.xy
    } else {
        this.xyParam = CLBluetoothParam()
        this.xyParam.cmdType = CLCMDType.xy
        this.xyParam.activityType = ColorActivityType.xy
        // x and y are passed as strings through DN, and the result is stored as the slot's default
        // coordinates.
        this.xyParam.x = "0.734".DN()
        this.xyParam.y = "0.266".DN()
        paramSaveToLocation(ColorActivityType.xy, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.xy ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Follows the same pattern for the skin slot, whose cmdType is CLCMDType.skinTone rather than a
 * skin-named command.
 */
fun CLMainManager.paramGetSkin() {
    val skinCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.skin.num}") as? CLBluetoothParam
    if (skinCache != null) {
        this.skinParam = skinCache
        this.skinParam.isManuallyOn = false
        this.skinParam.isManuallyPress = false
        this.skinParam.cmdType = CLCMDType.skinTone
        this.skinParam.activityType = ColorActivityType.skin
    } else {
        this.skinParam = CLBluetoothParam()
        this.skinParam.cmdType = CLCMDType.skinTone
        this.skinParam.activityType = ColorActivityType.skin
        this.skinParam.gelColorTemperatureNumber = 0
        this.skinParam.softness =0
        paramSaveToLocation(ColorActivityType.skin, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.skin ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Follows the same pattern for the gel slot; the default branch fills several gel numbers plus two
 * maps.
 */
fun CLMainManager.paramGetGel() {
    val gelCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.gel.num}") as? CLBluetoothParam
    if (gelCache != null) {
        this.gelParam = gelCache
        this.gelParam.isManuallyOn = false
        this.gelParam.isManuallyPress = false
        this.gelParam.cmdType = CLCMDType.gel
        this.gelParam.activityType = ColorActivityType.gel
    } else {
        this.gelParam = CLBluetoothParam()
        this.gelParam.cmdType = CLCMDType.gel
        this.gelParam.activityType = ColorActivityType.gel
        this.gelParam.gelNumber = 0
        this.gelParam.gelColorCardNumber = 0
        this.gelParam.gelColorTemperatureNumber = 3200
        this.gelParam.gelSelectNumber = 3202
        // The filter map holds per-brand selections and indices under four string keys, and the
        // colour dictionary holds r, g and b components; both are mutable so later edits can
        // change entries in place.
        this.gelParam.selectedFilterMap = mutableMapOf("Rosco" to 0, "LEE" to 0, "LEEIndex" to 200 , "RoscoIndex" to 3202)
        this.gelParam.selectedColorDict = mutableMapOf(
            "r" to 179,
            "g" to 169,
            "b" to 157
        )
        paramSaveToLocation(ColorActivityType.gel, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.gel ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Follows the same pattern for the source slot; the default incandescent source takes its name
 * from the first source1Arr entry.
 */
fun CLMainManager.paramGetSource() {
    val sourceCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.source.num}") as? CLBluetoothParam
    if (sourceCache != null) {
        this.sourceParam = sourceCache
        this.sourceParam.isManuallyOn = false
        this.sourceParam.isManuallyPress = false
        this.sourceParam.cmdType = CLCMDType.source
        this.sourceParam.activityType = ColorActivityType.source
    } else {
        this.sourceParam = CLBluetoothParam()
        this.sourceParam.cmdType = CLCMDType.source
        this.sourceParam.activityType = ColorActivityType.source
        this.sourceParam.sourceIndexNumber = 0
        this.sourceParam.sourceType = CLSourceType.incande
        this.sourceParam.x = "0.4343".DN()
        this.sourceParam.y = "0.4041".DN()
        // This indexes source1Arr at 0, so the default branch requires CLFixtureManager.source1Arr
        // to be non-empty.
        this.sourceParam.sourceName = CLFixtureManager.source1Arr[0].mTitle
        paramSaveToLocation(ColorActivityType.source, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.source ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Unlike the other loaders, this one also validates the cached command type and mirrors the effect
 * type into effectSelectType.
 */
fun CLMainManager.paramGetEffect() {
    val effectCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.effect.num}") as? CLBluetoothParam
    // A cached param is accepted only if its cmdType is already effect; any other value is
    // discarded and replaced by defaults. The manual flags are not cleared on this path.
    if (effectCache != null && effectCache.cmdType == CLCMDType.effect) {
        this.effectParam = effectCache
        // effectSelectType is copied from the cached effectType so the selected effect matches the
        // restored param.
        this.effectSelectType = this.effectParam.effectType
        this.effectParam.cmdType = CLCMDType.effect
        this.effectParam.activityType = ColorActivityType.effect
    } else {
        this.effectParam = CLBluetoothParam()
        this.effectParam.cmdType = CLCMDType.effect
        this.effectParam.activityType = ColorActivityType.effect
        this.effectParam.effectType = EffectType.fire
        this.effectParam.speedNumber = 0
        this.effectParam.state = EffectRunType.play
        // The default subParam is a separate CLBluetoothParam carrying the same fire effect type
        // and colorTemperatureType 1; resetCurrentParam later sends it to the fixtures after the
        // main effect param.
        val baseParam = CLBluetoothParam()
        baseParam.effectType = EffectType.fire
        baseParam.colorTemperatureType = 1
        this.effectParam.subParam = baseParam
        this.effectSelectType = EffectType.fire
        paramSaveToLocation(ColorActivityType.effect, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.effect ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Follows the same pattern for the rgbwa slot; the default has R at 100 and every other channel,
 * including C and L, at 0.
 */
fun CLMainManager.paramGetRGBWA() {
    val rgbwaCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.rgbwa.num}") as? CLBluetoothParam
    if (rgbwaCache != null) {
        this.rgbwaParam = rgbwaCache
        this.rgbwaParam.isManuallyOn = false
        this.rgbwaParam.isManuallyPress = false
        this.rgbwaParam.cmdType = CLCMDType.rgbwa
        this.rgbwaParam.activityType = ColorActivityType.rgbwa
    } else {
        this.rgbwaParam = CLBluetoothParam()
        this.rgbwaParam.cmdType = CLCMDType.rgbwa
        this.rgbwaParam.activityType = ColorActivityType.rgbwa
        this.rgbwaParam.colorRNumber = 100f
        this.rgbwaParam.colorGNumber = 0f
        this.rgbwaParam.colorBNumber = 0f
        this.rgbwaParam.colorWNumber = 0f
        this.rgbwaParam.colorANumber = 0f
        this.rgbwaParam.colorCNumber = 0f
        this.rgbwaParam.colorLNumber = 0f
        this.paramSaveToLocation(ColorActivityType.rgbwa, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.rgbwa ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Fills realTimeParam from the realTime slot. On the cached path only activityType is forced, so
 * cmdType and the manual flags stay as they were saved.
 */
fun CLMainManager.paramGetPick() {
    val realTimeCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.realTime.num}") as? CLBluetoothParam
    if (realTimeCache != null) {
        this.realTimeParam = realTimeCache
        this.realTimeParam.activityType = ColorActivityType.realTime
    } else {
        this.realTimeParam = CLBluetoothParam()
        this.realTimeParam.activityType = ColorActivityType.realTime
        // New realTime params start with CLCMDType.unknow, cct 2700 and gm from 0.
        this.realTimeParam.cmdType = CLCMDType.unknow
        this.realTimeParam.cct = 2700
        this.realTimeParam.gm = 0.DN()
        this.paramSaveToLocation(ColorActivityType.realTime, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.realTime ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

/**
 * Fills pickParam from the colorPick slot, with the same partial reset on the cached path and the
 * same defaults as paramGetPick.
 */
fun CLMainManager.paramGetRecord() {
    val pickCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.colorPick.num}") as? CLBluetoothParam
    if (pickCache != null) {
        this.pickParam = pickCache
        this.pickParam.activityType = ColorActivityType.colorPick
    } else {
        this.pickParam = CLBluetoothParam()
        this.pickParam.cmdType = CLCMDType.unknow
        this.pickParam.activityType = ColorActivityType.colorPick
        this.pickParam.cct = 2700
        this.pickParam.gm = 0.DN()
        this.paramSaveToLocation(ColorActivityType.colorPick, false)
    }
    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.colorPick ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

// calibrated RGBW

fun CLMainManager.paramGetCallbratedRGBWA() {
    // Follows the full reset pattern for the callbrated_rgbw slot; defaults combine cct 6500 and
    // gm with R 100 and G, B and W at 0.
    val rgbwaCache = StaticUtils.getCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${ColorActivityType.callbrated_rgbw.num}") as? CLBluetoothParam
    if (rgbwaCache != null) {
        this.calibratedRGBWParam = rgbwaCache
        this.calibratedRGBWParam.isManuallyOn = false
        this.calibratedRGBWParam.isManuallyPress = false
        this.calibratedRGBWParam.cmdType = CLCMDType.callbrated_rgbw
        this.calibratedRGBWParam.activityType = ColorActivityType.callbrated_rgbw
    } else {
        this.calibratedRGBWParam = CLBluetoothParam()
        this.calibratedRGBWParam.cmdType = CLCMDType.callbrated_rgbw
        this.calibratedRGBWParam.activityType = ColorActivityType.callbrated_rgbw
        this.calibratedRGBWParam.cct = 6500
        this.calibratedRGBWParam.gm = 0.DN()
        this.calibratedRGBWParam.colorRNumber = 100f
        this.calibratedRGBWParam.colorGNumber = 0f
        this.calibratedRGBWParam.colorBNumber = 0f
        this.calibratedRGBWParam.colorWNumber = 0f
        this.paramSaveToLocation(ColorActivityType.callbrated_rgbw, false)
    }

    val lightNumberInCache = StaticUtils.getCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE") as? Float ?: kotlin.run {
        paramSaveToLocation(ColorActivityType.callbrated_rgbw ,true); return
    }
    CLViewModel.lightNumber.value = lightNumberInCache
}

// Save
 fun CLMainManager.paramSaveToLocation(type: ColorActivityType, saveLight: Boolean = true) {

    // Before anything is written, every save first points the selected groups' and fixtures'
    // params and sub-params at the current ones. It then turns off any blinking, so even saving
    // defaults during loading has these effects.
    if (CLMainManager.operationType == CLProgramOperationType.wifi) {

        CLFixtureManager.allSelectedGroupAndFixtureParamPointToCurrent()
        CLFixtureManager.allSelectedGroupAndFixtureSubParamPointToCurrent()

        // The blink close only runs when shouldSendBlinkData reports there is something to close;
        // the mesh branch checks shouldSendBlinkCommand the same way.
        if (CLArtnetManager.shouldSendBlinkData()) {
            CLArtnetManager.closeAllBlinkFixture()
        }

    } else {
        CLMeshManager.allSelectedGroupAndFixtureParamPointToCurrent()
        CLMeshManager.allSelectedGroupAndFixtureSubParamPointToCurrent()

        if (CLMeshManager.shouldSendBlinkCommand()) {
            CLMeshManager.closeAllBlinkStatus()
        }
    }
    // The object stored is whatever paramGetParam returns for the given type, so a save reflects
    // that slot's current field rather than a separate copy made here.
    val param  = this.paramGetParam(type)
    StaticUtils.saveCacheValue("Cache_Key_CL_Save_Param_Key_Prefix${type.num}" , param)
    // The light value shares one key across all slots; a null lightNumber is stored as 0f.
    if (saveLight) StaticUtils.saveCacheValue("Cache_Key_CL_KEY_SAVE_LIGHT_VALUE" , CLViewModel.lightNumber.value ?: 0f)
}

 /**
  * The when covers all eleven ColorActivityType values without an else branch, so each type maps
  * to exactly one stored field.
  */
 fun CLMainManager.paramGetParam(type: ColorActivityType): CLBluetoothParam {
    return when (type) {
        ColorActivityType.cct -> cctParam
        ColorActivityType.hsi -> hsiParam
        ColorActivityType.xy -> xyParam
        ColorActivityType.skin -> skinParam
        ColorActivityType.gel -> gelParam
        ColorActivityType.source -> sourceParam
        ColorActivityType.effect -> effectParam
        ColorActivityType.rgbwa -> rgbwaParam
        ColorActivityType.realTime -> realTimeParam
        ColorActivityType.colorPick -> pickParam
        ColorActivityType.callbrated_rgbw -> calibratedRGBWParam
    }
}

 /**
  * Replaces the field for a type without saving it; callers must call paramSaveToLocation to
  * persist the change.
  */
 fun CLMainManager.paramSetParam(type: ColorActivityType, param: CLBluetoothParam) {
    when (type) {
        ColorActivityType.cct -> cctParam = param
        ColorActivityType.hsi -> hsiParam = param
        ColorActivityType.xy -> xyParam = param
        ColorActivityType.skin -> skinParam = param
        ColorActivityType.gel -> gelParam = param
        ColorActivityType.source -> sourceParam = param
        ColorActivityType.effect -> effectParam = param
        ColorActivityType.rgbwa -> rgbwaParam = param
        ColorActivityType.realTime -> realTimeParam = param
        // colorPick has no branch here and falls into the else branch, leaving pickParam
        // unchanged.
        ColorActivityType.callbrated_rgbw -> calibratedRGBWParam = param
        else -> {}
    }
}


// 同步当前选中的类型参数
fun CLMainManager.paramResetCurrentParamWithCurrentSelectedType() {

    // Delegates to the wifi or mesh manager according to operationType, the same split used by
    // paramSaveToLocation and resetCurrentParam.
    if (this.operationType == CLProgramOperationType.wifi) {
        CLFixtureManager.paramResetCurrentParamWithCurrentSelectedType()

    } else {
        CLMeshManager.paramResetCurrentParamWithCurrentSelectedType()
    }

}


/**
 * Gives the same result as paramGetParam(currentSelectedType), read from the receiver's
 * currentSelectedType.
 */
fun CLMainManager.getParamWithCurrentActivityType(): CLBluetoothParam {
    return when (this.currentSelectedType) {
        ColorActivityType.cct -> cctParam
        ColorActivityType.hsi -> hsiParam
        ColorActivityType.xy -> xyParam
        ColorActivityType.skin -> skinParam
        ColorActivityType.gel -> gelParam
        ColorActivityType.source -> sourceParam
        ColorActivityType.effect -> effectParam
        ColorActivityType.rgbwa -> rgbwaParam
        ColorActivityType.realTime -> realTimeParam
        ColorActivityType.colorPick -> pickParam
        ColorActivityType.callbrated_rgbw -> this.calibratedRGBWParam
    }
}

// 同步参数到当前选中设备
fun CLMainManager.resetCurrentParam(isClick: Boolean) {

    // Sends the active param to the selected devices; isClick is passed through unchanged to the
    // fixture or mesh manager.
    if (this.operationType == CLProgramOperationType.wifi) {

        // The effect mode needs two sends, the main effect param and then its subParam, while
        // every other mode sends one param.
        if (this.currentSelectedType == ColorActivityType.effect) {

            val param1 = effectParam
            if (param1 != null) {
                CLFixtureManager.resetCurrentParam(param1, isClick)
            }

            // If subParam is null, only the main effect param is sent.
            val param2 =  effectParam?.subParam
            if (param2 != null) {
                CLFixtureManager.resetCurrentSubParam(param2, isClick)
            }

        } else {
            // Non-effect modes look the param up through CLMainManager.currentSelectedType and
            // send it alone.
            CLFixtureManager.resetCurrentParam(CLMainManager.paramGetParam(CLMainManager.currentSelectedType), isClick)
        }

    } else {
        // The mesh branch mirrors the wifi logic exactly, with CLMeshManager as the receiver.
        if (this.currentSelectedType == ColorActivityType.effect) {

            val param1 = effectParam
            if (param1 != null) {
                CLMeshManager.resetCurrentParam(param1, isClick)
            }

            val param2 =  effectParam?.subParam
            if (param2 != null) {
                CLMeshManager.resetCurrentSubParam(param2, isClick)
            }

        } else {
            // As in the wifi branch, one param chosen by the current selected type is sent for any
            // mode other than effect.
            CLMeshManager.resetCurrentParam(CLMainManager.paramGetParam(CLMainManager.currentSelectedType), isClick)
        }
    }
}
