/*
 * Maps each color-control mode to one lazily created fragment and tracks which mode is selected,
 * keeping the selection in CLMainManager.currentSelectedType rather than in this object.
 * diffientSourceArr gives the ordered modes a screen offers, and the index methods convert between
 * positions in that list and mode types. Assign the list before using the index methods, and call
 * saveCurrentSelectType after a change to persist it.
 */
package com.selrovel.fragment.Phone.ColorController

import androidx.fragment.app.Fragment
import com.selrovel.fragment.CLEffectSelectDelegate
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.fragment.Phone.CCT.CLCCTFragment
import com.selrovel.fragment.Phone.CallbratedRGBW.CLCalibratedRGBWFragment
import com.selrovel.fragment.Phone.ColorPick.Main.ColorPickFragment
import com.selrovel.fragment.Phone.ColorRecord.ColorRecordFragment
import com.selrovel.fragment.Phone.GEL.CLGELFragment
import com.selrovel.fragment.Phone.HSI.CLHSIFragment
import com.selrovel.fragment.Phone.RGBWA.CLRGBWAFragment
import com.selrovel.fragment.Phone.Skin.CLSkinToneFragment
import com.selrovel.fragment.Phone.Source.CLSourceFragment
import com.selrovel.fragment.Phone.XY.CLXYFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.saveCacheValue
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

class CLColorControlViewModel: CLViewModel() {

    var currentFragment: Fragment? = null

    var isClick = true

    val coroutineScope = CoroutineScope(CoroutineName("CLColorControlViewModel"))

    /**
     * Each fragment is built on first access and then reused, so repeated lookups of one mode
     * return the same instance.
     */
    val cct by lazy { CLCCTFragment() }
    val hsi by lazy { CLHSIFragment() }
    val skin by lazy { CLSkinToneFragment() }
    val gel by lazy { CLGELFragment() }
    val source by lazy { CLSourceFragment() }
    val effect by lazy { EffectSelectFragment() }
    val rgbwa by lazy { CLRGBWAFragment() }
    val colorPick by lazy { ColorPickFragment() }
    val colorRecord by lazy { ColorRecordFragment() }
    val xy by lazy { CLXYFragment() }
    val calibratedRGBW by lazy { CLCalibratedRGBWFragment() }

    /**
     * The when has no else branch, so a new ColorActivityType constant needs a case here or this
     * stops compiling.
     */
    fun getSpecificFragment(type: ColorActivityType): Fragment {
        // realTime shows the color picker, colorPick shows the color record page
        return when (type) {
            ColorActivityType.cct -> cct
            ColorActivityType.hsi -> hsi
            ColorActivityType.skin -> skin
            ColorActivityType.gel -> gel
            ColorActivityType.source -> source
            ColorActivityType.effect -> effect
            ColorActivityType.rgbwa -> rgbwa
            ColorActivityType.realTime -> colorPick
            ColorActivityType.colorPick -> colorRecord
            ColorActivityType.xy -> xy
            ColorActivityType.callbrated_rgbw -> calibratedRGBW
        }
    }

    /**
     * Positions in this list are the indexes taken by resetCurrentSelectType, getColorType and
     * currentSelectedIndex.
     */
    var diffientSourceArr: List<ColorActivityType> = emptyList()

    // Always derived from the manager's current type, falling back to the first entry
    var currentSelectedIndex: Int = 0
        get() {
            // For example, with the list [cct, hsi] and a current type of gel, indexOf returns -1,
            // so the index reads as 0.
            val i = diffientSourceArr.indexOf(CLMainManager.currentSelectedType)
            return if (i < 0) 0 else i
        }

    var lastSelectFragment: CLEffectSelectDelegate? = null

    /**
     * An index at or past the list size is ignored, which leaves the manager's type unchanged.
     */
    fun resetCurrentSelectType(selectIndex: Int) {
        if(diffientSourceArr.size > selectIndex) {
            CLMainManager.currentSelectedType = diffientSourceArr[selectIndex]
        }
    }

    fun saveCurrentSelectType() {
        // Caches the type's num value rather than the enum itself.
        StaticUtils.saveCacheValue("Cache_Key_CL_Current_Selected_Type", CLMainManager.currentSelectedType.num)
    }

    fun getColorType(index: Int): ColorActivityType {
        // For example, index 3 on a three-entry list falls back to cct.
        return if (diffientSourceArr.size > index) {
            diffientSourceArr[index]
        } else {
            ColorActivityType.cct
        }
    }

}
