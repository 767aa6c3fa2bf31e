/*
 * Fills effectParam's subParam for the given effect type, either with a CLBluetoothParam cached
 * under a key built from the type's num or, on a cache miss, with a new param holding that
 * effect's defaults. A cache hit is used as is, without checking its effectType. When effectParam
 * is null nothing is assigned. The newly built param is not written back to the cache here.
 */
package com.selrovel.manager

import com.selrovel.Extension.DN
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue

import java.util.LinkedHashMap

/**
 * 当前界面的 param 数据
 */
internal fun CLMainManager.effectParamGetSubParam(type: EffectType) {
    // 从缓存中拿到数据
    (StaticUtils.getCacheValue("Cache_Key_CL_Save_Sub_Param_Key_Prefix" + type.num) as? CLBluetoothParam)?.let {
        effectParam?.subParam = it
    } ?: run {
        val param = CLBluetoothParam()
        // Only effectType is set for every type; fields a branch does not touch, and all fields
        // for types without a branch, keep CLBluetoothParam's own defaults.
        param.effectType = type
        // 根据 Effect 的类型, 给子类的属性一个默认值
        when(type) {
            EffectType.fire -> {
                param.colorTemperatureType = 0
            }
            EffectType.lightning -> {
                param.cct = 2700
                param.longPulsesNumber = 1
                param.shortPulseModeNumber = 0
                param.shortPulsesNumber = 2
                param.syncNumber = 0
                param.gm = DN(0)
            }
            EffectType.tv -> {
                // The three temperature steps start at 2700 and rise by 1100 each, to 3800 and
                // 4900.
                param.warmCTTNumber = 2700
                param.neutCTTNumber = 3800
                param.coolCTTNumber = 4900
                param.gm = DN(0)
                param.trtgNumber = 0
                param.colorTemperatureType = 0
            }
            EffectType.paparazzi -> {
                param.cct = 2700
                param.phaseNumber = 0
                param.gm = DN(0)
                param.frequencyNumber = 0
                param.pulsesNumber = 2
                param.flashTypeNumber = 0
            }
            EffectType.copcar -> {
                param.colorsNumber = 2
                param.pulsesNumber = 3
            }
            EffectType.sweep -> {
                // Sweep defaults to the span 2700 to 10000, the same numbers as the else branches
                // of getSpecificDifferentTypeCCTMin and getSpecificDifferentTypeCCTMax.
                param.minNumber = 2700
                param.maxNumber = 10000
            }
            EffectType.candle -> {
                param.colorTemperatureType = 0
            }
            EffectType.fireworks -> {
                param.modeNumber = 0
                param.cct = 2700
                param.gm = DN(0)
                param.colorsNumber = 3
                param.sat = 100
            }
            EffectType.club -> {
                param.colorsNumber = 3
                param.sat = 100
                param.trtgNumber = 100
                param.modeNumber = 0
            }
            EffectType.party -> {
                param.sat = 100
            }
            EffectType.colorChase -> {
                param.sat = 100
                param.syncNumber = 0
            }
            EffectType.cloudsPassing -> {
                param.syncNumber = 0
            }
            // The breathing and strobe branches set identical defaults; both index
            // rosco3200Arr[0], so that list must be non-empty first or building either default
            // throws.
            EffectType.breathing -> {
                param.modeNumber = 0
                param.cct = 2700
                param.gm = DN(0)
                param.hue = 0
                param.sat = 100
                param.gelNumber = 0
                param.gelColorCardNumber = 0
                param.gelColorTemperatureNumber = 3200
                param.gelSelectNumber = 3202
                // 默认第一个颜色
                param.gelIndex = CLFixtureManager.rosco3200Arr[0].c_id
                // LinkedHashMap keeps insertion order, so iteration yields Rosco, LEE, LEEIndex,
                // RoscoIndex; RoscoIndex 3202 equals gelSelectNumber set above.
                val selectedColor: MutableMap<String, Int> = LinkedHashMap()
                selectedColor["Rosco"] = 0
                selectedColor["LEE"] = 0
                selectedColor["LEEIndex"] = 200
                selectedColor["RoscoIndex"] = 3202
                param.selectedColorDict = selectedColor
            }
            // Same defaults as breathing; a change to one branch is not picked up by the other.
            EffectType.strobe -> {
                param.modeNumber = 0
                param.cct = 2700
                param.gm = DN(0)
                param.hue = 0
                param.sat = 100
                param.gelNumber = 0
                param.gelColorCardNumber = 0
                param.gelColorTemperatureNumber = 3200
                param.gelSelectNumber = 3202
                // 默认第一个颜色
                param.gelIndex = CLFixtureManager.rosco3200Arr[0].c_id
                val selectedColor: MutableMap<String, Int> = LinkedHashMap()
                selectedColor["Rosco"] = 0
                selectedColor["LEE"] = 0
                selectedColor["LEEIndex"] = 200
                selectedColor["RoscoIndex"] = 3202
                param.selectedColorDict = selectedColor
            }
            EffectType.fluorescentFlicker -> {
                param.modeNumber = 0
                param.cct = 2700
                param.gm = DN(0)
                param.hue = 0
                param.sat = 100
                param.frequencyNumber = 0
            }
            EffectType.explosion -> {
                param.modeNumber = 0
                param.cct = 2700
                param.gm = DN(0)
                param.hue = 0
                param.sat = 100
            }
            EffectType.pulsing -> {
                param.modeNumber = 0
                param.cct = 2700
                param.gm = DN(0)
                param.hue = 0
                param.sat = 100
            }
            EffectType.welding -> {
                // Welding is the only branch that sets minIntensity.
                param.minIntensity = 75
                param.modeNumber = 0
                param.cct = 2700
                param.gm = DN(0)
                param.hue = 0
                param.sat = 100
            }
            EffectType.skin -> {
                // Skin sets cct to 0 rather than the 2700 most other branches use.
                param.cct = 0
            }
            else -> {}
        }
        effectParam?.subParam = param
    }
}
