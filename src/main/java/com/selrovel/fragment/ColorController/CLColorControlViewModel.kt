/*
 * Holds the color-control screen's mode fragments and its selected color mode. Each mode fragment
 * is created once, on first use, and then reused. The selected mode lives in
 * CLFixtureManager.currentSelectedType. Index-based callers map positions through
 * diffientSourceArr to change, read or persist that mode.
 */
package com.selrovel.fragment.ColorController

import androidx.fragment.app.Fragment
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.CCT.CLCCTFragment
import com.selrovel.fragment.ColorPick.ColorPickFragment
import com.selrovel.fragment.ColorRecord.ColorRecordFragment
import com.selrovel.fragment.EffectSelectFragment
import com.selrovel.fragment.GEL.CLGELFragment
import com.selrovel.fragment.HSI.CLHSIFragment
import com.selrovel.fragment.RGBWA.CLRGBWAFragment
import com.selrovel.fragment.Skin.CLSkinToneFragment
import com.selrovel.fragment.Source.CLSourceFragment
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.const_.CL_Current_Selected_Type
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.saveCacheValue
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

class CLColorControlViewModel : CLViewModel()
{
    fun setDefault()
    {

    }

    var isClick = true
    val coroutineScope = CoroutineScope(CoroutineName("CLColorControlViewModel"))

    /**
     * Ordered modes the screen offers. When it is empty, resetCurrentSelectType does nothing and
     * getColorType always returns cct.
     */
    var diffientSourceArr = listOf<ColorActivityType>()

    /**
     * Each lazy fragment is built on first access, so getSpecificFragment returns the same
     * instance for a mode every time.
     */
    val cct by lazy {
        CLCCTFragment()
    }

    val hsi by lazy {
        CLHSIFragment()
    }

    val skin by lazy {
        CLSkinToneFragment()
    }

    val gel by lazy {
        CLGELFragment()
    }

    val source by lazy {
        CLSourceFragment()
    }

    val effect by lazy {
        EffectSelectFragment()
    }

    val rgbwa by lazy {
        CLRGBWAFragment()
    }

    val colorPick by lazy {
        ColorPickFragment()
    }

    val colorRecord by lazy {
        ColorRecordFragment()
    }

    private var currentSelectedIndexField = 0
    var currentSelectedIndex
        get() = diffientSourceArr.indexOf(CLFixtureManager.currentSelectedType).takeIf { it >= 0 } ?: 0
        set(value) { currentSelectedIndexField = value }

    fun getSpecificFragment(type: ColorActivityType): Fragment
    {
        // The when covers every case without an else, so each new type needs a branch here.
        return when(type)
        {
            ColorActivityType.cct -> cct
            ColorActivityType.hsi -> hsi
            ColorActivityType.skin -> skin
            ColorActivityType.gel -> gel
            ColorActivityType.source -> source
            ColorActivityType.effect -> effect
            ColorActivityType.rgbwa -> rgbwa
            ColorActivityType.colorPick -> colorPick
            ColorActivityType.colorRecord -> colorRecord
        }
    }

    fun resetCurrentSelectType(selectIndex: Int) {
        // An index at or beyond the list size leaves the selection unchanged.
        if (diffientSourceArr.size > selectIndex)
        {
            CLFixtureManager.currentSelectedType = diffientSourceArr[selectIndex]
        }

    }

    fun saveCurrentSelectType() {
        // Persists the type's num rather than its list index.
        StaticUtils.saveCacheValue(CL_Current_Selected_Type,CLFixtureManager.currentSelectedType.num)
    }
    fun getColorType(index: Int):ColorActivityType {
        // Out-of-range indexes fall back to cct. For example, index 5 on a three-item list returns
        // cct.
        return if (diffientSourceArr.size > index)
           diffientSourceArr[index]
        else
           ColorActivityType.cct
    }


}
