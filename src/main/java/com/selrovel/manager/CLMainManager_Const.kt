/*
 * Loads the Rosco and LEE caster gel presets from the named JSON files into caster_roscoArr and
 * caster_leeArr; with no current activity both lists are left unchanged.
 */
package com.selrovel.manager

import com.selrovel.model.CLCasterGelInfo
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.modelList

/**
 * 常量的赋值命名行为
 */
internal fun CLMainManager.createResourceList() {
    StaticUtils.getCurrentActivity()?.let {
        // Rosco 相关预设
        caster_roscoArr = StaticUtils.modelList(it, "Caster_Rosco.json", CLCasterGelInfo::class.java)
        // LEE 相关预设
        caster_leeArr = StaticUtils.modelList(it, "Caster_Lee.json", CLCasterGelInfo::class.java)
    }

}
